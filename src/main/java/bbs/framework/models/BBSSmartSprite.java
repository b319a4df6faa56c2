package bbs.framework.models;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSKeys;
import bbs.framework.library.BBSSprite;

import javax.microedition.lcdui.Graphics;

/**
 * An object of a stage: its sprites, its type code, and the id it was created with.
 */
public abstract class BBSSmartSprite {

	public BBSSprite[] rSprite;
	/** Objects animate and draw from the lowest zorder up. */
	public int zorder;
	public int animCounter;
	public int type;
	public int id;
	public int energy;

	public BBSSmartSprite(BBSSprite[] sprite, int sType, int oid) {
		rSprite = sprite;
		type = sType;
		id = oid;
	}

	public abstract void doAnimation(BBSSmartGame game, int time);
	public abstract void trigger(String command, int[] pars);
	public abstract int interract(BBSSmartGame game, BBSSmartSprite sprite, int action);

	/**
	 * Draws sprite spriteNo in the view of the stage's tiles when it is visible.
	 */
	public boolean draw(BBSSmartGame game, Graphics g, int spriteNo) {
		BBSSprite sprite = rSprite[spriteNo];
		if (sprite == null || !sprite.visible) {
			return false;
		}
		sprite.draw(g, game.tileSet.viewX, game.tileSet.viewY);
		return true;
	}

	public void keyPress(BBSSmartGame game, BBSKeys keys, int time) {
	}

}
