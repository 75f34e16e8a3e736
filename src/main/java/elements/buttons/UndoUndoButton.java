/*
 * Abstract icon button that registers itself as its own action listener, so a subclass's
 * actionPerformed runs on each click.
 */
package elements.buttons;

import icons.IconLoader;

import interfaces.Dimensions;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public abstract class UndoUndoButton extends MyButton implements ActionListener,
Dimensions
{
    private static final long serialVersionUID = -3464641636659546608L;

    public UndoUndoButton()
    {
        super(IconLoader.loadIcon("arrows/undo.png", 15, 15));
        // The hover icon is reused as both rollover and pressed image.
        final ImageIcon hover = IconLoader.loadIcon("arrows/undo_hover.png", 15, 15);
        setRolloverIcon(hover);
        setPreferredSize(D_25_25);
        setPressedIcon(hover);
        // The tooltip only names the shortcut; no key binding is made here.
        setToolTipText("Rückgängig [Strg + Z]");
        addActionListener(this);
    }
}
