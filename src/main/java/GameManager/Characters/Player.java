package GameManager.Characters;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Player fills two cells of Map, Map[j][i] and Map[j-1][i]. The fall side depends on
 * Currentdirection: 0 falls toward j+1 and 1 falls toward j-2. None of these methods change i or
 * j.
 */
public class Player {

    /**
     * These index a 14-frame strip. Walking uses frames 0-4 and 5-9, and jumping uses 10-13. The
     * revert jump starts at frame 12.
     */
    static int playerInvertSequence[] = {0,1,2,3,4};
    static int playerRevertSequence[] = {5,6,7,8,9};

    static int lifeplayerLeftSequence[] = {0,1,2,3};

    static int playerInvertJump[] = {10,11,12,13};
    static int playerRevertJump[] = {12,13,10,11};


    public boolean FreeFalling = false;
    public int counter = 0;
    int playerMaxImages = 14;
    public int MaxCounter = 4;
    public int dy = 5;

    int LifeplayerMaxImages = 4;

    // vars for moving the character.
    public int i;
    public int j;
    // 0 = invert, 1 = revert, 2 = invert jump, 3 = revert jump
    public int Currentdirection = 1;

    public int [][] Map;
    public int x = 0;
    public int y = 0;


    private Image Imageplayer = null;
    private Image Imagelifeplayer = null;
    public Sprite player;
    public Sprite lifeplayer;

    GameCanvas GC;

    /**
     * This calls playerAnim through SetSequencePlayer, so LoadImages must run before the first
     * Reset.
     */
    public void Reset(){

        SetSequencePlayer(0);
        FreeFalling = false;
        counter = 0;
        MaxCounter = 4;
        i = 0;
        j = 0;

    }

    public Player(GameCanvas GC){
        this.GC = GC;
    }

    /**
     * The strip is scaled to 14 frames wide and two cells high. For example, Width 16 and Height
     * 16 give a 224x32 image cut into 16x32 frames. If an IOException is thrown, the image stays
     * null.
     */
    public void LoadImages(int Width, int Height){
        try {
            Imageplayer = LoadingCanvas.scaleImage(Image.createImage("/res/game/player.png"), Width*playerMaxImages, Height*2);
            Imagelifeplayer = LoadingCanvas.scaleImage(Image.createImage("/res/game/flipper.png"), Width*LifeplayerMaxImages, Height);
        }
        catch (IOException ex) {

        }
    }

    /**
     * This changes only the direction value and leaves the sprite's frame sequence as it was.
     */
    public void Set_After_Load_initials(){
        Currentdirection = 0;
    }

    /**
     * The sprite is built on the first call and reused after that, so images loaded later never
     * reach it.
     */
    public Sprite playerAnim() {
        if (player == null){
            player = new Sprite(Imageplayer,
                    Imageplayer.getWidth()/playerMaxImages, Imageplayer.getHeight());
            player.setFrameSequence(playerInvertSequence);
        }
        return player;
    }

    public Sprite LifeplayerAnim() {
        if (lifeplayer == null){
            lifeplayer = new Sprite(Imagelifeplayer,
                    Imagelifeplayer.getWidth()/LifeplayerMaxImages, Imagelifeplayer.getHeight());
            lifeplayer.setFrameSequence(lifeplayerLeftSequence);
        }
        return lifeplayer;
    }

    /**
     * A value outside 0-3 is still stored but leaves the sequence unchanged, and MoveMario then
     * does nothing for it.
     */
    public void SetSequencePlayer(int direction){
        // reset current position if needed
        if (Currentdirection != direction){
            Currentdirection = direction;
        }

        // naturally when i make action, make the invert / revert sequence
        if (Currentdirection == 0){
            playerAnim().setFrameSequence(playerInvertSequence);
        }
        if (Currentdirection == 1){
            playerAnim().setFrameSequence(playerRevertSequence);
        }
        if (Currentdirection == 2){
            playerAnim().setFrameSequence(playerInvertJump);
        }
        if (Currentdirection == 3){
            playerAnim().setFrameSequence(playerRevertJump);
        }
    }

    /**
     * Falling has priority, so no step is taken while FreeFalling is true.
     */
    public void MoveMario(){
        if (FreeFalling == false){
            if (Currentdirection == 0){
                Move_Invert();
            }
            else if (Currentdirection == 1){
                Move_Revert();
            }
            else if (Currentdirection == 2){
                Move_Invert_And_Jump();
            }
            else if (Currentdirection == 3){
                Move_Revert_And_Jump();
            }
        }
    }

