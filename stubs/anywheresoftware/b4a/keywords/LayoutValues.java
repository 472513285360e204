/* Replacement for the B4A runtime's LayoutValues (not the maker's code): the screen a layout is loaded on. */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;
}
