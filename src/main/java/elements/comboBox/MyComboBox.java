/*
 * Extends JComboBox with keyboard bindings, mouse-wheel stepping and a way to change the selection
 * without notifying action listeners. The nested Handler is kept at the front of the
 * action-listener order. It records the last accepted index, and for events that
 * Modifiers.isAltOrMouse rejects it restores that index. While it does so, the
 * actionListenerActive flag makes fireActionEvent only repaint. selectionUp and selectionDown step
 * over null entries, and the key actions move the popup list's highlight until Enter commits it.
 * The bindings are installed only when setupMaps is called.
 */
package elements.comboBox;

import elements.IFocusableComponent;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.Modifiers;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.lang.reflect.Array;

import javax.swing.ActionMap;
import javax.swing.ComboBoxModel;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.MutableComboBoxModel;
import javax.swing.plaf.basic.BasicComboPopup;

public class MyComboBox<E> extends JComboBox<E> implements IFocusableComponent, Keys {
	private static final long serialVersionUID = -1090187538467636665L;

	/**
	 * Checked by fireActionEvent: while false, action events are swallowed and only a repaint
	 * happens. It is lowered only for the span of setSelectedIndexWithoutListener.
	 */
	protected boolean actionListenerActive = true;
	/**
	 * Serves as both action and wheel listener; built through the overridable createHandler so
	 * subclasses can supply a Handler subclass.
	 */
	protected Handler handler;

	public MyComboBox() {
		handler = createHandler();
		setFocusTraversalKeysEnabled(false);
		// Registered through super to bypass the override below, which would first remove the
		// handler.
		super.addActionListener(handler);
		addMouseWheelListener(handler);
	}
	public MyComboBox(E[] content) {
		super(content);
		handler = createHandler();
		setFocusTraversalKeysEnabled(false);
		super.addActionListener(handler);
		addMouseWheelListener(handler);
	}

	protected Handler createHandler() { return new Handler(); }

	/**
	 * Casts the data model to MutableComboBoxModel, so a non-mutable model fails with
	 * ClassCastException; items are appended in array order.
	 */
	public void addItems(E[] items) {
		@SuppressWarnings("unchecked")
		MutableComboBoxModel<E> model = (MutableComboBoxModel<E>) dataModel;

		int size = items.length;
		for(int i = 0; i < size; i++) {
			model.addElement(items[i]);
		}
	}

	/**
	 * Takes the element class because a generic array cannot be created directly;
	 * Array.newInstance builds a real E[] of the model's size, filled in model order, and an empty
	 * model gives an empty array.
	 */
	@SuppressWarnings("unchecked")
	public E[] getItems(Class<E> itemType) {
		ComboBoxModel<E> model = getModel();

		E[] items = (E[]) Array.newInstance(itemType, model.getSize());
		for(int i = 0; i < items.length; i++) {
			items[i] = model.getElementAt(i);
		}

		return items;
	}

	@Override
	public void addActionListener(ActionListener listener) {
		// Makes sure our Handler listener is the first to handle action events.
		removeActionListener(handler);
		// JComboBox notifies action listeners from the most recently added back to the first, so
		// re-adding the handler last keeps it first in the call order.
		super.addActionListener(listener);
		super.addActionListener(handler);
	}

	public JList<Object> getList() {
		// Relies on the UI's first accessible child being a BasicComboPopup, otherwise the cast
		// fails.
		return ((BasicComboPopup) getAccessibleContext().getAccessibleChild(0)).getList();
	}

	@Override
	public void showPopup() {
		// Copies the combo selection into the popup list so the highlight starts at the current
		// item, not where the list was last left.
		getList().setSelectedIndex(getSelectedIndex());
		super.showPopup();
	}

	/**
	 * Example with four items, selection 0 and cycle true: index -1 wraps to 3, and if item 3 is
	 * null it continues to 2. Without cycle, passing the top beeps and keeps the selection. No
	 * selection (-1) gives -2, which wraps to the last item.
	 */
	public void selectionUp(boolean cycle) {
		int itemCount = getItemCount();
		if(itemCount == 0) return;

		int newIndex = getSelectedIndex() - 1;
		if(newIndex < 0) {
			// Wrap.
			if(!cycle) {
				Toolkit.getDefaultToolkit().beep();
				return;
			} else {
				newIndex = itemCount - 1;
			}
		}
		Object item = getItemAt(newIndex);
		while(item == null) {
			newIndex--;
			if(newIndex < 0) {
				// Wrap
				if(!cycle) {
					Toolkit.getDefaultToolkit().beep();
					return;
				} else {
					newIndex = itemCount - 1;
				}
			}
			item = getItemAt(newIndex);
		}

		setSelectedIndex(newIndex);
		repaint();
	}

