/* Stand-in for the ad consent (UMP) service (not the real one): consent is never required here and no form is available. */
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class ConsentManager {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public String getConsentStatus() {
        return "NOT_REQUIRED";
    }

    public boolean getIsFormAvailable() {
        return false;
    }

    public void RequestConsentInformation(boolean testMode) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_infoupdated", false, new Object[]{true});
    }

    public void ShowForm() {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_formresult", false, new Object[]{false});
    }
}
