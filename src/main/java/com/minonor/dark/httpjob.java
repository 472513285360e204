/*
 * Carries one request through httputils2service: _initialize stores the name and target,
 * _poststring or _download builds the request and raises SubmitJob on that service's BA, and the
 * service later fills _response and calls _complete. _complete records the outcome and queues
 * JobDone on the target, so _getstring, _success and _errormessage are read in JobDone; _release
 * empties the response text.
 */
package com.minonor.dark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One HTTP request. httputils2service sends it once the caller has set it; when it ends,
 * JobDone(job) is raised on the target given at _initialize. A link with no scheme and host
 * goes to the API base of the api_base string resource.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.minonor.dark.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
/**
 * Filled by httputils2service only on success; after an error it stays as it was.
 */
public String _response = "";
public OkHttpClientWrapper.OkHttpRequest _req = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_response = "";
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _fulllink(String _link) throws Exception{
if (_link.contains("://")) { 
return _link;
 };
return BA.applicationContext.getString(R.string.api_base)+_link;
}
public String  _poststring(String _link,String _text) throws Exception{
// The body is sent as its UTF-8 bytes.
_req.InitializePost2(_fulllink(_link),_text.getBytes("UTF8"));
// raiseEventFromUI queues SubmitJob on httputils2service's BA, so the request is sent after this
// method returns; that BA must already exist.
httputils2service.processBA.raiseEventFromUI(null,"SubmitJob",this);
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_fulllink(_link));
httputils2service.processBA.raiseEventFromUI(null,"SubmitJob",this);
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}
public String  _complete(boolean _jobsuccess,String _error) throws Exception{
_success = _jobsuccess;
_errormessage = _error;
// Delayed, so the target's JobDone runs after the service's response event has returned.
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
