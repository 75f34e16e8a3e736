/*
 * Radio button with IToggleButton behaviour whose four focus traversal key sets are all emptied.
 */
package elements.buttons;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.Collections;
import java.util.Set;

import javax.swing.JRadioButton;

public class MyRadioButton extends JRadioButton implements IToggleButton
{
    private static final long serialVersionUID = 4752898783172496958L;

    public MyRadioButton()
    {
        this(null);
    }

    public MyRadioButton(String text)
    {
        super(text);
        
        // With every traversal set empty, keys such as Tab no longer move focus from this button
        // and instead reach its own key bindings.
        Set<? extends AWTKeyStroke> set = Collections.emptySet();

        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, set);
    }
}
