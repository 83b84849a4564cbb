/*
 * Draws and drives the main menu, its help, about and disclaimer sub-screens, and a banner ad at
 * the top and bottom of the screen. Currentscreen selects which screen paint and the input
 * handlers forward to. On the main menu SelectedItem runs from 0 (top banner) through the five
 * items to 6 (bottom banner), and OK or a tap acts on it through HandelOKKey. getAdd fetches a
 * banner in a thread, and adsReceived stores it in static fields used by both slots. A Timer
 * started by setInitials and cancelled in hideNotify drives the menu animation.
 */
package Menu;

import Custom.Constants;
import Custom.CustomFont;

import LoadingApplication.LoadingCanvas;

import MidLet.ApplicationMidlet;

import Wrapper.WrapperAd;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    public ApplicationMidlet AppMidlet;
    // one id per screen
    public int MScreen = 0;
    public int HScreen = 1;
    public int AScreen = 2;
    public int DScreen = 3;
    public int Currentscreen = MScreen;
    /**
     * Height of each banner slot, an eighth of the screen height; the menu animation frames are
     * squares of this size too.
     */
    public static int MaxAdHeight;
    public static int ExtraSpace;
    /**
     * Static, so a banner received once stays shown by any MenuCanvas; both slots hold the same
     * image after adsReceived.
     */
    public static Image topAdd, bottomAdd;
    public static String topAddURL, bottomAddURL;
    public static Sprite Sprite_topAdd, Sprite_bottomAdd;
    /**
     * Frame of Sprite_MenuAnimation drawn next, meant to stay within 0 to
     * Sprite_MenuAnimation_Length - 1; DrawMenu only reads it.
     */
    public int CurrentAnimFrame = 0;
    public int Sprite_MenuAnimation_Length = 4;
    Sprite Sprite_MenuAnimation;
    String[] MenuItems = {"Play Game", "Help", "About", "Disclaimer", "Exit"};
    // 0 is the top banner, MenuItems.length + 1 the bottom banner
    int SelectedItem = 1;
    int MaxItem = MenuItems.length;
    int screenW, screenH;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    HelpScreen helpScreen;
    Aboutscreen aboutscreen;
    DisclamerScreen disclamerScreen;
    Timer MenuTimer;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
        setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();
        // On a 320-pixel-high screen this gives 40-pixel banners and a 20-pixel gap.
        MaxAdHeight = screenH / 8;
        ExtraSpace = screenH / 16;
        try {
            // The strip is scaled to four square frames, each MaxAdHeight wide; if the image fails
            // to load the sprite stays null and DrawMenu skips it.
            Sprite_MenuAnimation = new Sprite(LoadingCanvas.scaleImage(Image.createImage("/res/menuanimation.png"),
                    MaxAdHeight * Sprite_MenuAnimation_Length, MaxAdHeight), MaxAdHeight, MaxAdHeight);
        } catch (IOException ex) {
        }
        helpScreen = new HelpScreen(this);
        aboutscreen = new Aboutscreen(this);
        disclamerScreen = new DisclamerScreen(this);
    }

    public void setInitials() {
        Currentscreen = MScreen;
        // Returning to the menu always highlights Play Game.
        SelectedItem = 1;
        // The guard keeps a second Animation timer from starting while one runs; hideNotify clears
        // MenuTimer so the next call starts a new one.
        if (MenuTimer == null) {
            MenuTimer = new Timer();
            MenuTimer.schedule(new Animation(this), 150, 150);
        }
    }

    protected void hideNotify() {
        if (MenuTimer != null) {
            MenuTimer.cancel();
            MenuTimer = null;
        }
    }

    public void mypaint() {
        repaint();
    }

    public void getAdd() {
        new GetAddsData(AppMidlet, Constants.MLID, screenW, MaxAdHeight, this, Constants.AppStore, "true").getAdsBannerInThread();
    }

    public void adsReceived(Vector vector) {
        // Element 0 is the image and element 1 its link; a null image leaves any earlier banner in
        // place.
        Image addImg = (Image) vector.elementAt(0);
        if (addImg != null) {
            topAdd = bottomAdd = addImg;
            topAddURL = bottomAddURL = (String) vector.elementAt(1);
            Sprite_topAdd = new Sprite(topAdd);
            Sprite_bottomAdd = new Sprite(bottomAdd);
        }
    }

    /**
     * Errors are ignored; the banner slots keep what they held, null if no banner has arrived yet.
     */
    public void adsReceivedError(int i) {
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenW, screenH);
        if (Sprite_topAdd != null) {
            Sprite_topAdd.setPosition((screenW - topAdd.getWidth()) / 2, 0);
            Sprite_topAdd.paint(g);
        }
        if (Sprite_bottomAdd != null) {
            Sprite_bottomAdd.setPosition((screenW - bottomAdd.getWidth()) / 2, screenH - MaxAdHeight);
            Sprite_bottomAdd.paint(g);
        }
        if (Currentscreen == HScreen) {
            DrawTitle(g, Constants.help);
            helpScreen.draw(g);
        } else if (Currentscreen == AScreen) {
            aboutscreen.draw(g);
        } else if (Currentscreen == DScreen) {
            DrawTitle(g, Constants.disclamer);
            disclamerScreen.draw(g);
        } else {
            DrawMenu(g);
        }
    }

    void DrawTitle(Graphics g, String title) {
        if (LoadingCanvas.customFont != null) {
            LoadingCanvas.customFont.paint(g, title, screenW / 2, MaxAdHeight + 2,
                    CustomFont.HCENTER, CustomFont.TOP, CustomFont.NONE, CustomFont.FONT2);
        }
    }

    int ItemTop() {
        // Items start below the top banner and the animation, which is drawn at MaxAdHeight +
        // ExtraSpace / 2 and so ends half a gap above this; on a 320-pixel screen that is 40 + 20
        // + 40 = 100.
        return MaxAdHeight + ExtraSpace + MaxAdHeight;
    }

    int ItemHeight() {
        // Three pixels of padding above and below the text; the highlight bar covers all but the
        // last two.
        return MenuFont.getHeight() + 6;
    }

    void DrawMenu(Graphics g) {
        if (Sprite_MenuAnimation != null) {
            Sprite_MenuAnimation.setFrame(CurrentAnimFrame);
            Sprite_MenuAnimation.setPosition((screenW - MaxAdHeight) / 2, MaxAdHeight + ExtraSpace / 2);
            Sprite_MenuAnimation.paint(g);
        }
        g.setFont(MenuFont);
        for (int i = 0; i < MaxItem; i++) {
            int y = ItemTop() + i * ItemHeight();
            // SelectedItem counts items from 1, so item i is highlighted when SelectedItem is i +
            // 1.
            if (SelectedItem == i + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(screenW / 6, y, screenW * 2 / 3, ItemHeight() - 2);
                g.setColor(0, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(MenuItems[i], screenW / 2, y + 3, Graphics.TOP | Graphics.HCENTER);
        }
        g.setColor(255, 255, 0);
        // A selected banner is marked by a two-pixel yellow line along its inner edge, drawn only
        // if that banner has an image.
        if (topAdd != null && SelectedItem == 0) {
            g.fillRect((screenW - topAdd.getWidth()) / 2, MaxAdHeight, topAdd.getWidth(), 2);
        } else if (bottomAdd != null && SelectedItem == MaxItem + 1) {
            g.fillRect((screenW - bottomAdd.getWidth()) / 2, screenH - (MaxAdHeight + 2), bottomAdd.getWidth(), 2);
        }
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == HScreen) {
            helpScreen.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            aboutscreen.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.keyPressed(keyCode);
        } else if (keyCode == Constants.UP_KEY) {
            // Up and down wrap around the range 0 to MaxItem + 1, so both banner slots are
            // reachable even when no ad has arrived.
            SelectedItem--;
            if (SelectedItem < 0) {
                SelectedItem = MaxItem + 1;
            }
        } else if (keyCode == Constants.DOWN_KEY) {
            SelectedItem++;
            if (SelectedItem > MaxItem + 1) {
                SelectedItem = 0;
            }
        } else if (keyCode == Constants.OK_KEY) {
            HandelOKKey();
        }
        repaint();
    }

    void HandelOKKey() {
        // The branches follow the MenuItems order, 1 Play Game to 5 Exit; reordering the array
        // means renumbering here.
        if (SelectedItem == 0) {
            AppMidlet.iOpenUrl(topAddURL);
        } else if (SelectedItem == 1) {
            AppMidlet.StartGameScreen();
        } else if (SelectedItem == 2) {
            Currentscreen = HScreen;
        } else if (SelectedItem == 3) {
            Currentscreen = AScreen;
        } else if (SelectedItem == 4) {
            Currentscreen = DScreen;
        } else if (SelectedItem == 5) {
            // Exit shows an ad form on the display instead of leaving at once.
            WrapperAd exitAd = new WrapperAd(AppMidlet);
            Display.getDisplay(AppMidlet).setCurrent(exitAd);
            exitAd.AdsForm(false);
        } else {
            // Any other value, which the input handlers limit to MaxItem + 1, is the bottom
            // banner.
            AppMidlet.iOpenUrl(bottomAddURL);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (Currentscreen == HScreen) {
            helpScreen.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            aboutscreen.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.pointerPressed(x, y);
        } else {
            // the item under the tap, banners included
            int item = (y - ItemTop()) / ItemHeight() + 1;
            // The banner bands come first; taps between the top banner and the first item, or
            // below the last item, are ignored.
            if (y < MaxAdHeight) {
                item = 0;
            } else if (y >= screenH - MaxAdHeight) {
                item = MaxItem + 1;
            } else if (y < ItemTop() || item > MaxItem) {
                return;
            }
            // Unlike the keys, a tap selects and activates in one step.
            SelectedItem = item;
            HandelOKKey();
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        // Release and drag only matter to the sub-screens; the main menu reacts on press alone.
        if (Currentscreen == HScreen) {
            helpScreen.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            aboutscreen.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.pointerReleased(x, y);
        }
        repaint();
    }

    /**
     * Drags are forwarded with no repaint here.
     */
    protected void pointerDragged(int x, int y) {
        if (Currentscreen == HScreen) {
            helpScreen.pointerDragged(x, y);
        } else if (Currentscreen == AScreen) {
            aboutscreen.pointerDragged(x, y);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.pointerDragged(x, y);
        }
    }
}
