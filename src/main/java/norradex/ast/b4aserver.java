/*
 * Hands out print server task ids from one counter for the whole process, and passes each request
 * to b4aserverservice after asking the system to start that service. _sendfile and _shell share
 * the counter, so ids are unique across both kinds of request. The caller keeps the returned id
 * and matches it against the Id of the _taskresult reported back later.
 */
package norradex.ast;

import anywheresoftware.b4a.BA;

/**
 * Print server client (code module): _sendfile uploads a file and _shell sends a command, each
 * returning its task id at once; the work runs in b4aserverservice, which reports a _taskresult to
 * the calling activity's _taskcompletesp.
 */
public class b4aserver {
private static b4aserver mostCurrent = new b4aserver();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static int _ultimatarea = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public norradex.ast.main _main = null;
public norradex.ast.b4aserverservice _b4aserverservice = null;
public static class _taskresult{
public boolean IsInitialized;
public boolean Success;
public int Id;
public void Initialize() {
IsInitialized = true;
Success = false;
Id = 0;
}
}
public static String  _process_globals() throws Exception{
_ultimatarea = 0;
return "";
}
public static int  _sendfile(BA _ba,String _dir,String _file) throws Exception{
// The counter goes up before it is used, so the first task after _process_globals gets id 1 and
// the next gets 2. That same value is handed to the service and returned to the caller.
_ultimatarea = (int) (_ultimatarea+1);
anywheresoftware.b4a.keywords.Common.StartService(_ba,(Object)("b4aserverservice"));
mostCurrent._b4aserverservice._sendfile(_ba,_dir,_file,_ultimatarea);
return _ultimatarea;
}
public static String  _shell(BA _ba,String _command,anywheresoftware.b4a.objects.collections.List _args) throws Exception{
_ultimatarea = (int) (_ultimatarea+1);
anywheresoftware.b4a.keywords.Common.StartService(_ba,(Object)("b4aserverservice"));
mostCurrent._b4aserverservice._shell(_ba,_command,_args,_ultimatarea);
return BA.NumberToString(_ultimatarea);
}
}
