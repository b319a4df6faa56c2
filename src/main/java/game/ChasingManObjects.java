/*
 * Builds game objects from stage rows and answers the framework's interaction checks.
 * objectFactory picks a smart sprite class by the row's first field, passes its remaining fields
 * and registers the result with the game, using the o constants as object ids. The check methods
 * compare centre distances with frame sizes, keyed by the s and t type constants.
 */
package game;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.library.BBSTile;
import bbs.framework.models.BBSObjectFactory;
import bbs.framework.models.BBSSmartSprite;

import res.smarts.Antonio;
import res.smarts.Cadir;
import res.smarts.Energy;
import res.smarts.EnergyDrink;
import res.smarts.Engel;
import res.smarts.Girl;
import res.smarts.UstEngel;

public class ChasingManObjects extends BBSObjectFactory {
    
	public static final int oantonio = 1;
	public static final int oEnergy = 2;
	public static final int oGirl = 3;
	public static final int oCadir = 4;
	public static final int oEngel = 5;
	public static final int oUstEngel = 6;
	public static final int oEnergyDrink = 7;
	public static final int oKasa = 8;
	
	public static final int sEngel = 1;
	public static final int sUstEngel = 2;
	public static final int sGirl = 3;
	public static final int sKasa = 4;
	public static final int sEnergyDrink = 5;
	
	public static final int tPush = 1;
	
	public ChasingManObjects(){
		
	}
	       
	/**
	 * params[1] and params[2] are parsed as integers except for Engel and UstEngel, which take
	 * them as strings. A non-numeric value throws NumberFormatException, and unknown types add
	 * nothing. The id is the row index from stage loading.
	 */
	public void objectFactory(BBSSmartGame game, String[] params, int id) {
		 String type = params[0];
		 // For Antonio and Girl, params[3] is parsed and passed to getSmart, and the returned
		 // smart is handed to the new sprite.
		 if (type.equals("Antonio")){
			 ((ChasingManGame)game).antonio = Antonio.create(game, 
					 Integer.parseInt(params[1]), Integer.parseInt(params[2]),oantonio, id,
					 game.getSmart(Integer.parseInt(params[3]))); 
			 game.addSmart(((ChasingManGame)game).antonio);  
		 } else if (type.equals("Energy")){ 
			game.addSmart(Energy.create(game, oEnergy, id,game.stage));
		 } else if (type.equals("Girl")){
			 game.addSmart(Girl.create(game, Integer.parseInt(params[1]),
					 Integer.parseInt(params[2]),oGirl, id, String.valueOf(game.stage),
					 game.getSmart(Integer.parseInt(params[3])))); 
		 } else if (type.equals("Cadir")){
			 //-------------------x-----------------------y---------------id-----id----------
			 game.addSmart(Cadir.create(game, Integer.parseInt(params[1]), 
					 Integer.parseInt(params[2]),oCadir,id)); 
		 } else if (type.equals("Engel")){
			 //---------------xArray------------------yArray-------------id-----id----------
			 game.addSmart(Engel.create(game, params[1], params[2],oEngel,id,params[3])); 
		 } else if (type.equals("UstEngel")){
			 //---------------xArray------------------yArray-------------id-----id----------
			 game.addSmart(UstEngel.create(game, params[1], params[2],oUstEngel, id, params[3])); 
		 } else if (type.equals("EnergyDrink")){
			 game.addSmart(EnergyDrink.create(game, 
					 Integer.parseInt(params[1]), Integer.parseInt(params[2]),oEnergyDrink, id,
					 Integer.parseInt(params[3]))); 
		 }
	}

	public int checkTileInteraction(BBSSprite sprite, BBSTile tile, int type) {
		int ret = 0;
		switch (type){
		// Only the push type asks the tile for a collision at the sprite position; other types
		// give 0.
		case tPush : ret = tile.checkCollision(sprite.x, sprite.y); break;
		}
		return ret;
	}

	public boolean checkSpriteInteraction(BBSSprite sp1, BBSSprite sp2, int type) {
		switch (type){
		// The three pickup types share one test: centres must be closer than half of sp1's frame
		// width and half its height. With a 32x48 frame, dx 15 and dy 24 fails, since 24 is not
		// below 24.
		case sGirl : return Math.abs(sp2.x - sp1.x) < sp1.getFrameWidth() / 2 && 
					Math.abs(sp2.y - sp1.y) < sp1.getFrameHeight() / 2; 
		case sKasa :  return Math.abs(sp2.x - sp1.x) < sp1.getFrameWidth() / 2 && 
				Math.abs(sp2.y - sp1.y) < sp1.getFrameHeight() / 2;
		case sEnergyDrink : return Math.abs(sp2.x - sp1.x) < sp1.getFrameWidth() / 2 && 
				Math.abs(sp2.y - sp1.y) < sp1.getFrameHeight() / 2;
		}
		return false;
	}

	public boolean checkSmartSpriteInteraction(BBSSmartSprite dest,
			BBSSprite source, int type) {
		boolean retval = false;
		switch (type){
		// Scans the Engel positions and returns true at the first whose horizontal gap is under
		// half the matching frame width and whose vertical gap is under the frame height minus 5.
		case sEngel : for (int i= 0; i<Engel.xPos.length;i++){
			retval = Math.abs(source.x - Engel.xPos[i]) < dest.rSprite[Engel.rType[i]].getFrameWidth() / 2 && 
					Math.abs(source.y - Engel.yPos[i]) < dest.rSprite[Engel.rType[i]].getFrameHeight() - 5; 
			if (retval) {return retval;}
			 } return false;
		case sUstEngel : for (int i= 0; i<UstEngel.xPos.length;i++){
			// The horizontal test is as for Engel, but vertically any source whose y plus 10
			// exceeds the position counts, with no upper bound.
			retval = Math.abs(source.x - UstEngel.xPos[i]) < dest.rSprite[UstEngel.rType[i]].getFrameWidth() / 2 && 
					source.y + 10 > UstEngel.yPos[i]; 
			if (retval) {return retval;}
			 } return false;
		}
		return false;
	}

	

}
