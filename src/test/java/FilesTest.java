/*
 * Checks that the project's Files.getText reads a local path and returns its lines without
 * terminators, and that the trailing newline adds no empty line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesTest {

    @Test
    void getTextReturnsTheLinesOfAFile(@TempDir Path dir) throws Exception {
        Path file = java.nio.file.Files.writeString(dir.resolve("version.txt"), "1.0.1\nsecond line\n");
        assertEquals(List.of("1.0.1", "second line"), Files.getText(file.toString()));
    }
}
