/*
 * Base for the three channel spinners, which keep the whole current colour so that an edit to one
 * channel can be reported together with the other two. Each subclass loads red, green and blue in
 * adjustColorTo, shows its own channel, writes that channel back in stateChanged and then calls
 * notifyParents.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorAdjuster;

import elements.spinner.PositiveIntegerSpinner;

import interfaces.Dimensions;

import javax.swing.event.ChangeListener;

abstract class Spinner extends PositiveIntegerSpinner implements ChangeListener, ColorAdjuster, ComponentSearch, Dimensions {
  private static final long serialVersionUID=-6329560900800571234L;
  protected int red;
  protected int green;
  protected int blue;

  Spinner() {
    super(0, 255, 0);
    setPreferredSize(D_SPINNER_3_DIGITS);
    addChangeListener(this);
  }

  final void notifyParents() {
    // Passes itself as the source, so the tab updates every other adjuster but not this spinner.
    getTab(this).adjustColorTo(red, green, blue, this, true);
  }
}
