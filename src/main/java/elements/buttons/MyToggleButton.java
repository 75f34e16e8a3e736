/*
 * Toggle button with IToggleButton behaviour. Each of its three constructors empties all four
 * focus traversal key sets after the superclass is built, so keys such as Tab are not used to move
 * focus from it.
 */
package elements.buttons;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.Collections;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class MyToggleButton extends JToggleButton implements IToggleButton
{
    private static final long serialVersionUID = -9012155571390635830L;

    public MyToggleButton()
    {
        super();
        
        // Empty sets mean no key stroke moves focus away from this button, which leaves keys such
        // as Tab to its own key bindings.
        Set<? extends AWTKeyStroke> set = Collections.emptySet();

        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, set);
    }

    public MyToggleButton(ImageIcon icon)
    {
        // Icon-only variant; it clears the same four traversal sets as the other constructors.
        super(icon);
        
        Set<? extends AWTKeyStroke> set = Collections.emptySet();

        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, set);
    }

    public MyToggleButton(String text)
    {
        // Text variant; a constructor added later needs the same four calls to behave like the
        // other two.
        super(text);
        
        Set<? extends AWTKeyStroke> set = Collections.emptySet();

        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, set);
        setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, set);
    }
}
