/*
 * Abstract hooks a smart game uses to build objects from string rows and to test tile, sprite and
 * smart-sprite interactions chosen by a numeric type code.
 */
package bbs.framework.models;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.library.BBSTile;

public abstract class BBSObjectFactory {
		
	public abstract void objectFactory(BBSSmartGame game, String[] params, int pnum);
	public abstract int checkTileInteraction(BBSSprite sprite, BBSTile tile, int type);
	public abstract boolean checkSpriteInteraction(BBSSprite dest, BBSSprite source, int type);
	public abstract boolean checkSmartSpriteInteraction(BBSSmartSprite dest, BBSSprite source, int type);

}
