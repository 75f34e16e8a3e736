/*
 * Extends the tabbed pane with per-tab focus memory, tab switching by Ctrl+arrow keys and
 * Ctrl+mouse wheel, and an overflow menu that finds labels for untitled tabs. focusStore holds one
 * entry per tab and is kept index-aligned by insertTab, removeTabAt and addFocusableTabContent.
 * FocusTracker writes the last focused component into the selected tab's entry, and each content
 * added through addFocusableTabContent reads it back as its default focus component. setupMaps
 * binds the Ctrl+arrow actions, which, like the wheel listener, call selectNext or selectPrevious.
 * The UI subclass swaps in a more-tabs button whose menu items are built from titles, header
 * components or accessibility names.
 */
package elements.container;

import com.formdev.flatlaf.ui.FlatTabbedPaneUI;
import com.formdev.flatlaf.util.StringUtils;

import elements.IFocusableComponent;
import elements.popup.MyMenuItemSlide;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayer;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import listener.defaults.DefaultFocusListener;

import other.EventFactory;

import utility.LayoutUtils;

/**
 * JTabbedPane resembles the {@link FlatTabbedPaneUI}. Beside from that the
 * unmodifiable keyMappings {@link #CTRL_LEFT_STROKE} and
 * {@link #CTRL_RIGHT_STROKE} were added to change the currently selected tab.
 * <p>
 * {@link #addFocusableTabContent(JComponent, JComponent, int, String)} added to
 * allow setting a specific focus comopnent for each tab.
 * 
 */
public class MyTabbedPane extends JTabbedPane implements IFocusableComponent, Keys {

	private static final long serialVersionUID = -8976809834374411081L;

	/**
	 * One slot per tab, at the same index as the tab, holding the component to focus when that
	 * tab's content receives focus, or null to let the content's own traversal policy choose.
	 * Adding or removing a tab without updating this list would shift every later entry onto the
	 * wrong tab.
	 */
	protected ArrayList<Component>	focusStore		= new ArrayList<>();
	/**
	 * One listener instance is shared by all tabs, and it always writes into the slot of the
	 * currently selected tab.
	 */
	protected FocusTracker			focusTracker	= new FocusTracker();

	/**
	 * Defaults to TOP placement with tabs wrapping onto several rows.
	 */
	public MyTabbedPane() {
		this(WRAP_TAB_LAYOUT);
	}

	public MyTabbedPane(int tabPolicy) {
		this(TOP, tabPolicy);
	}

	public MyTabbedPane(int tabPalcement, int tabPolicy) {
		super(tabPalcement, tabPolicy);
		setUI(createUI());
		// With traversal keys disabled, Tab and Shift+Tab reach this component's key bindings
		// instead of being consumed by the focus manager.
		setFocusTraversalKeysEnabled(false);
		addMouseWheelListener(new MouseWheelTabListener());
	}


	/**
	 * Provides {@link #addFocusableTabContent(JComponent, JComponent, int, String)}
	 * the component which is to be focused when selecting the current tab. If no
	 * component is set, this pane will be focussed instead.
	 */
	public interface FocusableTabContent {

		/**
		 * May return null, in which case addFocusableTabContent stores the pane itself as the
		 * tab's focus target.
		 */
		JComponent getDefaultFocusableComponent();
	}

	/**
	 * Same as the four-argument form, but with no custom tab header.
	 */
	public <T extends JComponent & FocusableTabContent> void addFocusableTabContent(T tabContent, int index, String toolTip) {
		addFocusableTabContent(tabContent, null, index, toolTip);
	}

