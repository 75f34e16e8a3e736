/*
 * Returns the component to focus on forward or backward tab.
 */
package inputHandling;

import elements.IFocusableComponent;

public interface TabHandler {
    public IFocusableComponent tabForward();

    public IFocusableComponent tabPrevious();
}
