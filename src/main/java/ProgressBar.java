/**
 * Holds the bar's screen position, its size, and a whole-number percent parsed from the download's
 * percent string. Display reads these to draw the outline and the filled part.
 */
public class ProgressBar {

    private Position position;
    private Size size;
    private Game game;
    private int percent;

    public ProgressBar(Position position, Size size, Game game){
        this.position = position;
        this.size = size;
        this.game = game;
    }

    public Position getPosition() {
        return position;
    }

    public Size getSize() {
        return size;
    }

    public void update(String percent){
        // Commas become dots so that a locale-formatted "42,5000" parses; the cast then truncates
        // it to 42.
        this.percent = (int)Double.parseDouble(percent.replace(",", "."));
    }

    public Size getFilledPart() {
        // The integer division runs first: a width of 200 gives 2 pixels per percent, so 42
        // percent yields 84.
        return new Size(size.getWidth()/100 * percent, size.getHeight());
    }

    public int getProgress(){
        return percent;
    }
}
