/*
 * Binds the four arrow strokes from Keys to the action names DayActionMap handles; other strokes
 * fall back to the calendar's input map.
 */
package datetime.date.calendar;

import inputHandling.Keys;

import javax.swing.InputMap;

final class DayInputMap extends InputMap implements Keys {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = -5831541784656419440L;

	// - - - - - Constructor - - - - -

	DayInputMap(InputMap inputParent) {
		setParent(inputParent);

		put(NONE_UP_STROKE, "up");
		put(NONE_LEFT_STROKE, "left");
		put(NONE_DOWN_STROKE, "down");
		put(NONE_RIGHT_STROKE, "right");
	}
}
