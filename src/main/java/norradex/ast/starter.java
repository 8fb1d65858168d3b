/*
 * Android service that builds the process-wide B4A context the first time it is created, then
 * forwards its create, start and destroy callbacks as events to the underscore handlers further
 * down. _service_create calls Initialize on _hc and _hcoci, so _process_globals must already have
 * built both clients before the service_create event is raised.
 */
package norradex.ast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * Starter service, created in-process before the first activity. Holds the two HTTP clients the
 * screens send their queries with: _hc (events "hc_...") and _hcoci (events "hco_...").
 */
public class starter extends Service{
	public static starter mostCurrent;
	public static BA processBA;

	public starter() {
	}
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the context and runs process globals; a
        // later onCreate, after the service was destroyed, reuses the existing context.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "norradex.ast", "norradex.ast.starter");
            processBA.loadHtSubs(this.getClass());
            try {
                // Process globals are set up reflectively through main; any failure is rethrown
                // unchecked, so the service never goes on with a partly initialized process.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start");
        // START_NOT_STICKY: Android does not recreate the service by itself if the process is
        // killed.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hcoci = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public norradex.ast.main _main = null;
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_hcoci = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
return "";
}
public static String  _service_create() throws Exception{
_hc.Initialize("hc");
_hcoci.Initialize("hco");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
return "";
}
}
