package bbs.framework.menu;

import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSLoader;

import javax.microedition.lcdui.Graphics;

/**
 * A loader drawn as a gauge across the screen that fills in its colour. Its id is not used.
 */
public abstract class BBSGaugeLoader extends BBSLoader {

	private int color;

	public BBSGaugeLoader(BBSGame game, int id) {
	}

	public void setColor(int r, int g, int b) {
		color = (r << 16) | (g << 8) | b;
	}

	public void draw(BBSGame game, Graphics g) {
		int width = game.w - 40;
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, game.w, game.h);
		g.setColor(color);
		if (maxValue > 0) {
			g.fillRect(20, game.h / 2 - 5, width * value / maxValue, 10);
		}
		g.setColor(255, 255, 255);
		g.drawRect(20, game.h / 2 - 5, width, 10);
	}

}
