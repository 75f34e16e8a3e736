package utility;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;

public final class TextUtils {
    
    /**
     * Formats a string for readable output
     * @param input String to format
     * @return The formatted string
     */
    public final static String formatForOutput(String input){
        if(input == null){
            return null;
        }
        
        // Trimming happens before the newline swap, so leading and trailing newlines are dropped
        // rather than turned into "<>".
        input = removeSpaces(input);
        // Inner newlines become "<>" so the text stays on one line; formatForInput reverses this,
        // but a literal "<>" already in the text also turns into a newline there.
        input = input.replace("\n", "<>");
        return input;
    }
    
    /**
     * Formats a string for readable input
     * @param input String to format
     * @return The formatted string
     */
    public final static String formatForInput(String input){
        if(input == null){
            return null;
        }

        input = removeSpaces(input);
        input = input.replace("<>", "\n");
        return input;
    }
    
    /**
     * Removes empty spaces, Tabs and newlines that aren't needed
     * @param input String to format
     * @return The formatted string
     */
    public final static String removeSpaces(String input){
        if(input == null){
            return null;
        }
        
        // Only space, tab and newline are stripped; carriage returns and other whitespace stay.
        while(input.startsWith(" ") || input.startsWith("\t") || input.startsWith("\n")){
            input = input.substring(1);
        }

        while(input.endsWith(" ") || input.endsWith("\t") || input.endsWith("\n")){
            input = input.substring(0, (input.length() - 1));
        }
        
        return input;
    }
    
    /**
     * Gets the width of a String with the current font
     * @param s String to get the width of
     * @param font Font to get the width with (Width changes with the font)
     * @param g Graphic to use
     * @return The width
     */
    public static int stringWidth(String s, Font font, Graphics g) {
        // An empty or null string or a null font yields 0 without touching g.
        if(s != null && s.length() != 0 && font != null){
            return g.getFontMetrics(font).stringWidth(s);
        } else {
            return 0;
        }
    }
    
    /**
     * Gets the width of a String with the current font
     * @param s String to get the width of
     * @param font Font to get the width with (Width changes with the font)
     * @return The width
     */
    public static int stringWidth(String s, Font font) {
        if(s != null && !s.isEmpty() && font != null){
            // A 1x1 image supplies a Graphics for measuring when no component Graphics is at hand.
            BufferedImage sa = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            return sa.createGraphics().getFontMetrics(font).stringWidth(s);
        } else {
            return 0;
        }
    }
    
    /**
     * Gets the width of an integer with the current font
     * @param i Int to get the width of
     * @param font Font to get the width with (Width changes with the font)
     * @return The width
     */
    public static int stringWidth(int i, Font font) {
        return stringWidth(String.valueOf(i), font);
    }
    
    /**
     * Gets the height of a font
     * @param font Font to get the height of
     * @param g Graphic to use
     * @return Height of the font
     */
    public final static int fontHeight(Font font, Graphics g){
        return g.getFontMetrics(font).getHeight();
    }
    
    /**
     * Gets the height of a font
     * @param font Font to get the height of
     * @return Height of the font
     */
    public final static int fontHeight(Font font){
        BufferedImage graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        FontMetrics metrics = graphics.createGraphics().getFontMetrics(font);
        return metrics.getHeight();
    }
    
    /**
     * Returns a stack trace as a String, each new element after a new line
     * @param element Stack trace
     * @return The stack trace as string
     */
    public final static String stackTraceToString(StackTraceElement[] element){
        return stackTraceToStringBuilder(element).toString();
    }
    
    /**
     * Returns a stack trace as a String, each new element after the given line
     * @param element Stack trace
     * @param lineSeparator Separator to put start a new line
     * @return The stack trace as string
     */
    public final static String stackTraceToString(StackTraceElement[] element, String lineSeparator){
        return stackTraceToStringBuilder(element, lineSeparator).toString();
    }
    
    /**
     * Returns a stack trace as a StringBuilder, each new element after a new line
     * @param element Stack trace
     * @return The stack trace as StringBuilder
     */
    public final static StringBuilder stackTraceToStringBuilder(StackTraceElement[] element){
        return stackTraceToStringBuilder(element, "\n");
    }
    
