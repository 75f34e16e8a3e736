/*
 * Double setting: check turns the limits varargs into a range and optional excluded values,
 * validates the text through CheckValues.checkDoubleRange and stores the result.
 */
package settings;

import exceptions.MyException;

import utility.CheckValues;

public class SettingDouble extends Setting<Double> {
	public SettingDouble(double standardValue) {
		super(standardValue);
	}

	@Override
	public Setting<Double> check(String key, String value, Object ... limits) throws MyException {
		// -Double.MAX_VALUE is the lowest finite double, whereas Double.MIN_VALUE is the smallest
		// positive one.
		double min = -Double.MAX_VALUE, max = Double.MAX_VALUE;
		double[] exceptions = null;
		// One limit means 0 up to that maximum, two mean min and max, and more add excluded
		// values; min and max must be boxed Double.
		if(limits != null && limits.length != 0) {
			if(limits.length == 1) {
				min = 0;
				max = (double) limits[0];
			}
			else if(limits.length != 2) {
				min = (double) limits[0];
				max = (double) limits[1];
				exceptions = new double[limits.length - 2];
				for(int i = 2; i < limits.length; i++) {
					exceptions[i - 2] = (long) limits[i];
				}
			}
			else {
				min = (double) limits[0];
				max = (double) limits[1];
			}
		}
		this.value = CheckValues.checkDoubleRange(key, value, min, max, false, exceptions);
		return this;
	}

	@Override
	public final boolean equals(Object object) {
		if(object instanceof SettingDouble setting)
			return value.equals(setting.value);
		return false;
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
