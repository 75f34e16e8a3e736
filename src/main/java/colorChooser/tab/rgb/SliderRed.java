/*
 * Slider for the red channel (type 0); focus moves forward to the green fix button and back to the
 * red spinner.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class SliderRed extends Slider implements ColorConstants, ComponentSearch, TabHandler {
  private static final long serialVersionUID=-3487946546892063379L;

  SliderRed() {
    super(0);
  }

  @Override
  public final IFocusableComponent tabForward() {
    return getTab(this).greenFix;
  }

  @Override
  public final IFocusableComponent tabPrevious() {
    return getTab(this).redSpinner;
  }
}