	/**
	 * Adds the tab at specified index with a the possibility to set the focusing
	 * component for each tab and specifying content of {@link JScrollPane} for
	 * overflowing tabs.
	 * <p>
	 * Constructed this way, no tab-title hast to be set and will be displayed for
	 * {@link JScrollPane}.
	 * 
	 * @param tabContent
	 *        - {@link JComponent}
	 * @param tabComponent
	 *        - {@link JComponent} - content of the default
	 *        {@link JTabbedPane#setTabComponentAt(int, Component) tab header} / may
	 *        be <code>null</code>.
	 * @param index
	 *        - int
	 * @param toolTip
	 *        - {@link String}
	 */
	public <T extends JComponent & FocusableTabContent> void addFocusableTabContent(T tabContent, JComponent tabComponent, int index, final String toolTip) {
		// A null default stores the pane itself, so for this tab getDefaultComponent below keeps
		// returning the pane until FocusTracker or setFocusedComponent replaces the slot.
		JComponent defaultComp = ((FocusableTabContent) tabContent).getDefaultFocusableComponent();
		if (defaultComp == null)
			defaultComp = this;
		// The slot is inserted before the tab, so index must be between 0 and the tab count;
		// ArrayList.add throws otherwise, before the pane is changed.
		focusStore.add(index, defaultComp);

		// Only components already inside tabContent at this call receive the focus tracker.
		addListener(tabContent);
		// As a focus cycle root, the content's traversal policy, and so the getDefaultComponent
		// override below, decides which component gets focus when focus moves into the tab.
		tabContent.setFocusCycleRoot(true);
		// The existing policy is captured so the replacement can delegate to it; every method
		// except getDefaultComponent passes straight through.
		FocusTraversalPolicy ftp = tabContent.getFocusTraversalPolicy();
		tabContent.setFocusTraversalPolicy(new FocusTraversalPolicy() {

			@Override
			public final Component getComponentAfter(Container aContainer, Component aComponent) {
				return ftp.getComponentAfter(aContainer, aComponent);
			}

			@Override
			public final Component getComponentBefore(Container aContainer, Component aComponent) {
				return ftp.getComponentBefore(aContainer, aComponent);
			}

			@Override
			public final Component getFirstComponent(Container aContainer) {
				return ftp.getFirstComponent(aContainer);
			}

			@Override
			public final Component getLastComponent(Container aContainer) {
				return ftp.getLastComponent(aContainer);
			}

			@Override
			public final Component getDefaultComponent(Container aContainer) {
				// The tab's current index is looked up, as tabs before it may have been inserted or
				// removed since it was added.
				Component c = focusStore.get(indexOfComponent(tabContent));
				// A slot set to null through setFocusedComponent defers to the captured policy.
				return c != null ? c : ftp.getDefaultComponent(aContainer);
			}
		});

		// super.insertTab is called directly because this class's insertTab override would add a
		// second focusStore slot for the same tab. The tab gets no title or icon; the overflow
		// menu finds a label for it through the UI's title search.
		super.insertTab(null, null, tabContent, toolTip, index);
		if (tabComponent != null)
			setTabComponentAt(index, tabComponent);
	}

	/**
	 * Walks the tree depth-first, replacing a JLayer with its view, and attaches focusTracker to
	 * each focusable component, so focus landing on any of them updates the selected tab's slot.
	 */
	private final void addListener(Component tabContent) {
		if (tabContent instanceof JLayer<?> jl) {
			tabContent = jl.getView();
		}
		if (tabContent.isFocusable()) {
			tabContent.addFocusListener(focusTracker);
		}
		if (tabContent instanceof Container container) {
			Component[] comps = container.getComponents();
			for (int i = comps.length - 1; i >= 0; i--) {
				addListener(comps[i]);
			}
		}
	}

