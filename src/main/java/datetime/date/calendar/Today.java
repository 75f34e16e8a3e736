/*
 * A button that resets the enclosing calendar to the current date and then notifies listeners with
 * dateChanged. Its foreground switches to a hover colour while the mouse is over it and back to
 * the look-and-feel arrow colour when it leaves. Tab goes forward to the month's first day and
 * back to the month box.
 */
package datetime.date.calendar;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Colors;
import interfaces.Dimensions;
import interfaces.Fonts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.UIManager;

import listener.defaults.DefaultMouseListener;

final class Today extends MyButton implements ActionListener, Colors, ComponentSearch, DefaultMouseListener, Dimensions, Fonts, TabHandler {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = -922123017852753750L;

	// - - - - - Constructor - - - - -

	Today(InputMap input, ActionMap action) {
		super("O");
		setPreferredSize(D_25_25);
		setFont(SS_B_14);
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
		setToolTipText("Heute [Leer]");
		// The space key passed here matches the tooltip text.
		setupMaps(this, input, action, KeyEvent.VK_SPACE);

		addActionListener(this);
		addMouseListener(this);
	}

	// - - - - - Methods - - - - -

	@Override
	public final IFocusableComponent tabForward() {
		Calendar calendar = getCalendar(this);
		// days[offset] is the button for day 1.
		return calendar.days[calendar.getCurrentDayOffset()];
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getCalendar(this).month;
	}

	@Override
	public final void mouseEntered(MouseEvent event) {
		setForeground(C_UI_ICON_HOVER);
	}

	@Override
	public final void mouseExited(MouseEvent event) {
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Acts only when Modifiers.isAltOrMouse accepts the event; otherwise the action does
		// nothing.
		if (Modifiers.isAltOrMouse(event) == false) {
			return;
		}

		Calendar calendar = getCalendar(this);
		// setToNow notifies no listener itself, so dateChanged is fired here.
		calendar.setToNow();
		calendar.fireDateChanged();
	}
}
