/*
 * Works out the next payment date for a code: _proximo_pagamento picks a table of month-by-month
 * dates from the code's last digit, takes the entry for the current month, and can pass it to
 * _tolongmonthdate for a spelled-out form. _tolongmonthdate splits a day/month/year string on
 * slashes, swaps the month number for its Portuguese name and rejoins the parts through
 * _joinparts, which relies on _removelastoccurrence to drop the trailing separator. _initialize
 * must run first so the BA context exists, and the date methods keep all their data in locals.
 */
package com.minonor.dark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class calendarview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods; it is static so loadHtSubs scans the class only once for all
     * instances.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA context; a repeated _initialize reuses it but still
        // reruns the class globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.minonor.dark.calendarview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event through the BA context.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.minonor.dark.calendarview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public consulta_bf _consulta_bf = null;
public view_calendario _view_calendario = null;
public faq _faq = null;
public firebasemessaging _firebasemessaging = null;
public viewbeneficio_new _viewbeneficio_new = null;
public mensagens _mensagens = null;
public firebasemessaging2 _firebasemessaging2 = null;
public httputils2service _httputils2service = null;

/**
 * Appends every part followed by the splitter, then removes the last " de " from the result. With
 * the " de " splitter that _tolongmonthdate passes, this drops the trailing separator, so parts a,
 * b, c give "a de b de c". An empty array yields an empty string.
 */
public String  _joinparts(String[] _splits,String _splitter) throws Exception{
StringBuilderWrapper _sbstring = null;
String _item = "";
_sbstring = new StringBuilderWrapper();
_sbstring.Initialize();
{
final String[] group2 = _splits;
final int groupLen2 = group2.length
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_item = group2[index2];
_sbstring.Append(_item).Append(_splitter);
 }
};
return _removelastoccurrence(" de ",_sbstring.ToString());
}
/**
 * Sets no fields, so the globals step during initialization has nothing to prepare for this class.
 */
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _proximo_pagamento(String _codigo,boolean _extenso) throws Exception{
String _jan = "";
String _fev = "";
String _mar = "";
String _abr = "";
String _mai = "";
String _jun = "";
String _jul = "";
String _ago = "";
String _setem = "";
String _out = "";
String _nov = "";
String _dez = "";
int _mes = 0;
String _mesname = "";
int _mesatual = 0;
String _proxpag = "";
int _nlast = 0;
_jan = "";
_fev = "";
_mar = "";
_abr = "";
_mai = "";
_jun = "";
_jul = "";
_ago = "";
_setem = "";
_out = "";
_nov = "";
_dez = "";
// Leaves the DateTime format set to two-digit month, so in March the Date call gives "03", which
// parses to 3.
Common.DateTime.setDateFormat("MM");
_mesatual = (int)(Double.parseDouble(Common.DateTime.Date(Common.DateTime.getNow())));
_proxpag = "";
// Only the last character of the code is read and parsed as a number. An empty code or a non-digit
// ending throws, and a code ending in 5 selects case 5.
_nlast = (int)(Double.parseDouble(_codigo.substring((int)(_codigo.length()-1))));
// 2024 payment dates per month, chosen by the last digit of the code
switch (_nlast) {
case 0:
_jan = "31/01/2024";
_fev = "29/02/2024";
_mar = "28/03/2024";
_abr = "30/04/2024";
_mai = "31/05/2024";
_jun = "28/06/2024";
_jul = "31/07/2024";
_ago = "30/08/2024";
_setem = "30/09/2024";
_out = "31/10/2024";
_nov = "29/11/2024";
_dez = "23/12/2024";
 break;
case 1:
_jan = "18/01/2024";
_fev = "16/02/2024";
_mar = "15/03/2024";
_abr = "17/04/2024";
_mai = "17/05/2024";
_jun = "17/06/2024";
_jul = "18/07/2024";
_ago = "19/08/2024";
_setem = "17/09/2024";
_out = "18/10/2024";
_nov = "18/11/2024";
_dez = "10/12/2024";
 break;
case 2:
_jan = "19/01/2024";
_fev = "19/02/2024";
_mar = "18/03/2024";
_abr = "18/04/2024";
_mai = "20/05/2024";
_jun = "18/06/2024";
_jul = "19/07/2024";
_ago = "20/08/2024";
_setem = "18/09/2024";
_out = "21/10/2024";
_nov = "19/11/2024";
_dez = "11/12/2024";
 break;
case 3:
_jan = "22/01/2024";
_fev = "20/02/2024";
_mar = "19/03/2024";
_abr = "19/04/2024";
_mai = "21/05/2024";
_jun = "19/06/2024";
_jul = "22/07/2024";
_ago = "21/08/2024";
_setem = "19/09/2024";
_out = "22/10/2024";
_nov = "20/11/2024";
_dez = "12/12/2024";
 break;
case 4:
_jan = "23/01/2024";
_fev = "21/02/2024";
_mar = "20/03/2024";
_abr = "22/04/2024";
_mai = "22/05/2024";
_jun = "20/06/2024";
_jul = "23/07/2024";
_ago = "22/08/2024";
_setem = "20/09/2024";
_out = "23/10/2024";
_nov = "21/11/2024";
_dez = "13/12/2024";
 break;
case 5:
_jan = "24/01/2024";
_fev = "22/02/2024";
_mar = "21/03/2024";
_abr = "23/04/2024";
_mai = "23/05/2024";
_jun = "21/06/2024";
_jul = "24/07/2024";
_ago = "23/08/2024";
_setem = "23/09/2024";
_out = "24/10/2024";
_nov = "22/11/2024";
_dez = "16/12/2024";
 break;
case 6:
_jan = "25/01/2024";
_fev = "23/02/2024";
_mar = "22/03/2024";
_abr = "24/04/2024";
_mai = "24/05/2024";
_jun = "24/06/2024";
_jul = "25/07/2024";
_ago = "26/08/2024";
_setem = "24/09/2024";
_out = "25/10/2024";
_nov = "25/11/2024";
_dez = "17/12/2024";
 break;
case 7:
_jan = "26/01/2024";
_fev = "26/02/2024";
_mar = "25/03/2024";
_abr = "25/04/2024";
_mai = "27/05/2024";
_jun = "25/06/2024";
_jul = "26/07/2024";
_ago = "27/08/2024";
_setem = "25/09/2024";
_out = "28/10/2024";
_nov = "26/11/2024";
_dez = "18/12/2024";
 break;
case 8:
_jan = "29/01/2024";
_fev = "27/02/2024";
_mar = "26/03/2024";
_abr = "26/04/2024";
_mai = "28/05/2024";
_jun = "26/06/2024";
_jul = "29/07/2024";
_ago = "28/08/2024";
_setem = "26/09/2024";
_out = "29/10/2024";
_nov = "27/11/2024";
_dez = "19/12/2024";
 break;
case 9:
_jan = "30/01/2024";
_fev = "28/02/2024";
_mar = "27/03/2024";
_abr = "29/04/2024";
_mai = "29/05/2024";
_jun = "27/06/2024";
_jul = "30/07/2024";
_ago = "29/08/2024";
_setem = "27/09/2024";
_out = "30/10/2024";
_nov = "28/11/2024";
_dez = "20/12/2024";
 break;
}
;
{
final int step76 = 1;
final int limit76 = (int)(12);
// The index starts at 0 and is compared with the current month minus one, so in March (3) only
// index 2 matches and _proxpag takes the _mar entry of the chosen table.
for (_mes = (int)(0) ; (step76 > 0 && _mes <= limit76) || (step76 < 0 && _mes >= limit76); _mes = ((int)(0 + _mes + step76))) {
switch (_mes) {
case 0:
_mesname = _jan;
 break;
case 1:
_mesname = _fev;
 break;
case 2:
_mesname = _mar;
 break;
case 3:
_mesname = _abr;
 break;
case 4:
_mesname = _mai;
 break;
case 5:
_mesname = _jun;
 break;
case 6:
_mesname = _jul;
 break;
case 7:
_mesname = _ago;
 break;
case 8:
_mesname = _setem;
 break;
case 9:
_mesname = _out;
 break;
case 10:
_mesname = _nov;
 break;
case 11:
_mesname = _dez;
 break;
}
;
if (_mesatual-1==_mes) { 
_proxpag = _mesname;
 };
 }
};
// The long form is applied only after selection, turning the month field of the chosen
// slash-separated string into its name.
if (_extenso) { 
_proxpag = _tolongmonthdate(_proxpag);
 };
return _proxpag;
}
/**
 * Cuts out the final occurrence of the search string and joins the text on either side; if the
 * string is absent the input comes back unchanged.
 */
