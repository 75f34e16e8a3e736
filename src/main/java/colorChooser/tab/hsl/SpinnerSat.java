/*
 * Spinner from 0 to 100 placed between the hue and saturation sliders in tab order; user changes
 * replace the cached saturation and go to the HSL tab.
 */
package colorChooser.tab.hsl;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

final class SpinnerSat extends Spinner implements TabHandler {

	private static final long serialVersionUID = -6780343145632265733L;

	SpinnerSat() {
		super(100);
	}
	
	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).satSlider;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTab(this).hueSlider;
	}

	@Override
	public final void adjustColorTo(final int hue1, final int sat1, final int bri1) {
		hue = hue1; 
		sat = sat1;
		bri = bri1;
		
		// Updated silently so that syncing from the tab does not trigger stateChanged and another
		// round trip.
		setValueWithoutListener(sat1);
	}

	@Override
	public final void stateChanged(final ChangeEvent event) {
		sat = getValue();
		notifyParents();
	}
	
}
