/*
 * Compares a hard-coded version string with the first line returned by GitHub.getText("version")
 * and shows a dialog with the result. When they differ, the constructor starts downloading
 * Launcher.jar. update, called on each tick by Game, then fetches resources.txt and finally opens
 * the new jar and exits. The steps advance only while no download is running.
 */
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class Version {

    private Game game;
    private int status;
    private int maxStatus;
    boolean updated;

    public Version(Game game){
        this.game = game;
        updated = true;
        String version = "1.0.1";
        // get(0) throws if the fetched list is empty, since it needs at least one line.
        String newversion = GitHub.getText("version").get(0);
        if(version.equals(newversion)){
            System.out.println("UPDATED");
            JOptionPane.showMessageDialog(null, "ON NEW VERSION");
        }else{
            updated = false;
            System.out.println("NEED UPDATE");
            JOptionPane.showMessageDialog(null, "UPDATING");
            // status counts finished steps; with maxStatus at 2, launching the jar is the second
            // step after the jar download ends.
            status = 0;
            maxStatus = 2;
            game.start("Launcher", GitHub.HOST + "/sample-user/launcher/raw/main/launcher", ".jar");
        }
    }

    public void update(){
        if(!game.isDownloading()) {
            if (!updated) {
                // Advances one step each time no download is running: step 1 fetches the resources, the last step launches the new jar and exits
                status++;
                if (status == maxStatus) {
                    System.out.println(new File("Launcher.jar").getAbsolutePath());
                    File file = new File("Launcher.jar").getAbsoluteFile();
                    System.out.println(file.exists());
                    try{
                        // rundll32 with url.dll's FileProtocolHandler is a Windows command that
                        // opens the file with its associated program; System.exit then ends this
                        // process.
                        Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", file.toString()});
                    }catch(IOException e){
                        throw new RuntimeException(e);
                    }
                    System.exit(0);
                } else if (status == 1) {
                    game.start("resources", GitHub.RESOURCES + "version", ".txt");
                }
            }
        }
    }

    public boolean isUpdated(){
        return updated;
    }
}