	/**
	 * Mirror of selectionUp. Example: no selection starts at 0; with four items, selection 3
	 * reaches 4 and either wraps to 0 or beeps.
	 */
	public void selectionDown(boolean cycle) {
		int itemCount = getItemCount();
		if(itemCount == 0) return;

		int newIndex = getSelectedIndex() + 1;
		if(newIndex == itemCount) {
			// Wrap
			if(!cycle) {
				Toolkit.getDefaultToolkit().beep();
				return;
			} else {
				newIndex = 0;
			}
		}

		Object item = getItemAt(newIndex);
		while(item == null) {
			newIndex++;
			if(newIndex == itemCount) {
				// Wrap
				if(!cycle) {
					Toolkit.getDefaultToolkit().beep();
					return;
				} else {
					newIndex = 0;
				}
			}
			item = getItemAt(newIndex);
		}

		setSelectedIndex(newIndex);
		repaint();
	}

	/**
	 * lastIndex is set before the change so the handler's record already matches, and with the
	 * flag down the resulting action event becomes a repaint.
	 */
	public void setSelectedIndexWithoutListener(int index) {
		actionListenerActive = false;
		handler.lastIndex = index;
		setSelectedIndex(index);
		actionListenerActive = true;
	}

	@Override
	protected void fireActionEvent() {
		if(actionListenerActive) {
			super.fireActionEvent();
		} else {
			repaint();
		}
	}

	protected class Handler implements ActionListener, MouseWheelListener {
		// We keep track of the last successful index ourselves to deal with Modifiers.isAltOrMouse(event)
		// overriding the Handler set to be the first service for action events.
		private int lastIndex = -1;

		@Override
		public final void actionPerformed(ActionEvent event) {
			// The Handler is registered as the first action listener service for action events. The reason why,
			// is because other listeners might change the selected index, which they do not expect to happen due
			// to a state change with the combo box which is not controlled by the combo boxes user input. Here
			// we catch edit events where the action was not due to the user but instead old action events
			// where triggered.
			if(!Modifiers.isAltOrMouse(event)) {
				actionListenerActive = false;
				// setSelectedIndexWithoutListener sets the flag back to true afterwards, so the
				// revert itself triggers no further action event.
				setSelectedIndexWithoutListener(lastIndex);
				return;
			}
			// Becomes the index to revert to on the next rejected event.
			lastIndex = getSelectedIndex();
		}

		@Override
		public final void mouseWheelMoved(MouseWheelEvent event) {
			// Takes focus first so the key bindings apply afterwards.
			if(!isFocusOwner()) {
				focus(MyComboBox.this);
			}
			if(event.getWheelRotation() == 0) return;
			// Positive rotation moves down, negative up, never wrapping.
			if(event.getWheelRotation() > 0) {
				selectionDown(false);
			} else {
				selectionUp(false);
			}
		}
	}

