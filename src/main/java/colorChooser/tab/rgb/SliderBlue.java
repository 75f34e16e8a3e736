/*
 * Slider for the blue channel (type 2) and the last stop in the tab's focus order: moving forward
 * leaves for the chooser's next component, moving back returns to the blue spinner.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class SliderBlue extends Slider implements ColorConstants, ComponentSearch, TabHandler {
  private static final long serialVersionUID=6449259204351576054L;

  SliderBlue() {
    super(2);
  }

  @Override
  public final IFocusableComponent tabForward() {
    return getChooser(this).getFirstFocusableComponentAfterTab();
  }

  @Override
  public final IFocusableComponent tabPrevious() {
    return getTab(this).blueSpinner;
  }
}
