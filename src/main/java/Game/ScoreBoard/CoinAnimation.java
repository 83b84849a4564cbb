package Game.ScoreBoard;

import java.util.TimerTask;

class CoinAnimation extends TimerTask {

    Coins coin;

    public CoinAnimation(Coins lc) {
        coin = lc;
    }

    public void run() {
        if (!coin.GC.isGamePaused && coin.GC.isMarioReady) {
            coin.CoinAnim().nextFrame();
        }
    }
}
