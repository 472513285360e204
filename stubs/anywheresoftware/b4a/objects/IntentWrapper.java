/* Replacement for the B4A runtime's IntentWrapper (not the maker's code): an Intent. */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri.length() > 0) {
            i.setData(Uri.parse(uri));
        }
        setObject(i);
    }

    public void SetType(String type) {
        getObject().setType(type);
    }

    /**
     * This stub stores each value as text, unlike the library, which keeps the value's type.
     */
    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, String.valueOf(value));
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    public Object GetExtra(String name) {
        return getObject().getExtras().get(name);
    }

    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
