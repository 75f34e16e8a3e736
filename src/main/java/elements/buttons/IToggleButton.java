/*
 * Makes toggle-style buttons flip their selection before their action listeners are run directly.
 */
package elements.buttons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

import other.EventFactory;

/**
 * @see IButton
 */
public interface IToggleButton extends IButton
{
    public default void invertSelection(AbstractButton component)
    {
        component.setSelected(!component.isSelected());
    }

    @Override
    public default void fireAction(AbstractButton component)
    {
        fireAction(component, EventFactory.createActionEvent(component, 16));
    }

    @Override
    public default void fireAction(AbstractButton component, ActionEvent event)
    {
        // Inverting first means the listeners called next already see the new selection state.
        invertSelection(component);
        IButton.super.fireAction(component, event);
    }
}
