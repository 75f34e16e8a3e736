/*
 * Builds and opens a ColorChooserDialog on the event thread, types a hex code into its HEX tab and
 * expects the RGB, HSB and HSL tabs and the preview to follow, OK to return the colour and the
 * listener to see each change. A second test calls the clamp helpers of ColorConstants at and
 * beyond their ends.
 */
package colorChooser.dialog;

import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import colorChooser.ColorConstants;
import colorChooser.tab.Tab;

import elements.spinner.PositiveIntegerSpinner;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The dialog is answered from the test thread within a time limit. */
class ColorChooserDialogTest {

	@Test
	void colourTypedInHexShowsInTheOtherTabsAndOkReturnsIt() {
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			ColorChooserDialog[] dialog = new ColorChooserDialog[1];
			invokeAndWait(() -> dialog[0] = new ColorChooserDialog());
			List<Color> live = new CopyOnWriteArrayList<>();
			dialog[0].addColorChooserListener(live::add);
			CompletableFuture<Color> chosen = new CompletableFuture<>();
			// open runs in a later event-thread task and hands its result to the future, which
			// leaves the test thread free to poll isShowing and drive the dialog while it is open.
			SwingUtilities.invokeLater(() -> chosen.complete(dialog[0].open(Color.BLACK, null)));
			while (!dialog[0].isShowing()) Thread.sleep(50);
			Tab tab = dialog[0].chooser.getTab();
			JTextField hex = find(tab.getTab(Tab.TAB_HEX), JTextField.class).get(0);
			invokeAndWait(() -> {
				tab.setSelectedIndex(Tab.TAB_HEX);
				hex.selectAll();
				hex.replaceSelection("FF8000");
			});
			// the field passes the text on later on the event thread, before this runs
			invokeAndWait(() -> {
				// FF8000 is 255, 128, 0, so max is 1, min is 0 and delta is 1. The hue is
				// (128/255)/6 ≈ 0.084, about 30 degrees. Saturation and the HSB value are both
				// 100, and the HSL lightness is (1 + 0)/2, which is 50 percent.
				assertEquals(List.of(255, 128, 0), values(tab.getTab(Tab.TAB_RGB)));
				assertEquals(List.of(30, 100, 100), values(tab.getTab(Tab.TAB_HSB)));
				assertEquals(List.of(30, 100, 50), values(tab.getTab(Tab.TAB_HSL)));
				assertEquals(new Color(255, 128, 0), dialog[0].chooser.getPreview().getBackground());
				// with a digit deleted again, the last complete code stays the colour
				hex.select(5, 6);
				hex.replaceSelection("");
				dialog[0].okButton.doClick();
			});
			assertEquals(new Color(255, 128, 0), chosen.get());
			// Exactly two events are expected, the opening black and the typed colour, so the
			// shortened code must fire no event.
			assertEquals(List.of(Color.BLACK, new Color(255, 128, 0)), live);
		});
	}

	@Test
	void clampsKeepDragsInsideTheRanges() {
		// An empty anonymous body is enough to get an instance whose clamp helpers can be called.
		ColorConstants c = new ColorConstants() {};
		assertEquals(List.of(0, 255, 128), List.of(c.clamp255(-4), c.clamp255(300), c.clamp255(128)));
		assertEquals(List.of(0, 100, 360), List.of(c.clamp100(-1), c.clamp100(101), c.clamp360(361)));
	}

	private static List<Integer> values(Container tab) {
		List<Integer> values = new ArrayList<>();
		for (PositiveIntegerSpinner spinner : find(tab, PositiveIntegerSpinner.class))
			values.add(spinner.getValue());
		return values;
	}

	/**
	 * Searches depth first in component order. A matching component is not searched inside, so a
	 * match nested in another match is skipped.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			else if (c instanceof Container inner) found.addAll(find(inner, type));
		}
		return found;
	}
}
