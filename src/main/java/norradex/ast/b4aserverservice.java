/*
 * Runs the print server HTTP calls for b4aserver. _sendfile and _shell each build a POST to the
 * astPrinter.php address derived from main._ip. _execute records which caller's BA owns the task
 * id and sends the request through the shared OkHttp client. The client's success and error events
 * both end in _informa, which hands the outcome back by task id. The client and the caller map are
 * process globals: _process_globals creates them and service_create initializes them, and requests
 * rely on both having run.
 */
package norradex.ast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * Service that does the print server work of b4aserver and reports each finished task to the
 * calling activity: its _taskcompletesp gets a b4aserver._taskresult (Success, Id) for each one.
 */
public class b4aserverservice extends Service{
	public static b4aserverservice mostCurrent;
	public static BA processBA;

	public b4aserverservice() {
	}
	public static Class<?> getObject() {
		return b4aserverservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so only the first instance in the process builds it. The reflective
        // call to main.initializeProcessGlobals makes sure _hcp and _llamantes exist even when
        // this service starts before the activity.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "norradex.ast", "norradex.ast.b4aserverservice");
            processBA.loadHtSubs(this.getClass());
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        BA.LogInfo("** Service (b4aserverservice) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (b4aserverservice) Start **");
        processBA.raiseEvent(null, "service_start");
        // Not sticky: if the system kills the process, the service is not recreated on its own.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (b4aserverservice) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hcp = null;
public static anywheresoftware.b4a.objects.collections.Map _llamantes = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public norradex.ast.main _main = null;
public static String  _execute(BA _ba,anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req,int _taskid) throws Exception{
// The task's result goes back to the module whose BA made the call
_llamantes.Put((Object)(_taskid),(Object)(_ba));
// The reply arrives as an hcp_ event on this service's processBA, not on the caller's BA, and
// carries the same task id. That is why the caller has to be stored first.
_hcp.Execute(processBA,_req,_taskid);
return "";
}
public static String  _hcp_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Any HTTP failure is reported only as Success false; the reason and status code are not passed
// on.
_informa(_taskid,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _hcp_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Only the outcome matters, so the body is released unread.
_response.Release();
_informa(_taskid,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _informa(int _taskid,boolean _success) throws Exception{
norradex.ast.b4aserver._taskresult _tr = null;
BA _ba = null;
_tr = new norradex.ast.b4aserver._taskresult();
_tr.Initialize();
_tr.Success = _success;
_tr.Id = _taskid;
_ba = (BA)(_llamantes.Get((Object)(_taskid)));
// The entry is overwritten with Null rather than removed. A second report for the same id finds
// null and raises nothing.
_llamantes.Put((Object)(_taskid),anywheresoftware.b4a.keywords.Common.Null);
// A task with no recorded caller, or one already reported, raises no event.
if (_ba!=null) { 
_ba.raiseEvent(null,"taskcompletesp",(Object)(_tr));};
return "";
}
public static String  _process_globals() throws Exception{
_hcp = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_llamantes = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _sendfile(BA _ba,String _dir,String _file,int _taskid) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
String _texto = "";
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_reader.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_file).getObject());
// The whole file is read as text into memory on the calling thread and posted as its UTF-8 bytes.
// The file name goes into the query string as given.
_texto = _reader.ReadAll();
_reader.Close();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializePost2(_url()+"?action=upload&name="+_file,_texto.getBytes("UTF8"));
_execute(_ba,_req,_taskid);
return "";
}
public static String  _service_create() throws Exception{
_hcp.Initialize("hcp");
_llamantes.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
return "";
}
public static String  _shell(BA _ba,String _command,anywheresoftware.b4a.objects.collections.List _args,int _taskid) throws Exception{
String _linea = "";
int _i = 0;
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
_linea = "";
{
final int step3 = 1;
// The arguments are joined with single spaces, so a, b and c give "a b c". With an empty list the
// limit is -1, the loop never runs and the body is empty.
final int limit3 = (int) (_args.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_i>0) { 
_linea = _linea+" ";};
_linea = _linea+BA.ObjectToString(_args.Get(_i));
 }
};
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializePost2(_url()+"?action=shell&command="+_command,_linea.getBytes("UTF8"));
_execute(_ba,_req,_taskid);
return "";
}
public static String  _url() throws Exception{
return "http://"+mostCurrent._main._ip+"/astPrinter.php";
}
}
