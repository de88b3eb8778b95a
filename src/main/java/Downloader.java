/*
 * Streams a file from a URL into a local file in 1024-byte chunks, one chunk per update call, so a
 * download is spread over many loop ticks. prepareDownload opens the connection and resets the
 * counters, and start marks the download as running. Game then calls update while isDownloading is
 * true. At the end of the stream update closes the streams and sets the downloaded flag. Progress
 * is handed to Game as a formatted percentage string.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    private boolean downloadedFile;
    private Game game;

    private URL url;
    private HttpURLConnection http;
    private double fileSize;
    private BufferedInputStream in;
    private FileOutputStream fos;
    private BufferedOutputStream bout;
    private byte[] buffer;
    private double downloaded;
    private int read;
    private double percentDownloaded;
    private boolean downloading;
    private String name;
    private String end;

    public Downloader(Game game){
        this.game = game;
    }

    public void prepareDownload(String file, String src, String end){
        this.end = end;
        try{
            url = new URL(src + end);
            http = (HttpURLConnection)url.openConnection();
            // The content length is -1 when the server does not report it; the percentage step
            // below then reports 0.
            fileSize = http.getContentLengthLong();
            in = new BufferedInputStream(http.getInputStream());
            buffer = new byte[1024];
            downloaded = 0;
            read = 0;
            percentDownloaded = 0;
        }catch(IOException e){
            throw new RuntimeException(e);
        }
        // name and end together form the output path, e.g. "Launcher" and ".jar" give
        // "Launcher.jar", relative to the working directory.
        name = file;
    }

    public void update(){
        // The output file is opened on the first update and reset to null when the stream ends, so
        // a later download opens a fresh one.
        if(fos == null) {
            try {
                fos = new FileOutputStream(name + end);
                bout = new BufferedOutputStream(fos, 1024);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        try {
            if ((read = in.read(buffer, 0, 1024)) >= 0) {
                bout.write(buffer, 0, read);
                downloaded += read;
                // E.g. 512 of 2048 bytes read gives (512 * 100) / 2048 = 25.0.
                percentDownloaded = fileSize > 0 ? (downloaded * 100) / fileSize : 0;
                // String.format uses the default locale, which may give a comma as the decimal
                // separator; ProgressBar.update turns it back into a dot.
                String percent = String.format("%.4f", percentDownloaded);
                game.setPercent(percent);
                System.out.println(percent);

            } else {
                bout.close();
                in.close();
                fos = null;
                downloadedFile = true;
                downloading = false;
            }
        }catch(IOException e){
            throw new RuntimeException(e);
        }
    }

    public boolean isDownloaded(){
        return downloadedFile;
    }

    public boolean isDownloading(){
        return downloading;
    }

    public void start(){
        downloading = true;
        downloadedFile = false;
    }
}
