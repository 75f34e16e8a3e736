package utility;

import exceptions.IntegerException;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Random;

public final class NumberUtils {

    public final static int EMPTY_NUMBER = 0, NOT_A_NUMBER = 1;
    
    /**
     * Checks if String is an Integer
     * @param in String to check
     * @param allowEmpty Sets if an empty String represents an empty number instead of a error
     * @return The parsed number; otherwise an IntegerException with NOT_A_NUMBER or EMPTY_NUMBER is thrown
     */
    public final static int isInteger(String in, final boolean allowEmpty) throws IntegerException{
        if(in != null && !in.isEmpty()){
            try{
                return Integer.parseInt(in);
            } catch(Exception exc) {
                throw new IntegerException(NOT_A_NUMBER);
            }
        } else {
            if(allowEmpty){
                throw new IntegerException(EMPTY_NUMBER);
            }
            throw new IntegerException(NOT_A_NUMBER);
        }
    }
    
    /**
     * Returns the length of the number converted into a String. Uses nested IF Blocks.
     * @param number The number, which length should be returned
     * @return Length of the number as String
     */
    public final static int numberOfDigits(final int number) {
        // Negative numbers all fall into the first branch and return 1, so the count is only right
        // for values of zero or more.
        if(number < 100000) {
            if(number < 100){
                if(number < 10){
                    return 1;
                } else {
                    return 2;
                }
            } else {
                if(number < 1000){
                    return 3;
                } else {
                    if(number < 10000){
                        return 4;
                    } else {
                        return 5;
                    }
                }
            }
        } else {
            if(number < 10000000){
                if(number < 1000000){
                    return 6;
                } else {
                    return 7; 
                }
            } else {
                if(number < 100000000){
                    return 8;
                } else {
                    if(number < 1000000000){
                        return 9;
                    } else {
                        return 10;
                    }
                }
            }
        }
    }
    
    /**
     * Returns the length of the number converted into a String. Uses nested IF Blocks.
     * @param number The number, which length should be returned
     * @return Length of the number as String
     */
    public final static int numberOfDigits(final long number) {
        // As with the int version, any negative value returns 1; Long.MAX_VALUE has 19 digits, the
        // largest result.
        if(number < 10000000000L) {
            if(number < 100000L) {
                if(number < 100L) {
                    if(number < 10L) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    if(number < 1000L) {
                        return 3;
                    } else {
                        if(number < 10000L) {
                            return 4;
                        } else {
                            return 5;
                        }
                    }
                }
            } else {
                if(number < 10000000L) {
                    if(number < 1000000L) {
                        return 6;
                    } else {
                        return 7;
                    }
                } else {
                    if(number < 100000000L) {
                        return 8;
                    } else {
                        if(number < 1000000000L) {
                            return 9;
                        } else {
                            return 10;
                        }
                    }
                }
            }
        } else {
            if(number < 100000000000000L) {
                if(number < 1000000000000L) {
                    if(number < 100000000000L) {
                        return 11;
                    } else {
                        return 12;
                    }
                } else {
                    if(number < 10000000000000L) {
                        return 13;
                    } else {
                        return 14;
                    }
                }
            } else {
                if(number < 10000000000000000L) {
                    if(number < 1000000000000000L) {
                        return 15;
                    } else {
                        return 16;
                    }
                } else {
                    if(number < 1000000000000000000L){
                        if(number < 100000000000000000L){
                            return 17;
                        } else {
                            return 18;
                        }
                    } else {
                        return 19;
                    }
                }
            }
        }
    }

    /**
     * Clamps the given value to the bounds of the min and max value
     * @param val Value
     * @param minVal Minimum value
     * @param maxVal Maximum value
     * @return Clamped value
     */
     public final static int clamp(final int val, final int minVal, final int maxVal){
      // If minVal is greater than maxVal, minVal wins, because max is applied last.
      return Math.max(minVal, Math.min(val, maxVal));
     }