	@Override
	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		// JTabbedPane's add and addTab methods also pass through here, so every tab gets a slot; a
		// null slot keeps later entries aligned. The title, icon and tip arguments are not passed
		// on.
		focusStore.add(index, null);
		super.insertTab(null, null, component, null, index);
	}

	@Override
	public void removeTabAt(int index) {
		// The slot is removed first, so an invalid index throws from the list before the pane
		// changes.
		focusStore.remove(index);
		super.removeTabAt(index);
	}

	/**
	 * Replaces the stored focus target of an existing tab. Only content added through
	 * addFocusableTabContent consults this slot.
	 */
	public final void setFocusedComponent(int index, Component component) {
		focusStore.set(index, component);
	}

	@Override
	public void setupMaps(JComponent component, InputMap inputMapParent, ActionMap actionMapParent) {
		// Both scroll actions are read before the interface's setupMaps runs and, in scroll
		// layout, are put back afterwards. Whatever that call left under these two keys is
		// therefore replaced by the actions that were there before.
		Action scrollForward = getActionMap().get("scrollTabsForwardAction");
		Action scrollBackward = getActionMap().get("scrollTabsBackwardAction");

		IFocusableComponent.super.setupMaps(component, inputMapParent, actionMapParent);

		addAction(this, CTRL_LEFT_STROKE, "ctrl_left", new ActionPrevious());
		addAction(this, CTRL_RIGHT_STROKE, "ctrl_right", new ActionNext());

		if (getTabLayoutPolicy() == SCROLL_TAB_LAYOUT) {
			getActionMap().put("scrollTabsForwardAction", scrollForward);
			getActionMap().put("scrollTabsBackwardAction", scrollBackward);
		}
	}

	protected UI createUI() {
		return new UI();
	}

	/**
	 * Keeps FlatLaf's tab painting and replaces only the button that opens the menu of tabs hidden
	 * by overflow.
	 */
	protected class UI extends FlatTabbedPaneUI {

		@Override
		protected final JButton createMoreTabsButton() {
			return new Button();
		}

		private final class Button extends FlatMoreTabsButton {

			private static final long serialVersionUID = 2102487208810339481L;

			private Button() {
				super();
			}

			@Override
			protected final JMenuItem createTabMenuItem(int tabIndex) {
				// The lookup stops at the first non-empty source, in this order: tab title, text
				// inside the header component, the tab's accessible name, then the header's
				// accessibility tree. If all are empty, tab index 2 becomes "3. Tab".
				String title = tabPane.getTitleAt(tabIndex);

				// if tabPane has no title, try search title in tab header component
				if (StringUtils.isEmpty(title)) {
					Component tabComp = tabPane.getTabComponentAt(tabIndex);
					if (tabComp != null)
						title = findTabTitle(tabComp);
					if (StringUtils.isEmpty(title))
						title = tabPane.getAccessibleContext().getAccessibleChild(tabIndex).getAccessibleContext().getAccessibleName();
					if (StringUtils.isEmpty(title) && tabComp instanceof Accessible)
						title = findTabTitleInAccessible((Accessible) tabComp);
					if (StringUtils.isEmpty(title))
						title = (tabIndex + 1) + ". Tab";
				}

				MyMenuItemSlide menuItem = new MyMenuItemSlide(title);
				menuItem.setDisabledIcon(tabPane.getDisabledIconAt(tabIndex));
				menuItem.setToolTipText(tabPane.getToolTipTextAt(tabIndex));

				Color foregroundAt = tabPane.getForegroundAt(tabIndex);
				// Foreground and background are copied only when they differ from the pane's own;
				// a copied background also makes the item opaque so that it is painted.
				if (foregroundAt != tabPane.getForeground())
					menuItem.setForeground(foregroundAt);

				Color backgroundAt = tabPane.getBackgroundAt(tabIndex);
				if (backgroundAt != tabPane.getBackground()) {
					menuItem.setBackground(backgroundAt);
					menuItem.setOpaque(true);
				}

				if (!tabPane.isEnabled() || !tabPane.isEnabledAt(tabIndex))
					menuItem.setEnabled(false);

				// tabIndex is captured by the lambda, so the item selects whatever tab sits at
				// that index when it is clicked.
				menuItem.addActionListener(e -> selectTab(tabIndex));

				// ensures all overflow-menus the same height
				menuItem.setPreferredSize(new Dimension(menuItem.getPreferredSize().width, 25));

				return menuItem;
			}

			/**
			 * Returns a non-empty JLabel or text-component text, or searches children depth-first
			 * in order when the component's own text is empty. Returns null when nothing is found.
			 */
			private final String findTabTitle(Component c) {
				String title = null;
				if (c instanceof JLabel)
					title = ((JLabel) c).getText();
				else if (c instanceof JTextComponent)
					title = ((JTextComponent) c).getText();
				// if not label also contains title, try searching sub components
				if (!StringUtils.isEmpty(title)) {
					return title;
				} else if (c instanceof Container)
					for (Component child : ((Container) c).getComponents()) {
						title = findTabTitle(child);
						if (title != null)
							return title;
					}
				return null;
			}

			/**
			 * Runs the same search over the accessibility tree: the accessible name, else the
			 * first non-empty name among the children, else null. A component without a context
			 * yields null.
			 */
			private final String findTabTitleInAccessible(Accessible accessible) {
				String title;
				AccessibleContext context = accessible.getAccessibleContext();
				if (context == null)
					return null;

				title = context.getAccessibleName();
				// if not label also contains title, try searching in its children
				if (!StringUtils.isEmpty(title)) {
					return title;
				} else {
					int childrenCount = context.getAccessibleChildrenCount();
					for (int i = 0; i < childrenCount; i++) {
						title = findTabTitleInAccessible(context.getAccessibleChild(i));
						if (title != null)
							return title;
					}
					return null;
				}
			}
		}
	}

	// #################################################################################################################
	// inner classes

	private final class FocusTracker implements DefaultFocusListener {

		@Override
		public final void focusGained(FocusEvent event) {
			// Stores the component that just gained focus as the selected tab's focus target, so
			// that returning to the tab restores it.
			focusStore.set(getSelectedIndex(), event.getComponent());
		}

	}

	private final class ActionNext extends DefaultAction {

		@Override
		public final void actionPerformed(ActionEvent event) {
			// The modifiers must equal exactly CTRL_MASK, so Ctrl combined with Shift or Alt does
			// nothing.
			if (event.getModifiers() == ActionEvent.CTRL_MASK)
				selectNext();
		}
	}

	/**
	 * Moves one tab right with no wrap-around and beeps at the last tab. With zero tabs the
	 * selected index -1 equals tabCount - 1, so it only beeps.
	 */
	protected void selectNext() {
		int selectedIndex = getSelectedIndex();
		if (selectedIndex != getTabCount() - 1) {
			setSelectedIndex(selectedIndex + 1);
			simulateMouseEntered();
		} else
			Toolkit.getDefaultToolkit().beep();
	}

	private final class ActionPrevious extends DefaultAction {

		@Override
		public final void actionPerformed(ActionEvent event) {
			if (event.getModifiers() == ActionEvent.CTRL_MASK)
				selectPrevious();
		}
	}

	/**
	 * Moves one tab left with no wrap-around, beeping at the first tab.
	 */
	protected void selectPrevious() {
		int selectedIndex = getSelectedIndex();
		if (selectedIndex != 0) {
			setSelectedIndex(selectedIndex - 1);
			simulateMouseEntered();
		} else
			Toolkit.getDefaultToolkit().beep();
	}

	private final void simulateMouseEntered() {
		// Dispatches a synthetic mouse-entered event at the pointer's current position, converted
		// into this component's coordinates.
		Point mouseLocation = LayoutUtils.mouseFromScreenToComponent(this);
		dispatchEvent(EventFactory.createMouseEnteredEvent(this, mouseLocation.x, mouseLocation.y));
	}

	private final class MouseWheelTabListener implements MouseWheelListener {

		@Override
		public final void mouseWheelMoved(MouseWheelEvent event) {
			// Unless exactly Ctrl is held, the wheel does not switch tabs. Because this listener
			// stops AWT from routing wheel events to ancestors, the event is re-sent to the scroll
			// pane that searchScrollpaneParent returns, if any.
			if (event.getModifiersEx() != MouseWheelEvent.CTRL_DOWN_MASK) {
				JScrollPane scrollParent = searchScrollpaneParent(MyTabbedPane.this);
				if (scrollParent != null)
					scrollParent.dispatchEvent(event);
				return;
			}
			if (getTabCount() < 1)
				return;

			if (event.getWheelRotation() == 0) return;
			// Positive rotation, toward the user, selects the previous tab; negative rotation
			// selects the next.
			if (event.getWheelRotation() > 0)
				selectPrevious();
			else
				selectNext();
		}
	}
}
