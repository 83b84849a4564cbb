/*
 * Holds the second enemy's sprite, position and tile map, and moves and animates it from a
 * background timer. LoadImages must run before Enemy2Anim, whose first call builds the sprite and
 * schedules Enemy2Animation. While EnemyCOllisionPermission is true, each tick calls accelerate,
 * then Enemy2_Collision_Check, then nextFrame. Set_After_Load_initials clears position, counter
 * and that permission but keeps the sprite and the timer.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy2 {

    Timer Enemy2Timer;

    /**
     * Frames 2 and 3 of the four-frame strip, which nextFrame alternates between.
     */
    int Enemy2RightSequence[] = {2,3};
    int Enemy2LeftSequence[] = {0,1};

    public boolean Enemy2CanMoveLeft;
    public boolean Enemy2CanMoveRight;
    public boolean EnemyCOllisionPermission = false;
    int Enemy2MaxImages = 4;
    // vars for moving the character.
    public int i;
    public int j;
    public int [][] Map;
    public int x = 0;
    public int y = 0;
    int counter = 0;

    private Image ImageEnemy2 = null;
    public Sprite Enemy2;

    GameCanvas GC;

    public Enemy2(GameCanvas GC){
        this.GC = GC;
    }


    public void LoadImages(int Width, int Height){
        try {
            // The strip is requested at twice the given height, with four frames across. On an
            // IOException ImageEnemy2 stays null, and Enemy2Anim would then throw.
            ImageEnemy2 = LoadingCanvas.scaleImage(Image.createImage("/res/game/enemy2.png"), Width*Enemy2MaxImages, Height*2);
        }
        catch (IOException ex) {

        }
    }

    public void Set_After_Load_initials(){
        x = 0;
        y = 0;
        counter = 0;
        EnemyCOllisionPermission = false;
    }

    // Creates the sprite on first use and starts the animation timer
    public Sprite Enemy2Anim() {

        if (Enemy2 == null){
            // With Width 20 and Height 16, the requested 80 by 32 strip gives 20 by 32 frames.
            Enemy2 = new Sprite(ImageEnemy2,
                    ImageEnemy2.getWidth()/ Enemy2MaxImages, ImageEnemy2.getHeight());
            Enemy2.setFrameSequence(Enemy2RightSequence);

            // Sits inside the null check, so the timer is scheduled once per instance.
            startTimer();
        }
        return Enemy2;
    }

    public void Enemy2_Collision_Check(int i, int j, int [][] Map) {
        if (EnemyCOllisionPermission == true){


            // variables for collision check
            int previous = i - 1;
            int next = i + 1;

            int down = j + 1;
            int up = j - 1;

            // Map is indexed by row j, then column i, so i and j must both be at least 1 and i+1
            // and j+1 must be inside the map, or this throws.
            int LeftCol = Map[j][previous];
            int RightCol = Map[j][next];

            int LeftColUp = Map[up][previous];
            int RightColUp = Map[up][next];

            int NextDownCol = Map[down][next];
            int PreviousDownCol = Map[down][previous];
        }
    }

    public void accelerate() {
        counter++;
        // counter is reset only by Set_After_Load_initials, so only the first four calls move x;
        // with 20-pixel frames that is 5 per call.
        if (counter < 5){
            // just to accelerate movement
            if (Enemy2CanMoveLeft == true){
                x += Enemy2.getWidth()/4;
            }
            else if(Enemy2CanMoveRight == true){
                x -=  Enemy2.getWidth()/4;
            }
        }
    }

    private void startTimer(){
        if(Enemy2Timer == null){
            Enemy2Timer = new Timer();

            // First runs 300 ms after scheduling, then every 300 ms on the timer's own thread.
            Enemy2Timer.schedule(new Enemy2Animation(this), 300,300);
        }
    }


}
