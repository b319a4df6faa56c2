/*
 * Drives the player runner through three phases: a dance intro on sprite 1, then running,
 * sprinting, jumping, skidding, falling and getting up on sprite 0, and finally a catch sequence
 * on sprites 2 and 3. doAnimation advances the current state once per frame. keyPress starts a
 * sprint, jump or skid, but only while the runner stands on a push tile. interract reacts to
 * obstacles, drinks and the girl. The runner shares its state with the Energy object through the
 * "stamina", "aupdate", "fall" and "catch" triggers. animCounter is the step budget of the current
 * frame set, and when it runs out the runner returns to a plain run.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSKeys;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManObjects;

public class Antonio extends BBSSmartSprite
{
	/**
	 * Receives the stamina, position, fall and catch messages; interract also casts it to Energy
	 * to read both stored x positions.
	 */
	private BBSSmartSprite energyObj;
	
	private final int fsRun=1;
	private final int fsFastRun=2;
	private final int fsSkid=3;
	private final int fsJump=4;
	private final int fsFall=5;
	private final int fsLoose=6;
	private final int fsFallDown=7;
	private final int fsFastLoose=8;
	private final int fsGetUp=9;
	private final int fsCatch=10;
	private final int fsFallDeath=11;
	
	private byte vx;
	private byte vy;
	private boolean pushed=false;
	private boolean fastrun=false;
	/**
	 * Pixels dropped per frame while the runner is not standing on a push tile.
	 */
	private byte gravity;
	/**
	 * Frames left in which obstacle hits are ignored; it is set to 100 by a hit and by each get-up
	 * step, and drops by one per frame while sprite 0 shows.
	 */
	private int immunity=0;
	/**
	 * Starts at 500; a sprint needs more than 300 to start and is cut off once stamina drops below
	 * 0.
	 */
	private int stamina=500;
	
	/**
	 * Set once the distance check in interract has started the catch, so that branch cannot fire
	 * again.
	 */
	private boolean catchDist=false;
	/**
	 * Frames left until another jump is allowed.
	 */
	private int jumpCoolDown=0;
	
	public Antonio(BBSSprite []sprite,int x,int y,int sType,int oid,BBSSmartSprite energy)
	{
		super(sprite,sType,oid);
		
		catchDist=false;
		
		energyObj=energy;
		
		zorder=-1;
		
		// Eleven sets are added to sprite 0, in the same order as the eleven fs constants.
		rSprite[0].addFrameSet(new int[] {0,1,2,3,4,5},150,false);
		rSprite[0].addFrameSet(new int[] {23,24,25},60,false);
		rSprite[0].addFrameSet(new int[] {0,6,7,7,7,7,7,7,7,8,9},150,false);
		rSprite[0].addFrameSet(new int[] {10,10,11,11,12,12,13,13,13},90,false);
		rSprite[0].addFrameSet(new int[] {15,16,17,18,18,18,18},150,false);
		rSprite[0].addFrameSet(new int[] {19,20,21,22},180,false);
		rSprite[0].addFrameSet(new int[] {12},90,false);
		rSprite[0].addFrameSet(new int[] {26,27,28,18},150,false);
		rSprite[0].addFrameSet(new int[] {29,30,31,32,33,33,32,31,32,33,33,32,31,32,33,33,32,31},150,false);
		
		rSprite[0].addFrameSet(new int [] {19,20,21,22},180,false);
		rSprite[0].addFrameSet(new int[] {12},90,true);
		rSprite[1].addFrameSet(new int[] {0,1,2,0,1,2,0,1,2,0,1,2,0,1,2,0,1,2,0,1,2,3,4,5,6,7,8,9},300,true);
		rSprite[2].addFrameSet(new int[] {0,1,2,3,4,5,3,4,5,3,4,5,3,4,5,3,4,5,3,4,5,3,4,5,6,7,8,8,8},300,true);
		rSprite[3].addFrameSet(new int[] {7,7,7,1,2,3,4,5,6,1,2,3,4,5,6,1,2,3,4,5,6,1,2,3,7,7,7,7,7},300,true);
		// Each setFrameSet call overwrites animCounter, so only the last one, for the dance
		// sprite, survives as the intro's step budget.
		animCounter=rSprite[2].setFrameSet(1,0);
		animCounter=rSprite[3].setFrameSet(1,0);
		
		animCounter=rSprite[0].setFrameSet(fsRun,0);
		
		animCounter=rSprite[1].setFrameSet(1,0);		
		rSprite[0].visible=false;
		rSprite[1].visible=true;
		rSprite[2].visible=false;
		rSprite[3].visible=false;
		
		vx=0;
		vy=0;
		
		gravity=4;
	}
	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType,int oid,BBSSmartSprite energy)
	{
		return new Antonio(
				new BBSSprite[] {
						new BBSSprite(game,"sprites/ka2.sif",0,98,0,x,y,0),
						new BBSSprite(game,"sprites/ka1.sif",0,100,0,x,y,0),
						new BBSSprite(game,"sprites/ka3.sif",0,100,0,x,y+15,0),
						new BBSSprite(game,"sprites/ka4.sif",0,100,0,x,y+15,0)
						},0,0,sType,oid,energy);
	}
	public void doAnimation(BBSSmartGame game,int time)
	{
		//calculate jumpCoolDown
		if (jumpCoolDown>0)
		{
			jumpCoolDown--;
			if (jumpCoolDown<0)
				jumpCoolDown=0;
		}
		//dance
		if (rSprite[1].visible)
		{
			// Counts down once per completed dance step; at zero the runner switches to sprite 0,
			// moves down 2 px and starts running at 6 px per step.
			if (animCounter>0)
			{
				if (rSprite[1].doAnimation(1,0,time,false))
					animCounter--;
			}
			else
			{
				animCounter=rSprite[0].setFrameSet(fsRun,0);		
				rSprite[0].visible=true;
				rSprite[1].visible=false;
				rSprite[0].y=rSprite[0].y+2;
				vx=6;	
			}				
		}
		if (rSprite[0].visible)
		{
			//decrease immunity
			if (immunity>0)
				immunity--;
			// Within 64 px of the map bottom the runner is forced into fsFallDeath and sinks 10 px
			// per frame, and the tile check below is skipped; starting from fullH-63, it takes 8
			// frames to pass fullH+10 and send "fall".
			if (rSprite[0].y>(game.tileSet.fullH-64))
			{
				animCounter=rSprite[0].setFrameSet(fsFallDeath,0);
				rSprite[0].y+=10;
				vx=0;
			}
			if (animCounter>0)
			{
				switch ( rSprite[0].state)
				{
					case fsRun:
						if (rSprite[0].doAnimation(fsRun,0,time,true))
						{
							rSprite[0].x+=vx;
						}
						// Stamina refills by 1 on every frame of running, not only on completed
						// animation steps.
						stamina++;
						energyObj.trigger("stamina",new int[] {stamina});
						break;
					case fsFastRun:
						if (rSprite[0].doAnimation(fsFastRun,0,time,true))
						{
							rSprite[0].x+=vx;
							// Each completed step spends the budget; keyPress adds one back per
							// call while right is held, so releasing right ends the sprint.
							animCounter--;
						}
					
					
						// Drains 1 per frame; once it goes below zero the sprint is cut back to a
						// normal run.
						stamina--;
						if (stamina<0)
						{
							stamina=0;					
							animCounter=rSprite[0].setFrameSet(fsRun,0);
							vx=6;
							vy=0;
							fastrun=false;
						}
						energyObj.trigger("stamina",new int[] {stamina});
						break;
					case fsSkid:
						if (rSprite[0].doAnimation(fsSkid,0,time,true))
						{
							rSprite[0].x+=vx;
							animCounter--;
						}
						break;
					case fsJump:
						if (rSprite[0].doAnimation(fsJump,0,time,true))
						{
							stamina--;
							energyObj.trigger("stamina",new int[] {stamina});
							rSprite[0].x+=vx;
							// Each step rises by vy*3 when sprinting or vy+2 otherwise, then vy
							// drops by one, so the jump arcs back down. Starting at vy=3, a normal
							// jump rises 5, 4, 3, 2, 1, 0 and then sinks 1; a sprint jump rises 9,
							// 6, 3, 0 and then sinks 3.
							if (fastrun)
								rSprite[0].y-=vy*3;
							else 
								rSprite[0].y-=vy+2;
							vy--;
							animCounter--;
						}
						break;
					case fsFall:
						if (rSprite[0].doAnimation(fsFall,0,time,true))
						{
							rSprite[0].x+=vx/2;
							animCounter--;
						}
						// When the fall's budget runs out, the runner stops and plays the get-up
						// set; the loose states below end the same way.
						if (animCounter==0)
						{
							vx=0;
							animCounter=rSprite[0].setFrameSet(fsGetUp,0);
						}
						break;
					case fsLoose:
					case fsFastLoose:
						if (rSprite[0].doAnimation(fsFastLoose,0,time,true))
						{
							rSprite[0].x+=vx/2;
							animCounter--;
						}
						if (animCounter==0)
						{
							vx=0;
							animCounter=rSprite[0].setFrameSet(fsGetUp,0);
						}
						break;
					case fsGetUp:
						if (rSprite[0].doAnimation(fsGetUp,0,time,true))
						{
							animCounter--;	
							// Every get-up step renews immunity at 100 and adds 2 stamina, so the
							// runner leaves the get-up protected.
							immunity=100;
							stamina+=2;
							energyObj.trigger("stamina",new int[] {stamina});
						}
						break;
					case fsCatch:
						if (rSprite[2].doAnimation(1,0,time,true))
						{
							rSprite[3].doAnimation(1,0,time,true);
							animCounter--;	
						}
						// After the catch set ends, sprites 2 and 3 take over 10 px ahead of
						// sprite 0, which is hidden so this whole block stops running.
						if (animCounter==0)
						{
							rSprite[2].visible=true;
							rSprite[3].visible=true;
							rSprite[2].x=rSprite[0].x+10;
							rSprite[3].x=rSprite[0].x+10;
							rSprite[0].visible=false;
							animCounter=rSprite[2].setFrameSet(1,0);
							animCounter=rSprite[3].setFrameSet(1,0);
						}
						break;
					default	:
						break;
				}
			}
			else
			{				
				// Any state whose budget runs out, such as jump, skid, sprint or get-up, lands
				// here and becomes a run at 6 px with the sprint flag cleared.
				animCounter=rSprite[0].setFrameSet(fsRun,0);
				vx=6;
				vy=0;
				fastrun=false;
			}
			//pushed or falling
			if (rSprite[0].state!=fsCatch)
			{
			if (rSprite[0].state!=fsFallDeath)
			{
				// pushed is true while sprite 0 touches a push tile; keyPress accepts input only
				// while it is true.
				pushed=game.factory.checkTileInteraction(rSprite[0],game.tileSet,ChasingManObjects.tPush)>0;
				if (!pushed && rSprite[0].state!=fsJump)
				{
					// Off a tile and not jumping, the runner drifts forward by vx/3 (2 px at vx 6)
					// and drops by gravity.
					rSprite[0].x+=vx/3;
					rSprite[0].y+=gravity;															
					rSprite[0].doAnimation(fsFallDown,0,time,false);
				}
				else
				{
					if (rSprite[0].state==fsFallDown)
					{
						animCounter=rSprite[0].setFrameSet(fsRun,0);
						vy=0;
					}
					if (rSprite[0].state!=fsJump)
						rSprite[0].y=(rSprite[0].y/32)*32;
				}
			}
			}
			if (rSprite[0].y>(game.tileSet.fullH+10))
			{		
				energyObj.trigger("fall",null);
			}
			// Sent every frame; Energy stores it as AntonioX for the progress strip and for the
			// catch distance check.
			energyObj.trigger("aupdate",new int[]{rSprite[0].x});
		}		
		if (rSprite[2].visible)
		{
			if (rSprite[2].doAnimation(1,0,time,true))
			{
				rSprite[3].doAnimation(1,0,time,true);
				animCounter--;
			}
			if (animCounter==0)
			{
				// Resetting to 1 means the next completed step brings the counter back to 0 and
				// sends "catch" again.
				animCounter=1;
				energyObj.trigger("catch",null);
			}
		}
		
		// Centres the tile animation a quarter screen ahead of the runner, in the direction it
		// faces.
		game.tileSet.doAnimation(rSprite[0].x+game.w/4*rSprite[0].faceTo,rSprite[0].y,game.currentTimeMillis);
	}
	public void trigger(String command,int []pars)
	{
	}
	/**
	 * The checks run in order and the first match returns 1; a return of 0 means nothing happened.
	 */
	public int interract(BBSSmartGame game,BBSSmartSprite sprite,int action)
	{
		
		// Starts the catch once Energy's stored girl x is at most 10 px ahead, first aligning all
		// four sprites to the girl's height; this check ignores action.
		if (((Energy)energyObj).GirlX-((Energy)energyObj).AntonioX<=10 && rSprite[0].visible && !catchDist && sprite.type==ChasingManObjects.oGirl)
		{
			rSprite[0].y=sprite.rSprite[0].y;
			rSprite[1].y=sprite.rSprite[0].y;
			rSprite[2].y=sprite.rSprite[0].y;
			rSprite[3].y=sprite.rSprite[0].y;
			catchGirl(game, sprite);
			catchDist=true;
			return 1;
		}	
		if (immunity==0 && action==ChasingManObjects.sEngel && game.factory.checkSmartSpriteInteraction(sprite,rSprite[0],ChasingManObjects.sEngel))
		{
			animCounter=rSprite[0].setFrameSet(fsFall,0);	
			// The same 100 frames of immunity follow a hit from either ground obstacle.
			immunity=100;
			sprite.trigger("explode",null);
			if (game.vibration)
				game.vibrate(200);
			return 1;
		}
		if (immunity==0 && action==ChasingManObjects.sKasa && game.factory.checkSpriteInteraction(sprite.rSprite[0],rSprite[0],ChasingManObjects.sKasa))
		{
			animCounter=rSprite[0].setFrameSet(fsFall,0);	
			immunity=100;
			sprite.trigger("explode",null);
			if (game.vibration)
				game.vibrate(200);
			return 1;
		}
		// Skidding avoids this hit.
		if (immunity==0 && action==ChasingManObjects.sUstEngel && game.factory.checkSmartSpriteInteraction(sprite,rSprite[0],ChasingManObjects.sUstEngel) && rSprite[0].state!=fsSkid)
		{
			
			// A hit while running plays fsLoose; a hit from any other state plays fsFastLoose.
			if (rSprite[0].state==fsRun)
				animCounter=rSprite[0].setFrameSet(fsLoose,0);
			else
				animCounter=rSprite[0].setFrameSet(fsFastLoose,0);
			immunity=100;
			if (game.vibration)
				game.vibrate(100);
			return 1;
		}
		if (rSprite[0].state!=fsCatch && rSprite[0].visible && action ==ChasingManObjects.sGirl && game.factory.checkSpriteInteraction(sprite.rSprite[0],rSprite[0],ChasingManObjects.sGirl) )
		{
			catchGirl(game,sprite);
			return 1;
		}
		if (sprite.rSprite[0].visible && action == ChasingManObjects.sEnergyDrink && game.factory.checkSpriteInteraction(sprite.rSprite[0],rSprite[0],ChasingManObjects.sEnergyDrink))
		{
			
			// The drink's energy is added to stamina, but the bar is sent energy times stage; the
			// next run or jump step overwrites that with the real total.
			stamina+=sprite.energy;
			sprite.trigger("drunk",null);
			energyObj.trigger("stamina",new int[]{sprite.energy*game.stage});
			if (game.vibration)
				game.vibrate(100);
			return 1;
		}	
		return 0;
	}
	public void keyPress(BBSSmartGame game,BBSKeys kcol,int time)
	{
		// Input counts only while the runner stands on a push tile and is not catching.
		if (rSprite[0].visible && rSprite[0].state!=fsCatch && pushed)
		{
			if (rSprite[0].state==fsFastRun && stamina>0 && kcol.right)
				{
					animCounter++;
					fastrun=true;
				}
				if (rSprite[0].state==fsRun && stamina>300 && kcol.right)
				{
					animCounter=rSprite[0].setFrameSet(fsFastRun,0);
					fastrun=true;
				}
				if ((rSprite[0].state==fsRun || rSprite[0].state==fsFastRun)  && jumpCoolDown==0 && kcol.up )
				{
					animCounter=rSprite[0].setFrameSet(fsJump,0);
					vy=(byte) animCounter;
					// The cooldown grows with the stage, for example 85 frames at stage 2.
					jumpCoolDown=game.stage*5+75;
				}
				if ((rSprite[0].state==fsRun || rSprite[0].state==fsFastRun)  && kcol.down)
				{
					animCounter=rSprite[0].setFrameSet(fsSkid,0);
				}
		}
	}
	/**
	 * Both catch paths in interract use this.
	 */
	public void catchGirl(BBSSmartGame game,BBSSmartSprite girl)
	{
		animCounter=rSprite[0].setFrameSet(fsCatch,0);
		vx=0;
		girl.trigger("caught",null);
		if (game.vibration)
			game.vibrate(600);
	}
}
