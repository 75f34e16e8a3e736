/*
 * Base for the HSL tab's integer spinners, each ranging from 0 to the given maximum, starting at 0
 * and listening to its own changes.
 */
package colorChooser.tab.hsl;

import colorChooser.ColorAdjuster;

import elements.spinner.PositiveIntegerSpinner;

import interfaces.Dimensions;

import javax.swing.event.ChangeListener;

abstract class Spinner extends PositiveIntegerSpinner implements ChangeListener, ColorAdjuster, ComponentSearch, Dimensions {

	private static final long serialVersionUID = 4491430789549715879L;
	
	/**
	 * Cached values; a subclass changes only its own before notifyParents sends all three.
	 */
	protected int hue;
	protected int sat;
	protected int bri;

	Spinner(final int max) {
		super(0, max, 0);
		setPreferredSize(D_SPINNER_3_DIGITS);
		addChangeListener(this);
	}

	final void notifyParents() {
		// Passing this lets the tab skip this spinner when it redistributes the color.
		getTab(this).adjustColorTo(hue, sat, bri, this, true);
	}
	
}
