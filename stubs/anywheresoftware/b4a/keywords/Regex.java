/* Replacement for the B4A runtime's Regex keyword (not the maker's code), on java.util.regex. */
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }

    public static String Replace(String pattern, String text, String replacement) {
        return text.replaceAll(pattern, replacement);
    }

    public static boolean IsMatch(String pattern, String text) {
        return Pattern.matches(pattern, text);
    }
}
