/*
 * Timer task that advances the coin sprite one frame per tick while isMarioReady holds and the
 * game is not paused.
 */
package Game.ScoreBoard;

import java.util.TimerTask;

class CoinAnimation extends TimerTask {

    Coins coin;

    public CoinAnimation(Coins owner) {
        coin = owner;
    }

    public void run() {
        if (!coin.GC.isGamePaused && coin.GC.isMarioReady) {
            coin.CoinAnim().nextFrame();
        }
    }
}
