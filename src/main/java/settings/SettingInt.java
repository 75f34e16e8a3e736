/*
 * Integer setting: check maps the limits varargs to a range and optional excluded values, then
 * validates the text with CheckValues.checkIntRange and stores it.
 */
package settings;

import exceptions.MyException;

import utility.CheckValues;

public class SettingInt extends Setting<Integer> {
	public SettingInt(int standardValue) {
		super(standardValue);
	}

	@Override
	public Setting<Integer> check(String key, String value, Object ... limits) throws MyException {
		int min = Integer.MIN_VALUE;
		int max = Integer.MAX_VALUE;
		int[] exceptions = null;
		// Null or empty limits allow every int; (100) means 0 to 100; (1, 2) means 1 to 2; from
		// the third entry on, each further boxed Integer is an excluded value.
		if(limits != null && limits.length != 0) {
			if(limits.length == 1) {
				min = 0;
				max = (int) limits[0];
			}
			else if(limits.length != 2) {
				min = (int) limits[0];
				max = (int) limits[1];
				exceptions = new int[limits.length - 2];
				for(int i = 2; i < limits.length; i++) {
					exceptions[i - 2] = (int) limits[i];
				}
			}
			else {
				min = (int) limits[0];
				max = (int) limits[1];
			}
		}
		this.value = CheckValues.checkIntRange(key, value, min, max, exceptions);
		return this;
	}

	@Override
	public final boolean equals(Object object) {
		if(object instanceof SettingInt setting)
			return value.equals(setting.value);
		return false;
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
