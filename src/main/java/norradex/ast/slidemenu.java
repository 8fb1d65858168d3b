/*
 * Builds a hidden dark-gray panel at the left of the activity and adds one label row per item,
 * stacked by count. A tap on a row raises the stored click event with that row's value. _show
 * brings the panel to the front and shows it, and _hide hides it. _initialize must run first,
 * because every other method uses _pnlmenu and ba.
 */
package norradex.ast;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

import anywheresoftware.b4a.BA;

/**
 * Slide-in menu (class module) that salas fills with the rooms: a panel of rows over the left of the
 * activity, under the title; a tap on a row hides nothing by itself and raises
 * <eventName>_click(value) on the module that created it.
 */
public class slidemenu {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public norradex.ast.main _main = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public String _eventname = "";
public int _textsize = 0;
public int _itemheight = 0;
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width,int _textsize,int _itemheight) throws Exception{
ba = _ba;
// Lowercased once here, so every row raises "<name>_click" in the form the event lookup expects.
this._eventname = _eventname.toLowerCase(BA.cul);
this._textsize = _textsize;
this._itemheight = _itemheight;
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmenu.Initialize(ba,"");
_pnlmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The panel reaches from _top to the bottom of the activity as sized at this moment.
_activity.AddView((android.view.View)(_pnlmenu.getObject()),(int) (0),_top,_width,(int) (_activity.getHeight()-_top));
_pnlmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _additem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,final Object _value) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (_textsize));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.getObject().setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(_lbl.getObject().getResources(),_bitmap.getObject()),null,null,null);
_lbl.getObject().setOnClickListener(v -> ba.raiseEvent(null,_eventname+"_click",_value));
// Each row is placed below the rows already added; for example, with _itemheight 50, the third
// item gets top 2*50 = 100.
_pnlmenu.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_pnlmenu.getNumberOfViews()*_itemheight),_pnlmenu.getWidth(),_itemheight);
return "";
}
public String  _show() throws Exception{
// Brought to the front so the menu covers views added after it.
_pnlmenu.BringToFront();
_pnlmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _hide() throws Exception{
_pnlmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _pnlmenu.getVisible();
}
}
