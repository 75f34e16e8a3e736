/*
 * JMenuItem subclass implementing IComponent; its constructor hands the label text unchanged to
 * JMenuItem.
 */
package elements.popup;

import elements.IComponent;

import javax.swing.JMenuItem;

public class MyMenuItem extends JMenuItem implements IComponent {
    private static final long serialVersionUID = -7284871376416490546L;

    public MyMenuItem(String text) {
        super(text);
    }

}
