/*
 * A pickup that carries a stamina amount in the inherited energy field, with a second sprite
 * floating above it. Each frame it asks the game to test it against the runner. The "drunk"
 * trigger hides both sprites.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;
import game.ChasingManObjects;

public class EnergyDrink extends BBSSmartSprite
{
	private BBSSprite antonio;
	
	private final int fsStand=1;
	public EnergyDrink(BBSSprite []sprite,int x,int y,int sType,int oid,int stamina)
	{
		super(sprite,sType,oid);
		zorder=-1;
		rSprite[0].addFrameSet(new int[] {0,1,2,3},150,true);
		rSprite[0].doAnimation(fsStand,1,0,true);
		
		rSprite[1].addFrameSet(new int[] {0,1},150,true);
		rSprite[1].doAnimation(fsStand,1,0,true);
		
		// Places the second sprite 10 px above the top of the drink's frame.
		rSprite[1].y=rSprite[0].y-rSprite[0].getFrameHeight()-10;
		// Antonio.interract reads this value and adds it to the runner's stamina.
		energy=stamina;
	}
	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType,int oid,int stamina)
	{
		return new EnergyDrink(
				new BBSSprite[] {
						new BBSSprite(game,"sprites/redbull.sif",0,100,0,x,y,0),
						new BBSSprite(game,"sprites/asagiOk.sif",0,100,0,x,y,0),						
						},0,0,sType,oid,stamina);
	}
	public void doAnimation(BBSSmartGame game,int time)
	{
		if (antonio==null)
			antonio=((ChasingManGame)game).antonio.rSprite[0];
		// Asks the game to run action sEnergyDrink on every call. The runner only accepts it while the drink
		// is visible, so hiding it on "drunk" prevents a second pickup.
		game.interract(this,ChasingManObjects.sEnergyDrink);
		rSprite[0].doAnimation(fsStand,0,time,true);
		rSprite[1].doAnimation(fsStand,0,time,true);
	}
	public void trigger(String command,int []pars )
	{
		if (command.equals("drunk"))	
		{	
			rSprite[0].visible=false;
			rSprite[1].visible=false;		
		}				
	}
	public int interract(BBSSmartGame game,BBSSmartSprite sprite,int action)
	{
		return 0;
	}	
}
