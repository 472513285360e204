/* Replacement for the B4A runtime's B4XCanvas (not the maker's code): only its rectangle type is used. */
package anywheresoftware.b4a.objects;

public class B4XCanvas {
    public static class B4XRect {
        public float Left;
        public float Top;
        public float Right;
        public float Bottom;

        public void Initialize(float left, float top, float right, float bottom) {
            Left = left;
            Top = top;
            Right = right;
            Bottom = bottom;
        }
    }
}
