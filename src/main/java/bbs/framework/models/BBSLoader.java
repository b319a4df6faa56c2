package bbs.framework.models;

import javax.microedition.lcdui.Graphics;

/**
 * The screen shown while a stage loads. The game sets the number of steps, and each progress
 * call redraws it at once.
 */
public abstract class BBSLoader {

	public int maxValue;
	public int value;

	public abstract void initialize(BBSGame game);
	public abstract void loaderClosed(BBSGame game);
	public abstract void draw(BBSGame game, Graphics g);

	/**
	 * Starts the count again at 0 of max.
	 */
	public void setMaxValue(int max) {
		maxValue = max;
		value = 0;
	}

	public void progress(BBSGame game) {
		value++;
		game.repaint();
		game.serviceRepaints();
	}

}
