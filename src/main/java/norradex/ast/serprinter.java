/*
 * Walks the main._xpedido queue from slot 1 and sends each document to its printer, one at a time,
 * then empties the queue and closes the screen. The lifecycle code keeps one process-wide BA,
 * waits for the first layout before raising activity_create, and routes menu, key, permission and
 * resume events to handlers. Printing is a chain of callbacks. _mirasihaymassp picks slot
 * _siguesp, and _enviarsp either uploads through b4aserver or opens a socket. _taskcompletesp
 * handles b4aserver results, while the socket events end in _siguiente, whose timer tick advances.
 * The static fields _siguesp, _enenviosp and _impbien carry the state between these callbacks.
 */
package norradex.ast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Sends the queued documents of main._xpedido to their printers (started as "SerPrinter"), one by
 * one as salas does: each is uploaded to the print server and printed there, or written to port
 * 9100 of a printer written [address]; then the queue is emptied and the screen closes.
 */
public class serprinter extends Activity implements B4AActivity{
	/**
	 * The static printing methods reach activityBA, _main and _s only through this field, so they
	 * depend on it being set; onCreate and onResume set it, and onPause clears it.
	 */
	public static serprinter mostCurrent;
	/**
	 * Set true by WaitForLayout once the create sequence has run, and reset in every onCreate so
	 * the next creation waits again.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives any single instance and is reused when the screen is recreated in the
	 * same process.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak so that holding a paused instance here does not keep it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the handler lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process-wide BA is built only once per process. Later creations reuse it and instead
        // finish the instance left in previousOne, so two copies of this screen never stay open
        // together.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "norradex.ast", "norradex.ast.serprinter");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (serprinter).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has created the activity BA and raised the create and
        // resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            // Window features must be requested before setContentView, so this has to stay above
            // the layout being attached.
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Cleared so that nothing reaches the previous instance's activity BA while the new one is
        // still waiting for layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins the layout params to
	 * the measured size. It runs the create sequence once per creation, and stops early if the
	 * instance has gone.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * A stale instance can still get here after a newer one has become current, so it returns
	 * without building anything.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// A new activity BA is tied to this instance and its layout, with processBA as its parent,
		// on every creation.
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.serprinter");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.serprinter", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals, then the view wrappers in _globals, and only then
        // activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (serprinter) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// activity_create receives true only on the first creation in this process.
		isFirst = false;
		// activity_create may have finished this screen or started another, so resume is raised
		// only if this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (serprinter) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection and any
        // failure is just logged.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
	}
	/**
	 * Items collected here become real menu entries only in onCreateOptionsMenu; the reflective
	 * invalidateOptionsMenu call in afterFirstLayout makes the system rebuild the menu after
	 * activity_create has added them.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled only when a handler for its click exists.
                if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A hook that returns true takes over the menu completely, and the items added from
            // code are skipped.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so the click maps to the handler name
			// "<event>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button, which onCreateOptionsMenu enables only when
    // its handler exists.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Returning true tells the system the click is consumed.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets other code get this class without naming it directly.
     */
    public static Class<?> getObject() {
		return serprinter.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup is cached after the first key press because the set of handlers does not
		// change at runtime.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is deferred with a post and reported as handled at once.
			// The handler then runs on the next message and may finish the screen itself.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Keys other than back on API 18 and later are handled at once, so the real result
				// decides whether the system default runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. False on the back key finishes the screen;
			// false on any other key lets the system default run.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result counts as handled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that a later getIntent returns this newest intent instead of the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run finds no wrapper, so there is
        // nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // isFinishing separates a user close from a system pause, and it is passed as UserClosed
        // to activity_pause.
        BA.LogInfo("** Activity (serprinter) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Until onResume runs again, mostCurrent stays null, so a pending ResumeMessage or
        // WaitForLayout sees no current instance and stops.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is dropped, so the next onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted instead of raised directly, so activity_resume runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Dropped if another instance became current between the post and this run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (serprinter) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to processBA first, and only then to any registered hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, and the loop assumes both arrays have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // The flag pair becomes the event's arguments, for example a denied permission gives
            // (name, false).
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Any failure to reach main.initializeProcessGlobals is rethrown unchecked and aborts
            // creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * A single-shot step timer: _siguiente enables it, and its tick disables it again before advancing
 * to the next document.
 */
public static Timer _tmrimprip = null;
public static anywheresoftware.b4a.objects.SocketWrapper _ip_impresora = null;
/**
 * The async stream over the printer socket; its events use the prefix ip_lineas, so they arrive in
 * _ip_lineas_newdata and _ip_lineas_error.
 */
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _ip_linea = null;
/**
 * Whether the queue is to be printed at all; _servicioprinter decides it from slot 1.
 */
public static boolean _envioimpresp = false;
/**
 * Task ids returned by b4aserver; _taskcompletesp compares _tr.Id against these two to tell which
 * step failed.
 */
public static int _uploadtask = 0;
public static int _printtask = 0;
/**
 * Index of the document being sent; it runs from 1 up, and 101 or an empty slot ends the queue.
 */
public static int _siguesp = 0;
/**
 * True only for kitchen orders, and only those are offered a later retry on failure.
 */
public static boolean _escocinasp = false;
/**
 * True from the start of an upload until _impresionsp. A successful task result with it true is
 * the upload finishing, and with it false it is the print finishing.
 */
public static boolean _enenviosp = false;
/**
 * Outcome of the current IP document; the timer tick deletes the file only when it is true.
 */
public static boolean _impbien = false;
public Common __c = null;
public norradex.ast.main _main = null;
public norradex.ast.b4aserver _b4aserver = null;
public norradex.ast.s _s = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The 500 ms interval is the pause between one IP document ending and the next being taken. The
// timer is created disabled, so nothing ticks until _siguiente runs.
_tmrimprip.Initialize(processBA,"tmrImprIp",(long) (500));
_tmrimprip.setEnabled(Common.False);
_servicioprinter();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * _car1 and _car2 are the folder and file of the document, and _car3 is its printer name. The
 * uppercased name decides the route; for example "Bar [host1]" sets _impresoraip to "HOST1".
 */
public static String  _enviarsp(String _car1,String _car2,String _car3) throws Exception{
String _car3upper = "";
int _posini = 0;
int _posfin = 0;
_car3upper = _car3.toUpperCase();
// An IP printer is written between brackets
if (_car3upper.indexOf("[")!=-1 && _car3upper.indexOf("]")!=-1) { 
// Only the first "[" and the first "]" are used, and the text between them becomes the host.
_posini = _car3upper.indexOf("[");
_posfin = _car3upper.indexOf("]");
mostCurrent._main._impresoraip = _car3upper.substring((int) (_posini+1),_posfin);
 }else {
mostCurrent._main._impresoraip = "";
 };
// With no bracketed host, the document goes to the print server by upload, and the print step
// follows in _taskcompletesp.
if ((mostCurrent._main._impresoraip).equals("")) { 
if (File.Exists(_car1,_car2)) { 
try {
_enenviosp = Common.True;
// The id is kept so that a failed result can be matched to the upload step.
_uploadtask = mostCurrent._b4aserver._sendfile(mostCurrent.activityBA,_car1,_car2);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_enenviosp = Common.False;
Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio a impresora "+_car3),BA.ObjectToCharSequence("AVISO"),mostCurrent.activityBA);
// When sending fails, the slot keeps its document and its file, and the queue moves on to the next
// slot.
_siguesp = (int) (_siguesp+1);
_mirasihaymassp();
 } 
;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio a impresora no encontrado archivo "+_car1+" "+_car2+" "+_car3),BA.ObjectToCharSequence("AVISO"),mostCurrent.activityBA);
_siguesp = (int) (_siguesp+1);
_mirasihaymassp();
 };
 }else {
// Nothing else advances the queue on this path; _ip_impresora_connected continues it once the
// connect attempt ends, with a 20 second timeout.
if (_ip_impresora.IsInitialized()==Common.False) { 
_ip_impresora.Initialize("ip_Impresora");
_ip_impresora.Connect(processBA,mostCurrent._main._impresoraip.trim(),(int) (9100),(int) (20*1000));
 };
 };
return "";
}
/**
 * _borra decides whether the files of the still-listed documents are deleted. Slots already
 * printed were cleared before, so only unsent ones are touched, and slot 0 is never visited.
 */
public static String  _finenvio(boolean _borra) throws Exception{
int _i = 0;
// The queue is emptied; the files of documents not kept as pending go with it
{
final int step2 = 1;
final int limit2 = (int) (100);
for (_i = (int) (1); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if ((mostCurrent._main._xpedido[_i]).equals("") == false) { 
if (_borra) { 
File.Delete(File.getDirInternal(),mostCurrent._main._xpedido[_i]);};
mostCurrent._main._xpedido[_i] = "";
mostCurrent._main._ximpres[_i] = "";
 };
 }
};
// Every path through the queue ends here, so each run of the screen closes itself.
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on every creation, so a new queue always starts with cleared flags and task ids.
 */
public static String  _globals() throws Exception{
_envioimpresp = Common.False;
_uploadtask = (int) (0);
_printtask = (int) (0);
_siguesp = 0;
_escocinasp = Common.False;
_enenviosp = Common.False;
_impbien = Common.False;
return "";
}
/**
 * _enenviosp is cleared before the command is sent, so the next successful result is taken as the
 * print finishing. The command text holds the server-side file path and the printer name in
 * parentheses, and its reply is parsed as the numeric task id.
 */
public static String  _impresionsp() throws Exception{
_enenviosp = Common.False;
_printtask = (int)(Double.parseDouble(mostCurrent._b4aserver._shell(mostCurrent.activityBA,"Print",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("archivo=(c:\\ServerPrinter\\files\\"+mostCurrent._main._nopedido+") impresora=("+mostCurrent._main._impresora+")")}))));
return "";
}
/**
 * The file is read line by line, each line gets CRLF, is passed through s._mte and is written as
 * ISO-8859-1 bytes. _impbien ends up showing the last write, and the queue always moves on through
 * _siguiente, even when the file does not exist.
 */
public static String  _imprimeip(String _pri,String _se,boolean _etoker) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _ticket = null;
String _tlin = "";
String _imre = "";
_ticket = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
if (File.Exists(_pri,_se)) { 
_ticket.Initialize(File.OpenInput(_pri,_se).getObject());
while (true) {
_tlin = _ticket.ReadLine();
if (_tlin== null) { 
if (true) break;
 };
_tlin = _tlin+Common.CRLF;
// Lines naming the printer itself are not sent
if (_tlin.indexOf(mostCurrent._main._impresora)==-1) { 
if (_ip_impresora.getConnected()) { 
_imre = mostCurrent._s._mte(mostCurrent.activityBA,_tlin);
try {
_ip_linea.Write(_imre.getBytes("ISO-8859-1"));
_impbien = Common.True;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Impresora sin conexión "+mostCurrent._main._impresoraip),Common.False);
_impbien = Common.False;
 } 
;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("Perdida la conexión con "+mostCurrent._main._impresoraip),BA.ObjectToCharSequence("IP"),mostCurrent.activityBA);
_impbien = Common.False;
 };
 };
 }
;
_ticket.Close();
 };
_siguiente();
return "";
}
public static String  _ip_impresora_connected(boolean _success) throws Exception{
if (_success==Common.False) { 
// On a failed connect the document is marked failed, and the tick then keeps its slot and file
// while moving on.
Common.ToastMessageShow(BA.ObjectToCharSequence("(S):Impresora "+mostCurrent._main._impresoraip+":9100 no disponible "),Common.False);
_impbien = Common.False;
_siguiente();
 }else {
// A stream left from the previous document is closed before a new one is built on the new socket.
if (_ip_linea.IsInitialized()==Common.True) { 
_ip_linea.Close();};
_ip_linea.Initialize(processBA,_ip_impresora.getInputStream(),_ip_impresora.getOutputStream(),"ip_lineas");
// The document named in main._nopedido is read from the internal folder.
_imprimeip(File.getDirInternal(),mostCurrent._main._nopedido,Common.False);
 };
return "";
}
public static String  _ip_lineas_error() throws Exception{
// The document is marked failed only when the last exception has a message, but the queue advances
// either way.
if (Common.LastException(mostCurrent.activityBA).getMessage().length()!=0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("(S1):Mensaje impresora: "+mostCurrent._main._impresoraip+" "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.False);
_impbien = Common.False;
 };
_siguiente();
return "";
}
public static String  _ip_lineas_newdata(byte[] _buffer) throws Exception{
// Any data coming back from the printer is taken as success for the current document.
_impbien = Common.True;
_siguiente();
return "";
}
/**
 * The queue stops at the first empty slot. For example, with _siguesp 3 and slot 3 empty, the
 * end-of-send toast shows and the queue is emptied even if slot 4 holds a document.
 */
