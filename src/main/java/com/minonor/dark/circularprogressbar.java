/*
 * Draws a circular progress ring into a bitmap through bitmapcreator and shows it in an image view
 * beneath a centred label. After _initialize, _designercreateview squares the base panel, reads
 * colours, stroke width and duration from the designer properties, adds both views, builds the
 * brushes and draws the current value. _progress sets the label text and starts _animateto, whose
 * resumable sub eases the ring toward the new value in 15 ms steps through _easeinoutquart and
 * _drawprogress. The shared _animationcount lets a newer animation stop an older one, and
 * _base_resize recomputes the geometry when the size changes.
 */
package com.minonor.dark;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.bcpath;
import b4a.example.bitmapcreator;
import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class circularprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Must run before any other method. Besides creating the BA context it runs _class_globals,
     * which creates the wrappers, brushes and bitmapcreator the other methods use.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.minonor.dark.circularprogressbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.minonor.dark.circularprogressbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String _eventname = "";
public Object _eventtarget = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _label = null;
public float _centerx = 0f;
public float _centery = 0f;
public float _radius = 0f;
public float _strokewidth = 0f;
public B4XViewWrapper _panel = null;
/**
 * Target percentage. It is set to the new value as soon as an animation starts, so _getvalue
 * returns the target even mid-animation.
 */
public float _value = 0f;
/**
 * Animation time in ms per 100 units of change, read from the Duration property.
 */
public int _duration = 0;
public bitmapcreator _bitmapcreator = null;
/**
 * _emptybrush paints the unfilled arc, _gradientbrush the filled one, and _clearbrush wipes the
 * bitmap before each draw.
 */
public bcpath._bcbrush _emptybrush = null;
public bcpath._bcbrush _gradientbrush = null;
public bcpath._bcbrush _clearbrush = null;
public B4XViewWrapper _imageview = null;
public int _firstcolor = 0;
public int _secondcolor = 0;
/**
 * Incremented by each new animation; a running animation compares its own number with it to know
 * it has been superseded.
 */
public int _animationcount = 0;
public CSBuilder _csbuilder = null;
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
 * Returns once the resumable sub reaches its first Sleep; the rest of the animation runs on later
 * resumes.
 */
public void  _animateto(float _newvalue) throws Exception{
ResumableSub_AnimateValueTo rsub = new ResumableSub_AnimateValueTo(this,_newvalue);
rsub.resume(ba, null);
}
// Animates value towards newvalue, redrawing every 15 ms; stops early when a newer animation has started.
public static class ResumableSub_AnimateValueTo extends BA.ResumableSub {
public ResumableSub_AnimateValueTo(circularprogressbar parent,float _newvalue) {
this.parent = parent;
this._newvalue = _newvalue;
}
circularprogressbar parent;
/**
 * The number this run took from _animationcount, checked after each sleep.
 */
int _myindex = 0;
float _newvalue;
long _startime = 0L;
int _duration = 0;
float _start = 0f;
float _temp = 0f;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

    while (true) {
         switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._animationcount = (int) (parent._animationcount+1);
_myindex = parent._animationcount;
_startime = parent.__c.DateTime.getNow();
// Duration grows with distance: |value - newvalue| / 100 * Duration + 1000 ms. Moving from 20 to
// 70 with Duration 2000 takes 50/100*2000+1000 = 2000 ms, and even no change lasts 1000 ms.
_duration = (int) (parent.__c.Abs(parent._value-_newvalue)/(double)100*parent._duration+1000);
_start = parent._value;
// The field takes the target at once, so an animation started midway begins from this target
// rather than from the drawn position.
parent._value = _newvalue;
_temp = 0f;
break;

case 1:
this.state = 10;
// State 1 is the loop head: while time remains it goes to 3, otherwise to 10 for the final draw.
if (parent.__c.DateTime.getNow()<_startime+_duration) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_temp = parent._easeinoutquart(parent.__c.DateTime.getNow()-_startime,_start,(float) (_newvalue-_start),_duration);
parent._drawprogress(_temp);
// Sleep hands control back; state 11 resumes here after about 15 ms and goes on to the superseded
// check in state 4.
parent.__c.Sleep(ba,this,(int) (15));
this.state = 11;
return;
case 11:
this.state = 4;
break;

case 4:
this.state = 9;
// A higher counter means another _animateto started during the sleep. This run then ends without
// its final draw and leaves the drawing to the newer run.
if (_myindex!=parent._animationcount) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
return;

case 9:
this.state = 1;
break;

case 10:
this.state = -1;
// Once time is up the exact target is drawn, since the last eased step may fall short of it.
parent._drawprogress(parent._value);
break;
            }
        }
    }
}
/**
 * Keeps the ring square at the smaller side and recentres it, with the radius 10 dip inside the
 * edge. The image view is resized before the check because _buildgradientbrush sizes the bitmap
 * from it, and the gradient is rebuilt only when that size differs.
 */
