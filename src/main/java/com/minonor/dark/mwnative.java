/*
 * Relays native ad events to an event target object supplied at initialisation. Ad callbacks
 * arrive through MyAdListener, which raises B4A events named after a lowercased prefix on the
 * target's BA. callSub routes three of those names to the _nativead2_* methods, and each of them
 * posts a delayed call of the same sub name to the stored target. _initialize must run before any
 * event, since it creates ba and sets _mevent.
 */
package com.minonor.dark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mwnative extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all instances, it is loaded by the first instance only, and later
     * instances pass it into their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The null check makes repeat initialisation reuse the existing BA instead of building a
        // new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.minonor.dark.mwnative");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which resets _mevent and _xui.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.minonor.dark.mwnative.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mevent = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
public com.minonor.dark.main _main = null;
public com.minonor.dark.starter _starter = null;
public com.minonor.dark.consulta_bf _consulta_bf = null;
public com.minonor.dark.view_calendario _view_calendario = null;
public com.minonor.dark.faq _faq = null;
public com.minonor.dark.firebasemessaging _firebasemessaging = null;
public com.minonor.dark.viewbeneficio_new _viewbeneficio_new = null;
public com.minonor.dark.mensagens _mensagens = null;
public com.minonor.dark.firebasemessaging2 _firebasemessaging2 = null;
public com.minonor.dark.httputils2service _httputils2service = null;
public String _class_globals() throws Exception{
_mevent = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public String  _initialize(BA ba,anywheresoftware.b4a.objects.PanelWrapper _view,Object _event) throws Exception{
innerInitialize(ba);
// Set after innerInitialize, because _class_globals would otherwise overwrite the caller's target
// with a new Object.
_mevent = _event;
return "";
}
public String  _myevent_fire(int _timer) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("214614529","Fire: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timer)),0);
return "";
}
public String  _nativead2_adopened() throws Exception{
// Delayed, so the target's sub runs later on its own event queue rather than inside this callback.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mevent,"NativeAd2_AdOpened");
return "";
}
public String  _nativead2_failedtoreceivead(String _errorreason) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mevent,"NativeAd2_FailedToReceiveAd",(Object)(_errorreason));
return "";
}
public String  _nativead2_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mevent,"NativeAd2_ReceiveAd");
return "";
}
@Override
		public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			// Records the sender before dispatch so the called sub can read it.
			BA.senderHolder.set(sender);
			if (BA.fastSubCompare(sub, "NATIVEAD2_ADOPENED"))
				return _nativead2_adopened();
			if (BA.fastSubCompare(sub, "NATIVEAD2_FAILEDTORECEIVEAD"))
				return _nativead2_failedtoreceivead((String) args[0]);
			if (BA.fastSubCompare(sub, "NATIVEAD2_RECEIVEAD"))
				return _nativead2_receivead();
			// Names not listed, such as the _adclosed, _adleftapplication and _clicked events
			// raised below, end here unhandled.
			return BA.SubDelegator.SubNotFound;
			
		}
public static class MyAdListener extends com.google.android.gms.ads.AdListener {
        String eventName;
        B4AClass target;
        public MyAdListener(String name, B4AClass target) {
            // Lowercasing matches the lowercase suffixes appended below, e.g. "NativeAd2" yields
            // "nativead2_receivead".
            this.eventName = name.toLowerCase(BA.cul);
            BA.Log("setting ad listener " + eventName);
            this.target = target;
        }
        @Override
        public void onAdClosed() {
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
        }
        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
            BA.Log("Native ad failed to load");
            // The load error is passed as its String.valueOf text, the single argument expected by
            // the failed-to-receive handler.
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false, new Object[] {String.valueOf(error)});
        }
        public void onAdLeftApplication() {
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
        }
        @Override
        public void onAdLoaded() {
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
        }
        @Override
        public void onAdClicked() {
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_clicked", false, null);
        }
    }
}
