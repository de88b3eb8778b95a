/*
 * Opens an 800 by 600 launcher window whose canvas is drawn through a triple-buffered strategy.
 * Each frame shows a white background and a progress bar outlined in black and filled in green in
 * proportion to its progress. Game builds the window, and the loop thread calls render over and
 * over.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

public class Display extends JFrame {

    private Canvas canvas;
    private Game game;

    private ProgressBar progressBar;

    public Display(Game game){
        this.game = game;
        progressBar = new ProgressBar(new Position(300, 250), new Size(200, 100), game);
        setVisible(true);
        setResizable(false);
        setTitle("Launcher");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        canvas = new Canvas();
        canvas.setPreferredSize(new Dimension(800, 600));
        canvas.setFocusable(false);
        add(canvas);
        pack();
        addKeyListener(game.getKeyBoard());

        // createBufferStrategy needs a displayable canvas, which holds once the frame is visible
        // and packed; render depends on this strategy existing.
        canvas.createBufferStrategy(3);
    }

    public void render(){
        BufferStrategy bufferStrategy = canvas.getBufferStrategy();
        Graphics graphics = bufferStrategy.getDrawGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 800, 600);
        graphics.setColor(Color.BLACK);
        graphics.drawRect(progressBar.getPosition().getX(), progressBar.getPosition().getY(), progressBar.getSize().getWidth(), progressBar.getSize().getHeight());
        graphics.setColor(Color.GREEN);
        // The fill is inset by one pixel so it sits inside the black outline; at zero progress its
        // width is minus one and nothing is filled.
        graphics.fillRect(progressBar.getPosition().getX()+1, progressBar.getPosition().getY()+1, progressBar.getFilledPart().getWidth()-1, progressBar.getFilledPart().getHeight()-1);
        graphics.dispose();
        bufferStrategy.show();
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
