/*
 * Toggle button that switches the file chooser's delete warning on and off. It shows the warn icon
 * when selected and the warn_not icon otherwise. A change reaches the chooser only from
 * actionPerformed, and only for events that Modifiers.isAltOrMouse accepts. Tab goes from the
 * click count control through this button to the search box.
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

/**
 * Toggle Button zum Ein- und Ausschalten der Warnung beim Löschen von Dateien.
 */
final class NavigateWarnDelete extends MyToggleButton implements ActionListener, ComponentSearch, Dimensions,
																															 TabHandler {
	private static final long serialVersionUID = 5741065598368367993L;

	NavigateWarnDelete() {
		putClientProperty("JButton.buttonType", "borderless");
		registerForTooltip(this);
		setPreferredSize(D_25_25);
		// Icons
		final ImageIcon warnNot = IconLoader.loadIcon("status/warn_not.png");
		final ImageIcon warn = IconLoader.loadWarnIcon();
		setIcon(warnNot);
		setPressedIcon(warn);
		// The rollover icon equals the unselected icon, so hovering does not preview the toggled
		// state.
		setRolloverIcon(warnNot);
		setRolloverSelectedIcon(warn);
		setSelectedIcon(warn);
		// ActionListener
		addActionListener(this);
	}

	@Override
	public final String getToolTipText() {
		// The text describes the current state, not what a click would change it to.
		return isSelected() ? "Warnung beim Löschen eingeschalten [Alt + W]"
												: "Warnung beim Löschen ausgeschalten [Alt + W]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateSearchBox;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateClickCount;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		if (!Modifiers.isAltOrMouse(event)) {
			// For rejected events, the toggle that the button model already applied is reversed by
			// invertSelection. The state therefore stays as it was, and the chooser is not told.
			invertSelection(this);
			return;
		}
		// The chooser receives the new selected state, so selected means the warning is on.
		getFileChooser(this).setWarnDelete(isSelected());
	}

}
