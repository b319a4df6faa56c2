package game;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import bbs.framework.menu.BBSSlideMenu;
import res.smarts.Energy;

/**
 * CatchMe started in MicroEmulator in this process, as the phone starts it, with its keys and
 * screen: a new one for each test, quit after it.
 */
public class Phone extends ExternalResource {

	public static final int SPLASH = 0x1E2878;
	public static final int MENU = 0xF0961E;

	public CatchMe midlet;
	public ChasingManGame game;

	protected void before() {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "game.CatchMe"});
		midlet = (CatchMe) MIDletBridge.getCurrentMIDlet();
		waitFor(() -> Display.getDisplay(midlet).getCurrent() != null, 5000);
		game = (ChasingManGame) Display.getDisplay(midlet).getCurrent();
		pause(300);
	}

	protected void after() {
		if (MIDletBridge.getCurrentMIDlet() == midlet) {
			midlet.quit();
		}
	}

	public BBSSlideMenu menu() {
		return (BBSSlideMenu) game.menu;
	}

	public Energy energy() {
		return (Energy) game.getSmart(0);
	}

	public void key(int action, boolean down) {
		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		if (down) {
			display.keyPressed(game.getKeyCode(action));
		} else {
			display.keyReleased(game.getKeyCode(action));
		}
	}

	/** Presses and lets go of a key, then gives a slide of the menu the time to end. */
	public void press(int... actions) {
		for (int action : actions) {
			key(action, true);
			key(action, false);
			pause(700);
		}
	}

	/** From the splash to the main menu, then START, until the runner runs. */
	public void startStage() {
		press(Canvas.FIRE, Canvas.FIRE);
		Assert.assertTrue(waitFor(() -> game.gameState == ChasingManGame.PLAY && game.antonio.rSprite[0].visible, 15000));
	}

	/** The colour that the phone's screen shows at (x, y). */
	public int pixel(int x, int y) {
		Image screen = Image.createImage(game.w, game.h);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().paint(screen.getGraphics());
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** The players that the phone has made and started. */
	public int playing() throws Exception {
		Field field = MIDletBridge.class.getDeclaredField("players");
		field.setAccessible(true);
		int started = 0;
		for (Object player : (List<?>) field.get(null)) {
			if (((Player) player).getState() == Player.STARTED) {
				started++;
			}
		}
		return started;
	}

	public static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			pause(20);
		}
		return true;
	}

	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

}
