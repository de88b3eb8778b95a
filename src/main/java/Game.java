/*
 * Central object of the launcher: it builds the keyboard, window, loop and version check, then
 * runs the loop on a new thread. On each tick, update pushes the latest percent into the progress
 * bar and advances any running download by one chunk. It then lets Version take its next update
 * step. Version calls start to begin each download.
 */
import java.io.File;
import java.io.IOException;

public class Game {

    private Display display;
    private KeyBoard keyBoard;
    private Loop loop;
    private Downloader downloader = new Downloader(this);
    private String percent = "0.00";
    private Version version;

    public Version getVersion() {
        return version;
    }

    public Game(){
        keyBoard = new KeyBoard(this);
        display = new Display(this);
        loop = new Loop(this);
        version = new Version(this);
        // The thread starts only after Version's constructor has run, so any download that
        // constructor began is already prepared before the first update.
        new Thread(loop).start();
    }

    public void setPercent(String percent){
        this.percent = percent;
    }

    public void update(){
        display.getProgressBar().update(percent);
        if(downloader.isDownloading()) {
            downloader.update();
        }
        version.update();
    }

    public void render(){
        display.render();
    }

    public void start(String file, String src, String end){
        // This replaces any previous downloader, so isDownloading and the progress then refer to
        // this download only.
        downloader = new Downloader(this);
        if(!downloader.isDownloaded()) {
            downloader.prepareDownload(file, src, end);
            downloader.start();
        }else{
            try{
                File launcherJar = new File(System.getProperty("user.home") +"/Desktop/launcher_jar.jar");
                Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", launcherJar.toString()});
            }catch(IOException e){
                throw new RuntimeException(e);
            }
        }
    }

    public KeyBoard getKeyBoard(){
        return keyBoard;
    }

    public boolean isDownloading() {
        return downloader.isDownloading();
    }
}
