/*
 * Spinner from 0 to 360 whose changes send the new hue with the cached saturation and brightness
 * to the HSL tab; tabbing back leaves for the chooser's tab.
 */
package colorChooser.tab.hsl;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

final class SpinnerHue extends Spinner implements TabHandler {

	private static final long serialVersionUID = -192436392837682031L;
	
	SpinnerHue() {
		super(360);
	}
	
	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).hueSlider;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getChooser(this).getTab();
	}

	@Override
	public final void adjustColorTo(final int hue1, final int sat1, final int bri1) {
		hue = hue1; 
		sat = sat1;
		bri = bri1;
		
		// No listener call here, so updates coming from the tab cannot loop back into it.
		setValueWithoutListener(hue1);
	}

	@Override
	public final void stateChanged(final ChangeEvent event) {
		hue = getValue();
		notifyParents();
	}
	
}