public static String  _mirasihaymassp() throws Exception{
if (_siguesp<101) { 
if ((mostCurrent._main._xpedido[_siguesp]).equals("") == false) { 
// These main fields name the current document for the callbacks that follow (_impresionsp,
// _imprimeip and _taskcompletesp).
mostCurrent._main._nopedido = mostCurrent._main._xpedido[_siguesp];
mostCurrent._main._impresora = mostCurrent._main._ximpres[_siguesp];
_enviarsp(File.getDirInternal(),mostCurrent._main._nopedido,mostCurrent._main._impresora);
if (true) return "";
 };
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_finenvio(Common.True);
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process and only initialized later: the timer in _activity_create, the socket
// in _enviarsp, the stream on connect.
_tmrimprip = new anywheresoftware.b4a.objects.Timer();
_ip_impresora = new anywheresoftware.b4a.objects.SocketWrapper();
_ip_linea = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
return "";
}
public static String  _servicioprinter() throws Exception{
// Only slot 1 is examined, and its s._left value of length 7 decides the case: the three named
// kinds follow main._ximprime, and anything else always prints.
if ((mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._xpedido[(int) (1)],(long) (7))).equals("FacMesa")) { 
_envioimpresp = mostCurrent._main._ximprime;
 }else if((mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._xpedido[(int) (1)],(long) (7))).equals("TalonFi")) { 
_envioimpresp = mostCurrent._main._ximprime;
 }else if((mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._xpedido[(int) (1)],(long) (7))).equals("Qr_Mesa")) { 
_envioimpresp = mostCurrent._main._ximprime;
 }else {
// Anything else is a kitchen order
_escocinasp = Common.True;
_envioimpresp = Common.True;
 };
