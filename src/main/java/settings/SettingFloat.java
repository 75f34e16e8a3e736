/*
 * Float setting: check reads the limits varargs as a range plus optional excluded values,
 * validates the text with CheckValues.checkFloatRange and stores the result.
 */
package settings;

import exceptions.MyException;

import utility.CheckValues;

public class SettingFloat extends Setting<Float> {
	public SettingFloat(float standardValue) {
		super(standardValue);
	}

	@Override
	public Setting<Float> check(String key, String value, Object ... limits) throws MyException {
		// -Float.MAX_VALUE is the lowest finite float, unlike Float.MIN_VALUE, which is positive.
		float min = -Float.MAX_VALUE, max = Float.MAX_VALUE;
		float[] exceptions = null;
		// No limits keeps the full range; one limit gives 0 up to it, so (10f) accepts 0 to 10;
		// two give min and max; min and max must be boxed Float.
		if(limits != null && limits.length != 0) {
			if(limits.length == 1) {
				min = 0;
				max = (float) limits[0];
			}
			else if(limits.length != 2) {
				min = (float) limits[0];
				max = (float) limits[1];
				exceptions = new float[limits.length - 2];
				for(int i = 2; i < limits.length; i++) {
					// Excluded values may be passed boxed as any Number, such as Float or Long.
					exceptions[i - 2] = ((Number) limits[i]).floatValue();
				}
			}
			else {
				min = (float) limits[0];
				max = (float) limits[1];
			}
		}
		this.value = CheckValues.checkFloatRange(key, value, min, max, false, exceptions);
		return this;
	}

	@Override
	public final boolean equals(Object object) {
		if(object instanceof SettingFloat setting)
			return value.equals(setting.value);
		return false;
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
