/* Replacement for the B4A runtime's ScrollViewWrapper (not the maker's code): a ScrollView around one panel, raising _scrollchanged. */
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, String eventName) {
        ScrollView sv = new ScrollView(ba.context);
        // The inner panel starts 0 high and needs a height set later; B4A's own ScrollView takes
        // that height in Initialize.
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setObject(sv);
        hook(ba, eventName);
        String ev = eventName.toLowerCase(BA.cul) + "_scrollchanged";
        if (ba.subExists(ev)) {
            sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(sv, ev, y));
        }
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
