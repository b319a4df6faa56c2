package bbs.framework.models;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.helper.BBSKeys;
import bbs.framework.starter.BBSStarter;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The canvas that runs a game: a frame every FRAME milliseconds, in which the menu, the stage
 * loading or the stage runs as gameState says, then the screen is drawn.
 */
public abstract class BBSGame extends Canvas implements Runnable {

	/**
	 * The states that the framework runs. A game may add its own, which get keyPress and
	 * stageDraw only.
	 */
	public static final int MENU = 1;
	public static final int LOAD = 3;
	public static final int PLAY = 4;

	/** Milliseconds a frame; the time that objects animate by is the frame count times FRAME. */
	private static final int FRAME = 30;

	public BBSStarter instance;
	public int w;
	public int h;
	public int gameState;
	public int stage = 1;
	public boolean music = false;
	public boolean vibration = false;
	public BBSLoader loader;
	public long currentTimeMillis;
	public BBSMenu menu;

	private BBSKeys keys = new BBSKeys();
	/** Game actions as bits (1 << action): the keys held now, and those pressed since the last frame. */
	private int held;
	private int pressed;
	private Object keyLock = new Object();
	private boolean running;
	private int frames;
	private Hashtable images = new Hashtable();
	private Hashtable players = new Hashtable();
	private Font[] fonts;
	private int[] fontColors;

	public BBSGame(BBSStarter inst) {
		instance = inst;
		w = getWidth();
		h = getHeight();
	}

	public abstract String[] getGameFonts();
	public abstract BBSMenu getGameMenu();
	public abstract BBSLoader getGameLoader();
	public abstract BBSStory getGameStory();
	public abstract void stageLoading();
	public abstract void stageStart();
	public abstract void stageEnd();
	public abstract void stageDraw(Graphics g);
	public abstract void stageAnimation(int time);
	public abstract void keyPress(BBSKeys keys, int time);

	/**
	 * Opens the splash (directory 1) and starts the frames.
	 */
	public void start() {
		menu = getGameMenu();
		loader = getGameLoader();
		callMenu(1);
		running = true;
		new Thread(this).start();
	}

	public void stop() {
		running = false;
	}

	public void callMenu(int directory) {
		menu.open(directory);
		gameState = MENU;
	}

	public void run() {
		while (running) {
			currentTimeMillis = System.currentTimeMillis();
			step(frames++ * FRAME);
			repaint();
			serviceRepaints();
			long rest = FRAME - (System.currentTimeMillis() - currentTimeMillis);
			if (rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	private void step(int time) {
		int now;
		synchronized (keyLock) {
			now = pressed;
			pressed = 0;
		}
		if (gameState == MENU) {
			setKeys(now);
			menu.animate(this, keys);
		} else if (gameState == LOAD) {
			loadStage();
		} else {
			setKeys(held | now);
			keyPress(keys, time);
			if (gameState == PLAY) {
				playStage(time);
				// The stage stopped playing: it ends once, and every player it loaded is closed,
				// since a won stage has already raised stage and stageEnd then names the next one's.
				if (gameState != PLAY) {
					stageEnd();
					for (Enumeration e = players.elements(); e.hasMoreElements();) {
						((Player) e.nextElement()).close();
					}
					players.clear();
				}
			}
		}
	}

	private void setKeys(int bits) {
		keys.fire = (bits & (1 << FIRE)) != 0;
		keys.up = (bits & (1 << UP)) != 0;
		keys.down = (bits & (1 << DOWN)) != 0;
		keys.right = (bits & (1 << RIGHT)) != 0;
	}

	protected void keyPressed(int keyCode) {
		int bit = 1 << getGameAction(keyCode);
		synchronized (keyLock) {
			held |= bit;
			pressed |= bit;
		}
	}

	protected void keyReleased(int keyCode) {
		int bit = 1 << getGameAction(keyCode);
		synchronized (keyLock) {
			held &= ~bit;
		}
	}

	/**
	 * Loads the current stage behind the loader's screen, then plays it.
	 */
	protected void loadStage() {
		loader.initialize(this);
		stageLoading();
		loader.loaderClosed(this);
		gameState = PLAY;
		stageStart();
	}

	protected void playStage(int time) {
		stageAnimation(time);
	}

	protected void drawStage(Graphics g) {
		stageDraw(g);
	}

	protected void paint(Graphics g) {
		if (gameState == MENU) {
			menu.drawScreen(this, g);
		} else if (gameState == LOAD) {
			loader.draw(this, g);
		} else {
			drawStage(g);
		}
	}

	/**
	 * Images are read once and kept.
	 */
	public Image loadImage(String name) {
		Image image = (Image) images.get(name);
		if (image == null) {
			try {
				image = Image.createImage("/" + name);
			} catch (IOException e) {
				throw new RuntimeException(name);
			}
			images.put(name, image);
		}
		return image;
	}

	/**
	 * Draws text with the font at index font of getGameFonts(). An anchor without a vertical or
	 * horizontal part gets TOP or LEFT; extra is not used.
	 */
	public void drawText(Graphics g, int x, int y, String text, Object extra, int font, int anchor) {
		if (fonts == null) {
			loadFonts();
		}
		if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
			anchor |= Graphics.TOP;
		}
		if ((anchor & (Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER)) == 0) {
			anchor |= Graphics.LEFT;
		}
		g.setFont(fonts[font]);
		g.setColor(fontColors[font]);
		g.drawString(text, x, y, anchor);
	}

	/**
	 * A font resource, fonts/NAME.txt, holds its colour in hex and its size: "FF0000 large".
	 */
	private void loadFonts() {
		String[] names = getGameFonts();
		Font[] loaded = new Font[names.length];
		fontColors = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			String[] f = BBSFunctions.splitString(BBSFunctions.loadText("fonts/" + names[i] + ".txt").trim(), " ");
			fontColors[i] = Integer.parseInt(f[0], 16);
			loaded[i] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
					f[1].equals("large") ? Font.SIZE_LARGE : Font.SIZE_SMALL);
		}
		fonts = loaded;
	}

	public void vibrate(int millis) {
		Display.getDisplay(instance).vibrate(millis);
	}

	/**
	 * Readies music/NAME.mid to play in a loop; a phone that can't play it stays silent.
	 */
	public void loadMusic(String name) {
		try {
			Player player = Manager.createPlayer(getClass().getResourceAsStream("/music/" + name + ".mid"), "audio/midi");
			player.realize();
			player.setLoopCount(-1);
			players.put(name, player);
		} catch (Exception e) {
		}
	}

	/**
	 * Plays music that loadMusic readied; music that was not loaded plays nothing.
	 */
	public void playMusic(String name) {
		Player player = (Player) players.get(name);
		if (player != null) {
			try {
				player.start();
			} catch (Exception e) {
			}
		}
	}

	public void stopMusic(String name) {
		Player player = (Player) players.get(name);
		if (player != null) {
			try {
				player.stop();
			} catch (Exception e) {
			}
		}
	}

}
