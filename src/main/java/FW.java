/*
 * Starts the app once: the first startApp records the MIDlet in fw, builds a SnowCanvas, gives it
 * a canvas-sized offscreen image and that image's graphics through static fields, shows it, and
 * runs it on a new thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {
    public static FW fw;

    public void startApp() {
        // startApp runs again after pauseApp; the canvas and its thread start once.
        if (fw != null) {
            return;
        }
        fw = this;
        SnowCanvas canvas = new SnowCanvas();
        SnowCanvas.gameCanvas = canvas;
        // Sized once, so later canvas size changes aren't followed.
        SnowCanvas.screenImage = Image.createImage(canvas.getWidth(), canvas.getHeight());
        SnowCanvas.graphics = SnowCanvas.screenImage.getGraphics();
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
