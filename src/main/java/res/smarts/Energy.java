/*
 * Holds the HUD and the round outcome. The "aupdate" and "gupdate" triggers set the two x
 * positions, "stamina" sets the bar, and "fall" or "catch" raise the lost or win flag, which
 * doAnimation turns into a game state. draw scales both positions to the screen to show a progress
 * strip with head icons, plus a vertical stamina bar.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Energy extends BBSSmartSprite
{
	public int AntonioX;
	public int GirlX;
	
	private boolean lost=false;
	private boolean win=false;
	public int stamina=0;
	/**
	 * Static; create sets it, and draw uses it to pick the girl's head image.
	 */
	private static int stage=0;
	
	public Energy(BBSSprite [] sprite,int sType,int oid)
	{
		super(sprite,sType,oid);
		zorder=2;
		AntonioX=0;
		GirlX=0;
		lost=false;
		win=false;
		stamina=0;
	}
	public static BBSSmartSprite create(BBSGame game,int sType,int oid,int Stage)
	{
		stage=Stage;
		return new Energy(new BBSSprite[] {new BBSSprite(game,"sprites/blank.sif",0,0,0,0,0,0)},sType,oid);
	}

	public void doAnimation(BBSSmartGame game,int time)
	{
		if (lost)
		{
			((ChasingManGame)game).win=false;
			game.gameState=9;
		}
		if (win)
		{
			// Stage 5 becomes 6 and the game ends as a win; lower stages reload.
			game.stage++;
			
			if (game.stage<6) {
				game.gameState=BBSGame.LOAD;
				
			} else {
				((ChasingManGame)game).win=true;
				game.gameState=9;
				win=false;
			}
				
		}
	}
	public void trigger(String command,int []pars)
	{
		if (command.equals("aupdate"))
			AntonioX=pars[0];
		if (command.equals("gupdate"))
			GirlX=pars[0];
		if (command.equals("fall"))
			lost=true;
		if (command.equals("catch"))
		win=true;
		if (command.equals("stamina"))
		{
			stamina=pars[0];
			// Negative values are clamped so the bar height never goes below zero.
			if (stamina<0)
				stamina=0;
		}
	}
	public int interract(BBSSmartGame game,BBSSmartSprite sprite,int action)
	{
		return 0;
	}
	public boolean draw(BBSSmartGame game,Graphics g,int spriteNo)
	{
		// Maps world x to screen x; with fullW 3200 and w 240, x 800 draws at 60.
		int antonioScreen=AntonioX*game.w/game.tileSet.fullW;
		int girlScreen=GirlX*game.w/game.tileSet.fullW;
		
		g.setColor(0xff,0,0);
		g.fillRect(antonioScreen,4*6,girlScreen-antonioScreen,4);
		
		// stamina bar
		g.fillRect(4,(game.h-stamina/5)/2,4,stamina/5);
		g.setColor(0,0,0);
		g.drawRect(4,(game.h-stamina/5)/2,4,stamina/5);
		
		Image kafa=game.loadImage("sprites/kafa.png");
		Image kizKafa=game.loadImage("sprites/kafa_"+String.valueOf(stage)+".png");
		
		g.drawRect(0,4*6,game.w,4);
		
		// Each head is centred on its x.
		g.drawImage(kafa,antonioScreen,4*7,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(kizKafa, girlScreen, 0, Graphics.TOP|Graphics.HCENTER);
		
		return true;	
		
	}
}
