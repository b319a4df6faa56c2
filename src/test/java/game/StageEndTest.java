package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import bbs.framework.library.BBSSprite;

/** Jobs 9 to 11: the catch and the next stage, the win after stage 5, the fall. */
public class StageEndTest {

	private Phone phone;
	private ChasingManGame game;

	@Before
	public void start() {
		phone = new Phone();
		game = phone.game;
		Phone.pause(300);
	}

	@After
	public void quit() {
		phone.quit();
	}

	/** Brings the runner up to the girl. */
	private void reachGirl() {
		game.antonio.rSprite[0].x = game.getSmart(2).rSprite[0].x - 5;
		assertTrue(Phone.waitFor(() -> game.antonio.rSprite[0].state == 10, 1000));
		assertEquals(3, game.getSmart(2).rSprite[0].state);
	}

	/** FIRE is taken once the result has been on screen for its countdown, and opens the main menu. */
	private void fireOpensTheMenuAfterTheCountdown() {
		phone.press(Canvas.FIRE);
		assertEquals(9, game.gameState);
		Phone.pause(1500);
		phone.press(Canvas.FIRE);
		assertEquals(ChasingManGame.MENU, game.gameState);
		assertEquals(2, phone.menu().directory);
	}

	@Test
	public void catchingTheGirlLoadsTheNextStageWithItsMusic() throws Exception {
		phone.press(Canvas.FIRE, Canvas.DOWN, Canvas.FIRE, Canvas.FIRE, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
		phone.startStage();
		assertEquals(1, phone.playing());
		reachGirl();
		assertTrue(Phone.waitFor(() -> game.stage == 2 && game.gameState == ChasingManGame.PLAY, 15000));
		assertEquals(1, phone.playing());
		assertFalse(game.antonio.rSprite[0].visible);
	}

	@Test
	public void winningStageFiveShowsCongratulationsThenStartBeginsAtStageOne() {
		game.stage = 5;
		phone.startStage();
		reachGirl();
		assertTrue(Phone.waitFor(() -> game.gameState == 9, 15000));
		assertTrue(game.win);
		assertEquals(0x28963C, phone.pixel(game.w / 2, game.h - 20));
		fireOpensTheMenuAfterTheCountdown();
		phone.press(Canvas.FIRE);
		assertTrue(Phone.waitFor(() -> game.gameState == ChasingManGame.PLAY, 5000));
		assertEquals(1, game.stage);
	}

	@Test
	public void fallingOffTheMapShowsGameOverThenStartPlaysTheSameStage() {
		phone.startStage();
		BBSSprite runner = game.antonio.rSprite[0];
		game.getSmart(2).rSprite[0].x = 2000;
		Phone.pause(100);
		runner.x = 30 * 32 + 4;
		assertTrue(Phone.waitFor(() -> game.gameState == 9, 5000));
		assertFalse(game.win);
		assertEquals(0x781E1E, phone.pixel(game.w / 2, game.h - 20));
		fireOpensTheMenuAfterTheCountdown();
		phone.press(Canvas.FIRE);
		assertTrue(Phone.waitFor(() -> game.gameState == ChasingManGame.PLAY, 5000));
		assertEquals(1, game.stage);
		assertTrue(game.antonio.rSprite[1].visible);
	}

}
