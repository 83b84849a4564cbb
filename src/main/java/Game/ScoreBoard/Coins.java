/*
 * Holds a coin sprite and a surprise sprite, each cut from a horizontal strip of frames.
 * LoadImages must run first; it scales each strip so that every frame is Width by Height. CoinAnim
 * and SurpriseAnim build their sprite on first request and start one shared Timer, whose
 * CoinAnimation task advances only the coin sprite, on the timer thread.
 */
package Game.ScoreBoard;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coins {

    Timer CoinTimer;
    static int CoinsSequence[] = {
        0, 1, 2, 3, 4, 5, 6, 7
    };
    int CoinsMaxImages = 8;
    private Image ImageCoin = null;
    public Sprite Coin;
    //----------------------------------------------------
    static int SurpriseSequence[] = {
        0, 1, 2, 3
    };
    int SurpriseMaxImages = 4;
    private Image ImageSurprise = null;
    public Sprite Surprise;
    //----------------------------------------------------
    GameCanvas GC;

    public Coins(GameCanvas GC) {
        this.GC = GC;
    }

    public void LoadImages(int Width, int Height) {

        try {
            // The strip width is the frame count times Width, so dividing by the count later
            // yields exactly Width per frame. An IOException is ignored and leaves the image null.
            ImageCoin = LoadingCanvas.scaleImage(Image.createImage("/res/game/coin.png"), Width * CoinsMaxImages, Height);
            ImageSurprise = LoadingCanvas.scaleImage(Image.createImage("/res/game/surprise.png"), Width * SurpriseMaxImages, Height);
        } catch (IOException ex) {
        }

    }

    public Sprite CoinAnim() {

        if (Coin == null) {
            Coin = new Sprite(ImageCoin, ImageCoin.getWidth() / CoinsMaxImages, ImageCoin.getHeight());
            Coin.setFrameSequence(CoinsSequence);
            // Animation starts only once a sprite exists, and the null check in startTimer keeps a
            // later request from adding a second timer.
            startTimer();
        }
        return Coin;
    }

    public Sprite SurpriseAnim() {

        if (Surprise == null) {
            Surprise = new Sprite(ImageSurprise, ImageSurprise.getWidth() / SurpriseMaxImages, ImageSurprise.getHeight());
            Surprise.setFrameSequence(SurpriseSequence);
            startTimer();
        }
        return Surprise;
    }

    private void startTimer() {
        if (CoinTimer == null) {
            CoinTimer = new Timer();
            // Delay and period are both 200 ms, so the coin runs through its 8 frames in 1.6
            // seconds.
            CoinTimer.schedule(new CoinAnimation(this), 200, 200);
        }
    }
}
