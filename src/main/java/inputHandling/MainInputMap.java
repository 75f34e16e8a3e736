package inputHandling;

import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**{@code InputMap} mit den Tasten TAB und SHIFT+TAB, um dann eine Komponente hierauf zu setzen.
 *
 */
public class MainInputMap extends InputMap implements Keys {

	private static final long	serialVersionUID	= 8002353234178653368L;


    /**TAB und SHIFT+TAB sind zugeschaltet.
     *
     */
    public MainInputMap(){ super();
        // Key strings match MainActionMap's, so TAB and SHIFT+TAB reach its tab actions.
        put(NONE_TAB_STROKE,NONE_TAB_STRING);
        put(SHIFT_TAB_STROKE,SHIFT_TAB_STRING);
    }

} // Ende class MainInputMap
