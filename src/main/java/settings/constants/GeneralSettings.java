package settings.constants;

import exceptions.MyException;

import fileHandling.text.Node;

import settings.Setting;
import settings.SettingInt;
import settings.ValueMap;

public interface GeneralSettings {
	/** the amount of valid settings */
	int SETTINGS_AMOUNT_GENERAL = 4;
	/** ID for general scroll amount vertical */
	String ID_GENERAL_SCROLL_AMOUNT_VERTICAL = "gen_scroll_amount_vertical";
	/** ID for general scroll amount horizontal */
	String ID_GENERAL_SCROLL_AMOUNT_HORIZONTAL = "gen_scroll_amount_horizontal";
	/** ID for general tool tip show delay */
	String ID_GENERAL_TOOL_TIP_SHOW_DELAY = "gen_tool_tip_show_delay";
	/** ID for general tool tip dismiss delay */
	String ID_GENERAL_TOOL_TIP_DISMISS_DELAY = "gen_tool_tip_dismiss_delay";

	/** Value for scroll amount vertical */
	int VALUE_GENERAL_SCROLL_AMOUNT_VERTICAL = 30;
	/** Value for scroll amount horizontal */
	int VALUE_GENERAL_SCROLL_AMOUNT_HORIZONTAL = 30;
	/** Value for tool tip show delay */
	int VALUE_GENERAL_TOOL_TIP_SHOW_DELAY = 250;
	/** Value for tool tip dismiss delay */
	int VALUE_GENERAL_TOOL_TIP_DISMISS_DELAY = 5000;

	/** checks the {@code general} settings of a node
	 * @param node the node
	 * @return the corresponding setting
	 * @throws MyException if the node has invalid settings */
	default Setting<?> checkGeneral(Node node) throws MyException {
		final String key = node.getName();
		final String value = node.getValue();
		// Each case builds a fresh setting from its default and then validates the node's text
		// against it.
		switch(key) {
		case ID_GENERAL_SCROLL_AMOUNT_VERTICAL:
			// Scroll amounts accept 1 to 100; 0 is rejected.
			return new SettingInt(VALUE_GENERAL_SCROLL_AMOUNT_VERTICAL).check(key, value, 1, 100);
		case ID_GENERAL_SCROLL_AMOUNT_HORIZONTAL:
			return new SettingInt(VALUE_GENERAL_SCROLL_AMOUNT_HORIZONTAL).check(key, value, 1, 100);
		case ID_GENERAL_TOOL_TIP_SHOW_DELAY:
			// Show delay accepts -1 as its lowest value, up to 10000.
			return new SettingInt(VALUE_GENERAL_TOOL_TIP_SHOW_DELAY).check(key, value, -1, 10000);
		case ID_GENERAL_TOOL_TIP_DISMISS_DELAY:
			// Dismiss delay must lie within 500 to 300000 inclusive.
			return new SettingInt(VALUE_GENERAL_TOOL_TIP_DISMISS_DELAY).check(key, value, 500, 300000);
		}
		// Null means the key does not belong to this group, so a caller can try the next group.
		return null;
	}

	/** fills the map with all {@code general} settings
	 * @param settings the map */
	default void initializeGeneral(ValueMap settings) {
		settings.put(ID_GENERAL_SCROLL_AMOUNT_VERTICAL, new SettingInt(VALUE_GENERAL_SCROLL_AMOUNT_VERTICAL));
		settings.put(ID_GENERAL_SCROLL_AMOUNT_HORIZONTAL, new SettingInt(VALUE_GENERAL_SCROLL_AMOUNT_HORIZONTAL));
		settings.put(ID_GENERAL_TOOL_TIP_SHOW_DELAY, new SettingInt(VALUE_GENERAL_TOOL_TIP_SHOW_DELAY));
		settings.put(ID_GENERAL_TOOL_TIP_DISMISS_DELAY,	new SettingInt(VALUE_GENERAL_TOOL_TIP_DISMISS_DELAY));
	}
}
