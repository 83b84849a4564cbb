/*
 * Entry point that builds the ad wrapper, loading, menu and game canvases once and switches the
 * display between them. The static ScreenNo records the active screen, and startApp branches on
 * it: 0 shows the ad wrapper, 1 re-initialises the menu, and 2 returns to the game as it was. The
 * menu and game start methods set ScreenNo before showing their canvas.
 */
package MidLet;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import Menu.MenuCanvas;

import Wrapper.WrapperAd;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    private WrapperAd wrapperAd;
    private LoadingCanvas lc;
    private MenuCanvas MC;
    private GameCanvas GC;
    /**
     * Holds 0 for the ad screen, 1 for the menu and 2 for the game. startApp reads it on first
     * start and on each resume.
     */
    public static int ScreenNo;
    public static String App_ID = "";
    private ApplicationMidlet applicationMidlet;

    public ApplicationMidlet() {
        App_ID = getAppProperty("App-ID");
        ScreenNo = 0;
        applicationMidlet = this;
        wrapperAd = new WrapperAd(this);
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        ScreenNo = 1;
        MC.setInitials();
        Display.getDisplay(this).setCurrent(MC);
    }

    public void StartGameScreen() {
        ScreenNo = 2;
        GC.Set_After_LoadImage_Initials();
        Display.getDisplay(this).setCurrent(GC);
    }

    public void StartResultScreen() {
    }

    /**
     * Unlike StartGameScreen, this skips re-initialisation, so the game state survives a pause.
     */
    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    /**
     * notifyDestroyed does not call destroyApp, so it is called here first.
     */
    public void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected void pauseMainApp() {
    }

    public void startMainApp() {
        Display.getDisplay(applicationMidlet).setCurrent(lc);
    }

    public void constructorMainApp() {
    }

    public void startApp() {
        if (ScreenNo == 0) {
            Display.getDisplay(this).setCurrent(wrapperAd);
            wrapperAd.AdsForm(true);
        } else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        }
    }
}
