/*
 * Tracks score, high score, lives and coins in static fields that are shared by every instance.
 * The constructor loads the record through rms_counter. Each scoring call that beats the record
 * writes it back under the HighScore key.
 */
package Game.ScoreBoard;

import GameManager.GameCanvas;

import RMS.rms_counter;

import javax.microedition.lcdui.Font;

public class ScoreBoard {

    GameCanvas GC;
    public int Space = 10;
    //=====================
    public static int Current_Score = 0;
    public static int Highest_Score = 0;
    public static int life = 3;
    public static int coin = 0;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public ScoreBoard(GameCanvas g) {
        GC = g;
        Get_Highest_Score();
    }

    /**
     * A positive change also scores 200 points. Dropping below zero, for example from 0 by -1,
     * calls GameOver.
     */
    public void PlayerLife(int Paased_life) {
        life += Paased_life;
        if (life < 0) {
            GC.GameOver();
        }
        if (Paased_life > 0) {
            Update_Current_Score(200);
        }
    }

    /**
     * Every call scores 100 points, whatever the amount. Going past 99 coins grants a life and
     * resets the counter to 0, so 99 + 5 gives 0, not 4.
     */
    public void PlayerCoin(int Paased_coin) {
        coin += Paased_coin;
        if (coin > 99) {
            life++;
            coin = 0;
        }

        Update_Current_Score(100);
    }

    //===================================
    //High Score Board
    //===================================    
    private void Get_Highest_Score() {
        String storedScore = rms_counter.Get("HighScore");
        // An empty stored value means no record yet, and an unparseable one leaves Highest_Score
        // unchanged.
        if (storedScore.length() == 0) {
            Highest_Score = 0;
        } else {
            try {
                Highest_Score = Integer.parseInt(storedScore);
            } catch (NumberFormatException e) {
            }
        }
    }

    public static void Check_Highest_Score(int Current_Passed_Score) {
        if (Current_Passed_Score > Highest_Score) {
            Highest_Score = Current_Passed_Score;
            Set_Highest_Score(Highest_Score);
        }
    }

    public static void Set_Highest_Score(int High_Score) {
        rms_counter.Set("HighScore", "" + High_Score);
    }

    public static void Update_Current_Score(int Points) {
        Current_Score += Points;
        Check_Highest_Score(Current_Score);
    }

    /**
     * Highest_Score is kept, so the record carries over to the next game.
     */
    public static void Reset_Score() {
        Current_Score = 0;
        coin = 0;
        life = 3;
    }
}
