/*
 * A static prop with one single-frame set, drawn behind other sprites; it ignores triggers and
 * never reports an interaction.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

public class Cadir extends BBSSmartSprite
{
	private final int fsStand=1;
	public Cadir(BBSSprite []sprite,int x,int y,int sType,int oid)
	{
		super(sprite,sType,oid);
		zorder=-1;
		rSprite[0].addFrameSet(new int[] {0},90,true);
		animCounter=rSprite[0].setFrameSet(fsStand,0);
	}
	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType,int oid)
	{
		return new Cadir(
				new BBSSprite[] {
						new BBSSprite(game,"sprites/cadir.sif",0,100,0,x,y,0)
						},0,0,sType,oid);
	}
	public void doAnimation(BBSSmartGame game,int time)
	{
		rSprite[0].doAnimation(fsStand,0,time,true);
	}
	public void trigger(String command,int []pars)
	{

	}
	public int interract(BBSSmartGame game,BBSSmartSprite sprite,int action)
	{	
		// Returning 0 means no action ever affects it.
		return 0;
	}
}
