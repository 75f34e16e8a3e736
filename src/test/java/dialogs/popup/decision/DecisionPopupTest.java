package dialogs.popup.decision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The popup opened modal on the event thread and answered with real key presses. */
class DecisionPopupTest {

	private static final String[] BUTTONS = { "Ja", "Nein", "Abbrechen" };
	private static final String[] TIPS = { "Ja [Alt + J]", "Nein [Alt + N]", "Abbrechen [Alt + A]" };
	private static final int[] KEYS = { KeyEvent.VK_J, KeyEvent.VK_N, KeyEvent.VK_A };

	@Test
	void arrowKeysAndEnterReturnTheChosenIndex() {
		// the last button has the focus: left, left, right and Enter choose the middle one
		assertEquals(1, answer(2, KeyEvent.VK_LEFT, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER));
	}

	@Test
	void escapeReturnsTheAbortOption() {
		assertEquals(2, answer(0, KeyEvent.VK_ESCAPE));
	}

	private static int answer(int defaultOption, int... keys) {
		return assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			CompletableFuture<Integer> chosen = new CompletableFuture<>();
			SwingUtilities.invokeLater(() -> chosen.complete(
					new DecisionPopup(1, null, "Speichern?", "Die Daten wurden ge\u00e4ndert.", BUTTONS, TIPS, KEYS, defaultOption, 2).open()));
			// keys are pressed once the default button holds the focus
			while (!focused(defaultOption)) Thread.sleep(50);
			// press and release go out together: waiting in between while the buttons animate lets the key repeat
			Robot robot = new Robot();
			for (int key : keys) {
				robot.keyPress(key);
				robot.keyRelease(key);
				robot.waitForIdle();
				robot.delay(100);
			}
			return chosen.get();
		});
	}

	private static boolean focused(int index) {
		for (Window window : Window.getWindows())
			if (window instanceof DecisionPopup popup && popup.isShowing() && popup.buttons[index].isFocusOwner()) return true;
		return false;
	}
}
