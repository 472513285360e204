/* Replacement for the B4A runtime's KeyCodes keyword (not the maker's code). */
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = 4;
}
