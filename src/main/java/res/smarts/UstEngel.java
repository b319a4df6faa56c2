/*
 * Draws the five sprites tabela01 to tabela05 at positions listed in a level's slash-separated
 * strings, in the same way as Engel. create parses the positions and names into static arrays,
 * loads the five sprites and builds the instance. The arrays are shared by every instance and
 * replaced on each call. draw moves each type's single sprite to each listed placement and draws
 * it there.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSFunctions;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;
import game.ChasingManObjects;

import javax.microedition.lcdui.Graphics;

public class UstEngel extends BBSSmartSprite{

	private BBSSprite antonio;
	private final int fsStand = 1;
	/**
	 * Parallel arrays: entry i draws sprite rType[i], a code from 0 to 4, at (xPos[i], yPos[i]).
	 */
	public static int[] xPos, yPos, rType;

	public UstEngel(BBSSprite[] sprite, int x, int y, int sType, int oid){

		super(sprite, sType, oid);

		zorder = -1;

		// Unlike Engel, there is no null check here; create fills all five slots.
		for(int i=0; i<5; i++){
			rSprite[i].addFrameSet(new int[] {0}, 150, true);
			rSprite[i].doAnimation(fsStand, 1, 0, true);
		}
	}

	/**
	 * For example, x "20", y "40" and types "tabela03" give xPos {20}, yPos {40} and rType {2}.
	 * Names outside tabela01 to tabela05 leave the code at 0.
	 */
	public static BBSSmartSprite create(BBSGame game, String x, String y, 
			                            int sType, int oid, String types) {

		String tX[] = BBSFunctions.splitString(x,"/");
		String tY[] = BBSFunctions.splitString(y,"/");
		String tType[] = BBSFunctions.splitString(types,"/");

		xPos = new int[tType.length];
		yPos = new int[tType.length];
		rType = new int[tType.length];
		
		// The x, y and type lists are read index by index and must have equal counts; a
		// non-numeric x or y throws NumberFormatException.
		for(int i=0; i<tX.length; i++){
			xPos[i] = Integer.parseInt(tX[i]);
			yPos[i] = Integer.parseInt(tY[i]);
			
			if(tType[i].equals("tabela01")) rType[i] = 0;
			else
				if(tType[i].equals("tabela02")) rType[i] = 1;
				else
						if(tType[i].equals("tabela03")) rType[i] = 2;
						else
    							if(tType[i].equals("tabela04")) rType[i] = 3;
    							else
			    							if(tType[i].equals("tabela05")) rType[i] = 4;

			
		}

		BBSSprite rExists[] = new BBSSprite[5];

		rExists[0] = new BBSSprite(game, "sprites/tabela01.sif", 0, 100, 0, 0, 0, 0);
		rExists[1] = new BBSSprite(game, "sprites/tabela02.sif", 0, 100, 0, 0, 0, 0);
		rExists[2] = new BBSSprite(game, "sprites/tabela03.sif", 0, 100, 0, 0, 0, 0);
		rExists[3] = new BBSSprite(game, "sprites/tabela04.sif", 0, 100, 0, 0, 0, 0);
		rExists[4] = new BBSSprite(game, "sprites/tabela05.sif", 0, 100, 0, 0, 0, 0);

		tX = null;
		tY = null;
		tType = null;
		
		return new UstEngel(rExists, 0, 0, sType, oid);
	}


	/**
	 * Caches the antonio sprite on the first tick only.
	 */
	public void doAnimation(BBSSmartGame game, int time) {

		if(antonio == null )
			antonio = ((ChasingManGame) game).antonio.rSprite[0];

		// Reports to the game on every tick, as Engel and Girl do.
		game.interract(this, ChasingManObjects.sUstEngel);
	}

	public void trigger(String command, int[] pars){
	}


	public int interract(BBSSmartGame game, BBSSmartSprite  sprite, int action) {
		return 0;
	}

	/**
	 * As in Engel, all drawing happens in the call for sprite number 0, and the method returns
	 * true for every number.
	 */
	public boolean draw(BBSSmartGame game, Graphics g, int spriteNo){
		if(spriteNo == 0)
			for(int i=0; i<rType.length; i++){
				rSprite[rType[i]].x = xPos[i];
				rSprite[rType[i]].y = yPos[i];
				rSprite[rType[i]].setFrame(0);
				super.draw(game, g, rType[i]);
			}
			return true;
	}

}
