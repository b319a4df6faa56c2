/*
 * Slide menu with an empty first directory, a main menu and an options menu. Actions move between
 * directories or toggle game settings, and closing the menu puts the game into its loading state.
 */
package game;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.menu.BBSSlideMenu;
import bbs.framework.models.BBSGame;

import javax.microedition.lcdui.Graphics;

public class ChasingManMenu extends BBSSlideMenu {
	
	public ChasingManMenu(BBSGame bbsg){		
		super(bbsg);
	}

	public String[][] getMenuSchema() {
		return new String[][]{
				new String[]{},
				new String[]{"START", "OPTIONS", "MORE GAMES", "QUIT"},
				new String[]{"MUSIC OFF", "VIBRA OFF", "BACK"},
				   
		};
	}

	/**
	 * Directory and selection are 1-based. Any choice in directory 1 slides to the main menu, and
	 * after each options action the music and vibration labels are rewritten to match the toggled
	 * flags.
	 */
	public void doMenuAction(BBSGame game, int directory, int selection) {
		switch (directory){
		case 1: slide(2,1); break;
		case 2 : switch (selection){
		case 1 : slide(0,2); break;
		case 2 : slide(3,1); break;
		case 3 : BBSFunctions.callUrl(game.instance, "http://www.moregames.example/?partner=PARTNER_ID"); break;
		case 4 : slide(-1,2);  break; //Quit
		}
		break;
		case 3 : switch (selection){
		case 1 : game.music = !game.music; break;
		case 2 : game.vibration = !game.vibration; if (game.vibration){game.vibrate(200);} break;
		case 3 : slide(2,1); break;
		}
		setItems(game); break;
		}
	}
	
	public void menuClosed(BBSGame game) {
		game.gameState = BBSGame.LOAD;
	}

	public void drawScreen(BBSGame game, Graphics g) {
		g.setColor(0,0,0);
		g.fillRect(0, 0, game.w, game.h);
		if (directory == 1){
			g.drawImage(game.loadImage("menu/jb.png"), game.w / 2 + x,
					game.h / 2 - y,
					Graphics.HCENTER | Graphics.VCENTER);
		} else {
			g.drawImage(game.loadImage("menu/menu.png"), game.w / 2 + x, 
					game.h / 2 - y, 
					Graphics.HCENTER | Graphics.VCENTER);
			// Items are placed so the list ends at the bottom edge, 20 pixels apart; the four
			// main-menu items start 80 pixels above it, shifted by the slide offset.
			drawMenuItems(game, g, -x ,  y + game.h - menus[directory - 1].length * 20,
					4, 20, 4, 2, 0);
		}
	}
	
	
	private void setItems(BBSGame game){
		if (game.music)
			menus[2][0] = "MUSIC ON";
		else
			menus[2][0] = "MUSIC OFF";
		if (game.vibration)
			menus[2][1] = "VIBRA ON";
		else
			menus[2][1] = "VIBRA OFF";
	}

}
