/*
 * Timer task that advances the first enemy only while the game is unpaused, isMarioReady is set
 * and EnemyCOllisionPermission is true.
 */
package GameManager.Characters;

import java.util.TimerTask;

// enemy's timer
class Enemy1Animation extends TimerTask{

    Enemy1 enemy1;

    public Enemy1Animation(Enemy1 owner){
        enemy1 = owner;
    }

    public void run(){
        if (enemy1.GC.isGamePaused == false && enemy1.GC.isMarioReady == true) {
            if ( enemy1.EnemyCOllisionPermission == true){
                enemy1.accelerate();
                enemy1.Enemy1_Collision_Check( enemy1.i,  enemy1.j,  enemy1.Map);
                // Enemy1Anim returns the existing sprite here, because this task is only created
                // from its first call.
                enemy1.Enemy1Anim().nextFrame();
            }
        }
    }
}
