/*
 * Draws a list of fixed obstacles from slash-separated level strings, using one loaded sprite per
 * obstacle type. create parses the x, y and type lists into static arrays, loads all 22 type
 * sprites and builds the instance. draw then walks those arrays, moving each type's sprite to each
 * listed position and drawing it there. The arrays are static, so every instance shares them and
 * each create call replaces them. On each tick, doAnimation only caches the game's antonio sprite
 * and reports this object to the game.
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

public class Engel extends BBSSmartSprite{

	private BBSSprite antonio;
	private final int fsStand = 1;
	/**
	 * Parallel arrays indexed by placement: entry i is drawn at (xPos[i], yPos[i]) with the sprite
	 * at index rType[i], a code from 0 to 21.
	 */
	public static int[] xPos, yPos, rType;

	/**
	 * Sets zorder -1 and gives each type sprite a single fixed frame; positions are applied later
	 * in draw from the static arrays.
	 */
	public Engel(BBSSprite[] sprite, int x, int y, int sType, int oid){

		super(sprite, sType, oid);

		zorder = -1;

		// Each sprite gets one single-frame set, fsStand. Null slots are skipped.
		for(int i=0; i<22; i++)
		if(rSprite[i]!=null){
			// Appended as the first frame set, which fsStand = 1 then selects; it holds only frame
			// 0.
			rSprite[i].addFrameSet(new int[] {0}, 150, true);
			rSprite[i].doAnimation(fsStand, 1, 0, true);
		}
	}

	/**
	 * Parses three slash-separated lists that go together by index. For example, x "10/50", y
	 * "96/96" and types "kok/cit" give xPos {10,50}, yPos {96,96} and rType {5,1}.
	 */
	public static BBSSmartSprite create(BBSGame game, String x, String y, 
			                            int sType, int oid, String types) {

		String tX[] = BBSFunctions.splitString(x,"/");
		String tY[] = BBSFunctions.splitString(y,"/");
		String tType[] = BBSFunctions.splitString(types,"/");

		// The x, y and type lists are read index by index, so they must have the same number of
		// entries.
		xPos = new int[tType.length];
		yPos = new int[tType.length];
		rType = new int[tType.length];
		
		for(int i=0; i<tX.length; i++){
			// Integer.parseInt throws NumberFormatException on a non-numeric entry, which ends
			// create before any sprite is loaded.
			xPos[i] = Integer.parseInt(tX[i]);
			yPos[i] = Integer.parseInt(tY[i]);
			
			// Maps each type name to its slot in rExists below; a name matching none of them
			// leaves the default code 0.
			if(tType[i].equals("ahsapengel")) rType[i] = 0;
			else
				if(tType[i].equals("cit")) rType[i] = 1;
				else
						if(tType[i].equals("denizyildizi")) rType[i] = 2;
						else
    							if(tType[i].equals("diken")) rType[i] = 3;
    							else
			    							if(tType[i].equals("engeluzay")) rType[i] = 4;
			    							else
					    							if(tType[i].equals("kok")) rType[i] = 5;
					    							else
							    							if(tType[i].equals("kova")) rType[i] = 6;
							    							else
									    							if(tType[i].equals("kutuk")) rType[i] = 7;
									    							else
											    							if(tType[i].equals("midye")) rType[i] = 8;
											    							else
													    							if(tType[i].equals("robot01")) rType[i] = 9;
													    							else
															    							if(tType[i].equals("robot02")) rType[i] = 10;
															    							else
																	    							if(tType[i].equals("robot03")) rType[i] = 11;
																	    							else
																			    							if(tType[i].equals("robot04")) rType[i] = 12;
																			    							else
																					    							if(tType[i].equals("robot05")) rType[i] = 13;
																					    							else
																							    							if(tType[i].equals("robot06")) rType[i] = 14;
																							    							else
																									    							if(tType[i].equals("robot07")) rType[i] = 15;
																									    							else
																											    							if(tType[i].equals("robot08")) rType[i] = 16;
																											    							else
																													    							if(tType[i].equals("robot09")) rType[i] = 17;
																													    							else
																															    							if(tType[i].equals("sandalye")) rType[i] = 18;
																															    							else
																																	    							if(tType[i].equals("taslar")) rType[i] = 19;
																																	    							else
																																			    							if(tType[i].equals("totem01")) rType[i] = 20;
																																			    							else
																																					    							if(tType[i].equals("totem02")) rType[i] = 21;
			
										    							

			
		}

		// All 22 type sprites are loaded whatever the level lists, so the rSprite indices always
		// match the rType codes.
		BBSSprite rExists[] = new BBSSprite[22];

		rExists[0] = new BBSSprite(game, "sprites/ahsapengel.sif", 0, 100, 0, 0, 0, 0);
		rExists[1] = new BBSSprite(game, "sprites/cit.sif", 0, 100, 0, 0, 0, 0);
		rExists[2] = new BBSSprite(game, "sprites/denizyildizi.sif", 0, 100, 0, 0, 0, 0);
		rExists[3] = new BBSSprite(game, "sprites/diken.sif", 0, 100, 0, 0, 0, 0);
		rExists[4] = new BBSSprite(game, "sprites/engeluzay.sif", 0, 100, 0, 0, 0, 0);
		rExists[5] = new BBSSprite(game, "sprites/kok.sif", 0, 100, 0, 0, 0, 0);
		rExists[6] = new BBSSprite(game, "sprites/kova.sif", 0, 100, 0, 0, 0, 0);
		rExists[7] = new BBSSprite(game, "sprites/kutuk.sif", 0, 100, 0, 0, 0, 0);
		rExists[8] = new BBSSprite(game, "sprites/midye.sif", 0, 100, 0, 0, 0, 0);
		rExists[9] = new BBSSprite(game, "sprites/robot01.sif", 0, 100, 0, 0, 0, 0);
		rExists[10] = new BBSSprite(game, "sprites/robot02.sif", 0, 100, 0, 0, 0, 0);
		rExists[11] = new BBSSprite(game, "sprites/robot03.sif", 0, 100, 0, 0, 0, 0);
		rExists[12] = new BBSSprite(game, "sprites/robot04.sif", 0, 100, 0, 0, 0, 0);
		rExists[13] = new BBSSprite(game, "sprites/robot05.sif", 0, 100, 0, 0, 0, 0);
		rExists[14] = new BBSSprite(game, "sprites/robot06.sif", 0, 100, 0, 0, 0, 0);
		rExists[15] = new BBSSprite(game, "sprites/robot07.sif", 0, 100, 0, 0, 0, 0);
		rExists[16] = new BBSSprite(game, "sprites/robot08.sif", 0, 100, 0, 0, 0, 0);
		rExists[17] = new BBSSprite(game, "sprites/robot09.sif", 0, 100, 0, 0, 0, 0);
		rExists[18] = new BBSSprite(game, "sprites/sandalye.sif", 0, 100, 0, 0, 0, 0);
		rExists[19] = new BBSSprite(game, "sprites/taslar.sif", 0, 100, 0, 0, 0, 0);
		rExists[20] = new BBSSprite(game, "sprites/totem01.sif", 0, 100, 0, 0, 0, 0);
		rExists[21] = new BBSSprite(game, "sprites/totem02.sif", 0, 100, 0, 0, 0, 0);

		// Only the local references are cleared; the parsed values remain in the static arrays.
		tX = null;
		tY = null;
		tType = null;
		
		// The sprites were created at 0, 0; they are moved to their real positions in draw.
		return new Engel(rExists, 0, 0, sType, oid);
	}


	/**
	 * Caches the antonio sprite on the first call, then passes this object to the game's
	 * interaction handling under the sEngel code on each tick.
	 */
	public void doAnimation(BBSSmartGame game, int time) {

		if(antonio == null )
			antonio = ((ChasingManGame) game).antonio.rSprite[0];

		game.interract(this, ChasingManObjects.sEngel);
	}

	public void trigger(String command, int[] pars){
	}


	public int interract(BBSSmartGame game, BBSSmartSprite  sprite, int action) {
		return 0;
	}

	/**
	 * Draws every placement in the call for sprite 0 and nothing for any other number, and returns
	 * true in all cases. One sprite serves every placement of its type, so it is moved, set to
	 * frame 0 and drawn once per placement; for example, two "kok" entries draw rSprite[5] twice
	 * at different positions.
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
