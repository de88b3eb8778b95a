/**
 * Empty class whose only member is a no-argument constructor that does nothing.
 */
public class GameButton {

    public GameButton(){



    }
}
