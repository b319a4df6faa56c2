package bbs.framework.menu;

import bbs.framework.helper.BBSKeys;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSMenu;

import javax.microedition.lcdui.Graphics;

/**
 * A menu whose screens slide: slide moves the screen out by x (how 1) or y (how 2), then
 * brings the target directory in the same way. Target 0 closes the menu, -1 quits.
 */
public abstract class BBSSlideMenu extends BBSMenu {

	private static final int STEPS = 8;

	public int directory = 1;
	public int selection = 1;
	public int x;
	public int y;
	public String[][] menus;

	private int target;
	private int how;
	private int offset;
	private int step;

	public BBSSlideMenu(BBSGame game) {
		menus = getMenuSchema();
	}

	public void open(int directory) {
		this.directory = directory;
		selection = 1;
		how = 0;
		offset = 0;
		x = 0;
		y = 0;
	}

	public void slide(int target, int how) {
		this.target = target;
		this.how = how;
		step = 1;
	}

	/**
	 * While a slide runs, keys are ignored; otherwise UP and DOWN move the selection and FIRE
	 * picks it.
	 */
	public void animate(BBSGame game, BBSKeys keys) {
		if (how != 0) {
			int full = how == 1 ? game.w : game.h;
			offset += step * full / STEPS;
			if (offset >= full) {
				if (target == 0) {
					open(directory);
					menuClosed(game);
					return;
				}
				if (target == -1) {
					game.instance.quit();
					return;
				}
				offset = full;
				directory = target;
				selection = 1;
				step = -1;
			}
			if (offset <= 0) {
				offset = 0;
			}
			if (how == 1) {
				x = offset;
			} else {
				y = offset;
			}
			if (offset == 0) {
				how = 0;
			}
			return;
		}
		if (keys.up && selection > 1) {
			selection--;
		}
		if (keys.down && selection < menus[directory - 1].length) {
			selection++;
		}
		if (keys.fire) {
			doMenuAction(game, directory, selection);
		}
	}

	/**
	 * Draws the items of the current directory from (x + margin, y) down, one a lineHeight, the
	 * selected one with selectedFont.
	 */
	public void drawMenuItems(BBSGame game, Graphics g, int x, int y, int margin, int lineHeight,
			int font, int selectedFont, int anchor) {
		String[] items = menus[directory - 1];
		for (int i = 0; i < items.length; i++) {
			game.drawText(g, x + margin, y + i * lineHeight, items[i], null,
					i + 1 == selection ? selectedFont : font, anchor);
		}
	}

}
