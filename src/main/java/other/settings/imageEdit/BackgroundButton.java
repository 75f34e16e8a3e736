package other.settings.imageEdit;

import colorChooser.ColorChooserListener;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Colors;
import interfaces.Dimensions;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import utility.ColorUtils;

/**
 * <p>
 * Der Button, mit dem man einen Color_chooser für den Hintergrund des
 * Bearbeitungsfensters öffnen kann
 */
public final class BackgroundButton extends MyButton
		implements ActionListener, ColorChooserListener, Colors, ComponentSearch, Dimensions, TabHandler {
	private static final long serialVersionUID = -1044402518535265794L;
	
	/**
	 * <p>
	 * Erzeugt den Button
	 */
	BackgroundButton() {
		// Square button without text; the colour itself is what it shows.
		setPreferredSize(D_25_25);
		addActionListener(this);
	}
	
	//tab_handler
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabForward()
	 */
	@Override
	public final IFocusableComponent tabForward() {
		return getImageUnit(this).cacheSizeSpinner;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabPrevious()
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		return getImageUnit(this).getLastFocusableComponentBefore();
	}
	//\
	
	//action_listener
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only Alt-triggered or mouse actions open the chooser; other activations are ignored.
		if(!Modifiers.isAltOrMouse(e))
			return;
		getImageUnit(this).onColorChooserOpen();
	}
	//\
	
	//color_chooser_listener
	/*
	 * (non-Javadoc)
	 * 
	 * @see colorChooser.ColorChooserListener#colorChanged(java.awt.Color)
	 */
	@Override
	public final void colorChanged(Color c) {
		setBackground(c);
		// Foreground flips to white on dark colours and black on light ones so it stays readable.
		setForeground(ColorUtils.isDark(c) ? C_WHITE : C_BLACK);
	}
	//\
}
