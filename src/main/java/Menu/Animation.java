package Menu;

import LoadingApplication.LoadingCanvas;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

class Animation extends TimerTask{

	MenuCanvas lc;
	  
    int adscount=1;
	
	public Animation(MenuCanvas lc){
		this.lc = lc;
		
	}

	public void run() {
		
		lc.mypaint();
		if(lc.CurrentAnimFrame < lc.Sprite_MenuAnimation_Length-1)
	         lc.CurrentAnimFrame = lc.CurrentAnimFrame+1;
		else
			lc.CurrentAnimFrame = 0;
		
		
    	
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
        
        if(adscount% 25 ==0){
       	  lc.getAdd();
       	  adscount = 0;
         }
        adscount++;
      }
  }
