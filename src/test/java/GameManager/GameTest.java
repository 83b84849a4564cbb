/*
 * JUnit tests that play the game on a hand-built corridor map. Each test starts a fresh game,
 * stops its timer, and advances it with tick. tick runs one GameAnimation step and then a paint
 * onto an offscreen image. Scores, coins and lives live in static ScoreBoard fields.
 */
package GameManager;

import Custom.Constants;

import Game.ScoreBoard.ScoreBoard;

import Menu.MenuCanvas;

import MidLet.Phone;

import RMS.rms_counter;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class GameTest {

    static GameCanvas game;
    static Image screen;
    GameAnimation animation;
    int[][] map;

    @BeforeClass
    public static void startPhone() throws Exception {
        // With null, no App-ID is given, and the tests wait until the menu is shown.
        Phone.start(null);
        Phone.waitFor(MenuCanvas.class);
    }

    // A new game on a corridor: edges, floor and ceiling, the player on the floor at column 2
    @Before
    public void newGameOnACorridor() throws Exception {
        Phone.midlet.StartGameScreen();
        game = (GameCanvas) Phone.waitFor(GameCanvas.class);
        screen = Image.createImage(game.getWidth(), game.getHeight());
        Thread.sleep(200); // the display settles before the game starts afresh
        game.Set_After_LoadImage_Initials();
        // With the timer stopped, only the steps run by tick move the game, so the counts in the
        // tests are exact.
        game.StopTimer();
        animation = new GameAnimation(game);
        // Map is indexed [row][column]. Its 17 rows and 290 columns replace the player's map,
        // which the tests read as Map[j][i].
        map = new int[17][290];
        for (int i = 0; i < 290; i++) {
            map[0][i] = map[16][i] = 15;
            map[1][i] = map[15][i] = 16;
        }
        map[13][2] = 1;
        map[14][2] = 2;
        game.player.Map = map;
        // This is one more tick than the number of TimerSpeed steps in 3000. With TimerSpeed 100,
        // that is 31 ticks before the player is expected to be ready.
        tick(3000 / game.TimerSpeed + 1);
        assertTrue(game.isMarioReady);
    }

    // what the game's timer and the display do each TimerSpeed, on the display's thread
    // so that its own repaints never overlap a tick
    void tick(int ticks) throws InterruptedException {
        // Phone.onDisplay waits for each step, so ticks run strictly one after another. A
        // RuntimeException in a step fails the test here.
        for (int t = 0; t < ticks; t++) {
            Phone.onDisplay(new Runnable() {
                public void run() {
                    animation.run();
                    game.paint(screen.getGraphics());
                }
            });
        }
    }

    @Test
    public void runningIntoACoinScores100AndCountsIt() throws Exception {
        // Column 4 of the player's row is two cells ahead of the start, close enough to reach
        // within three ticks.
        map[14][4] = 11;
        tick(3);
        assertEquals(100, ScoreBoard.Current_Score);
        assertEquals(1, ScoreBoard.coin);
    }

    @Test
    public void runningIntoAWallOrAnEnemyCostsALifeAndRestartsTheMap() throws Exception {
        int[] codes = {16, 12};
        for (int k = 0; k < codes.length; k++) {
            // Called again for each code, so that each case gets a new game and a new map.
            newGameOnACorridor();
            map[14][5] = codes[k];
            tick(3);
            assertEquals(2, ScoreBoard.life);
            assertTrue(game.isGameReset);
            // After the loss the game no longer uses the test's array, so later changes to map do
            // not reach it.
            assertNotSame("the map is read again", map, game.player.Map);
            assertEquals(0, game.x);
            tick(1);
            assertFalse("ready pause", game.isMarioReady);
        }
    }

    @Test
    public void losingTheLastLifeEndsTheGameKeepsTheHighScoreAndAKeyGoesToTheMenu() throws Exception {
        // With no lives left, the next loss is expected to end the game. The 100 points from
        // column 4 come first.
        ScoreBoard.life = 0;
        map[14][4] = 11;
        map[13][6] = 25;
        tick(4);
        assertTrue(game.isGameOver);
        assertNull("the game stopped", game.GameTimer);
        assertTrue(ScoreBoard.Highest_Score >= 100);
        // The high score is kept in the record store as its decimal string.
        assertEquals("" + ScoreBoard.Highest_Score, rms_counter.Get("HighScore"));
        Phone.key(Constants.OK_KEY);
        Phone.waitFor(MenuCanvas.class);
    }

    @Test
    public void theEndOfAMapLeadsToTheNextMapAndTheLastToTheMenu() throws Exception {
        // Scrolls to within three character widths of the end of 290 columns. With a width of 16
        // and ScreenW 240, x = 240 + 48 - 4640 = -4352.
        game.x = game.ScreenW + 3 * game.Character.getWidth() - 290 * game.Character.getWidth();
        tick(1);
        assertFalse(game.isMarioReadyAfterLevelCleared);
        tick(3000 / game.TimerSpeed);
        assertEquals(1, game.maps.MapNumber);
        assertEquals(0, game.x);
        assertNotSame(map, game.player.Map);
        // The cell under the player in the new map holds 2, as the corridor's start cell did.
        assertEquals(2, game.player.Map[game.player.j][game.player.i]);

        // With MapNumber 6, LevelChange and the ready pause are expected to return to the menu.
        game.maps.MapNumber = 6;
        game.LevelChange();
        tick(3000 / game.TimerSpeed + 2);
        Phone.waitFor(MenuCanvas.class);
    }

    @Test
    public void okFlipsThePlayerToTheCeilingAndBack() throws Exception {
        game.keyPressed(Constants.OK_KEY);
        // Thirteen ticks are given for each flip to complete.
        tick(13);
        assertEquals(1, game.player.Currentdirection);
        assertEquals("upper cell under the ceiling", 3, game.player.j);
        game.keyPressed(Constants.OK_KEY);
        tick(13);
        assertEquals(0, game.player.Currentdirection);
        assertEquals(14, game.player.j);
        // Neither flip is expected to cost a life, since the game starts with 3.
        assertEquals(3, ScoreBoard.life);
    }

    @Test
    public void fallingIntoAGapCostsALife() throws Exception {
        map[15][4] = 0;
        tick(4);
        assertEquals(2, ScoreBoard.life);
    }

    @Test
    public void a100thCoinGivesALife() throws Exception {
        // One coin short of 100, so the next coin is expected to reset the count to 0 and add a
        // life.
        ScoreBoard.coin = 99;
        map[13][4] = 11;
        tick(3);
        assertEquals(4, ScoreBoard.life);
        assertEquals(0, ScoreBoard.coin);
    }

    @Test
    public void theSurpriseAnimationHasItsFourFrames() {
        assertEquals(4, game.coins.SurpriseAnim().getRawFrameCount());
    }

    @Test
    public void theBackgroundStopsWhenNeitherWayIsPressed() {
        game.background.BackgroundMovement(true, false);
        game.background.BackgroundMovement(false, false);
        int x = game.background.x;
        // After (false, false), a background run step leaves x where it was.
        game.background.Background_Run();
        assertEquals(x, game.background.x);
    }
}
