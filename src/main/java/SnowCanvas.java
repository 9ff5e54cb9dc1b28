/*
 * Animates 60 falling snowflakes over a background image while looping music on a MIDP canvas. run
 * calls init, which allocates arrays, loads the background, takes the size from screenImage and
 * starts the music before entering game's endless loop. Each 50 ms frame redraws the background,
 * moves and draws the flakes into graphics, and blocks until paint copies screenImage to the
 * screen. screenImage, graphics and gameCanvas are not assigned here and must be set before run.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SnowCanvas extends Canvas implements Runnable {
    public static Image screenImage;
    public static SnowCanvas gameCanvas;
    public static Random RNG;
    public static Graphics graphics;
    public static int KC;
    public static int KP;
    public static int[] IC;
    public static int i;
    public static int h;
    public static Image img1;
    public static int[] star_x;
    public static int[] star_group;
    public static int[] star_y;
    public static int w;

    public void paint(Graphics g) {
        g.drawImage(screenImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void run() {
        // Any exception from setup or from the endless loop ends the thread with no report.
        try {
            init();
            return;
        } catch (Exception e) {
            return;
        }
    }

    public void keyPressed(int key) {
        KC = key;
        KP = key;
    }

    public void keyReleased(int key) {
        KP = 0;
    }

    public static void cls() throws Exception {
        // Drawing the full background erases the last frame's flakes, and white is then set for
        // drawing them.
        graphics.drawImage(img1, 0, 0, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(255, 255, 255);
    }

    public static void stars() throws Exception {
        i = 1;
        while (60 >= i) {
            // Group 1 to 3 gives a fall of 2, 4 or 6 pixels per frame.
            star_y[i - 1] += star_group[i - 1] * 2;
            if (star_y[i - 1] > h) {
                star_y[i - 1] = 0;
                // Masking with -1 >>> 1 clears the sign bit so the modulo is never negative; with
                // w of 240, x lands in 1 to 240.
                star_x[i - 1] = (RNG.nextInt() & -1 >>> 1) % w + 1;
                star_group[i - 1] = (RNG.nextInt() & -1 >>> 1) % 3 + 1;
            }
            graphics.fillRect(star_x[i - 1], star_y[i - 1], 1, 1);
            i++;
        }
    }

    public static void game() throws Exception {
        final int loopDelay = 50;

        i = 1;
        while (60 >= i) {
            star_x[i - 1] = (RNG.nextInt() & -1 >>> 1) % w + 1;
            star_y[i - 1] = (RNG.nextInt() & -1 >>> 1) % h + 1;
            star_group[i - 1] = (RNG.nextInt() & -1 >>> 1) % 3 + 1;
            i++;
        }

        while (true) {
            cls();
            stars();
            gameCanvas.repaint();
            // serviceRepaints waits until paint has run, so the next frame is not drawn while the
            // buffer is being copied.
            gameCanvas.serviceRepaints();
            Thread.sleep(loopDelay);
        }
    }

    public static void init() throws Exception {
        // объявление переменных и настройка начальных значений
        RNG = new Random();
        IC = new int[25];
        KC = 0;
        KP = 0;
        star_x = new int[60];
        star_y = new int[60];
        star_group = new int[60];
        i = 0;
        w = 0;
        h = 0;
        img1 = Image.createImage(1, 1);
        // Загрузка изображений
        SnowCanvas.img1 = Image.createImage("/sneg1.png");
        // Размеры окна для рисования
        w = screenImage.getWidth();
        h = screenImage.getHeight();
        // результат, отличный от -1, завершает приложение
        if (Media.load("/sadness.mid", "audio/midi") != -1) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
        if (Media.setLoopCount(-1) != -1) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
        if (Media.start() != -1) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
        // основной цикл отрисовки и обработки
        game();
        FW.fw.destroyApp(true);
    }
}