    /**
     * Only directions 0 and 1 are handled here, so FreeFalling is left unchanged for the jump
     * directions. Direction 0 reads row j+1, and direction 1 reads row j-2, which needs j >= 2.
     */
    public void Check_Down(){
        if (Currentdirection == 0){

            // test for collision
            if (Map[j+1][i+1] == 0 &&  Map[j][i+1] == 0){
                // coillision check on mine, if there is no next block we do revert downfall
                Map[j+1][i+1] = Map[j][i];
                Map[j][i+1] = Map[j-1][i];
                // The old cells are cleared only after both copies. The target cells sit in column
                // i+1, so they never overlap the source.
                Map[j-1][i] = 0;
                Map[j][i] = 0;

                // camera autofall
                GC.x = GC.x -GC.Character.getWidth();

                // This blocks MoveMario until a later Check_Down finds something other than empty
                // or coin cells below.
                FreeFalling = true;
            }
            // check if there is a coin at the bottom, if it is, do revertEnemy downfall
            else if ((Map[j+1][i+1] == 11 &&  Map[j][i+1] == 0) || (Map[j+1][i+1] == 0 &&  Map[j][i+1] == 11)
                    || (Map[j+1][i+1] == 11 &&  Map[j][i+1] == 11)){

                // increase player coins, then fall as before
                if (Map[j+1][i+1] == 11){
                    // Each coin cell scores separately, so two coins below add 2.
                    GC.scoreBoard.PlayerCoin(1);
                }
                if (Map[j][i+1] == 11){
                    GC.scoreBoard.PlayerCoin(1);
                }
                Map[j+1][i+1] = Map[j][i];
                Map[j][i+1] = Map[j-1][i];
                Map[j-1][i] = 0;
                Map[j][i] = 0;

                GC.x = GC.x -GC.Character.getWidth();

                FreeFalling = true;
            }
            // to check if mario already reached the end
            else if(Map[j+1][i+1] == 15){
                // A 15 below only stops the fall, and here it does not reset the game.
                System.out.println("1");

                FreeFalling = false;
            }
            else {
                FreeFalling = false;
            }
        }
        else if (Currentdirection == 1){

            // test for collision
            if (Map[j-2][i+1] == 0 &&  Map[j-1][i+1] == 0){
                // coillision check on mine, if there is no next block we do invert downfall
                Map[j-2][i+1] = Map[j-1][i];
                // Toward j-2 the upper cell Map[j-1][i] stays on top and lands in j-2, and the
                // lower cell lands in j-1.
                Map[j-1][i+1] = Map[j][i];

                Map[j-1][i] = 0;
                Map[j][i] = 0;

                // camera autofall
                GC.x = GC.x -GC.Character.getWidth();

                FreeFalling = true;
            }
            // check if there is a coin at the bottom, if it is, do invert downfall
            else if ((Map[j-2][i+1] == 11 &&  Map[j-1][i+1] == 0) || (Map[j-2][i+1] == 0 &&  Map[j-1][i+1] == 11)
                    || (Map[j-2][i+1] == 11 &&  Map[j-1][i+1] == 11)){

                // increase player coins, then fall as before
                if (Map[j-2][i+1] == 11){
                    GC.scoreBoard.PlayerCoin(1);
                }
                if (Map[j-1][i+1] == 11){
                    GC.scoreBoard.PlayerCoin(1);
                }
                Map[j-2][i+1] = Map[j-1][i];
                Map[j-1][i+1] = Map[j][i];
                Map[j-1][i] = 0;
                Map[j][i] = 0;

                GC.x = GC.x -GC.Character.getWidth();

                FreeFalling = true;
            }
            // to check if mario already reached the end
            else if(Map[j-2][i+1] == 15){
                System.out.println("1new");

                FreeFalling = false;
            }
            else {
                FreeFalling = false;
            }

        }
    }

    // invert && revert movement is moving while walking
    // invert && revert Jump movement is the key pressed when player jumps
    // when freefalling is true  then mario can't move because freefalling has higher move priority

