/*
 * Shows usage instructions between the ad bands, with the same clip-and-scroll scheme as the
 * disclaimer on screens under 240 px high. It also provides getTextRows, the word wrapper that
 * both screens use. Bottom-band taps or OK open the bottom ad through platformRequest, top-band
 * taps open the top ad through iOpenUrl, and the back image or right soft key returns to
 * MC.MScreen.
 */
package Menu;

import Custom.Constants;

import LoadingApplication.LoadingCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    public MenuCanvas MC;

    int screenH, screenW;
    int Helpj;
    int Helpy;

    int ReduceHieghtBy = 0;
    /**
     * Each "!" that follows a space is a forced line break for getTextRows.
     */
    String HelpText = "How to use application :"
            + " !1. Select Play Game to begi n. ! 2. Press Ok to Jump up and "
            + " down. ! 3. Try All Levels for best score.";
    String[] Helparray;

    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public HelpScreen(MenuCanvas MC) {
        this.MC = MC;
        screenH = MC.getHeight();
        screenW = MC.getWidth();
    }

    void draw(Graphics g) {
        screenH = MC.getHeight();
        screenW = MC.getWidth();
        g.setColor(255, 255, 255);

        Helparray = getTextRows(HelpText, HelpFont, screenW);
        if (screenH < 240) {
            // Small screens scroll the text a little further on every frame
            Helpy = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace
                    - ReduceHieghtBy;
            Helpj = 0;
            g.setFont(HelpFont);
            g.setClip(0, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace, screenW,
                    screenH - (2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace)));
            while (Helpj < Helparray.length) {
                g.drawString(Helparray[Helpj], 2, Helpy,
                        Graphics.TOP | Graphics.LEFT);
                Helpy = Helpy + HelpFont.getHeight();
                Helpj++;
            }
            // The lower limit here is the top of the bottom ad band. While the last row reaches
            // past it, the offset grows by 5 px per frame.
            if (Helpy + HelpFont.getHeight() > screenH - MenuCanvas.MaxAdHeight) {
                ReduceHieghtBy = ReduceHieghtBy + 5;
            }
            if (Helpy + HelpFont.getHeight() < screenH - MenuCanvas.MaxAdHeight) {
                // After the text has risen past the limit, the offset is set to minus the clip
                // height, so the first row restarts at the clip's bottom edge.
                ReduceHieghtBy = -screenH
                        + 2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace);
            }

            g.setClip(0, 0, screenW, screenH);
        } else {

            Helpy = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace;
            Helpj = 0;

            g.setFont(HelpFont);
            while (Helpj < Helparray.length) {
                g.drawString(Helparray[Helpj], 2, Helpy,
                        Graphics.TOP | Graphics.LEFT);
                Helpy = Helpy + HelpFont.getHeight();
                Helpj++;
            }

        }
        // The back image is drawn after the clip is reset and after the text, so it stays whole
        // and on top of any row.
        drawBack(g);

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

    private void HandelOKKey() {

        try {

            // OK opens the bottom ad's URL; exceptions from platformRequest are ignored.
            MC.AppMidlet.platformRequest(MenuCanvas.bottomAddURL);
        } catch (Exception ee) {

        }

    }

    private void HandleLeft() {

    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.MaxAdHeight) {

        } else if (y >= screenH - MenuCanvas.MaxAdHeight) {

        }

    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {

        // The bottom band minus the back image's corner goes through OK, the top band through
        // iOpenUrl, and the corner itself back to the menu.
        if ((x > 0 && x < screenW && y > screenH - MenuCanvas.MaxAdHeight && y < screenH
                - LoadingCanvas.back.getHeight())
                || (x > 0 && x < screenW - LoadingCanvas.back.getWidth()
                && y > screenH - MenuCanvas.MaxAdHeight && y < screenH)) {
            keyPressed(Constants.OK_KEY);

        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.MaxAdHeight) {
            MC.AppMidlet.iOpenUrl(MenuCanvas.topAddURL);

        } else if ((x > screenW - LoadingCanvas.back.getWidth()
                && y > screenH - LoadingCanvas.back.getHeight())) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {

    }

    // Splits text into rows fitting the width; a "!" after a space forces a line break
    public static String[] getTextRows(String text, Font font, int width) {
        // Words are split only at single spaces and are never broken, so a word wider than width
        // gets a row of its own and overflows it.
        char spaceChar = ' ';
        String ispaceChar = "";
        String lineBreak = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        // With no space, the whole text is one token. An empty text yields one empty token that is
        // never stored, so the result is an empty array.
        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;
        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);
            ispaceChar = "";
            // The marker is the character right after the space. It is looked for only while
            // currIndex < text.length() - 3, so a "!" near the end stays ordinary text.
            if (currIndex < text.length() - 3) {
                ispaceChar = text.substring(currIndex + 1, currIndex + 2);
            }

            ispaceChar = ispaceChar.trim();
            tokenWidth = font.stringWidth(currentToken);
            // rowWidth counts the token plus one space width when the row already has text. With
            // width 50, words of width 20 and a space of 5, "aa bb" reaches 45 and fits. Adding
            // "cc" makes 70, so "aa bb" is stored and "cc" starts the next row at 20.
            rowWidth = rowWidth + tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidth = rowWidth + whitespaceWidth;
            }
            if ((currentRowText.length() > 0
                    && rowWidth > width)
                    || lineBreak.equalsIgnoreCase(ispaceChar)) {
                // On a forced break, the token is added to the current row before the row is
                // stored, so "ab !cd" gives the rows "ab" and "cd".
                if (lineBreak.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                // On a forced break the token already ended the previous row
                if (!lineBreak.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                // rowWidth is reset to the new row's width, which is 0 after a forced break.
                rowWidth = font.stringWidth(currentRowText.toString());
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }
            // The last token ends at text.length(), so the loop stops here; currIndex never
            // becomes -1 inside it.
            if (currIndex == text.length()) {
                break;
            }
            if (lineBreak.equalsIgnoreCase(ispaceChar)) {
                // Skipping two characters steps over the space and the "!", so the marker never
                // reaches the output.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }

        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }
}
