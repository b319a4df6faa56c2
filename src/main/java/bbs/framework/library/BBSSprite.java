package bbs.framework.library;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.models.BBSGame;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A sprite from a .sif file, which names its PNG and the frame size: "sprites/ka2.png 32 48".
 * The PNG holds the frames side by side. x is the sprite's horizontal centre and y its bottom, in
 * map pixels. The constructor's a, b, c and d are not used.
 */
public class BBSSprite {

	public int x;
	public int y;
	public boolean visible = true;
	/** The current frame set, numbered from 1 in the order added. */
	public int state;
	public int faceTo = 1;

	private Image image;
	private int frameWidth;
	private int frameHeight;
	private Vector frameSets = new Vector();
	private Vector delays = new Vector();
	private int frame;
	private int lastTime;

	public BBSSprite(BBSGame game, String sif, int a, int b, int c, int x, int y, int d) {
		String[] f = BBSFunctions.splitString(BBSFunctions.loadText(sif).trim(), " ");
		image = game.loadImage(f[0]);
		frameWidth = Integer.parseInt(f[1]);
		frameHeight = Integer.parseInt(f[2]);
		this.x = x;
		this.y = y;
	}

	/**
	 * Adds a set of frame indexes shown delay milliseconds each; flag is not used.
	 */
	public void addFrameSet(int[] frames, int delay, boolean flag) {
		frameSets.addElement(frames);
		delays.addElement(new Integer(delay));
	}

	/**
	 * Shows the first frame of set and returns the set's frame count; param is not used.
	 */
	public int setFrameSet(int set, int param) {
		state = set;
		frame = 0;
		return ((int[]) frameSets.elementAt(set - 1)).length;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	/**
	 * Switches to set when another is shown, then steps a frame once its delay has passed since
	 * the last step, and says so. At the set's end it starts again when loop is true and stays on
	 * the last frame when not.
	 */
	public boolean doAnimation(int set, int param, int time, boolean loop) {
		if (state != set) {
			setFrameSet(set, param);
		}
		if (time - lastTime < ((Integer) delays.elementAt(set - 1)).intValue()) {
			return false;
		}
		lastTime = time;
		if (frame < ((int[]) frameSets.elementAt(set - 1)).length - 1) {
			frame++;
		} else if (loop) {
			frame = 0;
		}
		return true;
	}

	public int getFrameWidth() {
		return frameWidth;
	}

	public int getFrameHeight() {
		return frameHeight;
	}

	/**
	 * Draws the current frame with the view's top left corner at (viewX, viewY).
	 */
	public void draw(Graphics g, int viewX, int viewY) {
		int index = ((int[]) frameSets.elementAt(state - 1))[frame];
		g.drawRegion(image, index * frameWidth, 0, frameWidth, frameHeight, Sprite.TRANS_NONE,
				x - viewX, y - viewY, Graphics.BOTTOM | Graphics.HCENTER);
	}

}
