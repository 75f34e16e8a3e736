/*
 * Tracks which components of an ordered list are selected, driven by mouse presses and releases on
 * those components and by keystroke actions bound to a focusable host. Each component reports its
 * position through selectionIndex; anchorIndex marks the fixed end of a range and leadIndex its
 * moving end. addToSelection marks, repaints and records one item, and addBetween fills a whole
 * range from the list. A press on an already-selected item only sets wasSelected, and the change
 * is made on release instead. In single-selection mode every press replaces the selection, and
 * modifier keystrokes are bound to plain one-step movement.
 */
package inputHandling;

import elements.IComponent;
import elements.IFocusableComponent;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JComponent;

import listener.defaults.DefaultMouseListener;

/**
 * UI element selection system.
 * <p>
 * Includes {@code Ctrl, Shift} modifiers.
 *
 */
public class SelectionSystem<T extends JComponent & SelectionSystem.Selectable & IComponent>
		implements DefaultMouseListener, Keys {
	/**
	 * Signifies single-selection behavior (does not use {@code Ctrl, Shift}
	 * modifiers).
	 */
	public static final boolean SINGLE_SELECTION = true;
	/**
	 * Signifies multiple-selection behavior (using {@code Ctrl, Shift}
	 * modifiers).
	 */
	public static final boolean MULTI_SELECTION = false;

	/**
	 * Component the pointer last entered; it is set back to null on exit.
	 */
	protected T lastHover = null;
	/**
	 * -1 means no anchor; it is set only when addToSelection is called with updateAnchor true, and
	 * reset by clearSelection or by emptying the set through a Ctrl-release.
	 */
	protected int anchorIndex = -1;
	/**
	 * Index of the most recently added item, or the moving end after addBetween; the keyboard
	 * actions step from it, and -1 means nothing is selected yet.
	 */
	protected int leadIndex = -1;

	/**
	 * Read by mouseReleased, which does nothing unless the matching press landed on an item that
	 * was already selected.
	 */
	protected boolean wasSelected = false;
	protected HashSet<T> selection;

	protected ArrayList<T> components;
	protected boolean selectionMode = SINGLE_SELECTION;

	public SelectionSystem(ArrayList<T> components, int maxElements, boolean selectionMode) {
		this.components = components;
		// Sized so maxElements entries fit under the default 0.75 load factor without rehashing;
		// for example, 30 gives (int)(30 / 0.75 + 1) = 41.
		selection = new HashSet<T>((int) (maxElements / 0.75f + 1));
		this.selectionMode = selectionMode;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void mousePressed(MouseEvent mousePressed) {
		// Only the left button counts, and other held modifiers are rejected unless Shift or Ctrl
		// is down, so an Alt+click returns here.
		if (mousePressed.getButton() != MouseEvent.BUTTON1
				|| (mousePressed.getModifiersEx() != MouseEvent.BUTTON1_DOWN_MASK && !mousePressed.isShiftDown()
						&& !mousePressed.isControlDown())) {
			return;
		}

		// The cast assumes this listener is registered only on components of type T.
		T comp = (T) mousePressed.getComponent();

		// Nothing changes yet for a selected item; mouseReleased applies plain, Ctrl or Shift
		// behaviour.
		if (selection.contains(comp)) {
			wasSelected = true;
			return;
		} else {
			wasSelected = false;
		}

		// Walks up from the pressed component itself to the first focusable ancestor so keystroke
		// bindings receive later keys.
		for (Component c = comp; c != null; c = c.getParent()) {
			if (c.isFocusable()) {
				c.requestFocusInWindow();
				break;
			}
		}

		// A plain click, or any click in single mode, replaces the selection and makes the item
		// the new anchor.
		if (mousePressed.getModifiersEx() == MouseEvent.BUTTON1_DOWN_MASK || selectionMode == SINGLE_SELECTION) {
			clearVisibleSelection();
			addToSelection(comp, true);
			return;
		}

		// Checked before Shift, so Ctrl+Shift+click acts as Ctrl: it adds without clearing and
		// moves the anchor.
		if (mousePressed.isControlDown()) {
			addToSelection(comp, true);
			return;
		}

		// With anchor 2, a Shift-click on index 5 clears the selection and selects 2..5, keeping
		// anchor 2 and setting lead 5.
		if (mousePressed.isShiftDown()) {
			if (anchorIndex == -1) {
				addToSelection(comp, true);
				return;
			}

			clearVisibleSelection();
			addBetween(comp.selectionIndex(), anchorIndex);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void mouseReleased(MouseEvent mouseReleased) {
		// Reached only after a press on an already-selected item in multi mode.
		if (!wasSelected || selectionMode == SINGLE_SELECTION) {
			return;
		}

		T comp = (T) mouseReleased.getComponent();

		// no modifier keys or buttons held
		if (mouseReleased.getModifiersEx() == 0) {
			clearVisibleSelection();
			addToSelection(comp, true);
			return;
		}

		// Ctrl-release toggles the item off; lead stays where it was.
		if (mouseReleased.isControlDown()) {
			comp.selectionSetSelected(false);
			comp.repaint();

			selection.remove(comp);

			if (selection.isEmpty()) {
				anchorIndex = -1;
			}
			return;
		}

		if (mouseReleased.isShiftDown()) {
			clearVisibleSelection();
			addBetween(comp.selectionIndex(), anchorIndex);
			return;
		}
	}

	/**
	 * Unlike clearSelection, this keeps anchorIndex and leadIndex so callers can rebuild a range
	 * from them right after.
	 */
	protected final void clearVisibleSelection() {
		for (T p : selection) {
			p.selectionSetSelected(false);
			p.repaint();
		}

		selection.clear();
		wasSelected = false;
	}

	/**
	 * Accepts the two ends in either order and adds the inclusive range from the list without
	 * moving the anchor. The loop leaves leadIndex at the last added item, so it is reset: lead 1
	 * and anchor 4 add 1..4, then set lead back to 1.
	 */
	public void addBetween(int newLeadIndex, int anchorIndex) {
		final int smaller = Math.min(newLeadIndex, anchorIndex);
		final int bigger = Math.max(newLeadIndex, anchorIndex);

		for (int i = smaller; i <= bigger; ++i) {
			addToSelection(components.get(i), false);
		}

		this.leadIndex = newLeadIndex;
	}

	public void addToSelection(T item, boolean updateAnchor) {
		// Items already present are skipped entirely, so lead and anchor do not move for them.
		if (selection.contains(item)) {
			return;
		}

		item.selectionSetSelected(true);
		item.repaint();
		selection.add(item);

		final int index = item.selectionIndex();
		leadIndex = index;
		if (updateAnchor) {
			anchorIndex = index;
		}
	}

	/**
	 * Returns the live set itself.
	 */
	public HashSet<T> getSelection() {
		return selection;
	}

	public int getLeadIndex() {
		return leadIndex;
	}

	public void setLeadIndex(int leadIndex) {
		this.leadIndex = leadIndex;
	}

	public int getAnchorIndex() {
		return anchorIndex;
	}

	public void setAnchorIndex(int anchorIndex) {
		this.anchorIndex = anchorIndex;
	}

	/**
	 * Full reset: unmarks and repaints every item and forgets anchor and lead.
	 */
	public void clearSelection() {
		for (T p : selection) {
			p.selectionSetSelected(false);
			p.repaint();
		}

		selection.clear();
		anchorIndex = -1;
		leadIndex = -1;
		wasSelected = false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void mouseEntered(MouseEvent mouseEntered) {
		// Same cast assumption as mousePressed.
		lastHover = (T) mouseEntered.getComponent();
		lastHover.selectionSetHover(true);
		lastHover.repaint();
	}

	@Override
	public void mouseExited(MouseEvent mouseExited) {
		if (lastHover == null) {
			return;
		}

		lastHover.selectionSetHover(false);
		lastHover.repaint();
		lastHover = null;
	}

	/**
	 * Selects every item, beeping on an empty list. Adding from last to first, then setting anchor
	 * and lead to 0, makes Shift-extension continue from the first item.
	 */
	public final class ActionSelectAll extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent actionEvent) {
			if (components.isEmpty()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			for (int i = components.size() - 1; i >= 0; --i) {
				addToSelection(components.get(i), false);
			}

			SelectionSystem.this.anchorIndex = 0;
			SelectionSystem.this.leadIndex = 0;
		}
	}

	/**
	 * Moves a single selection one step toward the start, beeping when already at index 0. With no
	 * lead it starts at the first item.
	 */
	public final class ActionUp extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent actionEvent) {
			if (components.isEmpty() || leadIndex == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			if (leadIndex == -1) {
				addToSelection(components.get(0), true);
			} else {
				clearVisibleSelection();
				addToSelection(components.get(leadIndex - 1), true);
			}

			// leadIndex now holds the selectionIndex of the item just added and is used as its
			// list position for scrolling.
			components.get(leadIndex).scrollOriginToVisible(components.get(leadIndex), null, true);
		}
	}

	/**
	 * Mirror of ActionUp toward the end; with no lead it starts at the last item.
	 */
	public final class ActionDown extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent actionEvent) {
			if (components.isEmpty() || leadIndex == components.size() - 1) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			if (leadIndex == -1) {
				addToSelection(components.get(components.size() - 1), true);
			} else {
				clearVisibleSelection();
				addToSelection(components.get(leadIndex + 1), true);
			}

			components.get(leadIndex).scrollOriginToVisible(components.get(leadIndex), null, true);
		}
	}

	/**
	 * Extends or shrinks the range toward the start while keeping the anchor: anchor 5 and lead 5
	 * become 4..5 with lead 4. With no anchor it selects the first item.
	 */
	public final class ActionUpModifier extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent actionEvent) {
			if (components.isEmpty() || leadIndex == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			if (anchorIndex == -1) {
				addToSelection(components.get(0), true);
			} else {
				clearVisibleSelection();
				addBetween(leadIndex - 1, anchorIndex);
			}

			components.get(leadIndex).scrollOriginToVisible(components.get(leadIndex), null, true);
		}
	}

	/**
	 * Same toward the end; with no anchor it also starts at the first item, index 0.
	 */
	public final class ActionDownModifier extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent actionEvent) {
			if (components.isEmpty() || leadIndex == components.size() - 1) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			if (anchorIndex == -1) {
				addToSelection(components.get(0), true);
			} else {
				clearVisibleSelection();
				addBetween(leadIndex + 1, anchorIndex);
			}

			components.get(leadIndex).scrollOriginToVisible(components.get(leadIndex), null, true);
		}
	}

	/**
	 * Binds plain arrows to one-step movement, up/down when vertical and left/right otherwise. In
	 * multi mode it adds Ctrl+A and range-extending Shift/Ctrl arrows; in single mode those
	 * modifier arrows are bound to plain movement.
	 */
	public <E extends JComponent & IFocusableComponent> void addActions(E component, boolean vertical,
			boolean horizontal) {
		final SelectionSystem<T>.ActionUp UP = new ActionUp();
		final SelectionSystem<T>.ActionDown DOWN = new ActionDown();

		if (vertical) {
			component.addAction(component, NONE_UP_STROKE, "up", UP);
			component.addAction(component, NONE_DOWN_STROKE, "down", DOWN);
		} else {
			component.addAction(component, NONE_LEFT_STROKE, "left", UP);
			component.addAction(component, NONE_RIGHT_STROKE, "right", DOWN);
		}

		if (selectionMode != SelectionSystem.SINGLE_SELECTION) {
			component.addAction(component, CTRL_A_STROKE, "ctrl_a", new ActionSelectAll());

			final SelectionSystem<T>.ActionUpModifier UP_MODIFIER = new ActionUpModifier();
			final SelectionSystem<T>.ActionDownModifier DOWN_MODIFIER = new ActionDownModifier();

			if (vertical) {
				component.addAction(component, SHIFT_UP_STROKE, "shift_up", UP_MODIFIER);
				component.addAction(component, CTRL_UP_STROKE, "shift_up", UP_MODIFIER);
				component.addAction(component, SHIFT_DOWN_STROKE, "shift_down", DOWN_MODIFIER);
				component.addAction(component, CTRL_DOWN_STROKE, "ctrl_down", DOWN_MODIFIER);
			}

			if (horizontal) {
				component.addAction(component, SHIFT_LEFT_STROKE, "shift_left", UP_MODIFIER);
				component.addAction(component, CTRL_LEFT_STROKE, "ctrl_left", UP_MODIFIER);
				component.addAction(component, SHIFT_RIGHT_STROKE, "shift_right", DOWN_MODIFIER);
				component.addAction(component, CTRL_RIGHT_STROKE, "ctrl_right", DOWN_MODIFIER);
			}
		} else {
			if (vertical) {
				component.addAction(component, SHIFT_UP_STROKE, "shift_up", UP);
				component.addAction(component, CTRL_UP_STROKE, "shift_up", UP);
				component.addAction(component, SHIFT_DOWN_STROKE, "shift_down", DOWN);
				component.addAction(component, CTRL_DOWN_STROKE, "ctrl_down", DOWN);
			}

			if (horizontal) {
				component.addAction(component, SHIFT_LEFT_STROKE, "shift_left", UP);
				component.addAction(component, CTRL_LEFT_STROKE, "ctrl_left", UP);
				component.addAction(component, SHIFT_RIGHT_STROKE, "shift_right", DOWN);
				component.addAction(component, CTRL_RIGHT_STROKE, "ctrl_right", DOWN);
			}
		}
	}

	/**
	 * Replaces the set with a larger copy sized by the same formula as the constructor.
	 */
	public final void ensureCapacity(int howMuch) {
		HashSet<T> newSelect = new HashSet<T>((int) (howMuch / 0.75f + 1));
		newSelect.addAll(selection);
		selection = newSelect;
	}

	/**
	 * Implemented by each selectable component; the selection state and hover flags are stored on
	 * the component.
	 */
	public static interface Selectable {
		/**
		 * This must be unique for each {@code Selectable}!
		 * 
		 * @return the index of this {@code Selectable}
		 */
		public int selectionIndex();

		public void selectionSetSelected(boolean selected);

		public boolean selectionIsSelected();

		public void selectionSetHover(boolean hovered);

		public boolean selectionIsHover();
	}
}
