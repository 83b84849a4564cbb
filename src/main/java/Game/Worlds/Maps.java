/*
 * Lazily loads one strip image, scales it to a row of Elements cells of the requested size and
 * wraps it in a Sprite cut into those cells. Both results are cached after the first call, so
 * later size arguments have no effect.
 */
package Game.Worlds;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Maps {

    public int Elements = 27;
    public int[] MaxCol = {290, 290, 290, 290, 290, 290, 290};
    public int[] MaxRow = {17, 17, 17, 17, 17, 17, 17};
    public int MapNumber = 0;
    public Image Characters;
    public static Sprite sprite_Characters;

    public Image getCharacters(int Col_Width, int Col_Height) {
        if (Characters == null) {
            try {
                // At 16 pixels per cell the strip becomes 16 × 27 = 432 pixels wide, one frame per
                // element.
                Characters = LoadingCanvas.scaleImage(Image.createImage("/res/game/2.png"), Col_Width * Elements, Col_Height);
            } catch (IOException ex) {
            }
        }
        return Characters;
    }

    public Sprite CreateSprite(int Col_Width, int Col_Height) {
        // The static field means every instance shares the first sprite built.
        if (sprite_Characters == null) {
            sprite_Characters = new Sprite(getCharacters(Col_Width, Col_Height), Col_Width, Col_Height);
        }
        return sprite_Characters;
    }
}
