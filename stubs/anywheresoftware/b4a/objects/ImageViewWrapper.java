/* Replacement for the B4A runtime's ImageViewWrapper (not the maker's code): an ImageView. */
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
        hook(ba, eventName);
    }
}
