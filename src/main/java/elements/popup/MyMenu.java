/*
 * JMenu subclass that implements IComponent and passes its label text straight to JMenu.
 */
package elements.popup;

import elements.IComponent;

import javax.swing.JMenu;

public class MyMenu extends JMenu implements IComponent {
    private static final long serialVersionUID = -5126478213040871328L;

    public MyMenu(String text) {
        super(text);
    }

}
