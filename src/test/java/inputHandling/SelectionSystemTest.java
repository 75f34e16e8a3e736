/*
 * Checks how SelectionSystem turns plain, Ctrl and Shift clicks into a set of selected items. Item
 * records the selected flag the system sets on it and ignores hover. click sends a press and a
 * release with the given modifiers. selected lists the flagged indices in ascending order, so each
 * step can be compared as one string.
 */
package inputHandling;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import elements.other.MyLabel;

class SelectionSystemTest {

	/**
	 * index is the position the selection system uses for ranges, and selected is written only
	 * through selectionSetSelected.
	 */
	static class Item extends MyLabel implements SelectionSystem.Selectable {
		final int index;
		boolean selected;
		Item(int index) { this.index = index; }
		public int selectionIndex() { return index; }
		public void selectionSetSelected(boolean selected) { this.selected = selected; }
		public boolean selectionIsSelected() { return selected; }
		public void selectionSetHover(boolean hovered) {}
		public boolean selectionIsHover() { return false; }
	}

	private static void click(SelectionSystem<Item> selection, Item item, int modifiers) {
		selection.mousePressed(new MouseEvent(item, MouseEvent.MOUSE_PRESSED, 0, modifiers | InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
		// The release carries no button mask because the button is up at that point.
		selection.mouseReleased(new MouseEvent(item, MouseEvent.MOUSE_RELEASED, 0, modifiers, 1, 1, 1, false, MouseEvent.BUTTON1));
	}

	private static String selected(ArrayList<Item> items) {
		TreeSet<Integer> indices = new TreeSet<>();
		// The TreeSet sorts the indices, so the result does not depend on the list order.
		for (Item item : items) if (item.selected) indices.add(item.index);
		return indices.toString();
	}

	@Test
	void ctrlAddsAndTogglesShiftSelectsTheRangeFromTheAnchor() {
		ArrayList<Item> items = new ArrayList<>();
		for (int i = 0; i < 6; i++) items.add(new Item(i));
		SelectionSystem<Item> selection = new SelectionSystem<>(items, 6, SelectionSystem.MULTI_SELECTION);

		// A plain click selects item 1 alone.
		click(selection, items.get(1), 0);
		click(selection, items.get(3), InputEvent.CTRL_DOWN_MASK);
		assertEquals("[1, 3]", selected(items));
		// Shift selects 3 to 5, counted from item 3, the item of the last Ctrl click, and drops 1.
		// The range replaces the selection instead of adding to it.
		click(selection, items.get(5), InputEvent.SHIFT_DOWN_MASK);
		assertEquals("[3, 4, 5]", selected(items));
		// Ctrl on an item that is already selected deselects it.
		click(selection, items.get(4), InputEvent.CTRL_DOWN_MASK);
		assertEquals("[3, 5]", selected(items));
		click(selection, items.get(0), 0);
		assertEquals("[0]", selected(items));
		// The system's own selection list agrees with the items' flags.
		assertEquals(1, selection.getSelection().size());
	}
}
