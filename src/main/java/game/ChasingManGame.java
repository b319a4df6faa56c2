/*
 * Runs a five-stage chase game on the smart-game framework. Each stage load builds tiles, creates
 * objects from stage rows through ChasingManObjects and loads a music track, which stage start and
 * end then play and stop. When gameState is 9, drawing shows a win or lose screen and keys wait
 * for a countdown before returning to the menu. In any other state, keys go to the player sprite.
 */
package game;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSKeys;
import bbs.framework.library.BBSTile;
import bbs.framework.models.BBSLoader;
import bbs.framework.models.BBSMenu;
import bbs.framework.models.BBSObjectFactory;
import bbs.framework.models.BBSSmartSprite;
import bbs.framework.models.BBSStory;
import bbs.framework.starter.BBSStarter;

import javax.microedition.lcdui.Graphics;

public class ChasingManGame extends BBSSmartGame{
	
	/**
	 * Player sprite, set by the object factory when a stage row of type Antonio is built; keyPress
	 * outside the end screen needs it to be set.
	 */
	public BBSSmartSprite antonio;
	public boolean win = true;
	/**
	 * Frames left before the end screen accepts fire; it is reset to 50 on each stage load and on
	 * each return to the menu.
	 */
	private int wn;
	
	public ChasingManGame(BBSStarter inst){
		super(inst);
	}
	
	protected BBSObjectFactory getObjectFactory(){
		return new ChasingManObjects();
	}
	
	public String[] getGameFonts() {
		return new String[]{"badaboombb24sred", "badaboombb12sred", 
				"badaboombb24swhite", "badaboombb12swhite", 
				"badaboombb24sblack", "badaboombb12sblack"};
	}

	public BBSMenu getGameMenu() {
		return new ChasingManMenu(this);
	}

	public BBSLoader getGameLoader() {
		return new ChasingManLoader(this,2);
	}
	
	public BBSStory getGameStory() {
		return null;
	}
	
	public void stageLoading(){
		maxWin();
		// Stages past five wrap back to the first.
		if (stage > 5){stage = 1;}
		tileSet = new BBSTile();
		String[][] objs = loadObjects(stage);
		// Two extra steps besides one per object row: one progress call after the tiles and one
		// after createSmarts, so 10 rows give a maximum of 12.
		loader.setMaxValue(objs.length + 2);
		if (stage == 1){
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);

			if (music){loadMusic("cm1");}
		}
		if (stage == 2){
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);

			if (music){loadMusic("cm2");}
		}
		if (stage == 3){
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);

			if (music){loadMusic("cm1");}
		}
		if (stage == 4){
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);

			if (music){loadMusic("cm2");}
		}
		if (stage == 5){
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);

			if (music){loadMusic("cm1");}
			
		}
		loader.progress(this);   
		for (int cnt = 0;cnt <objs.length;cnt++){
			factory.objectFactory(this, objs[cnt], cnt);
			loader.progress(this);
		}
		objs = null;
		createSmarts();
		loader.progress(this);
		
	}
	
	public void stageStart(){
		if (stage == 1){playMusic("cm1");}
		if (stage == 2){playMusic("cm2");}
		if (stage == 3){playMusic("cm1");}
		if (stage == 4){playMusic("cm2");}
		if (stage == 5){playMusic("cm1");}
	}
	
	public void stageEnd(){
		if (stage == 1){stopMusic("cm1");}
		if (stage == 2){stopMusic("cm2");}
		if (stage == 3){stopMusic("cm1");}
		if (stage == 4){stopMusic("cm2");}
		if (stage == 5){stopMusic("cm1");}
	}

	public void stageDraw(Graphics g){
		if (gameState == 9){
			if (win){
				g.drawImage(loadImage("menu/win.png"), w / 2, h / 2, Graphics.HCENTER  | Graphics.VCENTER);
				drawText(g,w / 2, 50, "CONGRATULATIONS", null, 4, Graphics.HCENTER);
			} else {
				g.drawImage(loadImage("menu/loose.png"), w / 2, h / 2, Graphics.HCENTER  | Graphics.VCENTER);
				drawText(g,w / 2, h / 2, "GAME OVER", null, 4, Graphics.HCENTER);
			}
			// Counts down once per end-screen draw; starting from 50, it takes 51 draws to fall
			// below zero.
			wn--;
		}else {
			g.setColor(0,0,0);
			g.fillRect(0, 0, w, h);
			tileSet.drawTiles(this, g, stage);
		}
	}
	
	public void stageAnimation(int time){
		
		
	}
	
	public void keyPress(BBSKeys kcol, int time) {
		if (gameState == 9){
			// Fire is ignored until the countdown in stageDraw goes negative, so the end screen
			// cannot be skipped at once.
			if (wn < 0){
				if (kcol.fire){
					maxWin();
					callMenu(2);
				}
			}
		} else {
			antonio.keyPress(this, kcol, time);
		}
	}
	
	private void maxWin(){
		wn = 50;
	}

}
