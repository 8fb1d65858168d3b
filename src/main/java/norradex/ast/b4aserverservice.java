package norradex.ast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * Service that does the print server work of b4aserver and reports each finished task to the
 * calling activity. Skeleton for now: the behaviour comes later.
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
public anywheresoftware.b4a.keywords.Common __c = null;
public norradex.ast.main _main = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
return "";
}
}
