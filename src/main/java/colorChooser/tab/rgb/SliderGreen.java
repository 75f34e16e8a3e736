/*
 * Slider for the green channel (type 1); focus moves forward to the blue fix button and back to
 * the green spinner.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class SliderGreen extends Slider implements ColorConstants, ComponentSearch, TabHandler {
  private static final long serialVersionUID=598082245115414536L;

  SliderGreen() {
    super(1);
  }

  @Override
  public final IFocusableComponent tabForward() {
    return getTab(this).blueFix;
  }

  @Override
  public final IFocusableComponent tabPrevious() {
    return getTab(this).greenSpinner;
  }
}
