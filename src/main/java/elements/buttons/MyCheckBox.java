/*
 * Check box with IToggleButton behaviour whose four focus traversal key sets are all emptied.
 */
package elements.buttons;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.Collections;
import java.util.Set;

import javax.swing.JCheckBox;

public class MyCheckBox extends JCheckBox implements IToggleButton
{
    private static final long serialVersionUID = -8446722108170924217L;

    public MyCheckBox()
    {
        this(null);
    }

    public MyCheckBox(String text)
    {
        super(text);

        // One empty set serves all four kinds, so no key moves focus away from this box and keys
        // such as Tab are left to its own bindings.
        Set<? extends AWTKeyStroke> set = Collections.emptySet();

        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, set);
    }
}
