/*
 * Spinner for the blue value: it shows the blue part of each colour the tab pushes in, and a user
 * edit replaces blue and reports the colour. Focus moves on to the blue slider and back to the
 * blue fix button.
 */
package colorChooser.tab.rgb;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

final class SpinnerBlue extends Spinner implements TabHandler {
  private static final long serialVersionUID=-3678358603797713355L;

  @Override
  public final IFocusableComponent tabForward() {
    return getTab(this).blueSlider;
  }

  @Override
  public final IFocusableComponent tabPrevious() {
    return getTab(this).blueFix;
  }

  @Override
  public final void adjustColorTo(int red, int green, int blue) {
    this.red=red;
    this.green=green;
    this.blue=blue;
    setValueWithoutListener(blue);
  }

  @Override
  public final void stateChanged(ChangeEvent event) {
    this.blue=getValue().intValue();
    notifyParents();
  }
}
