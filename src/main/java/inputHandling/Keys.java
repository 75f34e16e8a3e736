/*
 * Collects keyboard shortcut constants as pairs: a String key that links an InputMap entry to an
 * ActionMap entry, and the KeyStroke that triggers it. Two static helpers test whether a key code
 * is a modifier key and register a stroke and action in both maps at once. Every field of an
 * interface is implicitly public static final, so implementing classes such as MainInputMap and
 * MainActionMap use these names unqualified.
 */
package inputHandling;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**Konstanten für Tastenkürzel: jeweils der Schlüssel (String) für {@link InputMap} und {@link ActionMap}
 * und der zugehörige {@link KeyStroke}.
 *
 */
public interface Keys {

	/**
	 * MainInputMap binds these two strokes to these strings, and MainActionMap binds the same
	 * strings to its tab actions. The string values must match in both maps for a Tab press to
	 * reach an action.
	 */
	public static String NONE_TAB_STRING="tab";
	/**
	 * A modifier value of 0 means no modifier key. A KeyStroke built from a key code is a
	 * key-pressed stroke whose modifiers must match exactly, so Ctrl+Tab or Alt+Tab does not match
	 * this stroke.
	 */
	public static KeyStroke NONE_TAB_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_TAB,0);
	public static String SHIFT_TAB_STRING="shift_tab";
	public static KeyStroke SHIFT_TAB_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_TAB,InputEvent.SHIFT_DOWN_MASK);

	/**
	 * Each arrow key has four variants: plain, Alt, Ctrl and Shift, built with the extended
	 * DOWN_MASK constants. A combination such as Ctrl+Shift+Up matches none of them, because its
	 * modifier value is the sum of two masks.
	 */
	public static String NONE_UP_STRING="up";
	public static KeyStroke NONE_UP_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_UP,0);
	public static String ALT_UP_STRING="alt_up";
	public static KeyStroke ALT_UP_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_UP,InputEvent.ALT_DOWN_MASK);
	public static String CTRL_UP_STRING="ctrl_up";
	public static KeyStroke CTRL_UP_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_UP,InputEvent.CTRL_DOWN_MASK);
	public static String SHIFT_UP_STRING="shift_up";
	public static KeyStroke SHIFT_UP_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_UP,InputEvent.SHIFT_DOWN_MASK);

	public static String NONE_LEFT_STRING="left";
	public static KeyStroke NONE_LEFT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,0);
	public static String ALT_LEFT_STRING="alt_left";
	public static KeyStroke ALT_LEFT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,InputEvent.ALT_DOWN_MASK);
	public static String CTRL_LEFT_STRING="ctrl_left";
	public static KeyStroke CTRL_LEFT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,InputEvent.CTRL_DOWN_MASK);
	public static String SHIFT_LEFT_STRING="shift_left";
	public static KeyStroke SHIFT_LEFT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,InputEvent.SHIFT_DOWN_MASK);

	public static String NONE_DOWN_STRING="down";
	public static KeyStroke NONE_DOWN_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0);
	public static String ALT_DOWN_STRING="alt_down";
	public static KeyStroke ALT_DOWN_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,InputEvent.ALT_DOWN_MASK);
	public static String CTRL_DOWN_STRING="ctrl_down";
	public static KeyStroke CTRL_DOWN_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,InputEvent.CTRL_DOWN_MASK);
	public static String SHIFT_DOWN_STRING="shift_down";
	public static KeyStroke SHIFT_DOWN_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,InputEvent.SHIFT_DOWN_MASK);

	public static String NONE_RIGHT_STRING="right";
	public static KeyStroke NONE_RIGHT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,0);
	public static String ALT_RIGHT_STRING="alt_right";
	public static KeyStroke ALT_RIGHT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,InputEvent.ALT_DOWN_MASK);
	public static String CTRL_RIGHT_STRING="ctrl_right";
	public static KeyStroke CTRL_RIGHT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,InputEvent.CTRL_DOWN_MASK);
	public static String SHIFT_RIGHT_STRING="shift_right";
	public static KeyStroke SHIFT_RIGHT_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,InputEvent.SHIFT_DOWN_MASK);

	/**
	 * Enter has the same four variants as the arrows, declared in the order plain, Ctrl, Alt,
	 * Shift.
	 */
	public static String NONE_ENTER_STRING="enter";
	public static KeyStroke NONE_ENTER_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0);
	public static String CTRL_ENTER_STRING="ctrl_enter";
	public static KeyStroke CTRL_ENTER_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,InputEvent.CTRL_DOWN_MASK);
	public static String ALT_ENTER_STRING="alt_enter";
	public static KeyStroke ALT_ENTER_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,InputEvent.ALT_DOWN_MASK);
	public static String SHIFT_ENTER_STRING="shift_enter";
	public static KeyStroke SHIFT_ENTER_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,InputEvent.SHIFT_DOWN_MASK);

	/**
	 * Single keys without modifiers, followed by the Ctrl letter shortcuts. Every string in this
	 * interface is distinct, so each can serve as its own ActionMap key.
	 */
	public static String NONE_DELETE_STRING="del";
	public static KeyStroke NONE_DELETE_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0);
	public static String NONE_ESCAPE_STRING="esc";
	public static KeyStroke NONE_ESCAPE_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);
	public static String NONE_SPACE_STRING="space";
	public static KeyStroke NONE_SPACE_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,0);
	public static String NONE_BACK_SPACE_STRING="backspace";
	public static KeyStroke NONE_BACKS_PACE_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,0);
	public static String CTRL_A_STRING="ctrl_a";
	public static KeyStroke CTRL_A_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_A,InputEvent.CTRL_DOWN_MASK);
	public static String CTRL_C_STRING="ctrl_c";
	public static KeyStroke CTRL_C_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.CTRL_DOWN_MASK);
	public static String CTRL_X_STRING="ctrl_X";
	public static KeyStroke CTRL_X_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_DOWN_MASK);
	public static String CTRL_V_STRING="ctrl_v";
	public static KeyStroke CTRL_V_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.CTRL_DOWN_MASK);
	public static String CTRL_Z_STRING="ctrl_z";
	public static KeyStroke CTRL_Z_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_DOWN_MASK);
	public static String CTRL_Y_STRING="ctrl_y";
	public static KeyStroke CTRL_Y_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.CTRL_DOWN_MASK);
	public static String CTRL_S_STRING="ctrl_s";
	public static KeyStroke CTRL_S_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_DOWN_MASK);
	public static String NONE_PLUS_STRING="plus";
	public static KeyStroke NONE_PLUS_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_PLUS,0);
	/**
	 * The main-keyboard plus (VK_PLUS) and the keypad plus (VK_ADD) are separate strokes but share
	 * NONE_PLUS_STRING. Both can therefore be put into one InputMap under the same key and trigger
	 * a single action.
	 */
	public static KeyStroke NONE_NUMPAD_PLUS_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_ADD,0);
	public static String NONE_MINUS_STRING="minus";
	public static KeyStroke NONE_MINUS_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_MINUS,0);
	/**
	 * Same pairing as for plus: the keypad minus has no string of its own and is meant to reuse
	 * NONE_MINUS_STRING.
	 */
	public static KeyStroke NONE_NUMPAD_MINUS_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT,0);
	public static String NONE_F2_STRING="none_f2";
	public static KeyStroke NONE_F2_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_F2,0);
	public static String NONE_PAGE_UP_STRING="none_page_up";
	public static KeyStroke NONE_PAGE_UP_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP,0);
	public static String NONE_PAGE_DOWN_STRING="none_page_down";
	public static KeyStroke NONE_PAGE_DOWN_STROKE=KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN,0);

	/**Prüft, ob der Keycode eine Modifier-Taste ist.
	 *
	 * @param keyCode der zu prüfende Keycode
	 * @return <code>true</code> für Shift, Ctrl, Alt, AltGr und Windows, sonst <code>false</code>
	 */
    static boolean isModifierKey(final int keyCode){
    	// Compares against exactly five key codes; any other code, letters included, falls through
    	// to false. Example: VK_ALT_GRAPH returns true, and VK_A returns false.
    	switch(keyCode){
	    	case KeyEvent.VK_SHIFT:
	    	case KeyEvent.VK_CONTROL:
	    	case KeyEvent.VK_ALT:
	    	case KeyEvent.VK_ALT_GRAPH:
	    	case KeyEvent.VK_WINDOWS:
	    		return true;
	    }
    	return false;
    }

    /**Registriert <code>keystroke</code> unter <code>key</code> in der InputMap und <code>action</code> unter <code>key</code> in der ActionMap.
     *
     * @param inputMap zuschaltende InputMap der Komponente
     * @param actionMap zuschaltende ActionMap der Komponente
     * @param keystroke zuzuschaltender KeyStroke
     * @param key Schlüssel, der KeyStroke und Action verbindet
     * @param action zuschaltende Action
     */
	static void addAction(final InputMap inputMap,final ActionMap actionMap,final KeyStroke keystroke,final Object key,final Action action){
		// The InputMap maps stroke to key and the ActionMap maps key to action. A Swing component
		// finds the action by looking up the pressed stroke in the first map and the resulting key
		// in the second. Because put replaces an earlier entry for the same stroke or key, a
		// second call with the same key rebinds the action for every stroke mapped to that key.
		inputMap.put(keystroke,key);
		actionMap.put(key,action);
	}

} // Ende Keys
