/*
 * Drives each timer tick of the game. While play is active, it advances Mario and the scrolling
 * background. It then runs a ready countdown that holds Mario still after a pause, a reset or a
 * cleared level, and for a cleared level it loads the next map. Both steps read and write flags
 * and the scroll offset x on the shared GameCanvas, and each tick ends with a repaint.
 */
package GameManager;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

    GameCanvas GC;
    int Readycounter = 0;
    int ReadyTicks = 0;
    int PlayerCounter = 0;
    int dy = 6;

    public GameAnimation(GameCanvas GC) {
        this.GC = GC;
        // Countdown length in ticks, so a TimerSpeed of 50 gives 60 ticks before Mario is ready
        // again.
        ReadyTicks = 3000 / GC.TimerSpeed;
    }

    public void run() {
        MarioRun();
        GameStates();
        GC.tempx = GC.x;   // updating the traveled background distance
        GC.repaint();
    }

    void MarioRun() {
        if (!GC.isGamePaused && GC.isMarioOnRun && GC.isMarioReady) {
            // The level ends once the scroll offset, less a screen width and three character
            // widths, passes the map length: with 100 columns, a 16-pixel character and a 240
            // screen, x2 is 1600 and x1 is x - 288, so the change comes at x <= -1312.
            int x1 = GC.x - GC.ScreenW - 3 * GC.Character.getWidth();
            int x2 = GC.maps.MaxCol[GC.maps.MapNumber] * GC.Character.getWidth();
            if (x1 <= -x2) {
                GC.LevelChange();
            } else {
                if (GC.x > 0) {
                    GC.x = 0; // keep the world from scrolling past its start
                } else {// move both the background
                    GC.background.BackgroundMovement(true, false);  // forward dir.

                    GC.background.Background_Run();
                }
                GC.player.Check_Down();
                GC.player.MoveMario();
            }
        }
    }

    void GameStates() {
        // A pause, a reset or a cleared level stops Mario and restarts the countdown, only once,
        // because isMarioReady is false afterwards.
        if (GC.isMarioReady && (GC.isGamePaused || GC.isGameReset || !GC.isMarioReadyAfterLevelCleared)) {
            GC.isMarioReady = false;
            GC.isMarioOnRun = false;
            Readycounter = 0;
        }
        if (!GC.isGamePaused) {
            Readycounter++;
            if (Readycounter > ReadyTicks) {
                GC.isMarioReady = true;
                GC.isMarioOnRun = true;
                GC.isGameReset = false;
                // A false flag here means a level was just cleared; past the last map the
                // right-soft handler runs instead.
                if (!GC.isMarioReadyAfterLevelCleared) {
                    if (GC.maps.MapNumber < (GC.maps.MaxCol.length - 1)) {
                        GC.maps.MapNumber++;
                        GC.GetWorld();
                        // Background images cycle, so map 3 with three images reuses image 0.
                        GC.background.SetCurrentBackgroundSprite(GC.maps.MapNumber % (GC.background.MaxBackground));
                        GC.x = 0;
                    } else {
                        GC.HandleRightSoft();
                    }
                }
                GC.isMarioReadyAfterLevelCleared = true;
            }
            if (GC.isMarioReady && Readycounter % 3 == 0) {
                GC.player.LifeplayerAnim().nextFrame();
            }
        }
    }
}
