package inputHandling;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**Prüfungen der Modifier von Action- und Mouse-Events.
 *
 */
public final class Modifiers {

    /**Beep, wenn <code>modifiers_</code> weder leer, Maustaste 1 noch Alt sind.
     *
     * @param event {@link ActionEvent}
     * @return <code>true</code>, wenn die modifiers_ zulässig sind
     */
    public static final boolean isAltOrMouse(final ActionEvent event){ final int modifiers=event.getModifiers();
        // Exact comparison: Alt combined with any other modifier, or mouse button 1 with Alt, is
        // refused; the last case also accepts old and new Alt masks set together.
        final boolean retVal=(modifiers==0)
            ||(modifiers==InputEvent.BUTTON1_MASK)
            ||(modifiers==InputEvent.ALT_MASK)
            ||(modifiers==(InputEvent.ALT_DOWN_MASK|InputEvent.ALT_MASK));
        // The beep comes from here, so callers just return when false.
        if(!retVal){ Toolkit.getDefaultToolkit().beep(); }
        return retVal;
    }

    /**Beep, wenn <code>modifiers_</code> weder leer, Maustaste 1 noch Ctrl sind.
     *
     * @param event {@link ActionEvent}
     * @return <code>true</code>, wenn die modifiers_ zulässig sind
     */
    public static final boolean isCtrlOrMouse(final ActionEvent event){ final int modifiers=event.getModifiers();
        // Exact comparison; CTRL together with another modifier is refused.
        final boolean retVal=(modifiers==0)
            ||(modifiers==InputEvent.BUTTON1_MASK)
            ||(modifiers==InputEvent.CTRL_MASK);
        if(!retVal){ Toolkit.getDefaultToolkit().beep(); }
        return retVal;
    }

    public static final boolean isButton1Press(final MouseEvent event){
        // Press: button 1 must be the only thing held down, and no other key.
        if((event.getModifiersEx()==InputEvent.BUTTON1_DOWN_MASK)&&(event.getButton()==MouseEvent.BUTTON1)){ return true; }
        return false;
    }

    public static final boolean isButton1Click(final MouseEvent event){
        // Click: checked after release, so no modifiers at all are down, and the button must be
        // button 1.
        if((event.getModifiersEx()==0)&&(event.getButton()==MouseEvent.BUTTON1)){ return true; }
        return false;
    }


} // Ende class Modifiers
