/*
 * Gives Swing buttons default keyboard wiring and a way to run their action listeners directly.
 * The three-argument setupMaps chains to IFocusableComponent and then binds NONE_ENTER_STROKE to a
 * ClickAction. Every other setup overload runs that base method first and then adds its own key
 * strokes that trigger a ClickAction. ClickAction presses the button with doClick, so a shortcut
 * behaves like a mouse click. The varargs variants store their action explicitly under the
 * component itself as action-map key, which is the key getEnterAction reads back.
 */
package elements.buttons;

import elements.IFocusableComponent;

import inputHandling.Keys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import other.EventFactory;

/**
 * @see Keys
 * @see IFocusableComponent
 */
public interface IButton extends IFocusableComponent, Keys
{
    /**
     * Builds an event through EventFactory and passes it to the two-argument fireAction; that call
     * dispatches virtually, so an implementing type's override of it takes over.
     */
    public default void fireAction(AbstractButton component)
    {
        fireAction(component, EventFactory.createActionEvent(component, 16));
    }

    public default void fireAction(AbstractButton component, ActionEvent event)
    {
        // Listeners are called directly, from the last array entry to the first, without pressing
        // the button model; an empty array does nothing.
        final ActionListener[] arr = component.getActionListeners();
        for (int i = arr.length - 1; i >= 0; i--)
            arr[i].actionPerformed(event);
    }

    @Override
    public default void setupMaps(JComponent component, InputMap map2, ActionMap map)
    {
        // Keeps the focus bindings from IFocusableComponent before the click binding is added.
        IFocusableComponent.super.setupMaps(component, map2, map);

        // Binds NONE_ENTER_STROKE on the component to a new ClickAction, so that stroke clicks the
        // button.
        addAction(component, NONE_ENTER_STROKE, component,
                new ClickAction(component));
    }

    @Override
    public default void setupMaps(JComponent component, InputMap map2, ActionMap map,
                               int shortcut)
    {
        // Running the base setup first adds the shortcut on top of the NONE_ENTER_STROKE binding
        // rather than in place of it.
        setupMaps(component, map2, map);

        // A modifier of 0 makes a plain stroke, so the given key clicks the button with no
        // modifier held.
        Keys.addAction(map2, map, KeyStroke.getKeyStroke(shortcut, 0), component,
                new ClickAction(component));
    }

    @Override
    public default void setupMaps(JComponent component, InputMap map2, ActionMap map,
                               int... shortcuts)
    {
        setupMaps(component, map2, map);

        int i = 0;
        int len = shortcuts.length;
        while (i < len)
        {
            // Every stroke maps to the same key, the component itself, so all shortcuts share the
            // one action stored below; an empty array binds no stroke but the action is still
            // stored.
            map2.put(KeyStroke.getKeyStroke(shortcuts[i], 0), component);
            i++;
        }
        // Stored under the component key, replacing any action already held there.
        map.put(component, new ClickAction(component));
    }

    @Override
    public default void setupMapsCtrl(JComponent component, InputMap map2,
            ActionMap map, int shortcutWithCtrl)
    {
        setupMaps(component, map2, map);

        // CTRL_DOWN_MASK makes the shortcut fire only while Ctrl is held.
        Keys.addAction(map2, map,
                KeyStroke.getKeyStroke(shortcutWithCtrl, InputEvent.CTRL_DOWN_MASK),
                component, new ClickAction(component));
    }

    @Override
    public default void setupMapsCtrl(JComponent component, InputMap map2,
            ActionMap map,
            int... shortcutsWithCtrl)
    {
        setupMaps(component, map2, map);

        int i = 0;
        int len = shortcutsWithCtrl.length;
        while (i < len)
        {
            // Same pattern as the plain varargs variant, with Ctrl required on each stroke.
            map2.put(KeyStroke.getKeyStroke(shortcutsWithCtrl[i],
                    InputEvent.CTRL_DOWN_MASK), component);
            i++;
        }
        map.put(component, new ClickAction(component));
    }

    @Override
    public default void setupMapsShift(JComponent component, InputMap map2,
            ActionMap map, int shortcutWithShift)
    {
        setupMaps(component, map2, map);

        // SHIFT_DOWN_MASK makes the shortcut fire only while Shift is held.
        Keys.addAction(map2, map,
                KeyStroke.getKeyStroke(shortcutWithShift, InputEvent.SHIFT_DOWN_MASK),
                component, new ClickAction(component));
    }

    @Override
    public default void setupMapsShift(JComponent component, InputMap map2,
            ActionMap map,
            int... shortcutsWithShift)
    {
        setupMaps(component, map2, map);

        int i = 0;
        int len = shortcutsWithShift.length;
        while (i < len)
        {
            map2.put(KeyStroke.getKeyStroke(shortcutsWithShift[i],
                    InputEvent.SHIFT_DOWN_MASK), component);
            i++;
        }
        map.put(component, new ClickAction(component));
    }

    @Override
    public default void setupMapsAlt(JComponent component, InputMap map2,
            ActionMap map, int shortcutWithAlt)
    {
        setupMaps(component, map2, map);

        // ALT_DOWN_MASK makes the shortcut fire only while Alt is held.
        Keys.addAction(map2, map,
                KeyStroke.getKeyStroke(shortcutWithAlt, InputEvent.ALT_DOWN_MASK),
                component, new ClickAction(component));
    }

    @Override
    public default void setupMapsAlt(JComponent component, InputMap map2,
            ActionMap map,
            int... shortcutsWithAlt)
    {
        setupMaps(component, map2, map);

        int i = 0;
        int len = shortcutsWithAlt.length;
        while (i < len)
        {
            map2.put(KeyStroke.getKeyStroke(shortcutsWithAlt[i],
                    InputEvent.ALT_DOWN_MASK), component);
            i++;
        }
        map.put(component, new ClickAction(component));
    }

    @Override
    public default void setupMaps(JComponent component, InputMap map2, ActionMap map,
                               KeyStroke shortcut)
    {
        setupMaps(component, map2, map);

        // The caller's KeyStroke is used as given, so its own modifiers are kept.
        Keys.addAction(map2, map, shortcut, component, new ClickAction(component));
    }

    @Override
    public default void setupMaps(JComponent component, InputMap map2, ActionMap map,
                               KeyStroke... shortcut)
    {
        setupMaps(component, map2, map);
        int i = 0;
        int len = shortcut.length;
        while (i < len)
        {
            map2.put(shortcut[i], component);
            i++;
        }
        map.put(component, new ClickAction(component));
    }

    public default Action getEnterAction(JComponent component)
    {
        // Looks up the component's own ActionMap under the component key, where the varargs setup
        // methods put their ClickAction; yields null if nothing is registered there.
        return component.getActionMap().get(component);
    }

    /**
     * Click action whose target component comes from FocusAction.
     */
    public static class ClickAction extends FocusAction
    {
        public ClickAction(JComponent component)
        {
            super(component);
        }

        @Override
        public void actionPerformed(ActionEvent event)
        {
            // For a component that is not an AbstractButton the action does nothing.
            if (component instanceof AbstractButton)
            {
                final AbstractButton b = (AbstractButton) component;
                // doClick presses and releases the button through its model, so listeners fire and
                // toggle buttons change selection just as with a mouse click.
                b.doClick();
            }
        }
    }
}
