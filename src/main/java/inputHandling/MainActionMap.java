package inputHandling;

import elements.IFocusableComponent;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ActionMap;

/**{@code ActionMap} mit den Aktionen für TAB und SHIFT+TAB, um dann eine Komponente hierauf zu setzen.
 *
 */
public class MainActionMap extends ActionMap implements Keys {

	private static final long	serialVersionUID	= -3169664312281243444L;


    /**TAB und SHIFT+TAB sind zugeschaltet.
     *
     */
    public MainActionMap(){ super();
        // The keys match the ones MainInputMap binds to TAB and SHIFT+TAB, so one instance of each
        // belongs to a component.
        put(NONE_TAB_STRING,new ActionTabNext());
        put(SHIFT_TAB_STRING,new ActionTabPrevious());
    }


    /**Geht mit TAB um.
     *
     */
    private final class ActionTabNext extends DefaultAction {
        @Override
        public final void actionPerformed(final ActionEvent event){ Object source; IFocusableComponent comp;
            // Only a source that is a TabHandler can pass focus on; any other source just beeps.
            if((source=event.getSource()) instanceof TabHandler){
                final TabHandler th=(TabHandler)source;
                // A null target means no neighbour: a beep and no focus change.
                if((comp=th.tabForward())!=null){
                    comp.focus(comp);
                    return;
                }
            }
            Toolkit.getDefaultToolkit().beep();
        }
    } // Ende class ActionTabNext

    private final class ActionTabPrevious extends DefaultAction {
        @Override
        public final void actionPerformed(final ActionEvent event){ Object source; IFocusableComponent comp;
            if((source=event.getSource()) instanceof TabHandler){
                final TabHandler th=(TabHandler)source;
                // Mirror of ActionTabNext, using tabPrevious.
                if((comp=th.tabPrevious())!=null){
                    comp.focus(comp);
                    return;
                }
            }
            Toolkit.getDefaultToolkit().beep();
        }
    } // Ende class ActionTabPrevious

} // Ende class MainActionMap
