/*
 * Boolean setting: check parses the text with CheckValues.checkBoolean and stores it, equality
 * compares the values, and toString writes the value as 1 or 0.
 */
package settings;

import exceptions.MyException;

import utility.CheckValues;

public class SettingBoolean extends Setting<Boolean> {
	public SettingBoolean(boolean standardValue) {
		super(standardValue);
	}

	@Override
	public Setting<Boolean> check(String key, String value, Object ... limits) throws MyException {
		// If parsing throws, the assignment is skipped and the old value is kept.
		this.value = CheckValues.checkBoolean(key, value);
		return this;
	}

	@Override
	public final boolean equals(Object object) {
		if(object instanceof SettingBoolean setting)
			return value.equals(setting.value);
		return false;
	}

	@Override
	public final String toString() {
		return value ? "1" : "0";
	}
}