public String  _removelastoccurrence(String _searchstring,String _str) throws Exception{
int _lastindex = 0;
_lastindex = _str.lastIndexOf(_searchstring);
if (_lastindex>-1) { 
return _str.substring((int) (0),_lastindex)+_str.substring((int) (_lastindex+_searchstring.length()));
 };
return _str;
}
/**
 * Expects slash-separated day, month and year. The middle part is parsed and shifted to a
 * zero-based index, so a month part "01" becomes "Janeiro" and the result reads day de Janeiro de
 * year. A month outside 1 to 12, or fewer than two parts, throws.
 */
public String  _tolongmonthdate(String _data) throws Exception{
String[] _meses = null;
String[] _mesdata = null;
_meses = new String[(int)(12)];
_meses[(int)(0)] = "Janeiro";
_meses[(int)(1)] = "Fevereiro";
_meses[(int)(2)] = "Março";
_meses[(int)(3)] = "Abril";
_meses[(int)(4)] = "Maio";
_meses[(int)(5)] = "Junho";
_meses[(int)(6)] = "Julho";
_meses[(int)(7)] = "Agosto";
_meses[(int)(8)] = "Setembro";
_meses[(int)(9)] = "Outubro";
_meses[(int)(10)] = "Novembro";
_meses[(int)(11)] = "Dezembro";
_mesdata = Common.Regex.Split("/",_data);
_mesdata[(int)(1)] = _meses[(int)(Double.parseDouble(_mesdata[(int)(1)]))-1];
return _joinparts(_mesdata," de ");
}
/**
 * Stores the sender for the call and reports every sub as not handled by this delegator.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
      
}
