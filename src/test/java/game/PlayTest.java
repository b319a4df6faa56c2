/*
 * Plays stage 1 of CatchMe on the emulated phone and checks loading, the runner's moves, the view,
 * the HUD, obstacles and drinks, plus BBSTile and BBSSprite on their own. Most tests enter play
 * through skipDance, place the runner with runFrom and read the sprite states he passes through.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Rule;
import org.junit.Test;

import bbs.framework.library.BBSSprite;
import bbs.framework.library.BBSTile;
import res.smarts.Energy;
import res.smarts.Engel;

/** Loading a stage and playing it, and the rules they rest on. */
public class PlayTest {

	private static final int RED = 0xFF0000;

	@Rule
	public Phone phone = new Phone();

	/** Skips the opening dance: the runner takes over on the next frame. */
	private BBSSprite skipDance() {
		phone.press(Canvas.FIRE, Canvas.FIRE);
		assertTrue(Phone.waitFor(() -> phone.game.gameState == ChasingManGame.PLAY, 5000));
		// Zeroing animCounter cuts the opening dance short.
		phone.game.antonio.animCounter = 0;
		BBSSprite runner = phone.game.antonio.rSprite[0];
		assertTrue(Phone.waitFor(() -> runner.visible, 2000));
		return runner;
	}

	/** Moves the runner to x, behind the girl, and gives the states he takes until he passes until. */
	private String runFrom(BBSSprite runner, int x, int until) {
		StringBuilder states = new StringBuilder();
		// Smart 2, the girl, goes 400 px past until so she stays ahead for the whole run.
		phone.game.getSmart(2).rSprite[0].x = until + 400;
		Phone.pause(100);
		runner.x = x;
		long end = System.currentTimeMillis() + 6000;
		// States are sampled every 10 ms against 30 ms frames, so one state may appear several
		// times; the 6-second cap ends a stalled run.
		while (runner.x < until && System.currentTimeMillis() < end) {
			states.append(runner.state).append(' ');
			Phone.pause(10);
		}
		return states.toString();
	}

