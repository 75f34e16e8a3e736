/*
 * Tests drag reordering in a slide pane by sending made-up mouse events straight to the pane's own
 * listeners, and tests the Enter action of a tree. Item is a fixed-size label that hands every
 * slide call to its SlideController. order prints the pane's list as text followed by index. drag
 * sends one press, a run of drags and one release. Each test runs its Swing work on the event
 * thread through invokeAndWait.
 */
package elements.slidePane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import elements.other.MyTree;

import org.junit.jupiter.api.Test;

class SlidePaneTest {

	static class Item extends JLabel implements SlideComponent {
		/**
		 * Each item owns a controller built around the item itself, and every SlideComponent
		 * method below only forwards to it.
		 */
		final SlideController slider = new SlideController(this);
		/**
		 * A known height of 40 pixels lets the drag distances in the tests be read as item
		 * heights.
		 */
		Item(String text) { super(text); setPreferredSize(new Dimension(100, 40)); }
		public int getIndex() { return slider.getIndex(); }
		public void setIndex(int index) { slider.setIndex(index); }
		public int getYFinal() { return slider.getYFinal(); }
		public void setYFinal(int y) { slider.setYFinal(y); }
		public void slide() { slider.slide(); }
		public void stopSlide() { slider.stopSlide(); }
	}

	private static String order(SlidePane<Item> pane) {
		StringBuilder order = new StringBuilder();
		// Text and index are appended per item, so "a0b1c2" shows the list order a, b, c and also
		// that each index matches its position.
		for (Item item : pane.getSlideComponents()) order.append(item.getText()).append(item.getIndex());
		return order.toString();
	}

	/** Presses on the item, drags the pointer down by dy and releases, with the given modifiers. */
	private static void drag(SlidePane<Item> pane, Item item, int dy, int modifiers) {
		// The pressed button's mask is added to the caller's modifiers, so the pane sees the same
		// Ctrl state on press, drag and release.
		MouseEvent press = new MouseEvent(item, MouseEvent.MOUSE_PRESSED, 0, modifiers | InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1);
		pane.getMouseListener().mousePressed(press);
		// the pointer moves over the pane; events are relative to the item, which follows it
		int pointer = item.getY() + 5;
		// d runs from 0 to dy in steps of 5 in the sign of dy, so dy = 40 gives nine drags (d = 0,
		// 5, ..., 40). dy must be nonzero, because a zero step keeps d at 0. The event y is
		// rebuilt from item.getY() each time because the item may have moved since the previous
		// event.
		for (int d = 0; Math.abs(d) <= Math.abs(dy); d += Integer.signum(dy) * 5)
			pane.getMouseMotionListener().mouseDragged(new MouseEvent(item, MouseEvent.MOUSE_DRAGGED, 0, modifiers | InputEvent.BUTTON1_DOWN_MASK, 5, pointer + d - item.getY(), 0, false));
		// The release carries no button mask because the button is up, and its point is the
		// pointer's final position relative to the item.
		pane.getMouseListener().mouseReleased(new MouseEvent(item, MouseEvent.MOUSE_RELEASED, 0, modifiers, 5, pointer + dy - item.getY(), 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void ctrlDragReordersAndAPlainDragDoesNot() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SlidePane<Item> pane = new SlidePane<>(3, 0, new Insets(0, 0, 0, 0));
			Item a = new Item("a"), b = new Item("b"), c = new Item("c");
			for (Item item : new Item[] { a, b, c }) pane.addSlideComponent(item, false);
			pane.setSize(100, 300);
			// Setting the size and calling doLayout gives the items their bounds without a window,
			// and drag reads those bounds through getY.
			pane.doLayout();

			// A plain drag leaves both order and indices unchanged.
			drag(pane, a, 40, 0);
			assertEquals("a0b1c2", order(pane));

			// With Ctrl, the same 40-pixel drag moves a one place down, past b.
			drag(pane, a, 40, InputEvent.CTRL_DOWN_MASK);
			assertEquals("b0a1c2", order(pane));
			// c, now last at index 2, is dragged up 60 pixels past a and b and lands first.
			drag(pane, c, -60, InputEvent.CTRL_DOWN_MASK);
			assertEquals("c0b1a2", order(pane));
		});
	}

	@Test
	void enterOnAParentAndItsChildCollapsesTheParent() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// the default model: JTree, colors (blue, violet, red, yellow), sports, food
			MyTree tree = new MyTree();
			tree.setupMaps(tree, null, null);
			// Row 1 is the colour group. Expanding it puts rows 2 to 5 under it, so row 5 is its
			// last child.
			tree.expandRow(1);
			tree.setSelectionRows(new int[] { 1, 5 });
			tree.getActionMap().get("enter").actionPerformed(null);
			// Only the parent collapses: JTree, colors, sports and food give 4 rows.
			assertEquals(4, tree.getRowCount());
		});
	}
}
