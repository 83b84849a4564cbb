/*
 * Holds the first enemy's sprite, position and tile map, and moves and animates it from a
 * background timer. LoadImages must run before Enemy1Anim, whose first call builds the sprite and
 * schedules Enemy1Animation. While EnemyCOllisionPermission is true, each tick calls accelerate,
 * then Enemy1_Collision_Check, then nextFrame. Set_After_Load_initials clears position, counter
 * and that permission but keeps the sprite and the timer.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy1 {

    Timer Enemy1Timer;

    /**
     * Frames 2 and 3 of the four-frame strip, which nextFrame alternates between.
     */
    int Enemy1RightSequence[] = {2,3};
    int Enemy1LeftSequence[] = {2,3};

    public boolean Enemy1CanMoveLeft;
    public boolean Enemy1CanMoveRight;
    public boolean EnemyCOllisionPermission = false;
    /**
     * LoadImages multiplies the width by this, and Enemy1Anim divides by it to get one frame's
     * width.
     */
    int Enemy1MaxImages = 4;
    // vars for moving the character.
    public int i;
    public int j;
    public int [][] Map;
    public int x = 0;
    public int y = 0;
    int counter = 0;

    private Image ImageEnemy1 = null;
    public Sprite Enemy1;

    GameCanvas GC;

    public Enemy1(GameCanvas GC){
        this.GC = GC;
    }


    public void LoadImages(int Width, int Height){
        try {
            // On an IOException ImageEnemy1 stays null, and Enemy1Anim would then throw on
            // getWidth.
            ImageEnemy1 = LoadingCanvas.scaleImage(Image.createImage("/res/game/enemy1.png"), Width*Enemy1MaxImages, Height);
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
    public Sprite Enemy1Anim() {

        if (Enemy1 == null){
            // With Width 20 the requested strip is 80 pixels wide, giving 20-pixel frames.
            Enemy1 = new Sprite(ImageEnemy1,
                    ImageEnemy1.getWidth()/Enemy1MaxImages, ImageEnemy1.getHeight());
            Enemy1.setFrameSequence(Enemy1RightSequence);

            // Sits inside the null check, so the timer is scheduled once per instance.
            startTimer();
        }
        return Enemy1;
    }

    public void Enemy1_Collision_Check(int i, int j, int [][] Map) {
        if (EnemyCOllisionPermission == true){


            // variables for collision check
            int previous = i - 1;
            int next = i + 1;

            int down = j + 1;

            // Map is indexed by row j, then column i, so i must be at least 1 and i+1 and j+1 must
            // be inside the map, or this throws.
            int LeftCol = Map[j][previous];
            int RightCol = Map[j][next];

            int NextDownCol = Map[down][next];
            int PreviousDownCol = Map[down][previous];

            // Not Needed code just for testing
            if (Enemy1CanMoveLeft == true){

            }
        }
    }

    public void accelerate() {
        counter++;
        // counter grows on every call and only Set_After_Load_initials resets it, so only the
        // first four calls move x; with 20-pixel frames that is 5 per call, 20 in total.
        if (counter < 5){
            // just to accelerate movement
            if (Enemy1CanMoveLeft == true){
                x += Enemy1.getWidth()/4;
            }
            else if(Enemy1CanMoveRight == true){
                x -=  Enemy1.getWidth()/4;
            }
        }
    }

    private void startTimer(){
        if(Enemy1Timer == null){
            Enemy1Timer = new Timer();

            // First runs 300 ms after scheduling, then every 300 ms on the timer's own thread.
            Enemy1Timer.schedule(new Enemy1Animation(this), 300,300);
        }
    }


}
