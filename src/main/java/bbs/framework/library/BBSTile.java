package bbs.framework.library;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.models.BBSGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A stage's map of 32x32 tiles, read from stages/mapN.txt: one line a row, one digit a cell,
 * 0 for empty and n for tile n of tiles/tiles.png. It keeps the view, the part of the map on
 * screen.
 */
public class BBSTile {

	public static final int SIZE = 32;

	public int fullW;
	public int fullH;
	public int viewX;
	public int viewY;

	private BBSGame game;
	private int[][] map;
	private Image tiles;

	/**
	 * Reads the map of stage; a, b, c, d and flag are not used.
	 */
	public void createTiles(BBSGame game, int stage, int a, int b, int c, int d, boolean flag) {
		this.game = game;
		String[] rows = BBSFunctions.splitString(BBSFunctions.loadText("stages/map" + stage + ".txt").trim(), "\n");
		map = new int[rows.length][];
		for (int r = 0; r < rows.length; r++) {
			String row = rows[r].trim();
			map[r] = new int[row.length()];
			for (int col = 0; col < row.length(); col++) {
				map[r][col] = row.charAt(col) - '0';
			}
		}
		fullW = map[0].length * SIZE;
		fullH = map.length * SIZE;
		tiles = game.loadImage("tiles/tiles.png");
	}

	/**
	 * The cell at map point (x, y); outside the map it is 0, empty.
	 */
	public int checkCollision(int x, int y) {
		if (x < 0 || y < 0 || x >= fullW || y >= fullH) {
			return 0;
		}
		return map[y / SIZE][x / SIZE];
	}

	/**
	 * Centres the view on map point (x, y), kept inside the map; time is not used.
	 */
	public void doAnimation(int x, int y, long time) {
		viewX = Math.max(0, Math.min(x - game.w / 2, fullW - game.w));
		viewY = Math.max(0, Math.min(y - game.h / 2, fullH - game.h));
	}

	public void drawTiles(BBSGame game, Graphics g, int stage) {
		for (int r = viewY / SIZE; r < map.length && r * SIZE < viewY + game.h; r++) {
			for (int col = viewX / SIZE; col < map[r].length && col * SIZE < viewX + game.w; col++) {
				if (map[r][col] > 0) {
					g.drawRegion(tiles, (map[r][col] - 1) * SIZE, 0, SIZE, SIZE, 0,
							col * SIZE - viewX, r * SIZE - viewY, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}

}
