/*
 * Shows a black loading screen with a progress bar while a background thread builds the menu's
 * shared assets one by one: two scaled images and a font, kept in static fields. The thread starts
 * the first time the canvas is shown, repaints after each step, and then asks the MIDlet for the
 * menu.
 */
package LoadingApplication;

import Custom.CustomFont;

import Menu.MenuCanvas;

import MidLet.ApplicationMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas implements Runnable {

    /**
     * Set once in the constructor and read by the loader when it scales images, so a canvas must
     * exist before loading starts.
     */
    public static int screenW, screenH;
    public static Image back;
    public static Image HomeaddImg;
    public static CustomFont customFont;
    ApplicationMidlet AppMidlet;
    int Loaded = 0;
    int MaxLoad = 3;
    Thread loader;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
        setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();
    }

    // Resizes an image pixel by pixel, keeping its transparency
    public static Image scaleImage(Image src, int w, int h) {
        // Nearest-neighbour sampling: target pixel (x, y) takes source column x*srcW/w and row
        // y*srcH/h, rounded down. Shrinking 27 pixels to 81 maps x=2 to column 0 and x=3 to column
        // 1.
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] RGB = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                RGB[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // The true flag keeps each pixel's alpha from the ARGB values that getRGB read.
        return Image.createRGBImage(RGB, w, h, true);
    }

    protected void showNotify() {
        // The null check stops a second loader from starting if the canvas is hidden and shown
        // again while loading.
        if (loader == null) {
            loader = new Thread(this);
            loader.start();
        }
    }

    // Loads what the menu needs, one part a step, then shows the menu
    public void run() {
        while (Loaded < MaxLoad) {
            try {
                if (Loaded == 0) {
                    back = scaleImage(Image.createImage("/res/back.png"), screenW / 5, MenuCanvas.MaxAdHeight / 2);
                } else if (Loaded == 1) {
                    HomeaddImg = scaleImage(Image.createImage("/res/homeadd.png"), screenW, MenuCanvas.MaxAdHeight);
                } else {
                    customFont = new CustomFont();
                }
                // If a step throws, the exception is dropped and Loaded still advances, so that
                // step's field stays unset.
                Thread.sleep(300);
            } catch (Exception e) {
            }
            Loaded++;
            repaint();
        }
        loader = null;
        AppMidlet.StartMenuScreen();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", screenW / 2, screenH / 2 - 20, Graphics.HCENTER | Graphics.TOP);
        g.drawRect(screenW / 8, screenH / 2, screenW * 3 / 4, 10);
        // Evaluated left to right, so with screenW 240 the bar is 240*3/4*1/3 = 60 wide after one
        // step and 180, the full outline, after three.
        g.fillRect(screenW / 8, screenH / 2, screenW * 3 / 4 * Loaded / MaxLoad, 10);
    }
}
