package bbs.framework.models;

import bbs.framework.helper.BBSKeys;

import javax.microedition.lcdui.Graphics;

/**
 * A game's menu. Directories are the rows of getMenuSchema counted from 1, selections count from
 * 1.
 */
public abstract class BBSMenu {

	public abstract String[][] getMenuSchema();
	public abstract void doMenuAction(BBSGame game, int directory, int selection);
	public abstract void menuClosed(BBSGame game);
	public abstract void drawScreen(BBSGame game, Graphics g);

	/**
	 * Shows directory with its first item selected.
	 */
	public abstract void open(int directory);

	/**
	 * Runs one frame of the menu with the keys pressed since the last frame.
	 */
	public abstract void animate(BBSGame game, BBSKeys keys);

}
