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
        int[] first = null;
        boolean fell = false;
        while (!fell && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            if (SnowCanvas.star_y == null || SnowCanvas.star_y.length == 0 || SnowCanvas.w == 0) {
                continue;
            }
            int[] now = SnowCanvas.star_y.clone();
            fell = first != null;
            for (int k = 0; first != null && k < 60; k++) {
                fell &= now[k] != first[k];
            }
            first = now;
        }
        assertTrue("every flake moves", fell);
        for (int x : SnowCanvas.star_x) {
            assertTrue("x in 1..w: " + Arrays.toString(SnowCanvas.star_x), x >= 1 && x <= SnowCanvas.w);
        }
        assertEquals(Player.STARTED, P.player.getState());
    }

    @Test
    public void unknownContentTypeAnswersZero() {
        assertEquals(0, P.a("/sadness.mid", "audio/x-none"));
    }
}
