package norradex.ast;

import anywheresoftware.b4a.BA;

/**
 * Slide-in menu (class module) that salas fills with the rooms; a tap raises
 * <eventName>_click(value) on its module. Skeleton for now: the behaviour comes later.
 */
public class slidemenu {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public norradex.ast.main _main = null;
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width,int _textsize,int _itemheight) throws Exception{
ba = _ba;
return "";
}
public String  _additem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,Object _value) throws Exception{
return "";
}
public String  _show() throws Exception{
return "";
}
public String  _hide() throws Exception{
return "";
}
public boolean  _isvisible() throws Exception{
return false;
}
}
