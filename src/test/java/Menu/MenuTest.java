package Menu;

import Custom.Constants;

import GameManager.GameCanvas;

import MidLet.Phone;

import Wrapper.WrapperAd;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class MenuTest {

    static MenuCanvas menu;

    @BeforeClass
    public static void startPhone() throws Exception {
        // with an App-ID, so that the exit ad comes and the MIDlet stays
        Phone.start("test-app");
        Phone.waitFor(WrapperAd.class);
        Phone.midlet.startMainApp();
        menu = (MenuCanvas) Phone.waitFor(MenuCanvas.class);
    }

    @Before
    public void backToTheList() throws Exception {
        Phone.midlet.StartMenuScreen();
        Phone.waitFor(MenuCanvas.class);
    }

    // presses Down until the item is selected, then OK
    void open(int item) {
        while (menu.SelectedItem != item) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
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
            for (int wait = 0; wait < 100 && menu.Currentscreen != screens[i]; wait++) {
                Thread.sleep(20);
            }
            assertEquals(screens[i], menu.Currentscreen);
            Phone.onDisplay(paint); // the screen draws, with its title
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
        assertArrayEquals(new String[]{"How to use:", "1. Select Play Game"}, rows);
        rows = HelpScreen.getTextRows("Select Play Game", font, font.stringWidth("Select Play"));
        assertArrayEquals(new String[]{"Select Play", "Game"}, rows);
    }
}
