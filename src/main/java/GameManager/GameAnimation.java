package GameManager;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

    GameCanvas lc;
    int Readycounter = 0;
    int Readytemp = 0;
    int PlayerCounter = 0;
    int dy = 6;

    public GameAnimation(GameCanvas lc) {
        this.lc = lc;
        Readytemp = 3000 / lc.TimerSpeed;
    }

    public void run() {
        MarioRun();
        GameStates();
        lc.tempx = lc.x;   // updating the traveled background distance
        lc.repaint();
    }

    void MarioRun() {
        if (!lc.isGamePaused && lc.isMarioOnRun && lc.isMarioReady) {
            int x1 = lc.x - lc.ScreenW - 3 * lc.Character.getWidth();
            int x2 = lc.maps.MaxCol[lc.maps.MapNumber] * lc.Character.getWidth();
            if (x1 <= -x2) {
                lc.LevelChange();
            } else {
                if (lc.x > 0) {
                    lc.x = 0; // keep the world from scrolling past its start
                } else {// move both the background
                    lc.background.BackgroundMovement(true, false);  // forward dir.

                    lc.background.Background_Run();
                }
                lc.player.Check_Down();
                lc.player.MoveMario();
            }
        }
    }

    void GameStates() {
        if (lc.isMarioReady && (lc.isGamePaused || lc.isGameReset || !lc.isMarioReadyAfterLevelCleared)) {
            lc.isMarioReady = false;
            lc.isMarioOnRun = false;
            Readycounter = 0;
        }
        if (!lc.isGamePaused) {
            Readycounter++;
            if (Readycounter > Readytemp) {
                lc.isMarioReady = true;
                lc.isMarioOnRun = true;
                lc.isGameReset = false;
                if (!lc.isMarioReadyAfterLevelCleared) {
                    if (lc.maps.MapNumber < (lc.maps.MaxCol.length - 1)) {
                        lc.maps.MapNumber++;
                        lc.GetWorld();
                        lc.background.SetCurrentBackgroundSprite(lc.maps.MapNumber % (lc.background.MaxBackground));
                        lc.x = 0;
                    } else {
                        lc.HandleRightSoft();
                    }
                }
                lc.isMarioReadyAfterLevelCleared = true;
            }
            if (lc.isMarioReady && Readycounter % 3 == 0) {
                lc.player.LifeplayerAnim().nextFrame();
            }
        }
    }
}
