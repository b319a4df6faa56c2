package bbs.framework.starter;

import bbs.framework.models.BBSGame;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the game once, shows it and runs it.
 */
public abstract class BBSStarter extends MIDlet {

	private BBSGame game;

	public abstract BBSGame getGame();
	public abstract String getUrl();

	protected void startApp() {
		if (game == null) {
			game = getGame();
			game.start();
		}
		Display.getDisplay(this).setCurrent(game);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (game != null) {
			game.stop();
		}
	}

	/**
	 * Ends the MIDlet.
	 */
	public void quit() {
		destroyApp(true);
		notifyDestroyed();
	}

}
