/*
 * Timer task that advances the second enemy only while the game is unpaused, isMarioReady is set
 * and EnemyCOllisionPermission is true.
 */
package GameManager.Characters;

import java.util.TimerTask;

// enemy's timer
class Enemy2Animation extends TimerTask{

    Enemy2 enemy2;

    public Enemy2Animation(Enemy2 owner){
        enemy2 = owner;
    }

    public void run(){
        if (enemy2.GC.isGamePaused == false && enemy2.GC.isMarioReady == true) {
            if ( enemy2.EnemyCOllisionPermission == true){
                enemy2.accelerate();
                enemy2.Enemy2_Collision_Check( enemy2.i,  enemy2.j,  enemy2.Map);
                // Enemy2Anim returns the existing sprite here, because this task is only created
                // from its first call.
                enemy2.Enemy2Anim().nextFrame();
            }
        }
    }
}
