/*
 * Maps setting ids to Setting objects and offers typed getters that unbox each stored value.
 */
package settings;

import java.awt.Color;
import java.util.HashMap;

public class ValueMap extends HashMap<String, Setting<?>> {
	private static final long serialVersionUID = -5301083214067204797L;

	public ValueMap(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * Each getter casts the stored value, so a missing id gives a NullPointerException and a value
	 * of another type gives a ClassCastException.
	 */
	public final boolean getBooleanValue(String id) {
		return (boolean) get(id).getValue();
	}

	public final int getIntValue(String id) {
		return (int) get(id).getValue();
	}

	public final long getLongValue(String id) {
		return (long) get(id).getValue();
	}

	public final float getFloatValue(String id) {
		return (float) get(id).getValue();
	}

	public final double getDoubleValue(String id) {
		return (double) get(id).getValue();
	}

	public final String getStringValue(String id) {
		return (String) get(id).getValue();
	}

	public final Color getColorValue(String id) {
		return (Color) get(id).getValue();
	}
}
