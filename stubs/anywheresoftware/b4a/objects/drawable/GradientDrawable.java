/* Replacement for the B4A runtime's GradientDrawable (not the maker's code); with no orientation Android's default is kept. */
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        android.graphics.drawable.GradientDrawable g = new android.graphics.drawable.GradientDrawable();
        g.setColors(colors);
        if (orientation != null) {
            g.setOrientation(orientation);
        }
        setObject(g);
    }
}
