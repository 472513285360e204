package com.minonor.dark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.util.HashMap;

/**
 * Sends the httpjobs: each request goes out on a background thread, and its job completes on the
 * main thread with the response body, or with the error body or reason.
 */
public class httputils2service {
public static BA processBA;
public static OkHttpClientWrapper _hc = null;
public static HashMap<Integer, httpjob> _taskidtojob = null;
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
processBA = new BA(BA.applicationContext, null, null, "com.minonor.dark", "com.minonor.dark.httputils2service");
processBA.loadHtSubs(httputils2service.class);
processBA.setActivityPaused(false);
_hc = new OkHttpClientWrapper();
_hc.Initialize("hc");
_taskidtojob = new HashMap<>();
_taskcounter = 0;
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.put(_taskcounter,_job);
_hc.Execute(processBA,_job._req,_taskcounter);
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
httpjob _job = _taskidtojob.remove(_taskid);
_job._response = _response.GetString();
_job._complete(true,"");
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
httpjob _job = _taskidtojob.remove(_taskid);
// the server's error body is the message where there is one
_job._complete(false,_response.GetString().length()>0 ? _response.GetString() : _reason);
return "";
}
}
