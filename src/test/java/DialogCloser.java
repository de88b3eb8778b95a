import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// Closes the first message dialog that shows, as a user would, and keeps its message
public class DialogCloser extends Thread {

    volatile String message;

    public DialogCloser(){
        setDaemon(true);
        start();
    }

    public void run(){
        while(message == null){
            for(Window window : Window.getWindows()){
                if(window instanceof JDialog && window.isShowing()){
                    message = String.valueOf(((JOptionPane)((JDialog)window).getContentPane().getComponent(0)).getMessage());
                    SwingUtilities.invokeLater(window::dispose);
                }
            }
            try{
                Thread.sleep(50);
            }catch(InterruptedException e){
                return;
            }
        }
    }

    // Runs the launcher as Main does, answering its first dialog
    public static void main(String[] args){
        new DialogCloser();
        Main.main(args);
    }
}
