/*
 * Replacement for the B4A runtime's RuntimePermissions (not the maker's code): a granted permission
 * is reported at once as activity_permissionresult; otherwise the activity asks the user, and its
 * onRequestPermissionsResult reports the answer.
 */
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
                    new Object[]{permission, true});
        } else {
            ba.activity().requestPermissions(new String[]{permission}, 1);
        }
    }
}
