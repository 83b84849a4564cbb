/*
 * JUnit tests of startup with an App-ID: the start ad arrives, and its Skip command leads through
 * loading to the menu. Two further checks cover scaleImage and the rms_counter store.
 */
package Wrapper;

import LoadingApplication.LoadingCanvas;

import Menu.MenuCanvas;

import MidLet.Phone;

import RMS.rms_counter;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class StartTest {

    static WrapperAd startAd;

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start("test-app");
        startAd = (WrapperAd) Phone.waitFor(WrapperAd.class);
    }

    @Test
    public void theStartAdArrivesAndSkipLeadsThroughLoadingToTheMenu() throws Exception {
        // The Skip command may not exist yet, so this waits up to 5 s for it.
        for (int i = 0; i < 100 && startAd.Skip == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull("the ad came", startAd.addImg);
        // Sends Skip through the display, as a press of that command would.
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(startAd.Skip, startAd);
        Phone.waitFor(LoadingCanvas.class);
        Phone.waitFor(MenuCanvas.class);
        // All three loading steps are expected to have produced a value.
        assertNotNull(LoadingCanvas.back);
        assertNotNull(LoadingCanvas.HomeaddImg);
        assertNotNull(LoadingCanvas.customFont);
    }

    @Test
    public void scaleImageGivesTheSizeAskedForAndKeepsTransparency() throws Exception {
        // 27 tiles of one pixel, tile 0 transparent
        Image scaled = LoadingCanvas.scaleImage(Image.createImage("/res/game/2.png"), 27 * 3, 5);
        assertEquals(81, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        int[] rgb = new int[2];
        // Reads x = 2 and x = 3 on row 4. At 81 wide, 2*27/81 = 0 and 3*27/81 = 1, so the two
        // pixels come from tiles 0 and 1.
        scaled.getRGB(rgb, 0, 2, 2, 4, 2, 1);
        // Shifting right by 24 leaves just the alpha byte of each ARGB value.
        assertEquals("tile 0 stays transparent", 0, rgb[0] >>> 24);
        assertEquals("tile 1 stays opaque", 255, rgb[1] >>> 24);
    }

    @Test
    public void rmsCounterReturnsWhatSetStoredAndASecondSetReplacesIt() {
        // A key that has not been set is expected to read as the empty string.
        assertEquals("", rms_counter.Get("Score"));
        rms_counter.Set("Score", "120");
        rms_counter.Set("Other", "7");
        assertEquals("120", rms_counter.Get("Score"));
        rms_counter.Set("Score", "340");
        assertEquals("340", rms_counter.Get("Score"));
        // Replacing "Score" leaves the other key's value as it was.
        assertEquals("7", rms_counter.Get("Other"));
    }
}