    void Move_Invert(){

        // to check if mario already reached the end
        if(Map[j+1][i] == 15){
            // A 15 on the fall side of the lower cell resets before any step is tried.
            System.out.println("2");
            GC.ResetGame();
        }
        // test for collision
        else if(Map[j][i+1] == 0 && Map[j-1][i+1] == 0){
            // Swapping with two empty cells has the same effect as copying and clearing, which the
            // coin branch does.
            int temp = Map[j][i];
            Map[j][i] = Map[j][i+1];
            Map[j][i+1] = temp;

            temp = Map[j-1][i];
            Map[j-1][i] = Map[j-1][i+1];
            Map[j-1][i+1] = temp;

            // Camere Autoupdate
            GC.x = GC.x -GC.Character.getWidth();
        }
        // check if there are enemies, flag & flower
        else if (Map[j][i+1] == 12 || Map[j-1][i+1] == 12
                || Map[j][i+1] == 13 || Map[j-1][i+1] == 13
                || Map[j][i+1] == 14 || Map[j-1][i+1] == 14
                || Map[j][i+1] == 16 || Map[j-1][i+1] == 16
                || Map[j][i+1] == 23 || Map[j-1][i+1] == 23
                || Map[j][i+1] == 25 || Map[j-1][i+1] == 25
                || Map[j][i+1] == 26 || Map[j-1][i+1] == 26){
            // The walking hazard list leaves out 15, so a 15 ahead simply blocks the step.
            System.out.println("3");
            GC.ResetGame();
        }
        // check if there is a coins, then increase player coin
        else if ((Map[j][i+1] == 11 && Map[j-1][i+1] == 0)
                || (Map[j][i+1] == 0 && Map[j-1][i+1] == 11)
                || (Map[j-1][i+1] == 11 && Map[j][i+1] == 11)){
            // same as do invert move, but increase player coin
            if (Map[j][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            if (Map[j-1][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            // The player values overwrite the coins, so each coin is counted only once.
            Map[j][i+1] = Map[j][i];
            Map[j-1][i+1] = Map[j-1][i];
            Map[j-1][i] = 0;
            Map[j][i] = 0;

            // Camere Autoupdate
            GC.x = GC.x -GC.Character.getWidth();
        }
        // The frame advances even when the step was blocked or the game was reset.
        playerAnim().nextFrame();
    }

    void Move_Revert(){

        // to check if mario already reached the end
        if(Map[j-2][i] == 15){
            // The target cells match Move_Invert, so only this end check differs, looking at j-2
            // instead of j+1.
            System.out.println("4");
            GC.ResetGame();
        }
        // test for collision
        else if(Map[j][i+1] == 0 && Map[j-1][i+1] == 0){
            int temp = Map[j][i];
            Map[j][i] = Map[j][i+1];
            Map[j][i+1] = temp;

            temp = Map[j-1][i];
            Map[j-1][i] = Map[j-1][i+1];
            Map[j-1][i+1] = temp;

            GC.x = GC.x -GC.Character.getWidth();
        }

        // check if there are enemies, flag & flower
        else if (Map[j][i+1] == 12 || Map[j-1][i+1] == 12
                || Map[j][i+1] == 13 || Map[j-1][i+1] == 13
                || Map[j][i+1] == 14 || Map[j-1][i+1] == 14
                || Map[j][i+1] == 16 || Map[j-1][i+1] == 16
                || Map[j][i+1] == 23 || Map[j-1][i+1] == 23
                || Map[j][i+1] == 25 || Map[j-1][i+1] == 25
                || Map[j][i+1] == 26 || Map[j-1][i+1] == 26){
            System.out.println("5");
            GC.ResetGame();
        }

        // check if there is a coins, then increase player coin
        else if ((Map[j][i+1] == 11 && Map[j-1][i+1] == 0)
                || (Map[j][i+1] == 0 && Map[j-1][i+1] == 11)
                || (Map[j-1][i+1] == 11 && Map[j][i+1] == 11)){
            // same as do invert move, but increase player coin
            if (Map[j][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            if (Map[j-1][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            Map[j][i+1] = Map[j][i];
            Map[j-1][i+1] = Map[j-1][i];

            Map[j-1][i] = 0;
            Map[j][i] = 0;

            // camera moves
            GC.x = GC.x -GC.Character.getWidth();
        }

        playerAnim().nextFrame();
    }

    /**
     * This steps into column i+1 while rising one row toward j-2, so it needs j >= 2. If 16, 23,
     * 25 or 26 lies at Map[j-2][i], the player switches to direction 1 without moving. If 12-15
     * lies there, the game resets. The checks run in order: hazards, then coins, then empty cells.
     * A mix like a coin beside a solid block matches no branch, so the player stays.
     */
    void Move_Invert_And_Jump(){
        // invert jump movement runs from the left towards right upper position
        // check if the next curretn position value is not a collision
        if ((Map[j-2][i] == 16 || Map[j-2][i] == 23
                || Map[j-2][i] == 25 || Map[j-2][i] == 26)) {

            // if before jumping, there is a block that contain object, so revert the sequence at the last piont
            SetSequencePlayer(1);

        }
        // check if the next curretn position value is not slide block
        else if ((Map[j-2][i] == 12 || Map[j-2][i] == 13
                || Map[j-2][i] == 14 || Map[j-2][i] == 15) ){

            System.out.println("6");
            GC.ResetGame();
        }
        // check if there are enemies, flag & flower
        else if (Map[j-2][i+1] == 12 || Map[j-1][i+1] == 12
                || Map[j-2][i+1] == 13 || Map[j-1][i+1] == 13
                || Map[j-2][i+1] == 14 || Map[j-1][i+1] == 14
                || Map[j-2][i+1] == 15 || Map[j-1][i+1] == 15
                || Map[j-2][i+1] == 16 || Map[j-1][i+1] == 16
                || Map[j-2][i+1] == 23 || Map[j-1][i+1] == 23
                || Map[j-2][i+1] == 25 || Map[j-1][i+1] == 25
                || Map[j-2][i+1] == 26 || Map[j-1][i+1] == 26){
            // Unlike walking, 15 is a hazard here.
            System.out.println("7");
            GC.ResetGame();
        }

        // check if there is a coins, then increase player coin
        else if ((Map[j-2][i+1] == 11 && Map[j-1][i+1] == 0)
                || (Map[j-2][i+1] == 0 && Map[j-1][i+1] == 11)
                || (Map[j-1][i+1] == 11 && Map[j-2][i+1] == 11)){
            // same as do invert move, but increase player coin
            if (Map[j-2][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            if (Map[j-1][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            // Both cells are copied before the sources are zeroed, and the targets lie in column
            // i+1.
            Map[j-1][i+1] = Map[j][i];
            Map[j-2][i+1] = Map[j-1][i];


            Map[j-1][i] = 0;
            Map[j][i] = 0;

            GC.x = GC.x -GC.Character.getWidth();
        }

        // above two is the check if there is enemy or coin
        // so the next check, is to check if there is a free block to occupy

        // test for collision
        else if(Map[j-1][i+1] == 0 && Map[j-2][i+1] == 0){

            Map[j-1][i+1] = Map[j][i];
            Map[j-2][i+1] = Map[j-1][i];


            Map[j-1][i] = 0;
            Map[j][i] = 0;

            GC.x = GC.x -GC.Character.getWidth();
        }

        playerAnim().nextFrame();
    }

    /**
     * This mirrors Move_Invert_And_Jump but rises toward j+1, so it reads row j+1. If 16, 23, 25
     * or 26 lies at Map[j+1][i], the player switches to direction 0 without moving.
     */
    void Move_Revert_And_Jump(){
        // check if the next curretn position value is not a collision
        if ((Map[j+1][i] == 16 || Map[j+1][i] == 23
                || Map[j+1][i] == 25 || Map[j+1][i] == 26)) {

            // if before jumping, there is a block that contain object, so revert the sequence at the last piont
            SetSequencePlayer(0);

        }
        // check if the next curretn position value is not slide block
        else if ((Map[j+1][i] == 12 || Map[j+1][i] == 13
                || Map[j+1][i] == 14 || Map[j+1][i] == 15) ){

            System.out.println("8");
            GC.ResetGame();
        }

        // check if there are enemies, flag & flower
        else if (Map[j+1][i+1] == 12 || Map[j][i+1] == 12
                || Map[j+1][i+1] == 13 || Map[j][i+1] == 13
                || Map[j+1][i+1] == 14 || Map[j][i+1] == 14
                || Map[j+1][i+1] == 15 || Map[j][i+1] == 15
                || Map[j+1][i+1] == 16 || Map[j][i+1] == 16
                || Map[j+1][i+1] == 23 || Map[j][i+1] == 23
                || Map[j+1][i+1] == 25 || Map[j][i+1] == 25
                || Map[j+1][i+1] == 26 || Map[j][i+1] == 26){
            System.out.println("9");
            GC.ResetGame();
        }

        // check if there is a coins, then increase player coin
        else if ((Map[j+1][i+1] == 11 && Map[j][i+1] == 0)
                || (Map[j+1][i+1] == 0 && Map[j][i+1] == 11)
                || (Map[j+1][i+1] == 11 && Map[j][i+1] == 11)){

            // same as do invert move, but increase player coin
            if (Map[j+1][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            if (Map[j][i+1] == 11){
                GC.scoreBoard.PlayerCoin(1);
            }

            // The lower cell lands in j+1 and the upper cell in j, one row toward j+1 in column
            // i+1.
            Map[j+1][i+1] = Map[j][i];
            Map[j][i+1] = Map[j-1][i];


            Map[j-1][i] = 0;
            Map[j][i] = 0;

            GC.x = GC.x -GC.Character.getWidth();
        }

        // above two is the check if there is enemy or coin
        // so the next check, is to check if there is a free block to occupy

        // test for collision
        else if(Map[j+1][i+1] == 0 && Map[j][i+1] == 0){

            Map[j+1][i+1] = Map[j][i];
            Map[j][i+1] = Map[j-1][i];

            Map[j-1][i] = 0;
            Map[j][i] = 0;

            GC.x = GC.x -GC.Character.getWidth();
        }

        playerAnim().nextFrame();
    }



}
