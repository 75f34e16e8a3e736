/*
 * Toggle button for showing hidden files; selected means shown. An accepted event passes
 * isSelected to the chooser's setShowHidden. Any other event calls invertSelection and returns, so
 * the setting stays unchanged. Tab order is fixed: Rename before it and ClickCount after it. The
 * tooltip describes the current state.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyToggleButton;

import icons.IconLoader;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

final class NavigateHidden extends MyToggleButton implements ActionListener, ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = 2777838282187963801L;

	NavigateHidden() {
		putClientProperty("JButton.buttonType", "borderless");
		registerForTooltip(this);
		setPreferredSize(D_25_25);

		ImageIcon visibleHover = IconLoader.loadIcon("visible_hover.png");
		setIcon(IconLoader.loadIcon("hidden.png"));
		setPressedIcon(visibleHover);
		setRolloverIcon(IconLoader.loadIcon("hidden_hover.png"));
		setRolloverSelectedIcon(visibleHover);
		// Unselected shows the hidden icons and selected shows the visible ones. The pressed and
		// selected-rollover states share the visible hover image.
		setSelectedIcon(IconLoader.loadIcon("visible.png"));

		addActionListener(this);
	}

	@Override
	public final String getToolTipText() {
		return isSelected() ? "Versteckte Dateien eingeblendet [Alt + V]" : "Versteckte Dateien ausgeblendet [Alt + V]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateClickCount;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateRename;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		if (!Modifiers.isAltOrMouse(event)) {
			invertSelection(this);
			return;
		}
		FileChooser chooser = getFileChooser(this);
		chooser.setShowHidden(isSelected());
	}
}
