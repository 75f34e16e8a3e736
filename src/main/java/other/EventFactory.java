/*
 * Builds synthetic AWT mouse and action events stamped with the current time.
 */
package other;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public final class EventFactory {
	
	public static final MouseEvent createMousePressedEvent(Component source, int xPos, int yPos){
		// No absolute position, click count 0, no popup trigger; pressed and dragged events report
		// BUTTON1, the others NOBUTTON.
		return new MouseEvent(source, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, xPos, yPos, 0, 0, 0, false, MouseEvent.BUTTON1);
	}
	
	public static final MouseEvent createMouseEnteredEvent(Component source, int xPos, int yPos){
		return new MouseEvent(source, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, xPos, yPos, 0, 0, 0, false, MouseEvent.NOBUTTON);
	}
	
	public static final MouseEvent createMouseExitedEvent(Component source){
		// Exited events carry position 0,0 and no modifiers.
		return new MouseEvent(source, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, false, MouseEvent.NOBUTTON);
	}
	
	public static final MouseEvent createMouseDraggedEvent(Component source, int modifiers, int xPos, int yPos){
		// The modifiers value is passed through unchanged, unlike pressed events, which always use
		// 0.
		return new MouseEvent(source, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), modifiers, xPos, yPos, 0, 0, 0, false, MouseEvent.BUTTON1);
	}
	
	public static final MouseEvent createMouseMovedEvent(Component source, int modifiers, int xPos, int yPos){
		return new MouseEvent(source, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), modifiers, xPos, yPos, 0, 0, 0, false, MouseEvent.NOBUTTON);
	}
	
    public static final ActionEvent createActionEvent(Object source, int modifiers){
    	// The action command is the empty string.
    	return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "", System.currentTimeMillis(), modifiers);
    }
	
}
