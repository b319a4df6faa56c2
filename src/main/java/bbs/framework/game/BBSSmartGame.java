package bbs.framework.game;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.library.BBSTile;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSObjectFactory;
import bbs.framework.models.BBSSmartSprite;
import bbs.framework.starter.BBSStarter;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A game of stage objects (smart sprites) on a tile map. The objects of the stage in play
 * animate every frame and are drawn after stageDraw; loading a stage drops the last one's.
 */
public abstract class BBSSmartGame extends BBSGame {

	public BBSTile tileSet;
	public BBSObjectFactory factory;

	private Vector smarts = new Vector();

	public BBSSmartGame(BBSStarter inst) {
		super(inst);
		factory = getObjectFactory();
	}

	protected abstract BBSObjectFactory getObjectFactory();

	/**
	 * The object rows of a stage, from stages/objectsN.txt: one row a line, fields split at
	 * commas, the type first.
	 */
	public String[][] loadObjects(int stage) {
		String[] lines = BBSFunctions.splitString(BBSFunctions.loadText("stages/objects" + stage + ".txt"), "\n");
		Vector rows = new Vector();
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.length() > 0) {
				rows.addElement(BBSFunctions.splitString(line, ","));
			}
		}
		String[][] ret = new String[rows.size()][];
		rows.copyInto(ret);
		return ret;
	}

	public void addSmart(BBSSmartSprite smart) {
		smarts.addElement(smart);
	}

	public BBSSmartSprite getSmart(int id) {
		for (int i = 0; i < smarts.size(); i++) {
			BBSSmartSprite smart = (BBSSmartSprite) smarts.elementAt(i);
			if (smart.id == id) {
				return smart;
			}
		}
		return null;
	}

	/**
	 * Orders the objects by zorder, lowest first; equal ones keep the order they were added in.
	 */
	public void createSmarts() {
		for (int i = 1; i < smarts.size(); i++) {
			BBSSmartSprite smart = (BBSSmartSprite) smarts.elementAt(i);
			int j = i;
			while (j > 0 && ((BBSSmartSprite) smarts.elementAt(j - 1)).zorder > smart.zorder) {
				j--;
			}
			smarts.removeElementAt(i);
			smarts.insertElementAt(smart, j);
		}
	}

	/**
	 * Hands action from sprite to every other object.
	 */
	public void interract(BBSSmartSprite sprite, int action) {
		for (int i = 0; i < smarts.size(); i++) {
			BBSSmartSprite smart = (BBSSmartSprite) smarts.elementAt(i);
			if (smart != sprite) {
				smart.interract(this, sprite, action);
			}
		}
	}

	protected void loadStage() {
		smarts.removeAllElements();
		super.loadStage();
	}

	protected void playStage(int time) {
		super.playStage(time);
		for (int i = 0; i < smarts.size(); i++) {
			((BBSSmartSprite) smarts.elementAt(i)).doAnimation(this, time);
		}
	}

	protected void drawStage(Graphics g) {
		super.drawStage(g);
		if (gameState == PLAY) {
			for (int i = 0; i < smarts.size(); i++) {
				BBSSmartSprite smart = (BBSSmartSprite) smarts.elementAt(i);
				for (int s = 0; s < smart.rSprite.length; s++) {
					smart.draw(this, g, s);
				}
			}
		}
	}

}
