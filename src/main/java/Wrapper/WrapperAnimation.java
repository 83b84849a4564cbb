/*
 * Timer task that advances WrapperAd's loading frame on each tick and repaints it.
 */
package Wrapper;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {
        wrapperAd.count++;
        // Thirty ticks at 500 ms, about 15 seconds without an ad, end the wait.
        if (wrapperAd.count >= 30) {
            if (wrapperAd.isOnStart) {
                wrapperAd.aMidlet.startMainApp();
            } else {
                wrapperAd.aMidlet.midpStop();
            }
            wrapperAd.endTimer();
        }
        wrapperAd.repaint();
        wrapperAd.serviceRepaints();
    }
}
