package map;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * Walks up from a component to the enclosing Map. A popup menu is not a child of the component it
 * opens on, so the walk goes on from a popup menu to its invoker (from the context menu to the
 * map, from a submenu's popup to its menu).
 */
public interface ComponentSearch
{
    default Map getMap( Component c )
    {
        // Precondition: c lies under a Map. Otherwise c reaches null and the loop ends in a
        // NullPointerException.
        while ( !( c instanceof Map ) )
        {
            c = ( c instanceof JPopupMenu ) ? ( ( JPopupMenu ) c ).getInvoker() : c.getParent();
        }
        return ( Map ) c;
    }
}
