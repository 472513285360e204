/* Replacement for the B4A runtime's B4AMenuItem (not the maker's code): one options menu item. */
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
