package settings.constants;

import exceptions.MyException;

import fileHandling.text.Node;

import settings.Setting;
import settings.SettingBoolean;
import settings.SettingInt;
import settings.ValueMap;

public interface FileChooserSettings {
	/** the amount of valid settings */
	int SETTINGS_AMOUNT_FILE_CHOOSER = 5;
	/** ID for file cache size */
	String ID_FILE_CACHE_SIZE = "fil_cache_size";
	/** ID for show hidden files */
	String ID_FILE_SHOW_HIDDEN = "fil_show_hidden";
	/** ID for start roots */
	String ID_FILE_START_ROOTS = "fil_start_roots";
	/** ID for start click count */
	String ID_FILE_CLICK_COUNT = "fil_start_click_count";
	/** ID for warn delete */
	String ID_FILE_WARN_DELETE = "fil_warn_delete";

	/** Value for file cache size */
	int VALUE_FILE_CACHE_SIZE = 50;
	/** Value for file show hidden files */
	boolean VALUE_FILE_SHOW_HIDDEN = false;
	/** Value for file start roots */
	boolean VALUE_FILE_START_ROOTS = true;
	/** Value for file start click count */
	int VALUE_FILE_CLICK_COUNT = 2;
	/** Value for file warn delete */
	boolean VALUE_FILE_WARN_DELETE = true;

	/** checks the {@code file chooser} settings of a node
	 * @param node the node
	 * @return the corresponding setting
	 * @throws MyException if the node has invalid settings */
	default Setting<?> checkFileChooser(Node node) throws MyException {
		final String key = node.getName();
		final String value = node.getValue();
		// Each case builds a fresh setting from its default and then validates the node's text
		// against it.
		switch(key) {
		case ID_FILE_CACHE_SIZE:
			// Cache size must lie within 0 to 100 inclusive; 0 is allowed.
			return new SettingInt(VALUE_FILE_CACHE_SIZE).check(key, value, 0, 100);
		case ID_FILE_SHOW_HIDDEN:
			return new SettingBoolean(VALUE_FILE_SHOW_HIDDEN).check(key, value);
		case ID_FILE_START_ROOTS:
			return new SettingBoolean(VALUE_FILE_START_ROOTS).check(key, value);
		case ID_FILE_CLICK_COUNT:
			// Click count is limited to 1 or 2.
			return new SettingInt(VALUE_FILE_CLICK_COUNT).check(key, value, 1, 2);
		case ID_FILE_WARN_DELETE:
			return new SettingBoolean(VALUE_FILE_WARN_DELETE).check(key, value);
		}
		// Null means the key does not belong to this group, so a caller can try the next group.
		return null;
	}

	/** fills the map with all {@code file chooser} settings
	 * @param settings the map */
	default void initializeFileChooser(ValueMap settings) {
		settings.put(ID_FILE_CACHE_SIZE, new SettingInt(VALUE_FILE_CACHE_SIZE));
		settings.put(ID_FILE_SHOW_HIDDEN, new SettingBoolean(VALUE_FILE_SHOW_HIDDEN));
		settings.put(ID_FILE_START_ROOTS, new SettingBoolean(VALUE_FILE_START_ROOTS));
		settings.put(ID_FILE_CLICK_COUNT, new SettingInt(VALUE_FILE_CLICK_COUNT));
		settings.put(ID_FILE_WARN_DELETE, new SettingBoolean(VALUE_FILE_WARN_DELETE));
	}
}
