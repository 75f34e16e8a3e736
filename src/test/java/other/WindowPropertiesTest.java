/*
 * Checks that WindowProperties saves a frame's bounds to a file and restores them at the next
 * create and load, and that bounds off the screens fall back to the defaults. Each test begins
 * with create, and the file lives in a temporary directory.
 */
package other;

import static org.junit.jupiter.api.Assertions.assertEquals;

import elements.windows.MyFrame;

import java.awt.Rectangle;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The window bounds kept in their file from one start to the next. */
class WindowPropertiesTest {

	@TempDir
	Path dir;

	@Test
	void boundsOfTheLastRunAreRestored() {
		String file = dir.resolve("window.txt").toString();
		// first start: no file yet, the defaults are used
		WindowProperties.create(400, 300);
		// The file does not exist yet, so load keeps the default rectangle.
		WindowProperties.instance().load(file);
		assertEquals(WindowProperties.instance().getDefaultWindowRectangle(), WindowProperties.instance().getWindowRectangle());

		MyFrame frame = new MyFrame();
		frame.setBounds(10, 20, 300, 200);
		// Copies the frame's bounds into the instance before save writes them.
		WindowProperties.setCurrentValues(frame);
		WindowProperties.save(file, null);

		// Repeats the start sequence of the first run, now with the saved file present.
		WindowProperties.create(400, 300);
		WindowProperties.instance().load(file);
		assertEquals(new Rectangle(10, 20, 300, 200), WindowProperties.instance().getWindowRectangle());
	}

	@Test
	void boundsOutsideTheScreensGiveTheDefaults() {
		WindowProperties.create(400, 300);
		MyFrame frame = new MyFrame();
		// x = -5000 puts the window outside the screens, so setCurrentValues leaves the default
		// rectangle.
		frame.setBounds(-5000, 20, 300, 200);
		WindowProperties.setCurrentValues(frame);
		assertEquals(WindowProperties.instance().getDefaultWindowRectangle(), WindowProperties.instance().getWindowRectangle());
	}
}
