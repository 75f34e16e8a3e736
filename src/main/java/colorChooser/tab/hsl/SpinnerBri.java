/*
 * Spinner from 0 to 100 for the third HSL value, placed between the saturation and brightness
 * sliders in tab order; each user change goes to the HSL tab.
 */
package colorChooser.tab.hsl;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

final class SpinnerBri extends Spinner implements TabHandler {

	private static final long serialVersionUID = 2466637646214844943L;

	SpinnerBri() {
		super(100);
	}
	
	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).briSlider;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTab(this).satSlider;
	}

	@Override
	public final void adjustColorTo(final int hue1, final int sat1, final int bri1) {
		hue = hue1; 
		sat = sat1;
		bri = bri1;
		
		// Set without firing stateChanged, so an update from the tab is not sent back to it as a
		// new change.
		setValueWithoutListener(bri1);
	}

	@Override
	public final void stateChanged(final ChangeEvent event) {
		bri = getValue();
		notifyParents();
	}
	
}
