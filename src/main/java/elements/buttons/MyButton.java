/*
 * Swing button with the IButton key wiring that receives focus traversal keys itself instead of
 * handing them to focus traversal.
 */
package elements.buttons;

import javax.swing.Icon;
import javax.swing.JButton;

public class MyButton extends JButton implements IButton
{
    private static final long serialVersionUID = 8480452386059208991L;

    public MyButton()
    {
        // The cast picks the Icon overload, since a bare null would match both the String and the
        // Icon constructor.
        this((Icon) null);
    }

    public MyButton(int horizontalAlignment)
    {
        this((Icon) null, horizontalAlignment);
    }

    public MyButton(String text)
    {
        this(text, (Icon) null);
    }

    public MyButton(Icon icon)
    {
        this(null, icon);
    }

    public MyButton(String text, int horizontalAlignment)
    {
        this(text, (Icon) null, horizontalAlignment);
    }

    public MyButton(Icon icon, int horizontalAlignment)
    {
        this(null, icon, horizontalAlignment);
    }

    public MyButton(String text, Icon icon)
    {
        super(text, icon);
        // With traversal keys disabled, keys such as Tab reach the button as key events instead of
        // moving focus.
        setFocusTraversalKeysEnabled(false);
    }

    public MyButton(String text, Icon icon, int horizontalAlignment)
    {
        super(text, icon);
        setHorizontalAlignment(horizontalAlignment);
        setFocusTraversalKeysEnabled(false);
    }
}
