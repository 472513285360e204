/* Replacement for the B4A runtime's EditTextWrapper (not the maker's code): an EditText. */
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public void Initialize(BA ba, String eventName) {
        setObject(new EditText(ba.context));
        hook(ba, eventName);
    }
}
