/*
 * Shows a full-screen ad canvas: AdsForm starts a 500 ms animation timer and asks GetAddsData for
 * a banner on a background thread, which then calls back adsReceived or adsReceivedError. Until an
 * image arrives, paint cycles a loading message driven by count, which WrapperAnimation
 * increments. A received image gets a Click command plus Skip or Exit. No image, an error or the
 * animation's timeout hands control back to the midlet. Throughout, isOnStart decides whether
 * leaving means starting the main app or stopping the midlet.
 */
package Wrapper;

import Custom.Constants;

import MidLet.ApplicationMidlet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    Image addImg = null;
    public static GetAddsData getAds;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data...",};
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Tick counter shared with WrapperAnimation; it picks the loading frame and drives the
     * timeout.
     */
    int count = 0;

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;
    }

    public WrapperAd(ApplicationMidlet appMidlet) {
        aMidlet = appMidlet;
    }

    /**
     * AdPosition true means the ad comes before the app, and false means it comes before exit.
     * count is reset so the timeout starts anew.
     */
    public void AdsForm(boolean AdPosition) {
        count = 0;
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        startTimer();
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g) {
        // The "ovi" store gets a white background with black text, and other stores get the
        // reverse.
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(255, 255, 255); //bg
        } else {
            g.setColor(0, 0, 0); //bg
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(0, 0, 0); //text
        } else {
            g.setColor(255, 255, 255); //text
        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            // With count at 4, 4 % 3 is 1, so "Loading Data.." is drawn.
            g.drawString(loadingdata[count % loadingdata.length], ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    public void startTimer() {
        // The null check keeps a single timer. endTimer nulls it so a later AdsForm can create a
        // new one, since a cancelled Timer cannot schedule again.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    void ShowAd() {
        repaint();
        serviceRepaints();
        try {
            // Removing the commands from an earlier showing keeps repeated calls from stacking
            // duplicates; any failure here is ignored.
            removeCommand(Click);
            removeCommand(Skip);
            removeCommand(exit);
        } catch (Exception E) {
        }
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        exit = new Command("Exit", Command.EXIT, 3);
        if (isOnStart) {
            addCommand(Click);
            addCommand(Skip);
        } else {
            addCommand(Click);
            addCommand(exit);
        }
        setCommandListener(this);
    }

    public void adsReceived(Vector vector) {
        // The callback vector carries the banner image at index 0 and its click-through URL at
        // index 1.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        if (addImg != null) {
            ShowAd();
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int i) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }

        }
        if (c == Skip) {
            aMidlet.startMainApp();
        }
        if (c == exit) {
            aMidlet.midpStop();
        }
    }
}
