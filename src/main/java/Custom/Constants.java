/*
 * Static values shared across the application: device key codes, command and profile label
 * strings, application identity and store settings, and one helper that measures text in pixels
 * with the platform default font. Most entries are final constants, but isTouch, the canvas size
 * pair, ZoneID and isOVI are plain static fields that any class can reassign at run time.
 */
package Custom;

import MidLet.ApplicationMidlet;

import javax.microedition.lcdui.Font;

public class Constants {

    public static boolean isTouch = false;
    /**
     * Default canvas size of 240 by 320; these are not final, so other code may overwrite them.
     */
    public static int CANVAS_WIDTH_orn = 240;
    public static int CANVAS_HEIGHT_orn = 320;

    /**
     * Navigation and soft keys use negative codes, so they can never collide with the
     * character-valued keys below.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    /**
     * Digit and symbol keys are stored as their character codes, so ZERO_KEY is 48 and HASH_KEY is
     * 35.
     */
    public static final int ZERO_KEY = '0';
    public static final int ONE_KEY = '1';
    public static final int TWO_KEY = '2';
    public static final int THREE_KEY = '3';
    public static final int FOUR_KEY = '4';
    public static final int FIVE_KEY = '5';
    public static final int SIX_KEY = '6';
    public static final int SEVEN_KEY = '7';
    public static final int EIGHT_KEY = '8';
    public static final int NINE_KEY = '9';
    public static final int ASTERIC_KEY = '*';
    public static final int HASH_KEY = '#';
    public static final int CLEAR_KEY = -8;

    //Commands
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";

    //Profile
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";

    public static final String CompanyURL = "www.studio.example";
    public static final String ApplicationName = "Country Flags";
    public static final int[] CHARACTER_POSITION_ARRAY = new int[]{0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

    public static final String AppStore = "other";
    public static String ZoneID = "YOUR_ZONE_ID";
    public static boolean isOVI = true;
    public static final String MLID = ApplicationMidlet.App_ID;
    public static final String HyperLink = "http://www.studio.example/privacy-policy.html";

    public static final String help = "Help ! ";
    public static final String disclamer = "Disclaimer ! ";

    /**
     * Returns the width in pixels that the default font needs to draw text.
     */
    public static int getStringWidth(String text) {
        return Font.getDefaultFont().stringWidth(text);
    }
}
