package elements;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import other.EventFactory;

/** Classes of this {@code Interface} can do {@code InputMaps} setup and other {@code Focus} management methods. */
public interface IFocusableComponent extends IComponent,Keys{
    
    /** 
     * If the {@code component} is not {@code null} scroll it to visible and request the {@code Focus}
     * in its window. If the {@code component} is {@code null}, play a system beep.
     */
    default void focus(IFocusableComponent component) {
        if(component != null) {
            // The component is scrolled into view before focus is requested, so the focused
            // component becomes visible.
            scrollOriginToVisible((Component)component); ((Component)component).requestFocusInWindow();
        } else { Toolkit.getDefaultToolkit().beep(); }
    }
    
    /** Clears all focus maps of the {@code component}. */
    default void clearMaps(JComponent component) {
        component.getInputMap(JComponent.WHEN_FOCUSED).clear();
        // All three condition maps are cleared, but setupMaps below only re-parents the
        // WHEN_FOCUSED map.
        component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
    }
    
    /** 
     * Clears the focus maps of the {@code component} and sets the parents to the specified maps. This method
     * not sets {@code ActionMaps} and {@code InputMaps} for this {@code Component}, use {@code setupMaps} for that.
     */
    default void setupMaps(JComponent component, InputMap inputMapParent, ActionMap actionMapParent) {
        clearMaps(component);
        component.getInputMap().setParent(inputMapParent);
        component.getActionMap().setParent(actionMapParent);
    }
    
    /**
     * Sets up the {@code InputMap} of the {@code comp}. Sets the to be requesting {@code comp} on the {@code keyCode}
     * and attaches a {@code FocusAction}. Also clears the input maps and sets the {@code parent} to 
     * the {@code parent}. Requests the {@code keyCode} as {@code KeyStroke} without the usage of any modifiers.
     * @param keyCode The virtual key code of the comp to request. Can be <i>{@code KeyEvent.VK_BACK_SPACE}</i>
     */
    default void setupMaps(JComponent comp, InputMap inputMap, ActionMap actionMap, int keyCode) {
        setupMaps(comp, inputMap, actionMap);
        // The comp itself is used as the key in both maps, so each component has exactly one
        // FocusAction entry in the shared actionMap.
        Keys.addAction(inputMap, actionMap, KeyStroke.getKeyStroke(keyCode, 0), comp, new FocusAction(comp));
    }
    
    /** 
     * Works like {@code setupMaps} but puts the {@code comp} on each of the {@code keyCode} values
     * in the {@code inputMap} and one {@code FocusAction} for it in the {@code actionMap}.
     */
    default void setupMaps(JComponent comp, InputMap inputMap, ActionMap actionMap, int... keyCode) {
        setupMaps(comp, inputMap, actionMap);
        // The keystrokes go into the shared inputMap, not the comp's own map, and all of them
        // share one FocusAction. An empty keyCode array still clears the comp and adds the action.
        for(int i = 0, size = keyCode.length; i < size; i++)
            { inputMap.put(KeyStroke.getKeyStroke(keyCode[i], 0), comp); }
        actionMap.put(comp, new FocusAction(comp));
    }
    
    /** Works like {@code setupMaps} but adds {@code CTRL_DOWN_MASK} to the {@code keyCode}. */
    default void setupMapsCtrl(JComponent comp, InputMap inputMap, ActionMap actionMap, int keyCode) {
        setupMaps(comp, inputMap, actionMap);
        Keys.addAction(inputMap, actionMap, KeyStroke.getKeyStroke(keyCode, InputEvent.CTRL_DOWN_MASK), comp, new FocusAction(comp));
    }
    
    /** Works like {@code setupMaps} but adds {@code CTRL_DOWN_MASK} to the {@code keyCode}. */
    default void setupMapsCtrl(JComponent comp, InputMap inputMap, ActionMap actionMap, int... keyCode) {
        setupMaps(comp, inputMap, actionMap);
        for(int i = 0, size = keyCode.length; i < size; i++)
            { inputMap.put(KeyStroke.getKeyStroke(keyCode[i], InputEvent.CTRL_DOWN_MASK), comp); }
        actionMap.put(comp, new FocusAction(comp));
    }
    
    /** Works like {@code setupMaps} but adds {@code SHIFT_DOWN_MASK} to the {@code keyCode}. */
    default void setupMapsShift(JComponent comp, InputMap inputMap, ActionMap actionMap, int keyCode) {
        setupMaps(comp, inputMap, actionMap);
        Keys.addAction(inputMap, actionMap, KeyStroke.getKeyStroke(keyCode, InputEvent.SHIFT_DOWN_MASK), comp, new FocusAction(comp));
    }
    