    /**
     * Clamps the given value to the bounds of zero and the max value
     * @param val Value
     * @param maxVal Maximum value
     * @return Clamped value
     */
     public final static int clamp(final int val, final int maxVal){
      return clamp(val, 0, maxVal);
     }

    /**
     * Clamps the given value to the bounds of the min and max value
     * @param val Value
     * @param minVal Minimum value
     * @param maxVal Maximum value
     * @return Clamped value
     */
     public final static float clamp(final float val, final float minVal, final float maxVal){
      return Math.max(minVal, Math.min(val, maxVal));
     }

    /**
     * Clamps the given value to the bounds of zero and the max value
     * @param val Value
     * @param maxVal Maximum value
     * @return Clamped value
     */
     public final static float clamp(final float val, final float maxVal){
      return clamp(val, 0.0F, maxVal);
     }

    /**
     * Clamps the given value to the bounds of the min and max value
     * @param val Value
     * @param minVal Minimum value
     * @param maxVal Maximum value
     * @return Clamped value
     */
     public final static double clamp(final double val, final double minVal, final double maxVal){
      return Math.max(minVal, Math.min(val, maxVal));
     }

    /**
     * Clamps the given value to the bounds of zero and the max value
     * @param val Value
     * @param maxVal Maximum value
     * @return Clamped value
     */
     public final static double clamp(final double val, final double maxVal){
      return clamp(val, 0.0D, maxVal);
     }

    /**
     * Rounds the given value to one decimal place
     * @param value Value to round
     * @return Rounded Value
     */
    public final static float round1(float value){
        // Adding half of the last kept place away from zero and then truncating through the int
        // cast rounds half away from zero, e.g. 2.35 gives (2.35 + 0.05) * 10 = 24, so 2.4; values
        // whose scaled form exceeds the int range saturate.
        return (int)((value + ((value >= 0) ? 1 : -1) * 0.05F) * 10)/10F;
    }
    
    
    /**
     * Rounds the given value to two decimal places
     * @param value Value to round
     * @return Rounded Value
     */
    public final static float round2(float value){
        return (int)((value + ((value >= 0) ? 1 : -1) * 0.005F) * 100)/100F;
    }
    
    /**
     * Rounds the given value to two decimal places
     * @param value Value to round
     * @return Rounded Value
     */
    public final static double round2(double value){
        return (int)((value + ((value >= 0) ? 1 : -1) * 0.005D) * 100)/100D;
    }
    
    /**
     * Rounds the given value to six decimal places
     * @param value Value to round
     * @return Rounded Value
     */
    public final static float round6(float value){
        return (int)((value + ((value >= 0) ? 1 : -1) * 0.0000005F) * 1000000)/1000000F;
    }
    
    /**
     * Rounds the given value to six decimal places
     * @param value Value to round
     * @return Rounded Value
     */
    public final static double round6(double value){
        // Scaled by 1000000, only magnitudes up to about 2147 fit the int cast before it
        // saturates.
        return (int)((value + ((value >= 0) ? 1 : -1) * 0.0000005D) * 1000000)/1000000D;
    }

    /**
     * Converts the given value into a string, padded with leading zeros to two digits
     * @param value Value to convert into a string
     * @return String containing the given value
     */
    public final static String format2(final int value){
        // Values of 100 or more are appended unchanged, so the result can be longer than two
        // characters; negative values also get a "0" prefix.
        return new StringBuilder(2).append((value < 10 ? "0" : ""))
                .append(value)
                .toString();
    }

    /**
     * Converts the given value into a string, padded with leading zeros to three digits
     * @param value Value to convert into a string
     * @return String containing the given value
     */
    public final static String format3(final int value){
        final String prefix;
        if(value < 10){
            prefix = "00";
        } else
        if(value < 100){
            prefix = "0";
        } else {
            prefix = "";
        }
        
        return new StringBuilder(4).append(prefix)
                .append(value)
                .toString();
    }

