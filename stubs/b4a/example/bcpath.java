/* Replacement for the BCPath library module (not the maker's code): only its brush type is used. */
package b4a.example;

public class bcpath {
    /** A brush paints one colour, or the pixel at the same place of a source bitmapcreator. */
    public static class _bcbrush {
        public int Color;
        public bitmapcreator Source;
    }
}
