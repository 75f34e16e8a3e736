/*
 * Checks GeneralUnit's range rules in two ways. The settings dialog path runs initialize, setTo,
 * typed text and fillValues, in that order. Loading is checked through checkGeneral on single
 * nodes. A value in range is kept, and one outside is refused, either by the spinner keeping its
 * old value or by a MyException.
 */
package other.settings.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import elements.IFocusableComponent;

import exceptions.MyException;

import fileHandling.text.Node;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import settings.ValueMap;

/** The general settings edited in their unit: a value in range is kept, one outside is refused. */
class GeneralUnitTest {

	/**
	 * An anonymous subclass gives the unit no focus neighbours, since the test has no surrounding
	 * components.
	 */
	private final GeneralUnit unit = new GeneralUnit() {
		@Override
		public IFocusableComponent getFirstFocusableComponentAfter() { return null; }
		@Override
		public IFocusableComponent getLastFocusableComponentBefore() { return null; }
	};

	@Test
	void valueInRangeIsKeptAndOneOutsideRefused() throws Exception {
		ValueMap values = new ValueMap(8);
		SwingUtilities.invokeAndWait(() -> {
			unit.initializeGeneral(values);
			unit.setTo(values);
			// 55 is inside the vertical scroll range and is committed.
			enter(unit.scrollVerticalSpinner.getEditor(), "55");
			// 200 is outside the horizontal range, so the spinner keeps its previous value and
			// fillValues writes 30.
			enter(unit.scrollHorizontalSpinner.getEditor(), "200");
			unit.fillValues(values);
		});
		assertEquals(55, values.getIntValue(GeneralUnit.ID_GENERAL_SCROLL_AMOUNT_VERTICAL));
		assertEquals(30, values.getIntValue(GeneralUnit.ID_GENERAL_SCROLL_AMOUNT_HORIZONTAL));
	}

	@Test
	void loadedValuesAreCheckedAgainstTheirRange() throws Exception {
		// -1 is accepted for the tool tip show delay and comes back as its value.
		assertEquals(-1, unit.checkGeneral(new Node(GeneralUnit.ID_GENERAL_TOOL_TIP_SHOW_DELAY, "-1")).getValue());
		// 0 is below the vertical scroll range, and 300001 is above the dismiss delay range, so
		// both throw.
		assertThrows(MyException.class, () -> unit.checkGeneral(new Node(GeneralUnit.ID_GENERAL_SCROLL_AMOUNT_VERTICAL, "0")));
		assertThrows(MyException.class, () -> unit.checkGeneral(new Node(GeneralUnit.ID_GENERAL_TOOL_TIP_DISMISS_DELAY, "300001")));
	}

	/** Typed over the shown value, then Enter. */
	private static void enter(Object editor, String text) {
		JTextField field = (JTextField) editor;
		// Selecting everything before replacing the text overwrites the shown value, as typing
		// over it would.
		field.selectAll();
		field.replaceSelection(text);
		// Fires the field's action as Enter would, so the spinner commits or refuses the text.
		field.postActionEvent();
	}
}
