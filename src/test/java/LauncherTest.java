/*
 * Runs the launcher end to end against a local HTTP server that plays both GitHub hosts. In one
 * case a version file reading 1.0.1 leads only to a dialog. In the other, 1.0.2 leads to
 * downloading the jar and resources, opening the jar and exiting. serve records every request
 * path, so a test can assert that nothing else was fetched. DialogCloser answers the launcher's
 * first dialog so that no user is needed.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Path;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {

    /**
     * These are the request paths the launcher is expected to ask for: the version text under
     * RESOURCES and the jar under the repository's raw path.
     */
    static final String VERSION = "/sample-user/launcher/main/resources/version.txt";
    static final String JAR = "/sample-user/launcher/raw/main/launcher.jar";

    // Serves the files on this machine as the GitHub hosts would, and records what was asked for
    static String serve(Map<String, byte[]> files, List<String> requested) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the returned base URL,
        // so runs don't collide.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            // Unknown paths get a 404 with an empty body, so a read of them through GitHub.getText
            // throws instead of returning lines.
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
        // Set before Game is built, because GitHub copies these properties into static fields only
        // when it is first loaded.
        System.setProperty("github.host", host);
        System.setProperty("github.raw.host", host);
        // Started before Game, so it is already polling when the dialog appears; join returns once
        // it has captured a message.
        DialogCloser closer = new DialogCloser();
        Game game = new Game();
        closer.join();
        assertEquals("ON NEW VERSION", closer.message);
        assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isShowing() && frame.getTitle().equals("Launcher")));
        // Waits briefly before the launcher's state is read.
        Thread.sleep(300);
        assertTrue(game.getVersion().isUpdated());
        assertFalse(game.isDownloading());
        // Only the version file was requested, so the jar was not downloaded.
        assertEquals(List.of(VERSION), requested);
    }

    // The last step exits, so the launcher runs in a JVM of its own, from a folder other than its user's Desktop
    @Test
    void updateDownloadsTheJarAndTheResourcesThenOpensTheJarAndExits(@TempDir Path home) throws Exception {
        // A seeded Random gives a repeatable 3000-byte jar that can be compared byte for byte.
        byte[] jar = new byte[3000];
        new Random(1).nextBytes(jar);
        byte[] version = "1.0.2\n".getBytes();
        String host = serve(Map.of(VERSION, version, JAR, jar), new ArrayList<>());
        // Desktop exists, but the run starts in folder, and the files are expected in that working
        // directory.
        java.nio.file.Files.createDirectory(home.resolve("Desktop"));
        Path folder = java.nio.file.Files.createDirectory(home.resolve("folder"));
        // The child JVM runs DialogCloser's main with user.home and both hosts pointed at the
        // temporary home and the local server, using the target/classes and target/test-classes
        // build folders.
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", new File("target/classes").getAbsolutePath() + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
                "-Duser.home=" + home, "-Dgithub.host=" + host, "-Dgithub.raw.host=" + host, "DialogCloser");
        // Putting stubs first on PATH makes any external command the launcher runs resolve there
        // first.
        builder.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        Path log = home.resolve("log");
        Process launcher = builder.directory(folder.toFile()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        // Fails if the process is still running after 60 seconds; exit code 0 means it ended
        // normally.
        assertTrue(launcher.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, launcher.exitValue());
        // The output must show the jar's path in folder followed by a line reading true.
        assertTrue(java.nio.file.Files.readString(log).contains(folder.resolve("Launcher.jar") + "\ntrue"));
        assertArrayEquals(jar, java.nio.file.Files.readAllBytes(folder.resolve("Launcher.jar")));
        assertArrayEquals(version, java.nio.file.Files.readAllBytes(folder.resolve("resources.txt")));
    }
}
