/*
 * Draws the About page and lets the user pick one of three targets: 0 for the top ad band, 1 for
 * the privacy policy row and MaxItem+1 for the bottom ad band. Up and down keys move SelectedItem
 * with wrap-around, and OK opens the chosen target through the MIDlet's platformRequest. A pointer
 * press picks a target by its y band, and the following release acts on it. The right soft key or
 * a tap on the back image returns control by setting MC.Currentscreen to MC.MScreen.
 */
package Menu;

import Custom.Constants;

import LoadingApplication.LoadingCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
public MenuCanvas MC;
  int screenH, screenW;
  
  Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
      Font.SIZE_SMALL);

  /**
   * Starts on the privacy row.
   */
  int SelectedItem = 1;
  int MaxItem = 1;
 int selectedMenuMinValue,selectedMenuMaxValue;

  boolean isAsdOn[] = { true, true }; // Top and bottom ads
  
  public Aboutscreen(MenuCanvas MC) {
    this.MC = MC;
    screenH = MC.getHeight();
    screenW = MC.getWidth();
  selectedMenuMinMaxValue();
  }

  /**
   * Runs only from the constructor. With both flags set, the range is 0 to MaxItem+1, that is
   * 0..2. Clearing the top flag raises the minimum to 1, and clearing the bottom flag lowers the
   * maximum to MaxItem.
   */
  private void selectedMenuMinMaxValue() {
    if (isAsdOn[0]) {
      selectedMenuMinValue = 0;
    } else {
      selectedMenuMinValue = 1;
    }

    if (isAsdOn[1]) {
      selectedMenuMaxValue = MaxItem+1;
    } else {
      selectedMenuMaxValue = MaxItem;
    }
  }

  /**
   * Screen size is re-read on every frame, so the layout follows the canvas's current size.
   */
  void draw(Graphics g) {
    screenH = MC.getHeight();
    screenW = MC.getWidth();

    g.setColor(255, 255, 255);

    g.setFont(Aboutfont);

    // Rows are offset from the top ad band by k*(fontHeight+1), except the first, which uses
    // fontHeight alone. With a height of 12, the rows start at base+12, 26, 39, 52 and 65.
    g.drawString("Flora The", screenW / 2,
        MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace + Aboutfont.getHeight(),
        Graphics.TOP | Graphics.HCENTER);

    g.drawString("Wolf", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace+ 2* (Aboutfont.getHeight()+1) ,
        Graphics.TOP | Graphics.HCENTER);
    g.drawString("Version: 1.0.0", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace+ 3* (Aboutfont.getHeight()+1) ,
        Graphics.TOP | Graphics.HCENTER);
    g.drawString("Developed By:", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace+ 4* (Aboutfont.getHeight()+1) ,
        Graphics.TOP | Graphics.HCENTER);
    g.drawString("Sample Studio", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace+ 5* (Aboutfont.getHeight()+1) ,
        Graphics.TOP | Graphics.HCENTER);
    drawHyperLink(g);
    drawBack(g);
    drawAdd(g);
  }

  private void drawHyperLink(Graphics g) {
    g.setColor(255, 255, 255);
    // The row's top is fontHeight+5 above the bottom ad band, which leaves the 5 px gap where
    // drawAdd puts the underline.
    g.drawString("Read Privacy policy", screenW / 2, screenH
        - MenuCanvas.MaxAdHeight - (Aboutfont.getHeight() + 5),
        Graphics.TOP | Graphics.HCENTER);
  }

  private void drawAdd(Graphics g) {
    try {

      // Only one 2 px yellow marker is drawn per frame: under the top ad for 0, above the bottom
      // ad for MaxItem+1, and under the privacy text otherwise.
      if (MenuCanvas.topAdd != null && SelectedItem == 0) {
        g.setColor(255, 255, 0);
        g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2,
            MenuCanvas.MaxAdHeight, MenuCanvas.topAdd.getWidth(), 2);
      } else if (MenuCanvas.bottomAdd != null && SelectedItem == MaxItem+1) {
        g.setColor(255, 255, 0);
        g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2, screenH
            - (MenuCanvas.MaxAdHeight + 2), MenuCanvas.topAdd.getWidth(), 2);
      }

      else {
        // selection box
        g.setColor(246, 234, 46);
        g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy")
            /2, screenH - MenuCanvas.MaxAdHeight-5,
            Aboutfont.stringWidth("Read Privacy policy"), 2);
      }
    } catch (Exception e) {
    }
  }

  void drawBack(Graphics g) {
    g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
        screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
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
    SelectedItem--;
    // Both moves wrap. From 0, up gives -1 and jumps to the maximum, 2; from 2, HandleDown gives 3
    // and resets to the minimum, 0.
    if (SelectedItem < selectedMenuMinValue) {
      SelectedItem = selectedMenuMaxValue;
    }
  }

  private void HandleDown() {
    SelectedItem++;
    if (SelectedItem > selectedMenuMaxValue) {
      SelectedItem = selectedMenuMinValue;
    }
  }

  private void HandelOKKey() {

    // Each branch opens its target through platformRequest and ignores any exception, so a failed
    // request leaves the screen unchanged.
    if (SelectedItem == 0) {

      // Top Add

      try {

        MC.AppMidlet.platformRequest(MenuCanvas.topAddURL);
      } catch (Exception ee) {

      }

    } else if (SelectedItem == 1) {
      // Privacy statement
      try {
        // open new connection for URL
        MC.AppMidlet.platformRequest(Constants.HyperLink);
      } catch (Exception ee) {

      }
    } else if (SelectedItem == MaxItem+1) {

      // Bottom Add

      try {

        MC.AppMidlet.platformRequest(MenuCanvas.bottomAddURL);
      } catch (Exception ee) {

      }

    }
  }

  private void HandleLeft() {

  }

  private void HandleRight() {
    MC.Currentscreen = MC.MScreen;
  }

  void calculateSelectionitem(int x, int y) {
    // Only y decides the target. The bottom band is tested before the privacy row, and a y in none
    // of the three bands leaves SelectedItem as it was.
    if (y < MenuCanvas.MaxAdHeight) {

      SelectedItem = 0; // Top ADS Selected
    } else if (y >= screenH - MenuCanvas.MaxAdHeight) {

      SelectedItem = 2; // Bottom ADS Selected
    }
    // anything within the privacy policy link row
    else if (y >= screenH - MenuCanvas.MaxAdHeight - (Aboutfont.getHeight() + 5)
        && y < screenH - MenuCanvas.MaxAdHeight) {

      SelectedItem = 1; // Privacy policy link selected
    }

  }

  protected void pointerPressed(int x, int y) {
    calculateSelectionitem(x, y);
  }

  protected void pointerReleased(int x, int y) {

    // A release acts on whatever the preceding press selected. The first test covers the bottom
    // band minus the back image's corner, so a tap on the image falls through to the last branch
    // and leaves the screen.
    if ((x > 0 && x < screenW && y > screenH - MenuCanvas.MaxAdHeight && y < screenH
        - LoadingCanvas.back.getHeight())

        || (x > 0 && x < screenW - LoadingCanvas.back.getWidth()
            && y > screenH - MenuCanvas.MaxAdHeight && y < screenH)) {
      keyPressed(Constants.OK_KEY);

    } else if ((y >= screenH - MenuCanvas.MaxAdHeight - (Aboutfont.getHeight() + 5)
        && y < screenH - MenuCanvas.MaxAdHeight)) {
      keyPressed(Constants.OK_KEY);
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
