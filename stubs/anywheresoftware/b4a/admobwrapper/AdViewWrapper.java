/*
 * Stand-in for the AdMob library (not the real ad service): ads are never served here. A load
 * ends in the ad's <event>_failedtoreceivead, an interstitial is never ready, and MobileAds
 * initialisation reports mobileads_ready.
 */
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final AdSize SIZE_BANNER = new AdSize(320, 50);
    public static final AdSize SIZE_IAB_MRECT = new AdSize(300, 250);
    static final String NO_FILL = "No fill";
    private BA ba;
    private String eventName;

    public static class AdSize {
        public final int Width;
        public final int Height;

        public AdSize(int width, int height) {
            Width = width;
            Height = height;
        }
    }

    /**
     * The unitId and size are ignored and a plain View stands in; the AdMob library builds an ad
     * view of that size for that ad unit.
     */
    public void Initialize2(BA ba, String eventName, String unitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new View(ba.context));
    }

    public void LoadAd() {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_failedtoreceivead", false, new Object[]{NO_FILL});
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String unitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void LoadAd(BA ba) {
            this.ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_failedtoreceivead", false,
                    new Object[]{NO_FILL});
        }

        public boolean getReady() {
            return false;
        }

        /**
         * Does nothing here; the library shows the loaded interstitial full screen.
         */
        public void Show(BA ba) {
        }
    }

    public static class MobileAdsWrapper {
        public Object Initialize(BA ba) {
            ba.raiseEventFromDifferentThread(this, null, 0, "mobileads_ready", false, null);
            return this;
        }
    }
}
