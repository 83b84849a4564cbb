/*
 * Runs the game screen: the constructor sizes tiles to a seventeenth of the screen height and
 * loads every sprite, Set_After_LoadImage_Initials starts a game at map 0 and schedules
 * GameAnimation on a Timer, and GetWorld parses the current map text file into a grid shared by
 * reference with the player and both enemies. paint draws only the columns visible at scroll
 * offset x and picks a sprite per tile code. While drawing, it points the player and the single
 * Enemy1 and Enemy2 objects at the cells it finds. Key and tap input flips gravity, pauses or
 * leaves for the menu, and the scoreboard strip and any state banner are drawn last, over the map.
 */
package GameManager;

import Custom.Constants;

import Game.ScoreBoard.Coins;
import Game.ScoreBoard.ScoreBoard;
import Game.StaticClasses.Background;
import Game.Worlds.Maps;

import GameManager.Characters.Enemy1;
import GameManager.Characters.Enemy2;
import GameManager.Characters.Player;

import MidLet.ApplicationMidlet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas {

    // The tile codes of the maps, /res/game/map1.txt to map7.txt: 17 lines of 290 cells,
    // one base 36 character a cell: 0 empty, 1 and 2 the player's upper and lower cell,
    // 11 (b) a coin, 12 (c) Enemy1, 13 (d) Enemy2 (two cells tall), 14 (e) a flower,
    // 15 (f) the edge, 16 (g), 23 (n), 25 (p), 26 (q) blocks; any other code is solid ground.
    // A code with no sprite of its own shows that frame of /res/game/2.png.
    static final int PLAYER_TOP = 1;
    static final int PLAYER = 2;
    static final int COIN = 11;
    static final int ENEMY1 = 12;
    static final int ENEMY2 = 13;

    ApplicationMidlet AppMidlet;
    public boolean isGamePaused = false;
    public boolean isMarioReady = false;
    public boolean isMarioOnRun = false;
    public boolean isGameReset = false;
    public boolean isMarioReadyAfterLevelCleared = true;
    boolean isGameOver = false;
    /**
     * Horizontal scroll offset in pixels, added to each column's screen x in paint; showing later
     * columns means making it more negative.
     */
    public int x = 0;
    public int tempx = 0;
    public int ScreenW, ScreenH;
    /**
     * Milliseconds before the first GameAnimation run and between runs.
     */
    public int TimerSpeed = 150;
    int TileW;
    public Sprite Character;
    public ScoreBoard scoreBoard;
    public Maps maps;
    public Background background;
    public Player player;
    Coins coins;
    Enemy1 enemy1;
    Enemy2 enemy2;
    Timer GameTimer;
    Font GameFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public GameCanvas(ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
        setFullScreenMode(true);
        ScreenW = getWidth();
        ScreenH = getHeight();
        // Seventeen map rows fill the screen height, so each tile is a square of ScreenH / 17
        // pixels; a 320-pixel-high screen gives 18-pixel tiles, since 320 / 17 truncates.
        TileW = ScreenH / 17;
        maps = new Maps();
        scoreBoard = new ScoreBoard(this);
        background = new Background(this);
        player = new Player(this);
        coins = new Coins(this);
        enemy1 = new Enemy1(this);
        enemy2 = new Enemy2(this);
        background.SetBeforeLoadInitials();
        background.LoadStaticImages();
        // Character is the shared sprite for every plain tile code; paint sets its frame to the
        // code before each draw.
        Character = maps.CreateSprite(TileW, TileW);
        player.LoadImages(TileW, TileW);
        coins.LoadImages(TileW, TileW);
        enemy1.LoadImages(TileW, TileW);
        enemy2.LoadImages(TileW, TileW);
    }

    // A new game
    public void Set_After_LoadImage_Initials() {
        ScoreBoard.Reset_Score();
        // GetWorld reads maps.MapNumber, so it has to be set to the first map before the call.
        maps.MapNumber = 0;
        GetWorld();
        x = 0;
        tempx = 0;
        isGamePaused = false;
        isMarioReady = false;
        isMarioOnRun = false;
        isGameReset = false;
        isGameOver = false;
        isMarioReadyAfterLevelCleared = true;
        background.SetAfterLoadInitials();
        background.SetCurrentBackgroundSprite(0);
        player.Set_After_Load_initials();
        enemy1.Set_After_Load_initials();
        enemy2.Set_After_Load_initials();
        // Cancels any timer left from a previous game so two GameAnimation tasks never tick the
        // same canvas.
        StopTimer();
        GameTimer = new Timer();
        GameTimer.schedule(new GameAnimation(this), TimerSpeed, TimerSpeed);
    }

    void StopTimer() {
        if (GameTimer != null) {
            GameTimer.cancel();
            GameTimer = null;
        }
    }

    // Reads map maps.MapNumber afresh and hands it to the player and the enemies
    public void GetWorld() {
        // The grid is sized from the row and column counts in Maps, not from the file, and starts
        // all zero, so a short file leaves the remaining cells empty.
        int[][] Map = new int[maps.MaxRow[maps.MapNumber]][maps.MaxCol[maps.MapNumber]];
        player.Reset();
        try {
            InputStream in = getClass().getResourceAsStream("/res/game/map" + (maps.MapNumber + 1) + ".txt");
            int c, i = 0, j = 0;
            // Each newline starts the next row j at column 0; bytes at or below a space, such as
            // carriage returns and spaces, are skipped without moving the column.
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    j++;
                    i = 0;
                } else if (c > ' ') {
                    // Decodes one base 36 digit: '7' gives 7, and 'b' gives 'b' - 'a' + 10 = 11, a
                    // coin.
                    Map[j][i] = c <= '9' ? c - '0' : c - 'a' + 10;
                    if (Map[j][i] == PLAYER) {
                        // the player's i, j on its lower cell
                        player.i = i;
                        player.j = j;
                    }
                    i++;
                }
            }
            in.close();
        } catch (IOException ex) {
        }
        // All three get the same array, so a cell changed through one of them is seen by the
        // others and by paint, which reads player.Map.
        player.Map = Map;
        enemy1.Map = Map;
        enemy2.Map = Map;
    }

    public void ResetGame() {
        // Passes -1 to the scoreboard's life count, then reloads the current map from its file and
        // scrolls back to the start.
        scoreBoard.PlayerLife(-1);
        isGameReset = true;
        GetWorld();
        x = 0;
    }

    public void GameOver() {
        // Stopping the timer freezes play; keyPressed then sends any key back to the menu.
        isGameOver = true;
        StopTimer();
    }

    public void LevelChange() {
        // Only clears a flag; DrawScoreBoard then labels the coming map as MapNumber + 2, the one
        // after the current map.
        isMarioReadyAfterLevelCleared = false;
    }

    public void HandleRightSoft() {
        // The game timer is cancelled before the menu is shown, so a later
        // Set_After_LoadImage_Initials starts a fresh one.
        StopTimer();
        AppMidlet.StartMenuScreen();
    }

    protected void hideNotify() {
        // Pauses whenever the canvas is hidden; nothing here unpauses on return, only the left
        // soft key does.
        isGamePaused = true;
    }

    protected void keyPressed(int keyCode) {
        // Once the game is over, every key, whatever its code, goes back to the menu.
        if (isGameOver) {
            HandleRightSoft();
        } else if (keyCode == Constants.OK_KEY) {
            // flip gravity: from the floor up, from the ceiling down
            if (isMarioOnRun && !player.FreeFalling && player.Currentdirection < 2) {
                player.SetSequencePlayer(player.Currentdirection + 2);
            }
        } else if (keyCode == Constants.LEFT_SOFT_KEY) {
            isGamePaused = !isGamePaused;
        } else if (keyCode == Constants.RIGHT_SOFT_KEY) {
            HandleRightSoft();
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        // Any tap anywhere counts as the OK key, so touch play only flips gravity.
        keyPressed(Constants.OK_KEY);
    }

    protected void paint(Graphics g) {
        background.DrawBackgroundLanscape(g);
        int[][] Map = player.Map;
        // Only on-screen columns are visited: with TileW 20, x -45 and ScreenW 240 the loop runs i
        // from 2 to 14, drawing column 2 at 40 - 45 = -5 and column 14 at 235; it also stops at
        // the map's last column.
        for (int i = -x / TileW; i <= (ScreenW - x) / TileW && i < Map[0].length; i++) {
            for (int j = 0; j < Map.length; j++) {
                int code = Map[j][i];
                int y = j * TileW;
                Sprite sprite = Character;
                // Empty cells and the player's upper cell draw nothing; the player is drawn whole
                // from its lower cell.
                if (code == 0 || code == PLAYER_TOP) {
                    continue;
                } else if (code == COIN) {
                    sprite = coins.CoinAnim();
                } else if (code == ENEMY1) {
                    // One Enemy1 object serves every Enemy1 cell: it is pointed at each one here
                    // before its frame is taken, so after paint it holds the last one visited.
                    enemy1.i = i;
                    enemy1.j = j;
                    enemy1.Map = Map;
                    enemy1.EnemyCOllisionPermission = true;
                    sprite = enemy1.Enemy1Anim();
                } else if (code == ENEMY2) {
                    if (Map[j - 1][i] == ENEMY2) {
                        continue; // drawn from its upper cell
                    }
                    // Enemy2's j is its lower cell, one below the cell it is drawn from.
                    enemy2.i = i;
                    enemy2.j = j + 1;
                    enemy2.Map = Map;
                    enemy2.EnemyCOllisionPermission = true;
                    sprite = enemy2.Enemy2Anim();
                } else if (code == PLAYER) {
                    // the game keeps the player's i, j on its lower cell as it moves
                    player.i = i;
                    player.j = j;
                    sprite = player.playerAnim();
                    y -= TileW; // two cells tall
                } else {
                    // Any other code shows the frame of the same number in the shared tile sprite.
                    Character.setFrame(code);
                }
                sprite.setPosition(i * TileW + x, y);
                sprite.paint(g);
            }
        }
        // The score strip is drawn after the map, so it covers the top row of tiles.
        DrawScoreBoard(g);
    }

    void DrawScoreBoard(Graphics g) {
        g.setFont(GameFont);
        g.setColor(0, 0, 0);
        // A black strip one tile high holds the score, best score and coin count on the left and
        // the lives on the right.
        g.fillRect(0, 0, ScreenW, TileW);
        g.setColor(255, 255, 255);
        g.drawString("Score " + ScoreBoard.Current_Score + " Hi " + ScoreBoard.Highest_Score + " $" + ScoreBoard.coin,
                2, 1, Graphics.TOP | Graphics.LEFT);
        // A negative life count shows as x0.
        String lives = "x" + Math.max(ScoreBoard.life, 0);
        Sprite life = player.LifeplayerAnim();
        // The life icon sits left of the count text, which is right-aligned two pixels from the
        // edge.
        life.setPosition(ScreenW - 2 * TileW - GameFont.stringWidth(lives), 0);
        life.paint(g);
        g.drawString(lives, ScreenW - 2, 1, Graphics.TOP | Graphics.RIGHT);
        // Game over outranks pause, and pause outranks the map title shown before the player is
        // ready; when none applies no banner is drawn.
        String state = null;
        if (isGameOver) {
            state = "Game Over";
        } else if (isGamePaused) {
            state = "Paused";
        } else if (!isMarioReady) {
            // Shown map numbers start at 1: MapNumber 0 reads Map 1, but after LevelChange clears
            // isMarioReadyAfterLevelCleared the same MapNumber reads Map 2.
            state = "Map " + (maps.MapNumber + (isMarioReadyAfterLevelCleared ? 1 : 2));
        }
        if (state != null) {
            g.setColor(0, 0, 0);
            // A black band four tiles high, centred vertically.
            g.fillRect(0, ScreenH / 2 - 2 * TileW, ScreenW, 4 * TileW);
            g.setColor(255, 255, 255);
            g.drawString(state, ScreenW / 2, ScreenH / 2 - TileW, Graphics.TOP | Graphics.HCENTER);
            if (isGameOver) {
                g.drawString("Score " + ScoreBoard.Current_Score + "  High Score " + ScoreBoard.Highest_Score,
                        ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }
}