    /**
     * Returns a stack trace as a StringBuilder, each new element after the given line
     * @param element Stack trace
     * @param lineSeparator Separator to put start a new line
     * @return The stack trace as StringBuilder
     */
    public final static StringBuilder stackTraceToStringBuilder(StackTraceElement[] element, String lineSeparator){
        // A null or empty trace gives an empty builder instead of throwing.
        if(element == null || element.length == 0){
            return new StringBuilder(0);
        }
        
        // The capacity assumes about 250 characters per frame, only to avoid regrowing.
        StringBuilder returnValue = new StringBuilder(250 * element.length);
        final int lastIndex = element.length - 1;
        // The last frame is appended after the loop so no separator trails the result.
        for(int i = 0;i < lastIndex;i++){
            returnValue.append(element[i].toString()).append(lineSeparator);
        }
        returnValue.append(element[lastIndex]);

        return returnValue;
    }
    
    /**
     * Returns the class name of an exception followed by its stack trace, each new element after a new line
     * @param t Error/Exception to check
     * @return The element as string
     */
    public final static String exceptionToMessage(final Throwable t){
        return exceptionToMessage(t, "\n");
    }
    
    /**
     * Returns the class name of an exception followed by its stack trace, each new element after the given line
     * @param t Error/Exception to check
     * @param lineSeparator Separator to put start a new line
     * @return The element as string
     */
    public final static String exceptionToMessage(final Throwable t, final String lineSeparator){
        final String stackTrace = stackTraceToString(t.getStackTrace(), lineSeparator);
        return "----- " + t.getClass().getName() + " -----" + lineSeparator + stackTrace;
    }
    
    /**
     * Prepares Exceptions/Errors for displaying. Combines the custom message, the exception message and the stack trace
     * @param t Exception/Error to prepare
     * @param customMessage Additional text put in front of the error
     * @return Formatted message
     */
    public final static String prepareErrorForDisplay(final Throwable t, final String customMessage){
        final String errorMessage = exceptionToMessage(t);
        String exceptionMessage = t.getMessage();
                            // A null exception message is replaced with a fixed German fallback
                            // text.
                            exceptionMessage = exceptionMessage == null ? "Keine Details verf\u00fcgbar..." : exceptionMessage;
        // customMessage must not be null; when it is empty, no blank lines are put in front.
        final String start = customMessage.isEmpty() ? "" : customMessage 
                                                     + "\n"
                                                     + "\n";

        return new StringBuilder(start)
                .append(exceptionMessage)
                .append("\n")
                .append("\n")
                .append(errorMessage)
                .toString();
    }
    
    /**
     * Counts how often the char occurs inside the String
     * @param searchIn String to search into
     * @param charToSearchFor CHar to search for inside the String
     * @return How often the char occurs inside the String
     */
    public final static int occurrence(String searchIn, char charToSearchFor){
        if(searchIn == null || searchIn.isEmpty()){
            return 0;
        }
        
        int number = 0;
        for(char c: searchIn.toCharArray()){
            if(c == charToSearchFor){
                number++;
            }
        }
        
        return number;
    }
    
    /**
     * Checks if String is an Hexadecimal String
     * @param in String to check
     * @return True if every character is a hexadecimal digit, otherwise false
     */
    public final static boolean isHex(String in){
        if(in == null || in.isEmpty()){
            return false;
        }
        
        final char[] c = in.toCharArray();
        for(int i = 0;i < c.length;i++){
            switch(c[i]){
                case '0': case '1': case '2': case '3': case '4':
                case '5': case '6': case '7': case '8': case '9':
                case 'a': case 'A': case 'b': case 'B': case 'c':
                case 'C': case 'd': case 'D': case 'e': case 'E':
                case 'f': case 'F':
                    continue;
                default:
                    return false;
            }
        }
        
        return true;
    }
    
    /**
     * Cuts the decimals off a double (8.11 -> 8)
     * @param number Number to cut
     * @return String of a number with the decimals cut
     */
    public final static String cutDecimals(double number){
        // Finite values are written in plain notation so large or tiny values keep their integer part;
        // NaN and infinity are returned as String.valueOf gives them.
        final String text = Double.isNaN(number) || Double.isInfinite(number) ? String.valueOf(number) : BigDecimal.valueOf(number).toPlainString();
        final int index   = text.indexOf(".");
        if(index != -1){
            return text.substring(0, index);
        } else {
            return text;
        }
    }
    
    /**
     * Cuts the decimals off a float (8.11 -> 8)
     * @param number Number to cut
     * @return String of a number with the decimals cut
     */
    public final static String cutDecimals(float number){
        final String text = String.valueOf(number);
        final int index   = text.indexOf(".");
        if(index != -1){
            return text.substring(0, index);
        } else {
            return text;
        }
    }
}
