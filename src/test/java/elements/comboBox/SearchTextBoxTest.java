/*
 * Checks that SearchTextBox shows the entries starting with the text, ignoring case, completes
 * typing to the first match with the rest selected, and removes entries. It also checks removal of
 * the selected entry in MyLabelBox.
 */
package elements.comboBox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SearchTextBoxTest {

	/**
	 * Joins the model's rows with spaces for comparison.
	 */
	private static String rows(SearchTextBox box) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < box.getModel().getSize(); i++) rows.append(box.getModel().getElementAt(i)).append(' ');
		return rows.toString().trim();
	}

	@Test
	void proposesTheEntriesThatStartWithTheTextIgnoringCase() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SearchTextBox box = new SearchTextBox("Apfel", "Aprikose", "Banane", "Kiwi");
			box.setTextWithoutListener("AP");
			assertEquals("Apfel Aprikose", rows(box));
			// no match: the one row is the typed text
			box.setTextWithoutListener("x");
			assertEquals("x", rows(box));
			box.setTextWithoutListener("");
			assertEquals("Apfel Aprikose Banane Kiwi", rows(box));
		});
	}

	@Test
	void typingCompletesToTheFirstMatchWithTheRestSelected() throws Exception {
		SearchTextBox[] box = new SearchTextBox[1];
		JFrame frame = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				box[0] = new SearchTextBox("Banane", "Birne", "Kiwi");
				frame.add(box[0]);
				// A window that cannot take the focus lets the box be shown without taking it.
				frame.setFocusableWindowState(false);
				frame.pack();
				frame.setVisible(true);
				box[0].getInputField().replaceSelection("b");
			});
			// An empty task waits until what the typed letter queued on the event thread has run,
			// so the completion is in place before the check.
			SwingUtilities.invokeAndWait(() -> {});
			SwingUtilities.invokeAndWait(() -> {
				// The typed b is followed by the rest of Banane, giving banane with anane
				// selected.
				assertEquals("banane", box[0].getText());
				assertEquals("anane", box[0].getInputField().getSelectedText());
				// the next letter replaces the proposed rest
				box[0].getInputField().replaceSelection("i");
			});
			SwingUtilities.invokeAndWait(() -> {});
			SwingUtilities.invokeAndWait(() -> {
				// The i replaces anane and leaves bi, so Birne is the first match and the only
				// row.
				assertEquals("birne", box[0].getText());
				assertEquals("rne", box[0].getInputField().getSelectedText());
				assertEquals("Birne", rows(box[0]));
			});
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	@Test
	void removingTakesTheShownEntryAndMovesTheSelectionToTheNext() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MyLabelBox labels = new MyLabelBox("Apfel", "Banane", "Kiwi");
			labels.setSelectedIndex(0);
			// Removing the selected first entry moves the selection to the entry after it.
			labels.removeItemAt(0);
			assertEquals("Banane", labels.getSelectedItem());
			SearchTextBox box = new SearchTextBox("Apfel", "Aprikose", "Banane", "Kiwi");
			box.setTextWithoutListener("B");
			// Index 0 counts within the shown rows: with B typed, Banane is row 0 and is removed.
			// removeItem then takes Kiwi even though Ap hides it.
			box.removeItemAt(0);
			box.setTextWithoutListener("Ap");
			box.removeItem("Kiwi");
			box.setTextWithoutListener("");
			assertEquals("Apfel Aprikose", rows(box));
		});
	}
}
