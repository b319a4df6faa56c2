/*
 * Runs a character that moves right across tiles, falls when no push tile is under it, and
 * switches to a caught sequence on command. Each tick, doAnimation reports to the game, advances
 * the state held in rSprite[0].state, checks for floor through tile interaction, and sends the
 * current x to the energy object with a "gupdate" trigger. trigger("caught") starts the catch
 * frame set. After its timed steps, rSprite[0] is hidden and rSprite[1] is shown beside it.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;
import game.ChasingManObjects;

public class Girl extends BBSSmartSprite{

	private BBSSprite antonio;
	private BBSSmartSprite energyObj;

	//static frame sets
	private final int fsRun = 1;
	private final int fsJump = 2;
	private final int fsCatch = 3;
	/**
	 * fsDagilmis has no frame set of its own; it only marks the state in which rSprite[1] is
	 * shown.
	 */
	private final int fsDagilmis = 4;

	/**
	 * The horizontal step per animation step, and the vertical speed while in fsJump.
	 */
	private int vx, vy;
	private boolean pushed;

	public Girl(BBSSprite[] sprite, int x, int y, int sType, 
			 int oid, BBSSmartSprite energy, BBSGame game) {

		super(sprite, sType, oid);
		
		zorder = -1;
		
		energyObj = energy;
		// Frame sets are added in the order fsRun, fsJump, fsCatch.
		rSprite[0].addFrameSet(new int[] {0, 1, 2, 3, 4, 5}, 150, false);	   
		rSprite[0].addFrameSet(new int[] {2}, 150, false);	   
		rSprite[0].addFrameSet(new int[] {0,0,0,0,0,0,0}, 360, true);	
		rSprite[1].addFrameSet(new int[] {0}, 180, true);	

		// animCounter keeps the value from rSprite[0], which is the later call.
		animCounter = rSprite[1].setFrameSet(fsRun, 0);
		animCounter = rSprite[0].setFrameSet(fsRun, 0);
		// Integer arithmetic divides 2 * stage by 10, so stage 4 gives 9 and stage 15 gives 9 +
		// 30/10 = 12.
		vx = 9 + 2 * game.stage/10;
		vy = 0;
		pushed = false;
		rSprite[0].visible = true;
		rSprite[1].visible = false;
	}

	public static BBSSmartSprite create(BBSGame game, int x, int y, 
			                        int sType, int oid, String pngName, BBSSmartSprite energy) {

		BBSSprite rExists[] = new BBSSprite[2];
		// Both sprites are built from pngName and start at (x, y); for example, "a" loads
		// sprites/kiz_a.sif and sprites/kda.sif.
		rExists[0] = new BBSSprite(game, "sprites/kiz_" + pngName + ".sif", 0, 100, 0, x, y, 0);
		rExists[1] = new BBSSprite(game, "sprites/kd" + pngName + ".sif", 0, 100, 0, x, y, 0);

		return new Girl(rExists, 0, 0, sType, oid, energy, game);
	}


	public void doAnimation(BBSSmartGame game, int time) {

		if(antonio == null )
			antonio = ((ChasingManGame) game).antonio.rSprite[0];

		game.interract(this, ChasingManObjects.sGirl);

		switch(rSprite[0].state){
		case fsRun:
			if(rSprite[0].doAnimation(fsRun, 0, time, true))
				rSprite[0].x += vx;

			break;

		case fsJump:
			// Each jump step moves right by vx and vertically by vy, then vy grows by 1. Starting
			// from -5, the steps are -5, -4, and so on, so the path rises and then falls.
			if(rSprite[0].doAnimation(fsJump, 0, time, true)){
				rSprite[0].x += vx;
				rSprite[0].y += vy;
				vy++;
			}
			break;

		case fsCatch:
			// animCounter counts down each time the catch animation reports a step. At 0,
			// rSprite[0] is hidden and the state moves on.
			if(rSprite[0].doAnimation(fsCatch, 0, time, false))
				animCounter--;
			if(animCounter == 0){
				rSprite[0].visible = false;
				rSprite[0].state = fsDagilmis;
			}
			break;

		case fsDagilmis:
			// Keeps the second sprite 40 pixels left of the hidden first one on every tick.
			rSprite[1].visible = true;
			rSprite[1].x = rSprite[0].x - 40;
			rSprite[1].doAnimation(fsRun, 0, time, false);
			break;
		}

		// is there floor under us?
		if(rSprite[0].state!=fsCatch){
			// Touching more than 0 tPush tiles counts as floor. This whole check is skipped while
			// catching, so a caught character neither falls nor lands.
			pushed = game.factory.checkTileInteraction(rSprite[0], game.tileSet, ChasingManObjects.tPush) > 0;

			if(!pushed && rSprite[0].state!=fsJump){
				animCounter = rSprite[0].setFrameSet(fsJump,0);
				// Losing floor starts a jump with vy -5, so the character first moves up before
				// falling.
				vy = -5;
			}

			if(pushed && rSprite[0].state==fsJump){
				animCounter = rSprite[0].setFrameSet(fsRun,0);
				vy = 0;
				// Snaps y down to a multiple of 32 on landing; for example, 75 becomes 64.
				rSprite[0].y = (rSprite[0].y/32)*32;
			}
		}

		// Sent on every tick, including during the caught states.
		energyObj.trigger("gupdate", new int[] {rSprite[0].x});
	}

	public void trigger(String command, int[] pars){

		// Other commands are ignored. Zeroing vx and vy stops both running and jumping motion.
		if(command.equals("caught")){//catch
			animCounter = rSprite[0].setFrameSet(fsCatch, 0);
			vx = 0;
			vy = 0;
		}
	}


	public int interract(BBSSmartGame game, BBSSmartSprite  sprite, int action) {
		return 0;
	}

}
