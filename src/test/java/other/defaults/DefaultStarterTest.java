/*
 * Checks the single-instance lock. The test takes the lock itself, then starts a second JVM on the
 * same lock file. That process must show the popup and end with exit code 0 without returning from
 * tryStartProgram. SecondInstance is that process's main class. It prints the label texts of the
 * first window it sees and then closes it, so the test can read the popup from the process output.
 */
package other.defaults;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The single-instance lock: this test holds it, a second program started on the same file is turned away. */
class DefaultStarterTest {

	@TempDir
	Path dir;

	@Test
	void aSecondInstanceShowsThePopupAndEnds() throws Exception {
		// The lock file sits in a subdirectory that does not exist yet.
		String lockFile = dir.resolve("daten/lock").toString();
		// Element 1 of the returned array is the held FileLock, and any failure ends the test.
		Object[] held = new DefaultStarter().tryStartProgram(lockFile, t -> fail(t));
		assertTrue(((FileLock) held[1]).isValid());

		// A separate JVM is needed because Java file locks are held per virtual machine, so a
		// second attempt in this one would not show the popup.
		Process second = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), SecondInstance.class.getName(), lockFile).redirectErrorStream(true).start();
		assertTrue(second.waitFor(60, TimeUnit.SECONDS));
		String output = new String(second.getInputStream().readAllBytes());
		// The process output doubles as the failure message for every check.
		assertEquals(0, second.exitValue(), output);
		assertTrue(output.contains("Es kann nur eine Instanz zur selben Zeit ausgef\u00fchrt werden."), output);
		// "gestartet" appears only if tryStartProgram returned to main.
		assertFalse(output.contains("gestartet"), output);
	}

	/** A second start of the program: it prints what its popup says and closes it. */
	public static class SecondInstance {
		public static void main(String[] args) throws Exception {
			// The watcher prints the first showing window, disposes it and ends, so the popup
			// cannot block the process.
			new Thread(() -> {
				while (true) {
					for (Window window : Window.getWindows()) {
						if (window.isShowing()) {
							print(window);
							SwingUtilities.invokeLater(window::dispose);
							return;
						}
					}
					try { Thread.sleep(50); } catch (InterruptedException e) { return; }
				}
			}).start();
			// If the start fails, the process exits with 2, which the test's exit-code check
			// catches.
			new DefaultStarter().tryStartProgram(args[0], t -> System.exit(2));
			System.out.println("gestartet");
			// An explicit exit ends the process even while event-thread work is still pending.
			System.exit(0);
		}

		/**
		 * Depth-first over the whole tree, so labels nested in panels are printed too.
		 */
		private static void print(Container container) {
			for (Component child : container.getComponents()) {
				if (child instanceof JLabel label) System.out.println(label.getText());
				if (child instanceof Container c) print(c);
			}
		}
	}
}
