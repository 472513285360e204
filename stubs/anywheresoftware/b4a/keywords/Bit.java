/* Replacement for the B4A runtime's Bit keyword (not the maker's code). */
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }
}
