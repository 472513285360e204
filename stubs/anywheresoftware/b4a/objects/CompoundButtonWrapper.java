/* Replacement for the B4A runtime's CompoundButtonWrapper (not the maker's code): check boxes and toggle buttons raising _checkedchange. */
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    @Override
    protected void hook(BA ba, String eventName) {
        super.hook(ba, eventName);
        String ev = eventName.toLowerCase(BA.cul) + "_checkedchange";
        if (ba.subExists(ev)) {
            getObject().setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, ev, checked));
        }
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            setObject(new CheckBox(ba.context));
            hook(ba, eventName);
        }
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        public void Initialize(BA ba, String eventName) {
            setObject(new ToggleButton(ba.context));
            hook(ba, eventName);
        }
    }
}