	private final class ActionEnter extends DefaultAction implements Keys {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(isPopupVisible()) {
				// Commits the popup list's highlight as the selection; the Up and Down actions
				// only move that highlight.
				setSelectedIndex(getList().getSelectedIndex());
				hidePopup();
			} else {
				toParent(MyComboBox.this, NONE_ENTER_STROKE);
			}
		}
	}
	private final class ActionEsc extends DefaultAction implements Keys {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(isPopupVisible()) {
				hidePopup();
			} else {
				toParent(MyComboBox.this, NONE_ESCAPE_STROKE);
			}
		}
	}
	private final class ActionUp extends DefaultAction implements Keys {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(isPopupVisible()) {
				JList<Object> list = getList();

				int selectedIndex = list.getSelectedIndex();
				// With no highlight, Up starts at the first entry instead of moving.
				if(selectedIndex == -1) {
					list.setSelectedIndex(0);
					list.ensureIndexIsVisible(0);
				} else {
					int itemCount = getItemCount();
					if(itemCount == 0 || selectedIndex == 0) {
						Toolkit.getDefaultToolkit().beep();
						return;
					}

					// Steps over null entries. Example: highlight 3 with item 2 null lands on 1;
					// running past the top beeps and keeps the highlight.
					selectedIndex--;
					Object item = getItemAt(selectedIndex);
					while(item == null) {
						selectedIndex--;
						if(selectedIndex < 0) {
							Toolkit.getDefaultToolkit().beep();
							return;
						}
						item = getItemAt(selectedIndex);
					}

					list.setSelectedIndex(selectedIndex);
					list.ensureIndexIsVisible(selectedIndex);
				}
			} else {
				toParent(MyComboBox.this, NONE_UP_STROKE);
			}
		}
	}
	private final class ActionDown extends DefaultAction implements Keys {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(isPopupVisible()) {
				JList<Object> list = getList();

				int selectedIndex = list.getSelectedIndex();
				if(selectedIndex == -1) {
					list.setSelectedIndex(0);
					list.ensureIndexIsVisible(0);
				} else {
					int itemCount = getItemCount();
					// Example: five items, highlight 1 and item 2 null moves to 3; highlight 4 is
					// the last and beeps.
					if(itemCount == 0 || selectedIndex == itemCount - 1) {
						Toolkit.getDefaultToolkit().beep();
						return;
					}

					selectedIndex++;
					Object item = getItemAt(selectedIndex);
					while(item == null) {
						selectedIndex++;
						if(selectedIndex == itemCount) {
							Toolkit.getDefaultToolkit().beep();
							return;
						}
						item = getItemAt(selectedIndex);
					}

					list.setSelectedIndex(selectedIndex);
					list.ensureIndexIsVisible(selectedIndex);
				}
			} else {
				toParent(MyComboBox.this, NONE_DOWN_STROKE);
			}
		}
	}
	private final class ActionCtrlEnter extends DefaultAction implements Keys {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(isPopupVisible()) {
				setSelectedIndex(getList().getSelectedIndex());
				hidePopup();
			} else {
				showPopup();
			}
		}
	}
	private final class ActionCtrlUp extends DefaultAction implements Keys {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(isPopupVisible()) {
				hidePopup();
			} else {
				toParent(MyComboBox.this, CTRL_UP_STROKE);
			}
		}
	}
	private final class ActionCtrlDown extends DefaultAction implements Keys {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(!isPopupVisible()) {
				showPopup();
			} else {
				toParent(MyComboBox.this, CTRL_DOWN_STROKE);
			}
		}
	}

	/*
	 * Enter: Select the highlighted entry and hide the popup if visible.
	 * Esc: Hide popup.
	 * Up/ Down: Move the highlight up/ down in the popup if visible.
	 * Ctrl + Enter: Show popup, or select the highlighted entry and hide it.
	 * Ctrl + Up: Hide popup.
	 * Ctrl + Down: Show popup.
	 * Otherwise the key stroke is passed to the parent.
	 * */

	@Override
	public void setupMaps(JComponent component, InputMap inputMapParent,
			ActionMap actionMapParent) {
		// The interface's own setup runs first, then this component's bindings are added.
		IFocusableComponent.super.setupMaps(component, inputMapParent,
				actionMapParent);
		setupDefaultActions();
	}

	/**
	 * Overridable so subclasses can replace or extend the bindings; each call pairs a stroke with
	 * a named action on this component.
	 */
	protected void setupDefaultActions() {
		addAction(this, NONE_ENTER_STROKE, "enter", new ActionEnter());
		addAction(this, NONE_ESCAPE_STROKE, "esc", new ActionEsc());
		addAction(this, NONE_UP_STROKE, "up", new ActionUp());
		addAction(this, NONE_DOWN_STROKE, "down", new ActionDown());
		addAction(this, CTRL_ENTER_STROKE, "ctrl_enter", new ActionCtrlEnter());
		addAction(this, CTRL_UP_STROKE, "shift_up", new ActionCtrlUp());
		addAction(this, CTRL_DOWN_STROKE, "ctrl_down", new ActionCtrlDown());
	}
}