	@Test
	public void startFillsTheGaugeLoadsTheStageAndPlaysItsMusic() throws Exception {
		// Options, music on, two DOWNs to the back item, back to the main menu; the next FIRE
		// picks START.
		phone.press(Canvas.FIRE, Canvas.DOWN, Canvas.FIRE, Canvas.FIRE, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
		assertTrue(phone.game.music);
		phone.press(Canvas.FIRE);
		assertTrue(Phone.waitFor(() -> phone.game.gameState == ChasingManGame.PLAY, 5000));
		// 3200 is 100 map columns of 32 px.
		assertEquals(3200, phone.game.tileSet.fullW);
		assertTrue(phone.game.getSmart(0) instanceof Energy);
		assertNotNull(phone.game.getSmart(7));
		// getSmart gives null when no object has the id.
		assertNull(phone.game.getSmart(8));
		assertEquals(10, phone.game.loader.maxValue);
		// value equal to maxValue means progress ran once for each of the 10 steps.
		assertEquals(10, phone.game.loader.value);
		Image gauge = Image.createImage(phone.game.w, phone.game.h);
		phone.game.loader.draw(phone.game, gauge.getGraphics());
		int[] rgb = new int[1];
		// w - 22 lies two pixels inside the bar's right end at w - 20, so it is red only when the
		// gauge is full or within a pixel of it.
		gauge.getRGB(rgb, 0, 1, phone.game.w - 22, phone.game.h / 2, 1, 1);
		assertEquals(RED, rgb[0] & 0xFFFFFF);
		assertEquals(1, phone.playing());
	}

	@Test
	public void withMusicOffNothingPlays() throws Exception {
		skipDance();
		// music starts false, so no player is started.
		assertEquals(0, phone.playing());
	}

	@Test
	public void runnerDancesThenRunsFastRunsJumpsAndSkidsWithTheViewAheadAndTheHud() {
		phone.startStage();
		BBSSprite runner = phone.game.antonio.rSprite[0];
		int x = runner.x;
		assertTrue(Phone.waitFor(() -> runner.x > x + 12, 1000));
		// The game centres the view w/4 ahead of the runner, so he shows a quarter screen from the
		// left edge.
		assertTrue(Phone.waitFor(() -> phone.game.tileSet.viewX == runner.x + phone.game.w / 4 - phone.game.w / 2, 1000));
		Energy energy = phone.energy();
		// The HUD mark at y 26 sits at the mean of the runner's and girl's map x, scaled from
		// fullW to the screen width.
		assertEquals(RED, phone.pixel((energy.AntonioX + energy.GirlX) * phone.game.w / phone.game.tileSet.fullW / 2, 26));
		assertEquals(RED, phone.pixel(6, phone.game.h / 2));
		phone.key(Canvas.RIGHT, true);
		assertTrue(Phone.waitFor(() -> runner.state == 2, 1000));
		int fast = runner.x;
		Phone.pause(1000);
		assertTrue(runner.x - fast > 80);
		phone.key(Canvas.RIGHT, false);
		assertTrue(Phone.waitFor(() -> runner.state == 1, 2000));
		phone.press(Canvas.UP);
		// press waits 700 ms after UP, and he is still above the floor at y 128 then.
		assertTrue(runner.y < 128);
		assertTrue(Phone.waitFor(() -> runner.state == 1 && runner.y == 128, 3000));
		phone.press(Canvas.DOWN);
		assertEquals(3, runner.state);
	}

	@Test
	public void theMapGivesFloorAndGapsAndKeepsTheViewInside() {
		BBSTile map = new BBSTile();
		map.createTiles(phone.game, 1, 5, 0, 0, 4, false);
		// y 128 is row 4 of column 1, floor; y 127 is row 3, empty.
		assertTrue(map.checkCollision(48, 128) > 0);
		assertEquals(0, map.checkCollision(48, 127));
		assertEquals(0, map.checkCollision(30 * 32 + 16, 200));
		assertEquals(0, map.checkCollision(-1, 128));
		assertEquals(0, map.checkCollision(map.fullW, 128));
		// 20 - w/2 is below 0, so the view clamps to the left and top edges.
		map.doAnimation(20, 0, 0);
		assertEquals(0, map.viewX);
		assertEquals(0, map.viewY);
		map.doAnimation(1000, 128, 0);
		assertEquals(1000 - phone.game.w / 2, map.viewX);
		assertEquals(128 - phone.game.h / 2, map.viewY);
		map.doAnimation(map.fullW, map.fullH, 0);
		assertEquals(map.fullW - phone.game.w, map.viewX);
		assertEquals(map.fullH - phone.game.h, map.viewY);
	}

	@Test
	public void aLowerObstacleKnocksTheRunnerDown() {
		// Without help the runner falls into state 5 passing the first lower obstacle.
		String states = runFrom(skipDance(), Engel.xPos[0] - 40, Engel.xPos[0] + 20);
		assertTrue(states, states.contains("5 "));
	}

	@Test
	public void jumpingClearsALowerObstacle() {
		BBSSprite runner = skipDance();
		// UP is held through the run, so he is in state 4 as he passes it.
		phone.key(Canvas.UP, true);
		String states = runFrom(runner, Engel.xPos[0] - 40, Engel.xPos[0] + 20);
		assertTrue(states, states.contains("4 "));
		assertFalse(states, states.contains("5 "));
	}

	@Test
	public void aSignKnocksTheRunnerDownUnlessHeSkids() {
		BBSSprite runner = skipDance();
		phone.key(Canvas.DOWN, true);
		// Held DOWN keeps him out of states 6 and 8 at the sign near x 1180; standing he gets one
		// of them.
		String skid = runFrom(runner, 1180 - 35, 1180 + 20);
		assertFalse(skid, skid.contains("6 ") || skid.contains("8 "));
		phone.key(Canvas.DOWN, false);
		String standing = runFrom(runner, 1180 - 20, 1180 + 20);
		assertTrue(standing, standing.contains("6 ") || standing.contains("8 "));
	}

	@Test
	public void aDrinkAddsStaminaOnceAndDisappears() {
		BBSSprite runner = skipDance();
		int before = phone.energy().stamina;
		runFrom(runner, 740, 800);
		// The drink is smart 6; taking it hides it and adds over 140 stamina.
		assertFalse(phone.game.getSmart(6).rSprite[0].visible);
		assertTrue(phone.energy().stamina > before + 140);
		int after = phone.energy().stamina;
		runFrom(runner, 740, 800);
		// The same spot again gains under 120, so the drink counts once.
		assertTrue(phone.energy().stamina < after + 120);
	}

	@Test
	public void aFrameSetStepsByItsDelayAndSwitchesWhenAnotherIsAsked() {
		BBSSprite sprite = new BBSSprite(phone.game, "sprites/redbull.sif", 0, 100, 0, 0, 0, 0);
		sprite.addFrameSet(new int[] {0, 1}, 100, false);
		sprite.addFrameSet(new int[] {2, 3, 1}, 50, false);
		assertEquals(2, sprite.setFrameSet(1, 0));
		// lastTime starts at 0, so 99 ms is under the 100 ms delay and 100 ms is the first step.
		assertFalse(sprite.doAnimation(1, 0, 99, true));
		assertTrue(sprite.doAnimation(1, 0, 100, true));
		assertFalse(sprite.doAnimation(1, 0, 150, true));
		// Asking set 2 switches to it, and 100 ms since the last step passes its 50 ms delay, so
		// it steps at once.
		assertTrue(sprite.doAnimation(2, 0, 200, true));
		assertEquals(2, sprite.state);
		// Past the end of a set that does not loop, each delay still counts as a step: the
		// runner's dance counts its steps down to 0 that way.
		assertTrue(sprite.doAnimation(2, 0, 250, false));
		assertTrue(sprite.doAnimation(2, 0, 300, false));
		assertTrue(sprite.doAnimation(2, 0, 350, false));
	}

}
