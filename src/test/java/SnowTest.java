/*
 * Runs the FW MIDlet headless in MicroEmulator on a background thread. The test polls SnowCanvas's
 * static fields every 200 ms for up to 30 seconds until two samples in a row show all of the first
 * 60 y values changed. It then checks that each x lies in 1..w and that the Media player is
 * started.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.Test;

public class SnowTest {
    @Test
    public void snowFallsAndMusicPlays() throws Exception {
        new Thread(() -> org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "FW"})).start();
        long end = System.currentTimeMillis() + 30000;
        int[] last = null;
        // Two looks in a row in which every flake moved: the first may only be the flakes' placing.
        int moves = 0;
        while (moves < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            // Skips samples until the canvas has its array and a nonzero width.
            if (SnowCanvas.star_y == null || SnowCanvas.w == 0) {
                continue;
            }
            // Clones so later writes to star_y leave the saved sample unchanged.
            int[] now = SnowCanvas.star_y.clone();
            boolean moved = last != null;
            for (int k = 0; moved && k < 60; k++) {
                moved = now[k] != last[k];
            }
            // Any unmoved flake resets the count to 0.
            moves = moved ? moves + 1 : 0;
            last = now;
        }
        assertEquals("every flake moves", 2, moves);
        for (int x : SnowCanvas.star_x) {
            assertTrue("x in 1..w: " + Arrays.toString(SnowCanvas.star_x), x >= 1 && x <= SnowCanvas.w);
        }
        assertEquals(Player.STARTED, Media.player.getState());
    }

    @Test
    public void unknownContentTypeAnswersZero() {
        assertEquals(0, Media.load("/sadness.mid", "audio/x-none"));
    }
}