public String  _base_resize(double _width,double _height) throws Exception{
int _sz = 0;
_sz = (int) (__c.Min(_width,_height));
_centerx = (float) (_sz/(double)2);
_centery = (float) (_sz/(double)2);
_radius = (float) (_centerx-__c.DipToCurrent((int) (10)));
_imageview.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_sz,_sz);
if (_bitmapcreator._mwidth!=_sz) { 
_buildgradientbrush();
 };
// The label is a 40 dip band centred vertically across the full width.
_label.SetLayoutAnimated((int) (0),(int) (0),(int) (_centery-__c.DipToCurrent((int) (20))),_sz,__c.DipToCurrent((int) (40)));
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_eventtarget = new Object();
_xui = new B4XViewWrapper.XUI();
_label = new B4XViewWrapper();
_centerx = 0f;
_centery = 0f;
_radius = 0f;
_strokewidth = 0f;
_panel = new B4XViewWrapper();
_value = 0f;
_duration = 0;
_bitmapcreator = new bitmapcreator();
_emptybrush = new bcpath._bcbrush();
_gradientbrush = new bcpath._bcbrush();
_clearbrush = new bcpath._bcbrush();
_imageview = new B4XViewWrapper();
_firstcolor = 0;
_secondcolor = 0;
_animationcount = 0;
_csbuilder = new CSBuilder();
return "";
}
/**
 * Expects the designer map to hold ColorEmpty, FirstColor, SecondColor, StrokeWidth in dip and
 * Duration. The panel is first squared to its smaller side so later width and height reads agree.
 */
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
int _backgroundcolor = 0;
ImageViewWrapper _iv = null;
_panel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_panel.SetLayoutAnimated((int) (0),_panel.getLeft(),_panel.getTop(),(int) (__c.Min(_panel.getWidth(),_panel.getHeight())),(int) (__c.Min(_panel.getWidth(),_panel.getHeight())));
_backgroundcolor = _xui.PaintOrColorToColor(_props.Get((Object)("ColorEmpty")));
_firstcolor = _xui.PaintOrColorToColor(_props.Get((Object)("FirstColor")));
_secondcolor = _xui.PaintOrColorToColor(_props.Get((Object)("SecondColor")));
_strokewidth = __c.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("StrokeWidth")))));
_duration = (int) (BA.ObjectToNumber(_props.Get((Object)("Duration"))));
_label = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
_centerx = (float) (_panel.getWidth()/(double)2);
_centery = (float) (_panel.getHeight()/(double)2);
_radius = (float) (_centerx-__c.DipToCurrent((int) (10)));
_label.SetTextAlignment("CENTER","CENTER");
_iv = new ImageViewWrapper();
_iv.Initialize(ba,"");
_imageview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject());
_panel.AddView((View)(_imageview.getObject()),(int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
_panel.AddView((View)(_label.getObject()),(int) (0),(int) (_panel.getHeight()/(double)2-__c.DipToCurrent((int) (20))),_panel.getWidth(),__c.DipToCurrent((int) (40)));
// Comes before the brush calls below because it initializes _bitmapcreator at the image view's
// size, and it needs _centerx and _centery set first.
_buildgradientbrush();
_emptybrush = _bitmapcreator._createbrushfromcolor(_backgroundcolor);
// Colour 0 has zero alpha, so this brush erases.
_clearbrush = _bitmapcreator._createbrushfromcolor((int) (0));
_drawprogress(_value);
return "";
}
/**
 * Clears the bitmap, then turns the percentage into a sweep of value/100*361 degrees, so 50 gives
 * 180.5. Both arcs start at -90 degrees, the top: the empty arc sweeps the remainder the opposite
 * way and the gradient arc sweeps the filled part. The bitmap is then pushed to the image view.
 * The local _duration holds this angle, not the animation time.
 */
public String  _drawprogress(float _value1) throws Exception{
float _duration = 0f;
_bitmapcreator._drawrect2(_bitmapcreator._targetrect,_clearbrush,__c.True,(int) (0));
_duration = (float) (_value1/(double)100*361);
_bitmapcreator._drawarc2(_centerx,_centery,_radius,_emptybrush,__c.False,(int) (_strokewidth),(float) (-90),(float) (-(360-_duration)));
_bitmapcreator._drawarc2(_centerx,_centery,_radius,_gradientbrush,__c.False,(int) (_strokewidth),(float) (-90),_duration);
_bitmapcreator._setbitmaptoimageview(_bitmapcreator._getbitmap(),_imageview);
return "";
}
public float  _getvalue() throws Exception{
return _value;
}
public String  _initialize(BA _ba,Object _eventtarget1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_eventtarget = _eventtarget1;
return "";
}
// Wraps a horizontal gradient around the circle by angle, so the colour follows the arc.
public String  _buildgradientbrush() throws Exception{
bitmapcreator _tempbc = null;
B4XCanvas.B4XRect _rect = null;
float _angle = 0f;
int _y = 0;
int _x = 0;
// Both dimensions use the image view's width, giving a square bitmap that also serves as the
// drawing target for _drawprogress.
_bitmapcreator._initialize(ba,(int) (_imageview.getWidth()),(int) (_imageview.getWidth()));
_tempbc = new bitmapcreator();
_tempbc._initialize(ba,_bitmapcreator._mwidth,_bitmapcreator._mheight);
_rect = new B4XCanvas.B4XRect();
_rect.Initialize((float) (0),(float) (0),_bitmapcreator._mwidth,(float) (2));
// Only a 2 px strip at the top holds the left-to-right gradient, and row 0 of it serves as the
// colour lookup.
_bitmapcreator._fillgradient(new int[]{_firstcolor,_secondcolor},_rect,"LEFT_RIGHT");
{
final int step6 = 1;
final int limit6 = (int) (_tempbc._mheight-1);
_y = (int) (0) ;
for (;_y <= limit6 ;_y = _y + step6 ) {
{
final int step7 = 1;
final int limit7 = (int) (_tempbc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit7 ;_x = _x + step7 ) {
// The angle runs clockwise from the top: directly above the centre gives -90+90.5 = 0.5, picking
// the first-colour column, and directly right gives 90.5, about a quarter of the width.
_angle = (float) (__c.ATan2D(_y-_centery,_x-_centerx)+90.5);
// Negative angles, in the upper-left quarter, wrap by 360, so the column width*angle/360 stays
// within the strip.
if (_angle<0) { 
_angle = (float) (_angle+360);};
_tempbc._copypixel(_bitmapcreator,(int) (_bitmapcreator._mwidth*_angle/(double)360),(int) (0),_x,_y);
 }
};
 }
};
// The angle-mapped bitmap becomes a brush, so arcs drawn with it take the colour of their angle.
_gradientbrush = _bitmapcreator._createbrushfrombitmapcreator(_tempbc);
return "";
}
/**
 * With empty text the label shows the value with the "1.0" pattern and a "%" sign. Otherwise it
 * shows the text at size 18 over a size-12 "Dias" line. The animation starts after the label
 * changes.
 */
public String  _progress(float _value,String _text) throws Exception{
if (_text.length()<=0) { 
_label.setText(BA.ObjectToCharSequence(__c.SmartStringFormatter("1.0",(Object)(_value))+"%"));
 }else {
_label.setText(BA.ObjectToCharSequence(_csbuilder.Initialize().Typeface(TypefaceWrapper.DEFAULT).Size((int) (18)).Append(BA.ObjectToCharSequence(_text)).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (12)).Append(BA.ObjectToCharSequence("Dias")).PopAll().getObject()));
 };
_animateto(_value);
return "";
}
// Quartic ease-in-out: t elapsed, b start, c change, d duration.
public float  _easeinoutquart(float _t,float _b,float _c,int _d) throws Exception{
// Time is rescaled to halves of d: the first half rises as c/2*t^4 from b and the second half
// mirrors it. With d 2000 and t 1000 the result is b + c/2, and at t = d it reaches b + c.
_t = (float) (_t/(double)(_d/(double)2));
if (_t<1) { 
return (float) (_c/(double)2*_t*_t*_t*_t+_b);};
_t = (float) (_t-2);
return (float) (-_c/(double)2*(_t*_t*_t*_t-2)+_b);
}
/**
 * Stores the sender and reports every sub as not handled here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
