package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Rule;
import org.junit.Test;

import bbs.framework.library.BBSSprite;

/** The catch and the next stage, the win after stage 5, the fall. */
public class StageEndTest {

	@Rule
	public Phone phone = new Phone();

	/** Brings the runner up to the girl. */
	private void reachGirl() {
		phone.game.antonio.rSprite[0].x = phone.game.getSmart(2).rSprite[0].x - 5;
		assertTrue(Phone.waitFor(() -> phone.game.antonio.rSprite[0].state == 10, 1000));
		assertEquals(3, phone.game.getSmart(2).rSprite[0].state);
	}

	/**
	 * The end screen in its colour; FIRE is taken once it has been on screen for its countdown,
	 * and opens the main menu, where START plays stage 1.
	 */
	private void endScreenThenStartPlaysStageOne(boolean win, int colour) {
		assertTrue(Phone.waitFor(() -> phone.game.gameState == 9, 15000));
		assertEquals(win, phone.game.win);
		assertEquals(colour, phone.pixel(phone.game.w / 2, phone.game.h - 20));
		phone.press(Canvas.FIRE);
		assertEquals(9, phone.game.gameState);
		Phone.pause(1500);
		phone.press(Canvas.FIRE);
		assertEquals(ChasingManGame.MENU, phone.game.gameState);
		assertEquals(2, phone.menu().directory);
		phone.press(Canvas.FIRE);
		assertTrue(Phone.waitFor(() -> phone.game.gameState == ChasingManGame.PLAY, 5000));
		assertEquals(1, phone.game.stage);
		assertTrue(phone.game.antonio.rSprite[1].visible);
	}

	@Test
	public void catchingTheGirlLoadsTheNextStageWithItsMusic() throws Exception {
		phone.press(Canvas.FIRE, Canvas.DOWN, Canvas.FIRE, Canvas.FIRE, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
		phone.startStage();
		assertEquals(1, phone.playing());
		reachGirl();
		assertTrue(Phone.waitFor(() -> phone.game.stage == 2 && phone.game.gameState == ChasingManGame.PLAY, 15000));
		assertEquals(1, phone.playing());
		assertFalse(phone.game.antonio.rSprite[0].visible);
	}

	@Test
	public void winningStageFiveShowsCongratulationsThenStartBeginsAtStageOne() {
		phone.game.stage = 5;
		phone.startStage();
		reachGirl();
		endScreenThenStartPlaysStageOne(true, 0x28963C);
	}

	@Test
	public void fallingOffTheMapShowsGameOverThenStartPlaysTheSameStage() {
		phone.startStage();
		BBSSprite runner = phone.game.antonio.rSprite[0];
		phone.game.getSmart(2).rSprite[0].x = 2000;
		Phone.pause(100);
		runner.x = 30 * 32 + 4;
		endScreenThenStartPlaysStageOne(false, 0x781E1E);
	}

}
