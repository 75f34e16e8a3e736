/*
 * Spinner for the red value: it shows the red part of each colour the tab pushes in, and a user
 * edit replaces red and reports the colour. Focus moves on to the red slider and back to the red
 * fix button.
 */
package colorChooser.tab.rgb;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

final class SpinnerRed extends Spinner implements TabHandler {
  private static final long serialVersionUID=4737750011789394840L;

  @Override
  public final IFocusableComponent tabForward() {
    return getTab(this).redSlider;
  }

  @Override
  public final IFocusableComponent tabPrevious() {
    return getTab(this).redFix;
  }

  @Override
  public final void adjustColorTo(int red, int green, int blue) {
    this.red=red;
    this.green=green;
    this.blue=blue;
    setValueWithoutListener(red);
  }

  @Override
  public final void stateChanged(ChangeEvent event) {
    this.red=getValue().intValue();
    notifyParents();
  }
}
