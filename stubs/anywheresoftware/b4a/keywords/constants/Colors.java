/* Replacement for the B4A runtime's Colors keyword (not the maker's code). */
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Yellow = 0xFFFFFF00;
    public static final int White = 0xFFFFFFFF;
    public static final int Green = 0xFF00FF00;
    public static final int Magenta = 0xFFFF00FF;
    public static final int Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
