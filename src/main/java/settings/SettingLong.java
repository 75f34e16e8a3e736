/*
 * Long setting: check converts the limits varargs into a range and optional excluded values,
 * validates the text via CheckValues.checkLongRange and stores the result.
 */
package settings;

import exceptions.MyException;

import utility.CheckValues;

public class SettingLong extends Setting<Long> {
	public SettingLong(long standardValue) {
		super(standardValue);
	}

	@Override
	public Setting<Long> check(String key, String value, Object ... limits) throws MyException {
		long min = Long.MIN_VALUE, max = Long.MAX_VALUE;
		long[] exceptions = null;
		// With one or two limits, each must be a boxed Long; one limit means 0 up to it, and two
		// mean min and max.
		if(limits != null && limits.length != 0) {
			if(limits.length == 1) {
				min = 0;
				max = (long) limits[0];
			}
			else if(limits.length != 2) {
				// With excluded values, min and max may be boxed as Integer or Long, while the two-limit
				// form expects Long.
				min = ((Number) limits[0]).longValue();
				max = ((Number) limits[1]).longValue();
				exceptions = new long[limits.length - 2];
				for(int i = 2; i < limits.length; i++) {
					// Excluded values must be boxed Long, even where min and max are Integer.
					exceptions[i - 2] = (long) limits[i];
				}
			}
			else {
				min = (long) limits[0];
				max = (long) limits[1];
			}
		}
		this.value = CheckValues.checkLongRange(key, value, min, max, exceptions);
		return this;
	}

	@Override
	public final boolean equals(Object object) {
		if(object instanceof SettingLong setting)
			return value.equals(setting.value);
		return false;
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
