/*
 * Checks that ProgressBar.update accepts a comma or a point as the decimal sign and truncates
 * 12.3456 to 12, and that the filled part keeps the full height of 100.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ProgressBarTest {

    @Test
    void readsADecimalCommaAsADecimalPointAndFillsWidthOverHundredTimesPercent() {
        ProgressBar progressBar = new ProgressBar(new Position(300, 250), new Size(200, 100), null);
        progressBar.update("12,3456");
        assertEquals(12, progressBar.getProgress());
        // 12 percent of a 200-wide bar fills 200 / 100 × 12 = 24.
        assertEquals(24, progressBar.getFilledPart().getWidth());
        progressBar.update("12.3456");
        assertEquals(12, progressBar.getProgress());
        assertEquals(100, progressBar.getFilledPart().getHeight());
    }
}
