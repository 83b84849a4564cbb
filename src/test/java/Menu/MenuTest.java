/*
 * JUnit tests of MenuCanvas with an App-ID, so the ad screen comes first. They cover moving the
 * selection, opening Help, About, Disclaimer and Exit and returning from them, wrapping the text
 * rows, tapping banners, and anchoring custom font text. From the tests, items run 0 top banner, 1
 * Play Game, 2 Help, 3 About, 4 Disclaimer, 5 Exit and 6 bottom banner.
 */
package Menu;

import Custom.Constants;
import Custom.CustomFont;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import MidLet.Phone;

import Wrapper.WrapperAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import static org.junit.Assert.*;

public class MenuTest {

    static MenuCanvas menu;

    @BeforeClass
    public static void startPhone() throws Exception {
        // with an App-ID, so that the exit ad comes and the MIDlet stays
        Phone.start("test-app");
        Phone.waitFor(WrapperAd.class);
        // The start ad waits until this call before the app goes on to the menu.
        Phone.midlet.startMainApp();
        menu = (MenuCanvas) Phone.waitFor(MenuCanvas.class);
    }

    @Before
    public void backToTheList() throws Exception {
        // Each test begins at the list. upAndDownWrapOverTheBanners expects item 1 selected just
        // after this.
        Phone.midlet.StartMenuScreen();
        Phone.waitFor(MenuCanvas.class);
    }

    // presses Down until the item is selected, then OK
    void open(int item) {
        // Down wraps from 6 back to 0, so every item from 0 to 6 can be reached.
        while (menu.SelectedItem != item) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        // Unlike Down, OK goes through the phone's key path, so its effect may come after this
        // returns.
        Phone.key(Constants.OK_KEY);
    }

    @Test
    public void playGameReachesTheGame() throws Exception {
        open(1);
        Phone.waitFor(GameCanvas.class);
    }

    @Test
    public void helpAboutAndDisclaimerOpenAndTheirBackKeyReturnsToTheList() throws Exception {
        int[] screens = {menu.HScreen, menu.AScreen, menu.DScreen};
        final Image screen = Image.createImage(menu.getWidth(), menu.getHeight());
        Runnable paint = new Runnable() {
            public void run() {
                menu.paint(screen.getGraphics());
            }
        };
        for (int i = 0; i < screens.length; i++) {
            open(i + 2);
            // Polls for up to 100 × 20 ms, 2 s in all, because the screen change from OK is not
            // immediate.
            for (int wait = 0; wait < 100 && menu.Currentscreen != screens[i]; wait++) {
                Thread.sleep(20);
            }
            assertEquals(screens[i], menu.Currentscreen);
            Phone.onDisplay(paint); // the screen draws, with its title
            // Called directly, so the return to the list can be checked at once.
            menu.keyPressed(Constants.RIGHT_SOFT_KEY);
            assertEquals(menu.MScreen, menu.Currentscreen);
        }
    }

    @Test
    public void exitShowsTheExitAd() throws Exception {
        open(5);
        Phone.waitFor(WrapperAd.class);
    }

    @Test
    public void upAndDownWrapOverTheBanners() {
        assertEquals(1, menu.SelectedItem);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals("top banner", 0, menu.SelectedItem);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals("bottom banner", 6, menu.SelectedItem);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, menu.SelectedItem);
    }

    @Test
    public void helpTextBreaksAtExclamationAndAtTheWidth() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String[] rows = HelpScreen.getTextRows("How to use : !1. Select Play Game", font, 1000);
        // The space before the colon is dropped, "!" starts a new row, and a width of 1000 forces
        // no other break.
        assertArrayEquals(new String[]{"How to use:", "1. Select Play Game"}, rows);
        // The width fits "Select Play" exactly, so the row breaks before "Game".
        rows = HelpScreen.getTextRows("Select Play Game", font, font.stringWidth("Select Play"));
        assertArrayEquals(new String[]{"Select Play", "Game"}, rows);
    }

    // the links the phone was asked to open, as its message tells them
    static final List opened = Collections.synchronizedList(new ArrayList());

    // a tap on a banner, with the two banners' links told apart
    void tapBanner(final int y) throws Exception {
        opened.clear();
        Phone.onDisplay(new Runnable() {
            public void run() {
                // The links are set on the display thread just before the tap, so each banner has
                // its own link to match.
                MenuCanvas.topAddURL = "http://localhost/top";
                MenuCanvas.bottomAddURL = "http://localhost/bottom";
                menu.pointerReleased(1, y);
            }
        });
        // Waits up to 100 × 50 ms, 5 s in all, for the first message.
        for (int wait = 0; wait < 100 && opened.isEmpty(); wait++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void aTapOnABannerInHelpOrDisclaimerOpensThatBannersLink() throws Exception {
        // Every message text is recorded, and the test checks only that the first one ends with
        // the expected link.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                opened.add(text);
            }
        });
        open(2);
        // Half the ad height lands inside the top banner.
        tapBanner(MenuCanvas.MaxAdHeight / 2);
        assertTrue("help, top banner: " + opened, opened.get(0).toString().endsWith("http://localhost/top"));
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        open(4);
        // The screen's last row lands inside the bottom banner.
        tapBanner(menu.getHeight() - 1);
        assertTrue("disclaimer, bottom banner: " + opened, opened.get(0).toString().endsWith("http://localhost/bottom"));
    }

    @Test
    public void customFontTextAnchoredAtTheBottomOrCentreStandsAboveIt() {
        CustomFont font = LoadingCanvas.customFont;
        int cellH = font.Font2_3_CELLH;
        int[] anchors = {CustomFont.BOTTOM, CustomFont.VCENTER};
        // These are the expected top rows. With a cell height of 12, BOTTOM gives 38 and VCENTER
        // gives 44.
        int[] tops = {50 - cellH, 50 - cellH / 2};
        for (int k = 0; k < anchors.length; k++) {
            Image image = Image.createImage(100, 100);
            font.paint(image.getGraphics(), "A", 50, 50, CustomFont.HCENTER, anchors[k], CustomFont.NONE, CustomFont.FONT2);
            int[] rgb = new int[2];
            // Reads column 50 at the row just above the expected top and at the top row itself, on
            // an image that starts white.
            image.getRGB(rgb, 0, 1, 50, tops[k] - 1, 1, 2);
            assertEquals("above the text", 0xFFFFFFFF, rgb[0]);
            assertTrue("the text's top row", rgb[1] != 0xFFFFFFFF);
        }
    }
}
