package bbs.framework.helper;

/**
 * The keys a frame gets: in play the keys now held (and those pressed since the last frame), in
 * the menu only the keys pressed since the last frame.
 */
public class BBSKeys {

	public boolean fire;
	public boolean up;
	public boolean down;
	public boolean right;

}
