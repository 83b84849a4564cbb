/*
 * Starts the MIDlet with no App-ID and expects it to go on through loading to the menu.
 */
package MidLet;

import LoadingApplication.LoadingCanvas;

import Menu.MenuCanvas;

import org.junit.Test;

public class NoAppIdTest {

    @Test
    public void withNoAppIdTheAdErrorLeadsOnToLoadingAndTheMenu() throws Exception {
        Phone.start(null);
        Phone.waitFor(LoadingCanvas.class);
        Phone.waitFor(MenuCanvas.class);
    }
}
