/*
 * Validates settings given as key and string value pairs. Each check parses the string into a
 * boolean, a number, a length-checked string or a color and returns it when it is valid; otherwise
 * it throws MyException with a message from unexpectedInput that names the key and the accepted
 * values. The Range methods hold the logic, and the Min, Max and plain variants only pass the
 * type's extreme values for the open bound. An optional list of exception values is accepted even
 * outside the range, and if none of them matches, the list is appended to the message.
 */
package utility;

import exceptions.MyException;

import java.awt.Color;

public final class CheckValues {

	/**
	 * Only the exact strings "1" and "0" are accepted; "true", " 1" and null all end in the
	 * exception.
	 */
	public static final boolean checkBoolean(String key, String value) throws MyException {
		if("1".equals(value)) return true;
		if("0".equals(value)) return false;
		throw new MyException(unexpectedInput(key, "'0', '1'"));
	}
	
	
	/**
	 * The checks run in this order: letter filter, parse, range, then exceptions. With min 0, max
	 * 10 and exceptions -1 and 99, "5" returns 5.0 and "99" is out of range but matches, so it
	 * returns 99.0. "50" throws, with allowed values "0.0 - 10.0 (inklusive) oder '-1.0','99.0'".
	 */
	public static final double checkDoubleRange(String key, String value, double min, double max, boolean allowLetters, double... exceptions1) throws MyException {
		// Without this filter parseDouble would also accept forms such as "1e3", "2d", "NaN" or
		// ".5"; so only plain decimal notation passes unless allowLetters is set.
		if(!allowLetters && containsLetters(value)) {
			throw new MyException(unexpectedInput(key, "Dezimalzahlen"));
		}
		try {
			double temp = Double.parseDouble(value);
			if(temp < min || temp > max) {
				// A null or empty exception list gives the plain range message. Otherwise each
				// entry is compared before it is appended, so a match returns early and the partly
				// built text is dropped.
				if(exceptions1 == null || exceptions1.length == 0) {
					throw new MyException(unexpectedInput(key, new StringBuilder(65)
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive)")
							.toString()
					));
				}else {
					StringBuilder except = new StringBuilder(28 * exceptions1.length);
					int last = exceptions1.length - 1;
					// The last entry is handled after the loop so that it is written without a
					// trailing comma.
					for(int i = 0; i < last; i++) {
						if(temp == exceptions1[i]) return temp;
						except.append("'").append(exceptions1[i]).append("',");
					}
					if(temp == exceptions1[last]) return temp;
					except.append("'").append(exceptions1[last]).append("'");
					throw new MyException(unexpectedInput(key, new StringBuilder(71 + except.length())
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive) oder ")
							.append(except)
							.toString()
					));
				}
			}else {
				return temp;
			}
		}catch(NumberFormatException exception) {
			throw new MyException(unexpectedInput(key, "Dezimalzahlen"));
		}
	}
	
	public static final double checkDoubleMin(String key, String value, double min, boolean allowLetters, double... exceptions) throws MyException {
		return checkDoubleRange(key, value, min, Double.MAX_VALUE, allowLetters, exceptions);
	}
	
	public static final double checkDoubleMax(String key, String value, double max, boolean allowLetters, double... exceptions) throws MyException {
		// The lower bound is -Double.MAX_VALUE because Double.MIN_VALUE is the smallest positive
		// double and would reject every negative input.
		return checkDoubleRange(key, value, -Double.MAX_VALUE, max, allowLetters, exceptions);
	}
	
	public static final double checkDouble(String key, String value, boolean allowLetters, double... exceptions) throws MyException {
		return checkDoubleRange(key, value, -Double.MAX_VALUE, Double.MAX_VALUE, allowLetters, exceptions);
	}
	
	public static final double checkDouble(String key, String value, double... exceptions) throws MyException {
		return checkDoubleRange(key, value, -Double.MAX_VALUE, Double.MAX_VALUE, false, exceptions);
	}
	
	/**
	 * Follows the same steps as checkDoubleRange but parses a float. A long digit string beyond
	 * the float range parses to infinity and then fails the range test.
	 */
	public static final float checkFloatRange(String key, String value, float min, float max, boolean allowLetters, float... exceptions1) throws MyException {
		if(!allowLetters && containsLetters(value)) {
			throw new MyException(unexpectedInput(key, "Dezimalzahlen"));
		}
		try {
			float temp = Float.parseFloat(value);
			if(temp < min || temp > max) {
				if(exceptions1 == null || exceptions1.length == 0) {
					throw new MyException(unexpectedInput(key, new StringBuilder(65)
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive)")
							.toString()
					));
				}else {
					StringBuilder except = new StringBuilder(28 * exceptions1.length);
					int last = exceptions1.length - 1;
					for(int i = 0; i < last; i++) {
						if(temp == exceptions1[i]) return temp;
						except.append("'").append(exceptions1[i]).append("',");
					}
					if(temp == exceptions1[last]) return temp;
					except.append("'").append(exceptions1[last]).append("'");
					throw new MyException(unexpectedInput(key, new StringBuilder(71 + except.length())
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive) oder ")
							.append(except)
							.toString()
					));
				}
			}else {
				return temp;
			}
		}catch(NumberFormatException exception) {
			throw new MyException(unexpectedInput(key, "Dezimalzahlen"));
		}
	}
	
	public static final float checkFloatMin(String key, String value, float min, boolean allowLetters, float... exceptions) throws MyException {
		return checkFloatRange(key, value, min, Float.MAX_VALUE, allowLetters, exceptions);
	}
	
	public static final float checkFloatMax(String key, String value, float max, boolean allowLetters, float... exceptions) throws MyException {
		return checkFloatRange(key, value, -Float.MAX_VALUE, max, allowLetters, exceptions);
	}
	
	public static final float checkFloat(String key, String value, boolean allowLetters, float... exceptions) throws MyException {
		return checkFloatRange(key, value, -Float.MAX_VALUE, Float.MAX_VALUE, allowLetters, exceptions);
	}
	
	public static final float checkFloat(String key, String value, float... exceptions) throws MyException {
		return checkFloatRange(key, value, -Float.MAX_VALUE, Float.MAX_VALUE, false, exceptions);
	}

	/**
	 * There is no letter filter here, because parseLong only takes an optional sign and digits.
	 * Values beyond the long range raise NumberFormatException and are reported as requiring whole
	 * numbers.
	 */
	public static final long checkLongRange(String key, String value, long min, long max, long... exceptions1) throws MyException {
		try {
			long temp = Long.parseLong(value);
			if(temp < min || temp > max) {
				if(exceptions1 == null || exceptions1.length == 0) {
					// The capacity is estimated from the digit counts of both bounds plus the
					// fixed text, and it only serves as a sizing hint.
					throw new MyException(unexpectedInput(key, new StringBuilder(NumberUtils.numberOfDigits(min) + 3 + NumberUtils.numberOfDigits(max) + 12)
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive)")
							.toString()
					));
				}else {
					StringBuilder except = new StringBuilder(19 * exceptions1.length);
					int last = exceptions1.length - 1;
					for(int i = 0; i < last; i++) {
						if(temp == exceptions1[i]) return temp;
						except.append("'").append(exceptions1[i]).append("',");
					}
					if(temp == exceptions1[last]) return temp;
					except.append("'").append(exceptions1[last]).append("'");
					throw new MyException(unexpectedInput(key, new StringBuilder(NumberUtils.numberOfDigits(min) + 3 + NumberUtils.numberOfDigits(max) + 18 + except.length())
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive) oder ")
							.append(except)
							.toString()
					));
				}
			}else {
				return temp;
			}
		}catch(NumberFormatException exception) {
			throw new MyException(unexpectedInput(key, "Ganze Zahlen"));
		}
	}
	
	public static final long checkLongMin(String key, String value, long min, long... exceptions) throws MyException {
		return checkLongRange(key, value, min, Long.MAX_VALUE, exceptions);
	}
	
	public static final long checkLongMax(String key, String value, long max, long... exceptions) throws MyException {
		return checkLongRange(key, value, Long.MIN_VALUE, max, exceptions);
	}
	
	public static final long checkLong(String key, String value, long... exceptions) throws MyException {
		return checkLongRange(key, value, Long.MIN_VALUE, Long.MAX_VALUE, exceptions);
	}

	/**
	 * Works like checkLongRange for int. "3000000000" overflows int and is reported as a parse
	 * error, not a range error, while "300" with bounds 0 and 255 gives "0 - 255 (inklusive)".
	 */
	public static final int checkIntRange(String key, String value, int min, int max, int... exceptions1) throws MyException {
		try {
			int temp = Integer.parseInt(value);
			if(temp < min || temp > max) {
				if(exceptions1 == null || exceptions1.length == 0) {
					throw new MyException(unexpectedInput(key, new StringBuilder(NumberUtils.numberOfDigits(min) + 3 + NumberUtils.numberOfDigits(max) + 12)
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive)")
							.toString()
					));
				}else {
					StringBuilder except = new StringBuilder(19 * exceptions1.length);
					int last = exceptions1.length - 1;
					for(int i = 0; i < last; i++) {
						if(temp == exceptions1[i]) return temp;
						except.append("'").append(exceptions1[i]).append("',");
					}
					if(temp == exceptions1[last]) return temp;
					except.append("'").append(exceptions1[last]).append("'");
					throw new MyException(unexpectedInput(key, new StringBuilder(NumberUtils.numberOfDigits(min) + 3 + NumberUtils.numberOfDigits(max) + 18 + except.length())
							.append(min)
							.append(" - ")
							.append(max)
							.append(" (inklusive) oder ")
							.append(except)
							.toString()
					));
				}
			}else {
				return temp;
			}
		}catch(NumberFormatException exception) {
			throw new MyException(unexpectedInput(key, "Ganze Zahlen"));
		}
	}
	
	public static final int checkIntMin(String key, String value, int min, int... exceptions) throws MyException {
		return checkIntRange(key, value, min, Integer.MAX_VALUE, exceptions);
	}
	
	public static final int checkIntMax(String key, String value, int max, int... exceptions) throws MyException {
		return checkIntRange(key, value, Integer.MIN_VALUE, max, exceptions);
	}
	
	public static final int checkInt(String key, String value, int... exceptions) throws MyException {
		return checkIntRange(key, value, Integer.MIN_VALUE, Integer.MAX_VALUE, exceptions);
	}
	
	/**
	 * Checks only the length, and the exception values here are allowed lengths. With min 3, max 8
	 * and exception 0, both "" and "abcd" are accepted and "ab" is rejected. The value must not be
	 * null.
	 */
	public static final String checkStringRange(String key, String value, int minLength, int maxLength, int... exceptions1) throws MyException {
		final int length = value.length();
		if(length < minLength || length > maxLength) {
			if(exceptions1 == null || exceptions1.length == 0) {
				throw new MyException(unexpectedInput(key, new StringBuilder(15 + NumberUtils.numberOfDigits(minLength) + 3 + NumberUtils.numberOfDigits(maxLength) + 12)
						.append("Länge zwischen ")
						.append(minLength)
						.append(" - ")
						.append(maxLength)
						.append(" (inklusive)")
						.toString()
				));
			}else {
				StringBuilder except = new StringBuilder(10 * exceptions1.length);
				int last = exceptions1.length - 1;
				for(int i = 0; i < last; i++) {
					if(length == exceptions1[i]) return value;
					except.append("'").append(exceptions1[i]).append("',");
				}
				if(length == exceptions1[last]) return value;
				except.append("'").append(exceptions1[last]).append("'");
				throw new MyException(unexpectedInput(key, new StringBuilder(15 + NumberUtils.numberOfDigits(minLength) + 3 + NumberUtils.numberOfDigits(maxLength) + 18 + except.length())
						.append("Länge zwischen ")
						.append(minLength)
						.append(" - ")
						.append(maxLength)
						.append(" (inklusive) oder ")
						.append(except)
						.toString()
				));
			}
		}else {
			return value;
		}
	}
	
	public static final String checkStringMin(String key, String value, int minLength, int... exceptions) throws MyException {
		return checkStringRange(key, value, minLength, Integer.MAX_VALUE, exceptions);
	}
	
	public static final String checkStringMax(String key, String value, int maxLength, int... exceptions) throws MyException {
		// The lower bound of 0 lets the empty string pass.
		return checkStringRange(key, value, 0, maxLength, exceptions);
	}
	
	/**
	 * Expects exactly four comma-separated integers in red, green, blue, alpha order, each from 0
	 * to 255, such as "255,0,0,128". Each part is checked by checkIntRange under the same key, so
	 * "255,0,0" fails the count and "255, 0,0,128" fails parsing at " 0".
	 */
	public static final Color checkColor(String key, String value) throws MyException {
		String[] values = value.split(",");
		if(values.length != 4) throw new MyException(unexpectedInput(key, "rot,grün,blua,alpha"));
		int[] rgb = new int[4];
		for(int i = 0; i < 4; i++) {
			rgb[i] = checkIntRange(key, values[i], 0, 255);
		}
		return new Color(rgb[0], rgb[1], rgb[2], rgb[3]);
	}
	
	
	/**
	 * Flags a trailing d, D, f or F, any e or E, a leading N or I, and a dot at either end. For
	 * example, "1.5" passes, while "1." and "1.5f" are flagged.
	 */
	private static final boolean containsLetters(String value) {
		if(value.endsWith("d") || value.endsWith("D") || value.endsWith("f") || value.endsWith("F")
				|| value.contains("e") || value.contains("E") || value.startsWith("N") || value.startsWith("I")
				|| value.startsWith(".") || value.endsWith(".")) return true;
		return false;
	}
	
	/**
	 * The capacity adds up the lengths of the fixed texts, the key and the allowed values, so
	 * neither argument may be null.
	 */
	public static final String unexpectedInput(String key, String allowedValues) {
		// Ungültiger Wert für '<key>'\nGültig: <allowedValues>
		return new StringBuilder(21 + key.length() + 13 + allowedValues.length())
				.append("Ungültiger Wert für '")
				.append(key)
				.append("'\nGültig: ")
				.append(allowedValues)
				.toString();
	}

}