    /** Works like {@code setupMaps} but adds {@code SHIFT_DOWN_MASK} to the {@code keyCode}. */
    default void setupMapsShift(JComponent comp, InputMap inputMap, ActionMap actionMap, int... keyCode) {
        setupMaps(comp, inputMap, actionMap);
        for(int i = 0, size = keyCode.length; i < size; i++)
            { inputMap.put(KeyStroke.getKeyStroke(keyCode[i], InputEvent.SHIFT_DOWN_MASK), comp); }
        actionMap.put(comp, new FocusAction(comp));
    }
    
    /** Works like {@code setupMaps} but adds {@code ALT_DOWN_MASK} to the {@code keyCode}. */
    default void setupMapsAlt(JComponent comp, InputMap inputMap, ActionMap actionMap, int keyCode) {
        setupMaps(comp, inputMap, actionMap);
        Keys.addAction(inputMap, actionMap, KeyStroke.getKeyStroke(keyCode, InputEvent.ALT_DOWN_MASK), comp, new FocusAction(comp));
    }
    
    /** Works like {@code setupMaps} but adds {@code ALT_DOWN_MASK} to the {@code keyCode}. */
    default void setupMapsAlt(JComponent comp, InputMap inputMap, ActionMap actionMap, int... keyCode) {
        setupMaps(comp, inputMap, actionMap);
        for(int i = 0, size = keyCode.length; i < size; i++)
            { inputMap.put(KeyStroke.getKeyStroke(keyCode[i], InputEvent.ALT_DOWN_MASK), comp); }
        actionMap.put(comp, new FocusAction(comp));
    }
    
    /**
     * Sets up the {@code InputMap} of the {@code comp}. Sets the to be requesting {@code comp} on the {@code keyStroke}
     * and attaches a {@code FocusAction}. Also clears the input maps and sets the {@code parent} to the {@code parent}.
     * @param keyStroke A {@code KeyStroke} like <i>{@code KeyStroke.getKeyStroke("control BACK_SPACE")}</i>
     */
    default void setupMaps(JComponent comp, InputMap inputMap, ActionMap actionMap, KeyStroke keyStroke) {
        setupMaps(comp, inputMap, actionMap);
        Keys.addAction(inputMap, actionMap, keyStroke, comp, new FocusAction(comp));
    }
    
    /** 
     * Works like {@code setupMaps} but puts the {@code comp} on each of the {@code keyStrokes}
     * in the {@code inputMap} and one {@code FocusAction} for it in the {@code actionMap}.
     */
    default void setupMaps(JComponent comp, InputMap inputMap, ActionMap actionMap, KeyStroke... keyStrokes) {
        setupMaps(comp, inputMap, actionMap);
        for(int i = 0, size = keyStrokes.length; i < size; i++)
            { inputMap.put(keyStrokes[i], comp); }
        actionMap.put(comp, new FocusAction(comp));
    }
    
    /** Uses the {@code actionMap} and {@code inputMap} of the {@code component} and adds this {@code keyStroke} and {@code action}. */
    default void addAction(JComponent component, KeyStroke keyStroke, Object key, Action action)
        { component.getInputMap().put(keyStroke, key); component.getActionMap().put(key, action); }
    
    /**
     * Iterates through the {@code InputMap} and {@code ActionMap} parents 
     * of this {@code component} until the {@code keyStroke} is found and activates it 
     * in the first parent which match.
     * @return {@code true} If the {@code keyStroke} was found in any parent and 
     *                      {@code actionPerformed} was called on that {@code Action}.
     *          {@code false} Otherwise.
     */
    default boolean toParent(JComponent component, KeyStroke keyStroke) {
        InputMap inputMap = component.getInputMap().getParent();
        ActionMap actionMap = component.getActionMap().getParent();
        while(inputMap != null && actionMap != null) { Object o;
            if((o = inputMap.get(keyStroke)) != null) {
                // Lookup moves up both parent chains in step and stops when either chain ends. If
                // a key is found in the input map but has no action at the same level,
                // actionMap.get returns null and the call throws.
                actionMap.get(o).actionPerformed(EventFactory.createActionEvent(component, keyStroke.getModifiers()));
                return true;
            }
            inputMap = inputMap.getParent(); 
            actionMap = actionMap.getParent();
        }
        return false;
    }
    
    /** This {@code Class} requests the focus for its attached {@code component} on an invocation. */
    public static class FocusAction extends DefaultAction{
        
        /** This is the {@code JComponent} which will get the {@code Focus}. */
        protected JComponent component;
        
        /** Creates a {@code FocusAction}. */
        public FocusAction(JComponent component) { this.component = component; }
        
        @Override public void actionPerformed(ActionEvent actionEvent) {
            // Components that are not IFocusableComponent are silently ignored.
            if(component instanceof IFocusableComponent) { IFocusableComponent comp = (IFocusableComponent) component;
                comp.focus(comp);
            }
        }
        
    }
    
}
