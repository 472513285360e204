/* Replacement for the B4A runtime's HorizontalScrollViewWrapper (not the maker's code): a HorizontalScrollView around one panel. */
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    public void Initialize(BA ba, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(ba.context);
        // The inner panel starts 0 wide and needs a width set later; B4A's own
        // HorizontalScrollView takes that width in Initialize.
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        hook(ba, eventName);
        String ev = eventName.toLowerCase(BA.cul) + "_scrollchanged";
        if (ba.subExists(ev)) {
            sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(sv, ev, x));
        }
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
