/*
 * Abstract icon button that registers itself as its own action listener, so the actionPerformed a
 * subclass supplies runs on each click.
 */
package elements.buttons;

import icons.IconLoader;

import interfaces.Dimensions;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public abstract class UndoRedoButton extends MyButton implements ActionListener,
        Dimensions
{
    private static final long serialVersionUID = -3356936809992254194L;

    public UndoRedoButton()
    {
        super(IconLoader.loadIcon("arrows/redo.png", 15, 15));
        // One hover icon serves as both the rollover and the pressed image.
        final ImageIcon hover = IconLoader.loadIcon("arrows/redo_hover.png", 15, 15);
        setRolloverIcon(hover);
        setPreferredSize(D_25_25);
        setPressedIcon(hover);
        // The tooltip only names the shortcut; no key binding is made here.
        setToolTipText("Wiederholen [Strg + Y]");
        addActionListener(this);
    }
}
