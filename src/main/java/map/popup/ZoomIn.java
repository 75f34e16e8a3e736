/*
 * Zoom-in entry that shares one Action between clicks and the plus keys. Both paths hide the
 * parent popup, find the map and ask for its zoom plus one.
 */
package map.popup;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.event.ActionEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;

import map.ComponentSearch;
import map.Map;

final class ZoomIn extends AbstractItem implements ComponentSearch, Keys {
	
	private static final long serialVersionUID = -1990820868185910932L;

	private final Action action = new Action();
	
	ZoomIn(){
		super("Hineinzoomen [+]");
		// With WHEN_IN_FOCUSED_WINDOW, both plus keys fire while anything in the window has focus.
		final InputMap input = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		input.put(NONE_PLUS_STROKE, "plus");
		input.put(NONE_NUMPAD_PLUS_STROKE, "plus");
		// Key presses call the Action straight from the ActionMap, so they skip the Modifiers
		// check in actionPerformed.
		getActionMap().put("plus", action);
	}
	
	@Override
	public final void action(final ActionEvent ae){
		action.actionPerformed(ae);
	}
	
	private final class Action extends DefaultAction {
		@Override
		public final void actionPerformed(final ActionEvent ae){
			getParent().setVisible(false);
			final Map map = getMap(ZoomIn.this);
			map.setZoomMap(map.zoom+1);
		}
	}
}