    /**
     * Converts the given value into a string, padded with leading zeros to four digits
     * @param value Value to convert into a string
     * @return String containing the given value
     */
    public final static String format4(final int value){
        final String prefix;
        if(value < 10){
            prefix = "000";
        } else
        if(value < 100){
            prefix = "00";
        } else
        if(value < 1000){
            prefix = "0";
        } else {
            prefix = "";
        }
        
        return new StringBuilder(4).append(prefix)
                .append(value)
                .toString();
    }
    
    /**
     * Converts bytes to a human readable number
     * @param bytes Bytes to convert
     * @return Human readable unit
     */
    public final static String byteToUnit(long bytes){
        // Long.MIN_VALUE has no positive counterpart, so Math.abs would return it unchanged;
        // Long.MAX_VALUE stands in for its magnitude.
        long absB = bytes == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(bytes);
        if (absB < 1024) {
            return bytes + " B";
        }
        long value = absB;
        CharacterIterator ci = new StringCharacterIterator("KMGTPE");
        // Each pass divides by 1024 and moves to the next unit letter; the shifted constant is the
        // value that would round up to 1024.0 in "%.1f", so e.g. 1048575 bytes prints "1.0 MB"
        // instead of "1024.0 KB".
        for (int i = 40; i >= 0 && absB > 0xfffccccccccccccL >> i; i -= 10) {
            value >>= 10;
            ci.next();
        }
        // The sign is restored only after shifting, because shifting a negative value would round
        // toward negative infinity.
        value *= Long.signum(bytes);
        // The last division by 1024.0 keeps one decimal, e.g. 1536 bytes gives "1.5 KB";
        // String.format uses the default locale, so the separator may be a comma.
        return String.format("%.1f %cB", value / 1024.0, ci.current());
    }
    
    /**
     * Converts a human readable unit to bytes
     * @param unit Input a unit
     * @return Formats the unit to bytes
     */
    public final static long unitToByte(final String unit){
        // The input must be "number unit" with one space; without a space split[1] throws
        // ArrayIndexOutOfBoundsException, and an unknown unit such as "B" counts as bytes.
        final String[] split = unit.split(" ");
        final double multiplier;
        switch(split[1]){
            case "KB":
                multiplier = 1024;
                break;
            case "MB":
                multiplier = 1024 * 1024;
                break;
            case "GB":
                multiplier = 1024 * 1024 * 1024;
                break;
            case "TB":
                // From TB on the factors are long, because the int product would overflow past
                // 2^31.
                multiplier = 1024L * 1024L * 1024L * 1024L;
                break;
            case "PB":
                multiplier = 1024L * 1024L * 1024L * 1024L * 1024L;
                break;
            case "EB":
                multiplier = 1024L * 1024L * 1024L * 1024L * 1024L * 1024L;
                break;
            default:
                multiplier = 1;
        }
        
        // Commas are turned into dots so text written with a comma decimal separator, as
        // byteToUnit may produce, parses again; the cast truncates toward zero.
        return (long) (Double.parseDouble(split[0].replace(",", ".")) * multiplier);
    }
    
    /**
     * Returns a random number
     * @param min Minimum value
     * @param max Maximum value
     * @return Minimum value <= x <= Maximum
     */
    public final static int randomNumber(final int min, int max){
        // Raising max by one makes the upper bound inclusive, since nextInt(min, max) excludes
        // max; with max equal to Integer.MAX_VALUE this overflows, and min must stay below the
        // raised bound or nextInt throws.
        max++;
        return new Random().nextInt(min, max);
    }
    
    /**
     * Returns a bunch of random numbers
     * @param min Minimum value
     * @param max Maximum value
     * @return Minimum value <= x <= Maximum
     */
    public final static int[] randomNumbers(final int min, int max, final int amount){
        // A negative amount throws NegativeArraySizeException; zero returns an empty array.
        final int[] result = new int[amount];
        max++;
        // One Random is shared across the loop instead of a new one per value.
        final Random r = new Random();
        for(int i = 0;i < amount;i++){
            result[i] = r.nextInt(min, max);
        }
        
        return result;
    }

}
