/*
 * Timer task that drives the menu canvas on each tick: it repaints, steps the shared animation
 * frame, puts the home placeholder image into any empty ad slot, and asks the canvas for new ads
 * every 25 ticks.
 */
package Menu;

import LoadingApplication.LoadingCanvas;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

class Animation extends TimerTask{

	MenuCanvas MC;
	  
    int adscount=1;
	
	public Animation(MenuCanvas MC){
		this.MC = MC;
		
	}

	public void run() {
		
		MC.mypaint();
		if(MC.CurrentAnimFrame < MC.Sprite_MenuAnimation_Length-1)
	         MC.CurrentAnimFrame = MC.CurrentAnimFrame+1;
		else
			MC.CurrentAnimFrame = 0;
		
		
    	
        if(MenuCanvas.topAdd ==null){
       	 
       	 
       	 MenuCanvas.topAdd = LoadingCanvas.HomeaddImg ;
       	 MenuCanvas.topAddURL = "http://www.studio.example/";
       	 MenuCanvas.Sprite_topAdd =new Sprite(MenuCanvas.topAdd);
        }
        
        if(MenuCanvas.bottomAdd ==null){
          	 
          	 
          	 MenuCanvas.bottomAdd =  LoadingCanvas.HomeaddImg;
          	MenuCanvas.bottomAddURL = "http://www.studio.example/";
          	MenuCanvas.Sprite_bottomAdd =new Sprite(MenuCanvas.bottomAdd);
           }
        
        // adscount starts at 1 and is reset to 0 just before the increment, so getAdd runs on
        // ticks 25, 50, 75 and so on.
        if(adscount% 25 ==0){
       	  MC.getAdd();
       	  adscount = 0;
         }
        adscount++;
      }
  }