if (_envioimpresp==Common.False) { 
// Nothing to print: drop the stored documents
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_finenvio(Common.True);
 }else {
// Sending starts at slot 1, which means slot 0 of the queue is never sent.
_siguesp = (int) (1);
_mirasihaymassp();
 };
return "";
}
public static String  _siguiente() throws Exception{
// Every IP path advances only through this call, so the next document waits for the next tick.
_tmrimprip.setEnabled(Common.True);
return "";
}
public static String  _taskcompletesp(norradex.ast.b4aserver._taskresult _tr) throws Exception{
int _i = 0;
String _imes = "";
int _r = 0;
int _j = 0;
boolean _hayhueco = false;
// A success either starts the print step after an upload, or, after printing, deletes the file,
// clears the slot and advances.
if (_tr.Success) { 
if (_enenviosp) { 
// Uploaded: now the print command for the same document
_impresionsp();
 }else {
File.Delete(File.getDirInternal(),mostCurrent._main._nopedido);
mostCurrent._main._xpedido[_siguesp] = "";
mostCurrent._main._ximpres[_siguesp] = "";
_siguesp = (int) (_siguesp+1);
_mirasihaymassp();
 };
 }else {
// Default text, kept when _tr.Id matches neither stored task id.
_imes = mostCurrent._main._nprogram+" no puede realizar la impresion en "+mostCurrent._main._impresora;
if (mostCurrent._main._ximprime) { 
// Case 0 is a failed upload and case 1 a failed print.
switch (BA.switchObjectToInt(_tr.Id,_uploadtask,_printtask)) {
case 0: {
_imes = "No es posible conectar con http://"+mostCurrent._main._ip+"/astPrinter.php, es posible que el servidor de impresoras NO este activo.";
if (_escocinasp) { 
_imes = _imes+Common.CRLF+Common.CRLF+"¿Desea re-intentar el envio mas tarde?";
 };
 break; }
case 1: {
_imes = mostCurrent._main._nprogram+" no puede realizar la impresion en "+mostCurrent._main._impresora;
if (_escocinasp) { 
_imes = _imes+Common.CRLF+Common.CRLF+"¿Desea re-intentar la impresión mas tarde?";
 };
 break; }
}
;
if (_escocinasp) { 
// The positive button text comes from main._ximes(8) and the negative one from main._ximes(9).
_r = Common.Msgbox2(BA.ObjectToCharSequence(_imes),BA.ObjectToCharSequence("ATENCION"),mostCurrent._main._ximes[(int) (8)],"",mostCurrent._main._ximes[(int) (9)],(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r==DialogResponse.POSITIVE) { 
// Keep the unsent documents as pending, each in the first free slot
{
final int step21 = 1;
final int limit21 = (int) (100);
// Printed slots were emptied earlier, so only the unsent documents are copied into the first free
// _xpedidopend slot.
for (_i = (int) (1); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
if ((mostCurrent._main._xpedido[_i]).equals("") == false) { 
_hayhueco = Common.False;
{
final int step24 = 1;
final int limit24 = (int) (100);
for (_j = (int) (1); (step24 > 0 && _j <= limit24) || (step24 < 0 && _j >= limit24); _j = ((int)(0 + _j + step24)) ) {
if ((mostCurrent._main._xpedidopend[_j]).equals("")) { 
mostCurrent._main._xpedidopend[_j] = mostCurrent._main._xpedido[_i];
mostCurrent._main._ximprespend[_j] = mostCurrent._main._ximpres[_i];
// This holds the index of the pending slot filled last.
mostCurrent._main._hayimprepend = _j;
_hayhueco = Common.True;
if (true) break;
 };
 }
};
// With no free slot, the screen closes without deleting files, so the unsaved documents stay on
// disk but are listed nowhere.
if (_hayhueco==Common.False) { 
Common.Msgbox(BA.ObjectToCharSequence("No le queda espacio para almacenar documentos pendientes de impresión (+100)"),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
_finenvio(Common.False);
if (true) return "";
 };
 };
 }
};
// Files are kept because the pending lists still name them.
_finenvio(Common.False);
if (true) return "";
 };
// When a kitchen order is not retried, the send ends by deleting the files of the unsent
// documents.
_finenvio(Common.True);
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_imes),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
_finenvio(Common.True);
 };
 }else {
// With printing turned off in main._ximprime, a failure only shows the end toast and discards the
// queue.
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_finenvio(Common.True);
 };
 };
return "";
}
public static String  _tmrimprip_tick() throws Exception{
_tmrimprip.setEnabled(Common.False);
// The connection is closed for every document, so each IP document opens its own socket.
_ip_impresora.Close();
_ip_linea.Close();
if (_impbien) { 
File.Delete(File.getDirInternal(),mostCurrent._main._nopedido);
mostCurrent._main._xpedido[_siguesp] = "";
mostCurrent._main._ximpres[_siguesp] = "";
 };
// The index moves on whether or not the document printed; a failed document keeps its slot and
// file.
_siguesp = (int) (_siguesp+1);
_mirasihaymassp();
return "";
}
}
