/*
 * Holds one typed setting value, set to a default, which each subclass's check replaces with
 * validated text.
 */
package settings;

import exceptions.MyException;

public abstract class Setting<T> {
	protected T value;

	public Setting(T standardValue) {
		value = standardValue;
	}

	public abstract Setting<T> check(String key, String value, Object ... limits) throws MyException;

	public T getValue() {
		return value;
	}
}
