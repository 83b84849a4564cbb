/*
 * Shows a fixed disclaimer between the top and bottom ad bands, wrapped to the screen width by
 * HelpScreen.getTextRows, with the back image and yellow ad markers. On screens under 240 px high,
 * the text is clipped to the area between the bands and scrolls up 5 px per frame, restarting from
 * the bottom once it has passed; taller screens draw it still. Bottom-band taps open the bottom
 * ad, top-band taps or OK open the top ad, and the back image or right soft key returns to
 * MC.MScreen.
 */
package Menu;

import Custom.Constants;

import LoadingApplication.LoadingCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas MC;

    int screenH, screenW;
    int Disclaimerj;
    int Disclaimery;

    String DisclaimerText = "This app is for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;


    /**
     * Scroll offset subtracted from the text's starting y. Starting it at MaxAdHeight makes the
     * first frame begin at y = ExtraSpace, above the clip area.
     */
    int ReduceHieghtBy = 0;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas MC) {
        this.MC = MC;
        screenH = MC.getHeight();
        screenW = MC.getWidth();
        ReduceHieghtBy = MenuCanvas.MaxAdHeight;
    }

    void draw(Graphics g) {
        screenH = MC.getHeight();
        screenW = MC.getWidth();
        g.setColor(255, 255, 255);

        drawBack(g);
        // Rows are rebuilt every frame from the current width.
        Disclaimerarray = HelpScreen.getTextRows(DisclaimerText,
                DisclaimerFont, screenW);
        if (screenH < 240) {
            // Small screens scroll the text a little further on every frame
            Disclaimery = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace
                    - ReduceHieghtBy;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);
            // The clip height is the screen minus both ad bands and their spacing, so rows outside
            // that area are hidden while they scroll.
            g.setClip(0, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace,
                    screenW, screenH
                    - (2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace)));
            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery,
                        Graphics.TOP | Graphics.LEFT);
                Disclaimery = Disclaimery + DisclaimerFont.getHeight();
                Disclaimerj++;
            }

            if (Disclaimery + DisclaimerFont.getHeight() > screenH
                    - MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace) {
                // While the last row still reaches past the lower limit, the offset grows by 5,
                // moving all text up 5 px on the next frame.
                ReduceHieghtBy = ReduceHieghtBy + 5;
            }
            if (Disclaimery + DisclaimerFont.getHeight() < screenH
                    - MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace) {
                // Once the text has passed, the offset becomes minus the clip height, so the next
                // frame starts the first row at the clip's bottom edge. Example: screenH 200,
                // MaxAdHeight 30 and ExtraSpace 5 give a clip from 35 of height 130, an offset of
                // -130 and a start y of 165.
                ReduceHieghtBy = -screenH
                        + 2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace);
            }

            // Restores the full-screen clip so the ad markers drawn next are not cut off.
            g.setClip(0, 0, screenW, screenH);
        } else {

            Disclaimery = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace;
            Disclaimerj = 0;

            g.setFont(DisclaimerFont);
            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery,
                        Graphics.TOP | Graphics.LEFT);
                Disclaimery = Disclaimery + DisclaimerFont.getHeight();
                Disclaimerj++;
            }

        }

        drawAdd(g);
    }

    private void drawAdd(Graphics g) {
        try {

            if (MenuCanvas.topAdd != null) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2,
                        MenuCanvas.MaxAdHeight, MenuCanvas.topAdd.getWidth(), 2);
            }
            if (MenuCanvas.bottomAdd != null) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2, screenH
                        - (MenuCanvas.MaxAdHeight + 2),
                        MenuCanvas.topAdd.getWidth(), 2);
            }

        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
                screenH - LoadingCanvas.back.getHeight(), Graphics.TOP
                | Graphics.LEFT);
    }

    void loadImage() {

    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;

        }
    }

    private void HandleUp() {

    }

    private void HandleDown() {

    }

    /**
     * Opens the top ad's URL; any failure is only logged.
     */
    private void HandelOKKey() {

        try {

            MC.AppMidlet.platformRequest(MenuCanvas.topAddURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }

    }

    private void HandleLeft() {

    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        // Only logs which band was pressed. It stores nothing, so release handling does not depend
        // on it.
        if (y < MenuCanvas.MaxAdHeight) {

            System.out.println("Top ADS");
        } else if (y >= screenH - MenuCanvas.MaxAdHeight) {

            System.out.println("Bottum ADS");
        }

    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {

        // The bottom band, minus the back image's corner, opens the bottom ad through the MIDlet's
        // iOpenUrl. The top band goes through the OK key and so to the top ad.
        if ((x > 0 && x < screenW && y > screenH - MenuCanvas.MaxAdHeight && y < screenH
                - LoadingCanvas.back.getHeight())
                || (x > 0 && x < screenW - LoadingCanvas.back.getWidth()
                && y > screenH - MenuCanvas.MaxAdHeight && y < screenH)) {
            MC.AppMidlet.iOpenUrl(MenuCanvas.bottomAddURL);

        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.MaxAdHeight) {
            keyPressed(Constants.OK_KEY);

        } else if ((x > screenW - LoadingCanvas.back.getWidth()
                && y > screenH - LoadingCanvas.back.getHeight())) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {

    }

}
