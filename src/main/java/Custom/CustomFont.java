/*
 * Draws text from bitmap glyph sheets. The constructor scales three sheets to the screen, cuts
 * each into a MaxCol by MaxRow grid and wraps it in a Sprite. paint turns the requested anchor
 * into a top-left start in the shared X and Y fields. A draw loop then uses each character's
 * position in CharLine as a frame number and stamps the glyphs one cell apart, along X for plain
 * text and along Y for rotated text. The sheet images are static, so a new instance replaces them
 * for every instance.
 */
package Custom;

import LoadingApplication.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class CustomFont {

    /**
     * These anchor values are this class's own numbering and are only compared inside setXYLand
     * and setXYPort.
     */
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    /**
     * NONE, ROT_90 and ROT_270 equal Sprite.TRANS_NONE, TRANS_ROT90 and TRANS_ROT270, which is why
     * Transform is handed straight to setTransform.
     */
    public static final int NONE = 0;
    public static final int ROT_90 = 5;
    public static final int ROT_270 = 6;
    public static final int FONT1 = 1;
    public static final int FONT2 = 2;
    public static final int FONT3 = 3;
    public int Font1_CELLH = 8;
    public int Font1_CELLW = 6;
    public int Font2_3_CELLH = 8;
    public int Font2_3_CELLW = 6;
    public int MaxRow = 4;
    public int MaxCol = 26;
    public Sprite sprite;
    public Sprite sprite1;
    public Sprite sprite2;
    public static Image Font_Image;
    public static Image Font_Image1;
    public static Image Font_Image2;
    /**
     * A character's index here is its frame number, counted left to right and then down the
     * 26-column grid. Because indexOf returns the first match, the repeated tilde and double quote
     * always resolve to their first cells.
     */
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    int X, Y;

    public CustomFont() {

        try {

            // W is the shorter screen side, so glyph size stays the same in either orientation.
            int W;
            if (LoadingCanvas.screenH < LoadingCanvas.screenW) {
                W = LoadingCanvas.screenH;
            } else {
                W = LoadingCanvas.screenW;
            }
            // Each small-sheet cell is about W/30. The totals are cut to exact multiples of the
            // grid: for W 176, a width of 152 becomes 130 and a height of 23 becomes 20, giving 5
            // by 5 cells.
            int tempx = (int) (W * .1 / 3 * MaxCol);
            int tempy = (int) (W * .1 / 3 * MaxRow);

            if (tempx % MaxCol != 0) {
                tempx = tempx - tempx % MaxCol;
            }
            if (tempy % MaxRow != 0) {
                tempy = tempy - tempy % MaxRow;
            }
            Font_Image = LoadingCanvas.scaleImage(Image.createImage("/res/Text.png"), tempx, tempy);

            // Large cells are W/20 plus 3 pixels. For W 240 that gives 15 per cell and a 390 by 60
            // sheet, and both remaining sheets use this size.
            tempx = (int) ((W * .1 / 2 + 3) * MaxCol);
            tempy = (int) ((W * .1 / 2 + 3) * MaxRow);

            if (tempx % MaxCol != 0) {
                tempx = tempx - tempx % MaxCol;
            }
            if (tempy % MaxRow != 0) {
                tempy = tempy - tempy % MaxRow;
            }

            Font_Image1 = LoadingCanvas.scaleImage(Image.createImage("/res/Text1.png"), tempx, tempy);
            Font_Image2 = LoadingCanvas.scaleImage(Image.createImage("/res/Text2.png"), tempx, tempy);
        } catch (Exception e) {
        }

        // Cell sizes are taken from the images actually returned, so the frame grid matches the
        // scaled sheet.
        Font1_CELLW = Font_Image.getWidth() / MaxCol;
        Font1_CELLH = Font_Image.getHeight() / MaxRow;
        sprite = new Sprite(Font_Image, Font1_CELLW, Font1_CELLH);

        Font2_3_CELLW = Font_Image1.getWidth() / MaxCol;
        Font2_3_CELLH = Font_Image1.getHeight() / MaxRow;
        sprite1 = new Sprite(Font_Image1, Font2_3_CELLW, Font2_3_CELLH);
        sprite2 = new Sprite(Font_Image2, Font2_3_CELLW, Font2_3_CELLH);
    }

    /**
     * Any FontChoice other than FONT1 is laid out with the large cell size. A value outside 1 to 3
     * still sets X and Y but draws nothing.
     */
    public void paint(Graphics g,
            String text,
            int Xco,
            int Yco,
            int XANCOR,
            int YANCOR,
            int Transform,
            int FontChoice) {

        // For any other Transform, positioning is skipped, and X and Y keep the values left by the
        // previous call.
        if (Transform == NONE) {
            if (FontChoice == FONT1) {
                setXYLand(text.length(), Xco, Yco, XANCOR, YANCOR, Font1_CELLW, Font1_CELLH);
            } else {
                setXYLand(text.length(), Xco, Yco, XANCOR, YANCOR, Font2_3_CELLW, Font2_3_CELLH);
            }
        } else if (Transform == ROT_90 || Transform == ROT_270) {
            if (FontChoice == FONT1) {
                setXYPort(text.length(), Xco, Yco, XANCOR, YANCOR, Font1_CELLW, Font1_CELLH);
            } else {
                setXYPort(text.length(), Xco, Yco, XANCOR, YANCOR, Font2_3_CELLW, Font2_3_CELLH);
            }
        }

        if (FontChoice == FONT1) {
            FontOne(g, text, Transform);
        } else if (FontChoice == FONT2) {
            FontTwo(g, text, Transform);
        } else if (FontChoice == FONT3) {
            FontThree(g, text, Transform);
        }

    }

    /**
     * Every character must appear in CharLine. A missing one gives index -1, and Sprite.setFrame
     * rejects it with an IndexOutOfBoundsException.
     */
    void FontOne(Graphics g, String text, int Transform) {
        for (int i = 0; i < text.length(); i++) {
            int indexOfChar = CharLine.indexOf(text.charAt(i));
            if (Transform == NONE) {
                sprite.setRefPixelPosition(X + i * Font1_CELLW, Y);
            } else if (Transform == ROT_90) {
                sprite.setRefPixelPosition(X, Y + i * Font1_CELLW);
            } else if (Transform == ROT_270) {
                // The first character goes furthest down. For a 3-letter string the offsets are 3,
                // 2 and 1 cell widths below Y, so the text reads bottom to top.
                sprite.setRefPixelPosition(X, Y + (text.length() - i) * Font1_CELLW);
            }
            sprite.setFrame(indexOfChar);
            sprite.setTransform(Transform);
            sprite.paint(g);
        }
    }

    void FontTwo(Graphics g, String text, int Transform) {

        for (int i = 0; i < text.length(); i++) {
            int indexOfChar = CharLine.indexOf(text.charAt(i));

            if (Transform == NONE) {
                sprite1.setRefPixelPosition(X + i * Font2_3_CELLW, Y);
            } else if (Transform == ROT_90) {
                sprite1.setRefPixelPosition(X, Y + i * Font2_3_CELLW);
            } else if (Transform == ROT_270) {
                sprite1.setRefPixelPosition(X, Y + (text.length() - i) * Font2_3_CELLW);
            }
            sprite1.setFrame(indexOfChar);
            sprite1.setTransform(Transform);
            sprite1.paint(g);
        }
    }

    void FontThree(Graphics g, String text, int Transform) {

        for (int i = 0; i < text.length(); i++) {
            int indexOfChar = CharLine.indexOf(text.charAt(i));
            if (Transform == NONE) {
                sprite2.setRefPixelPosition(X + i * Font2_3_CELLW, Y);
            } else if (Transform == ROT_90) {
                sprite2.setRefPixelPosition(X, Y + i * Font2_3_CELLW);
            } else if (Transform == ROT_270) {
                sprite2.setRefPixelPosition(X, Y + (text.length() - i) * Font2_3_CELLW);
            }
            sprite2.setFrame(indexOfChar);
            sprite2.setTransform(Transform);
            sprite2.paint(g);
        }
    }

    /**
     * Returns the first index of ch among all but the last character of CharLine, and 95 when none
     * matches.
     */
    int searchchar(char ch) {
        int i = 0;
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }

    /**
     * The string spans len cells across. For len 5, CELLW 6 and HCENTER at Xco 120, X = 120 - 15 =
     * 105. An unmatched anchor keeps the previous coordinate.
     */
    void setXYLand(int len, int Xco, int Yco, int XANCOR, int YANCOR, int CELLW, int CELLH) {
        if (YANCOR == TOP) {
            Y = Yco;
        } else if (YANCOR == BOTTOM) {
            Y = Yco - CELLH;
        } else if (YANCOR == VCENTER) {
            Y = Yco - (CELLH / 2);
        }
        if (XANCOR == LEFT) {
            X = Xco;
        } else if (XANCOR == RIGHT) {
            X = Xco - len * CELLW;
        } else if (XANCOR == HCENTER) {
            X = Xco - (len * CELLW) / 2;
        }
    }

    /**
     * The axes are swapped: the string runs down len cell widths and is one cell height thick. For
     * len 4, CELLW 8 and VCENTER at Yco 100, Y = 100 - 16 = 84.
     */
    void setXYPort(int len, int Xco, int Yco, int XANCOR, int YANCOR, int CELLW, int CELLH) {
        if (YANCOR == TOP) {
            Y = Yco;
        } else if (YANCOR == BOTTOM) {
            Y = Yco - len * CELLW;
        } else if (YANCOR == VCENTER) {
            Y = Yco - (len * CELLW) / 2;
        }
        if (XANCOR == LEFT) {
            X = Xco;
        } else if (XANCOR == RIGHT) {
            X = Xco - CELLH;
        } else if (XANCOR == HCENTER) {
            X = Xco - (CELLH / 2);
        }
    }
}
