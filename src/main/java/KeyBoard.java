/*
 * Keyboard listener bound to a Game; all three handlers are empty, so key events have no effect.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyBoard implements KeyListener {

    private Game game;

    public KeyBoard(Game game){
        this.game = game;
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }
}
