/*
 * Drives CatchMe's splash and menus on a fresh emulated phone each test: keys go in through
 * Phone.press, and results come from the slide menu's directory, selection and texts, the game's
 * flags, screen pixels and the emulator's current MIDlet.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Rule;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

/** The splash and the menus. */
public class MenuTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void splashShowsThenFireSlidesToTheMainMenu() {
		// The splash is directory 1; FIRE on it slides to directory 2, the main menu.
		assertEquals(Phone.SPLASH, phone.pixel(88, 88));
		phone.press(Canvas.FIRE);
		assertEquals(2, phone.menu().directory);
		assertEquals(Phone.MENU, phone.pixel(88, 20));
	}

	@Test
	public void upAndDownMoveTheSelectionWithinTheItems() {
		phone.press(Canvas.FIRE, Canvas.UP);
		assertEquals(1, phone.menu().selection);
		// The main menu has four items: the earlier UP at item 1 changed nothing, the fourth DOWN
		// stays on item 4, and UP leaves 3.
		phone.press(Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.UP);
		assertEquals(3, phone.menu().selection);
	}

	@Test
	public void optionsToggleMusicAndVibraThenBackReturns() {
		phone.press(Canvas.FIRE, Canvas.DOWN, Canvas.FIRE);
		// Item 2 opens directory 3, whose texts are row 2 of menus, as directories count from 1.
		assertEquals(3, phone.menu().directory);
		phone.press(Canvas.FIRE);
		assertTrue(phone.game.music);
		assertEquals("MUSIC ON", phone.menu().menus[2][0]);
		phone.press(Canvas.DOWN, Canvas.FIRE);
		assertTrue(phone.game.vibration);
		assertEquals("VIBRA ON", phone.menu().menus[2][1]);
		phone.press(Canvas.FIRE);
		assertFalse(phone.game.vibration);
		assertEquals("VIBRA OFF", phone.menu().menus[2][1]);
		phone.press(Canvas.DOWN, Canvas.FIRE);
		assertEquals(2, phone.menu().directory);
	}

	@Test
	public void moreGamesAsksThePhoneToOpenThePartnerUrl() {
		List<String> messages = new ArrayList<>();
		Message.addListener((level, title, text, error) -> messages.add(text));
		// Item 3 of the main menu; the emulator reports the requested URL in a message.
		phone.press(Canvas.FIRE, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
		assertTrue(messages.toString(), messages.toString().contains("http://www.moregames.example/?partner=PARTNER_ID"));
	}

	@Test
	public void quitEndsTheMidlet() {
		// Item 4 quits; the test waits up to 3 seconds for the emulator to drop the MIDlet.
		phone.press(Canvas.FIRE, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
		assertTrue(Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != phone.midlet, 3000));
		assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
	}

}
