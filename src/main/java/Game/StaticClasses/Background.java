package Game.StaticClasses;

import Game.Worlds.Maps;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Scrolls one background image by one pixel per tick and draws it twice, side by side (or stacked
 * when portrait), so the screen stays covered while it wraps.
 */
public class Background {

    GameCanvas GC;
    public int screenW;   // Width of screen
    public int screenH;  // Height of screen
    public int x = 0;  // x position of background first image
    public int y = 0;   // y position of background first image
    // Height and Width of our game screen
    public int game_screenW;  // Where we want to draw our game
    public int game_screenH;   // where we want to draw our game
    public static boolean isMarioOnRunRight;
    public static boolean isMarioOnRunLeft;
    public int MaxBackground = 3; // Number of background images
    /**
     * Sized once from MaxBackground when the object is created, so changing MaxBackground later
     * does not resize this array.
     */
    public Image[] image_background = new Image[MaxBackground];  //  image array
    public Sprite sprite_background;
    /**
     * Both fields end up pointing to the same Sprite; the draw methods paint it, move it, then
     * paint it again to get two copies.
     */
    public Sprite sprite_background1;  // only two we will use at a time for displaying moving background

    Maps maps;

    public Background(GameCanvas g) {
        GC = g;
        maps = new Maps();

    }

    /**
     * Must run before LoadStaticImages, which scales the images to game_screenW and game_screenH.
     */
    public void SetBeforeLoadInitials() {
        screenW = GC.getWidth();
        screenH = GC.getHeight();
        OrientationCheck();
    }

    public void SetAfterLoadInitials() {
        x = 0;
        y = 0;

        isMarioOnRunRight = true;
        isMarioOnRunLeft = false;
    }

    public void OrientationCheck() {
        // The game uses the whole screen
        game_screenH = screenH;
        game_screenW = screenW;
    }

    public void PauseApp() {
        isMarioOnRunRight = false;
        isMarioOnRunLeft = false;
    }

    public void LoadStaticImages() {
        try {
            for (int i = 0; i < MaxBackground; i++) {
                // Load the three background images
                image_background[i] = LoadingCanvas.scaleImage(Image.createImage("/res/game/background" + (i + 1) + ".png"),
                        game_screenW, game_screenH);
            }
            // maps.MapNumber indexes image_background here, so it must be below MaxBackground.
            sprite_background = new Sprite(image_background[maps.MapNumber], image_background[maps.MapNumber].getWidth(), image_background[maps.MapNumber].getHeight());
            sprite_background1 = sprite_background;

        } catch (Exception e) {
        }
    }

    /**
     * SpriteNo must be in 0..MaxBackground-1; callers reduce the map number modulo MaxBackground.
     */
    public void SetCurrentBackgroundSprite(int SpriteNo) {
        sprite_background = new Sprite(image_background[SpriteNo], image_background[SpriteNo].getWidth(), image_background[SpriteNo].getHeight());
        sprite_background1 = sprite_background;
    }

    public void LoadDynamicImages() {
    }

    public void EmptySpace() {
    }

    public void DrawBackgroundLanscape(Graphics g) {
        sprite_background.setFrame(0);
        sprite_background.setTransform(Sprite.TRANS_NONE); // Normal image
        sprite_background.setPosition(x, y);  // x,y is current position on screen
        // Painting has to happen before the second setPosition, because both fields refer to one
        // Sprite.
        sprite_background.paint(g);
        sprite_background1.setFrame(0);
        sprite_background1.setTransform(Sprite.TRANS_NONE); // Normal image
        sprite_background1.setPosition(x + sprite_background.getWidth(), y);
        sprite_background1.paint(g);
    }

    public void DrawBackgroundPortrait(Graphics g) {
        // Note: Anchor point of image will reflect change in initial posioning and not all positioning in frame
        // Rotating implies a 90 degree clockwise turn
        sprite_background.setFrame(0);
        sprite_background.setTransform(Sprite.TRANS_ROT90); // Rotated image
        sprite_background.setPosition(x, y);
        sprite_background.paint(g);
        sprite_background1.setFrame(0);
        sprite_background1.setTransform(Sprite.TRANS_ROT90);
        sprite_background1.setPosition(x, y + sprite_background.getHeight());
        sprite_background1.paint(g);
    }

    public void DrawGrass(Graphics g) {
        // grass not dealt here
    }

    /**
     * Each flag ends up equal to its argument; if both are true, Background_Run still moves right.
     */
    public void BackgroundMovement(boolean Forward, boolean Backward) {
        if (Backward) {
            isMarioOnRunLeft = true;
        } else if (Forward) {
            isMarioOnRunRight = true;
        }
        if (Backward == false) {
            isMarioOnRunLeft = false;
        }
        if (Forward == false) {
            isMarioOnRunRight = false;
        }
    }

    public void Background_Run() {
        if (isMarioOnRunRight) {
            MoveForwardBackgroundLand();
        } else if (isMarioOnRunLeft) {
            MoveBackwardBackgroundLand();
        }
    }

    public void MoveForwardBackgroundLand() {
        // Initially x = 0 , y = 0
        if (x > -sprite_background.getWidth()) {
            x--;  // Move forward the image
        } else {
            x = -1;  // it means we completed first image and now will start next
        }
        y = 0;
    }

    public void MoveForwardBackgroundPortrait() {
        // With the rotated sprite the movement runs along y instead of x
        // Initially x = 0 , y = 0
        if (y > -sprite_background.getHeight()) {
            y--;  // Move forward the image
        } else {
            y = -1;  // it means we completed first image and now will start next
        }
        x = 0;
    }

    public void MoveBackwardBackgroundLand() {
        // Initially x = 0 , y = 0
        if (x < -1) {
            x++;  // Move BackWard the image (left side)
        } else {
            x = -sprite_background.getWidth();  // it means we completed first image and now will start next
        }
        y = 0;
    }

    public void MoveBackwardBackgroundPortrait() {
        // With the rotated sprite the movement runs along y instead of x
        // Initially x = 0 , y = 0
        if (y < -1) {
            y++;  // Move Backward the image
        } else {
            y = -sprite_background.getHeight();  // it means we completed first image and now will start next
        }
        x = 0;
    }
}
