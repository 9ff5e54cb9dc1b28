/*
 * Wraps one shared Player in static calls: load builds, realizes and prefetches it from a class
 * resource, and setLoopCount and start then act on that same player. Before any load, player is
 * null, so those calls catch the exception and answer 0.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// Media helper: one player; each call answers -1 when it went through and 0 when it failed.
public class Media {
    public static Player player;

    public static int load(String resource, String contentType) {
        try {
            player = Manager.createPlayer(Media.class.getResourceAsStream(resource), contentType);
            player.realize();
            player.prefetch();
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int setLoopCount(int loopCount) {
        try {
            // Acts on whichever player the last load assigned.
            player.setLoopCount(loopCount);
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int start() {
        try {
            player.start();
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }
}
