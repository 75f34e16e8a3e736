/*
 * Spinner for the green value: it shows the green part of each colour the tab pushes in, and a
 * user edit replaces green and reports the colour. Focus moves on to the green slider and back to
 * the green fix button.
 */
package colorChooser.tab.rgb;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

final class SpinnerGreen extends Spinner implements TabHandler {
  private static final long serialVersionUID=2584660849264536763L;

  @Override
  public final IFocusableComponent tabForward() {
    return getTab(this).greenSlider;
  }

  @Override
  public final IFocusableComponent tabPrevious() {
    return getTab(this).greenFix;
  }

  @Override
  public final void adjustColorTo(int red, int green, int blue) {
    this.red=red;
    this.green=green;
    this.blue=blue;
    setValueWithoutListener(green);
  }

  @Override
  public final void stateChanged(ChangeEvent event) {
    this.green=getValue().intValue();
    notifyParents();
  }
}
