package settings.constants;

import exceptions.MyException;

import fileHandling.text.Node;

import interfaces.Colors;

import java.awt.Color;

import settings.Setting;
import settings.SettingColor;
import settings.SettingInt;
import settings.ValueMap;

public interface ImageEditorSettings extends Colors {
	/** the amount of valid settings */
	int SETTINGS_AMOUNT_IMAGE_EDITOR = 2;
	/** ID for image cache size */
	String ID_IMAGE_CACHE_SIZE = "ima_cache_size";
	/** ID for image background */
	String ID_IMAGE_BACKGROUND = "ima_background";

	/** Value for image cache size */
	int VALUE_IMAGE_CACHE_SIZE = 10;
	/** Value for image background */
	Color VALUE_IMAGE_BACKGROUND = C_WHITE;

	/** checks the image editor settings of a node
	 * @param node the node
	 * @return the corresponding setting
	 * @throws MyException if the node has invalid settings */
	default Setting<?> checkImageEditor(Node node) throws MyException {
		final String key = node.getName();
		final String value = node.getValue();
		switch(key) {
		case ID_IMAGE_CACHE_SIZE:
			// Cache size must lie within 0 to 50 inclusive.
			return new SettingInt(VALUE_IMAGE_CACHE_SIZE).check(key, value, 0, 50);
		case ID_IMAGE_BACKGROUND:
			// The node itself is passed because the colour is decoded from it; false requires
			// alpha 255.
			return new SettingColor(VALUE_IMAGE_BACKGROUND).check(key, value, node, false);
		}
		// Null means the key does not belong to this group.
		return null;
	}

	/** fills the map with all image editor settings
	 * @param settings the map */
	default void initializeImageEditor(ValueMap settings) {
		settings.put(ID_IMAGE_CACHE_SIZE, new SettingInt(VALUE_IMAGE_CACHE_SIZE));
		settings.put(ID_IMAGE_BACKGROUND, new SettingColor(VALUE_IMAGE_BACKGROUND));
	}
}
