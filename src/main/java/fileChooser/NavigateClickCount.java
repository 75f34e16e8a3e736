/*
 * Toggle button that chooses whether entries are selected or opened with one click or two;
 * selected means two. An accepted event passes 2 or 1 to the chooser's setSelectClickCount. Any
 * other event calls invertSelection and returns, so the click count stays unchanged. Tab order is
 * fixed: Hidden before it and navigateWarnDelete after it. The tooltip text follows the current
 * state.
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

final class NavigateClickCount extends MyToggleButton implements ActionListener, ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = 1401482308361202476L;

	NavigateClickCount() {
		putClientProperty("JButton.buttonType", "borderless");
		registerForTooltip(this);
		setPreferredSize(D_25_25);

		ImageIcon pointerOne = IconLoader.loadIcon("mouse/pointer_one.png");
		ImageIcon pointerTwo = IconLoader.loadIcon("mouse/pointer_two.png");
		setIcon(pointerOne);
		setPressedIcon(pointerTwo);
		setRolloverIcon(pointerOne);
		setRolloverSelectedIcon(pointerTwo);
		// The second pointer image shows whenever the button is selected or pressed; otherwise the
		// first shows, including on hover.
		setSelectedIcon(pointerTwo);

		addActionListener(this);
	}

	@Override
	public final String getToolTipText() {
		return isSelected() ? "Doppelt Klicken zum Auswählen/Öffnen [Alt + C]" : "Einfach Klicken zum Auswählen/Öffnen [Alt + C]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateWarnDelete;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateHidden;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		if (!Modifiers.isAltOrMouse(event)) {
			invertSelection(this);
			return;
		}
		FileChooser chooser = getFileChooser(this);
		// Turning the toggle on sets double-click (2); turning it off sets single-click (1).
		chooser.setSelectClickCount(isSelected() ? 2 : 1);
	}
}
