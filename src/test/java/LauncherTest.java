import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

class LauncherTest {

    static final String VERSION = "/sample-user/launcher/main/resources/version.txt";
    static final String JAR = "/sample-user/launcher/raw/main/launcher.jar";

    // Serves the files on this machine as the GitHub hosts would, and records what was asked for
    static String serve(Map<String, byte[]> files, List<String> requested) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            byte[] body = files.getOrDefault(path, new byte[0]);
            exchange.sendResponseHeaders(files.containsKey(path) ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    void startsOnTheNewVersionAndDownloadsNothing() throws Exception {
        List<String> requested = new ArrayList<>();
        String host = serve(Map.of(VERSION, "1.0.1\n".getBytes()), requested);
        System.setProperty("github.host", host);
        System.setProperty("github.raw.host", host);
        DialogCloser closer = new DialogCloser();
        Game game = new Game();
        closer.join();
        assertEquals("ON NEW VERSION", closer.message);
        assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isShowing() && frame.getTitle().equals("Launcher")));
        Thread.sleep(300);
        assertTrue(game.getVersion().isUpdated());
        assertFalse(game.isDownloading());
        assertEquals(List.of(VERSION), requested);
    }
}
