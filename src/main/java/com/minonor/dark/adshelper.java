/*
 * Wraps one app-open ad and one consent manager for the screens. _initialize must come first: it
 * builds the BA and raises class_globals, which creates the ad and consent objects, then starts
 * consent with the event prefix "consent". _setupads stores the target and event name and loads
 * the ad, whose events are relayed to that target through CallSubDelayed. The consent methods each
 * start a resumable sub that waits for one consent event and returns its boolean.
 */
package com.minonor.dark;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Ads and ad consent for the screens: the app-open ad whose events go to the target that
 * _setupads names, the banner and native ad sizes, and the consent status and form.
 */
public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded from this class once and then shared by every instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.minonor.dark.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs on every _initialize, even when ba already exists, and class_globals replaces the
        // ad and consent objects, so a second call drops an ad already loaded.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public AdViewWrapper.InterstitialAdWrapper _openad = null;
public ConsentManager _consent = null;
public Object _target = null;
public String _eventname = "";
/**
 * Compared only with 1; 0, the start value, or any other number keeps the ad hidden.
 */
public int _introseen = 0;
public boolean _paused = false;
public String  _class_globals() throws Exception{
_openad = new AdViewWrapper.InterstitialAdWrapper();
_consent = new ConsentManager();
_target = new Object();
_eventname = "";
_introseen = 0;
_paused = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_consent.Initialize(ba,"consent");
return "";
}
/**
 * Loads the app-open ad; its events are raised on target as <eventname>_ReceiveAd and
 * <eventname>_FailedToReceiveAd.
 */
public String  _setupads(String _unitid,Object _target1,String _eventname1) throws Exception{
_target = _target1;
_eventname = _eventname1;
_paused = false;
// The prefix "openad" is what routes the ad's events to _openad_receivead and
// _openad_failedtoreceivead below.
_openad.Initialize(ba,"openad",_unitid);
_openad.LoadAd(ba);
return "";
}
public String  _openad_receivead() throws Exception{
// The target hears of the ad before the show check, whether or not it is then shown; the delayed
// call runs its sub after this event has returned.
Common.CallSubDelayed(ba,_target,_eventname+"_ReceiveAd");
// the ad is shown only to a user who has seen the intro, and not while the screen is paused
if (_introseen==1 && !_paused && _openad.getReady()) { 
_openad.Show(ba);
 };
return "";
}
public String  _openad_failedtoreceivead(String _errorcode) throws Exception{
Common.CallSubDelayed2(ba,_target,_eventname+"_FailedToReceiveAd",(Object)(_errorcode));
return "";
}
public String  _pauseads() throws Exception{
_paused = true;
return "";
}
public String  _markglobalintroseen(int _seen) throws Exception{
_introseen = _seen;
return "";
}
public Map  _getadsize() throws Exception{
return _size(AdViewWrapper.SIZE_BANNER);
}
public Map  _getnativeadsize() throws Exception{
return _size(AdViewWrapper.SIZE_IAB_MRECT);
}
/**
 * Map with the size in pixels ("width", "height") and the ad size itself ("native").
 */
public Map  _size(AdViewWrapper.AdSize _adsize) throws Exception{
Map _m = new Map();
_m.Initialize();
// DipToCurrent scales dips by the screen density: a width of 320 dips on a density 2 screen is
// stored as 640.
_m.Put((Object)("width"),(Object)(Common.DipToCurrent(_adsize.Width)));
_m.Put((Object)("height"),(Object)(Common.DipToCurrent(_adsize.Height)));
_m.Put((Object)("native"),(Object)(_adsize));
return _m;
}
public String  _getconsentstatus() throws Exception{
return _consent.getConsentStatus();
}
public boolean  _isconsentformavailable() throws Exception{
return _consent.getIsFormAvailable();
}
public Common.ResumableSubWrapper  _requestconsentform(boolean _testmode) throws Exception{
ResumableSub_Consent rsub = new ResumableSub_Consent(this,_testmode,false);
// The first resume runs state 0 at once, starts the request and returns at WaitFor, so the caller
// gets the wrapper before the result exists.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _showconsentform() throws Exception{
ResumableSub_Consent rsub = new ResumableSub_Consent(this,false,true);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Asks for the consent information (or shows the form) and returns whether it succeeded.
public static class ResumableSub_Consent extends BA.ResumableSub {
public ResumableSub_Consent(adshelper parent,boolean _testmode,boolean _showform) {
this.parent = parent;
this._testmode = _testmode;
this._showform = _showform;
}
adshelper parent;
boolean _testmode;
boolean _showform;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Set before WaitFor so the resume raised by the consent event continues at case 1.
this.state = 1;
if (_showform) { 
parent._consent.ShowForm();
Common.WaitFor("consent_formresult", ba, this, parent._consent);
 }else {
parent._consent.RequestConsentInformation(_testmode);
Common.WaitFor("consent_infoupdated", ba, this, parent._consent);
 };
return;
case 1:
this.state = -1;
// result holds the awaited event's parameters; the first, cast to Boolean, becomes the sub's
// return value.
_success = (Boolean) result[0];
Common.ReturnFromResumableSub(this,(Object)(_success));
break;
            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Handles no sub by name here; it only records the sender and answers SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
