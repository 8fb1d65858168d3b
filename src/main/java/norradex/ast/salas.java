/*
 * Shows one dining room as a scrollable floor plan of ornaments and numbered tables read from a
 * remote database over HTTP, lets the user pick a table to open it, and works through a list of
 * pending print jobs. The Android lifecycle methods host the B4A runtime: processBA is built once
 * per process, activityBA only after the first layout, and the static underscore subs reach the
 * views through mostCurrent. Redrawing is an asynchronous chain: _preparasalon sends task 1,
 * _hc_streamfinish handles its answer and calls _leemesas, which sends task 2, whose handler calls
 * _sacasalon to draw. Opening a table sends task 3 and then task 4 before starting the Pedidos
 * activity. Print jobs listed in _main._xpedido are sent one at a time from slot 1, either
 * uploaded and printed through _b4aserver with results arriving in _taskcompletesp, or streamed to
 * a socket printer with the _tmrimprip timer stepping to the next job.
 */
package norradex.ast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that forwards lifecycle, menu, key and result callbacks to the B4A runtime as
 * named events, and holds the room screen's logic as static subs that share the static fields
 * below.
 */
public class salas extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground: set in onCreate and onResume, cleared in onPause.
	 * Every static sub reaches views and activityBA through it, so those subs expect a live,
	 * created instance.
	 */
	public static salas mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; reset in onCreate so each new instance
	 * runs afterFirstLayout exactly once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to
	 * activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created on the first onCreate and kept across activity
	 * recreation; events are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object tied to this layout; stays null until afterFirstLayout, which
	 * onResume relies on to skip its resume message during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * 500 ms timer used by _apedidos to retry opening a table while the printer service is still
     * busy.
     */
    public static Timer _tmrabrien = null;
/**
 * 500 ms timer armed by _siguiente; its tick closes the socket printer and moves on to the next
 * print job.
 */
public static Timer _tmrimprip = null;
/**
 * Socket and its async stream for printers addressed by IP; both are created once per process in
 * _process_globals and reopened per job.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _ip_impresora = null;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _ip_linea = null;
/**
 * Assets folder from which the floor, ornament and table images are loaded.
 */
public static String _diini = "";
/**
 * Parallel arrays of up to 100 tables from task 2: number, covers code, printed flag, top, left,
 * Hora and comoTicket. A zero table number ends the list.
 */
public static long[] _mesalon = null;
public static int[] _cusalon = null;
public static int[] _imsalon = null;
public static long[] _tosalon = null;
public static long[] _lesalon = null;
public static String[] _hosalon = null;
public static int[] _ctsalon = null;
/**
 * Parallel arrays of up to 100 ornaments from task 1: type (Ado_X1), top (Ado_X2) and left
 * (Ado_Y2). Type -1 ends the list and type 100 carries the floor size.
 */
public static int[] _tiado = null;
public static long[] _toado = null;
public static long[] _leado = null;
/**
 * Floor size divided by 15 (_alt, _anc) and _par, the largest distance the panel may be shifted
 * left, all set by _leemesas.
 */
public static long _alt = 0L;
public static long _anc = 0L;
public static long _par = 0L;
/**
 * Floor size in the database's units; every position and size is scaled by panel size over these.
 */
public static long _c_ancho = 0L;
public static long _c_alto = 0L;
/**
 * Base item sizes in floor units, set in _activity_create and scaled in _sacasalon.
 */
public static long _v1500 = 0L;
public static long _v750 = 0L;
public static long _v960 = 0L;
/**
 * Values copied from the selected room's entry in the _main room arrays: a layout selector for
 * table images and the upper-cased floor image name.
 */
public static int _sabi = 0;
public static String _nsuelo = "";
/**
 * True while print jobs are being processed; _apedidos and _esperaabrir_tick wait on it before
 * opening a table.
 */
public static boolean _enservicioprinter = false;
public static boolean _envioimpresp = false;
/**
 * Task ids returned when starting an upload or a print, compared with the result id in
 * _taskcompletesp to tell which step failed.
 */
public static int _uploadtask = 0;
public static int _printtask = 0;
/**
 * Index into _main._xpedido and _main._ximpres of the job being handled; processing starts at 1
 * and stops at an empty slot or at 101.
 */
public static int _siguesp = 0;
/**
 * True when the jobs being sent are kitchen orders, which lets a failed send be kept as pending.
 */
public static boolean _escocinasp = false;
/**
 * True between starting a file upload and its result, so _taskcompletesp treats the result as an
 * upload rather than a print.
 */
public static boolean _enenviosp = false;
/**
 * Number of retries _esperaabrir_tick has made while waiting for the printer service.
 */
public static int _cuentaespera = 0;
/**
 * Outcome of the last socket print job; _tmrimprip_tick deletes the job file only when it is true.
 */
public static boolean _impbien = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public norradex.ast.slidemenu _sm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsalas = null;
public b4a.example.dateutils _dateutils = null;
public norradex.ast.main _main = null;
public norradex.ast.b4aserverservice _b4aserverservice = null;
public norradex.ast.serprinter _serprinter = null;
public norradex.ast.pedidos _pedidos = null;
public norradex.ast.configura _configura = null;
public norradex.ast.im _im = null;
public norradex.ast.idio _idio = null;
public norradex.ast.cobros _cobros = null;
public norradex.ast.mesas _mesas = null;
public norradex.ast.starter _starter = null;
public norradex.ast.b4aserver _b4aserver = null;
public norradex.ast.s _s = null;
public norradex.ast.division _division = null;
public norradex.ast.ayuda _ayuda = null;
public norradex.ast.onoffcocina _onoffcocina = null;
public norradex.ast.ciflet _ciflet = null;

/**
 * Runs main's process globals by reflection on the package name; any failure is rethrown
 * unchecked, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

@Override
	public void onCreate(Bundle savedInstanceState) {
		// Creation only builds the layout and starts polling for its size; the B4A create and
		// resume events wait for afterFirstLayout.
		super.onCreate(savedInstanceState);

        mostCurrent = this;
		// On the first creation in the process the shared runtime is built and the subs of this
		// class are registered; on later creations it is reused and a lingering previous instance
		// is finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "norradex.ast", "norradex.ast.salas");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (salas).");
				p.finish();
			}
		}
        // Marks the activity paused so no resume-time event runs before the layout exists;
        // afterFirstLayout clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the weak link to the old activity runtime so events during creation are not routed
        // to views of a previous instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts 5 ms later only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes its size and runs
	 * afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have paused before its layout was measured; polling then stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size so views added later are laid out
			// against a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity runtime, initializes globals, raises activity_create and then
	 * activity_resume, because onResume skipped its resume message while activityBA was still
	 * null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while polling; this one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.salas");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts automatic view ids for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.salas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must run before _globals, and both before activity_create, so that
        // fields such as _gd, _panel1, _sm and the timers exist when _activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (salas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this instance or start another one; the check avoids resuming
		// an instance that is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (salas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so the menu is
        // rebuilt from the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	

    
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged for the bar are shown there if room allows; the reflective
                    // call keeps this usable below API 11.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is only enabled when activity_actionbarhomeclick exists, so this raises that
    // event and consumes the selection.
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
       // The focus event is raised only when the sub exists, avoiding a dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item's title as sender; the menu callback always reports the
	 * click handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return salas.class;
	}
	/**
	 * Lazily cached results of subExists so the lookups are made once per instance instead of per
	 * key.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When a hook consumes the key, the activity's own handling and activity_keypress are
		// skipped.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is posted to the handler and reported consumed at once, so
			// activity_keypress runs after this key event has been dispatched.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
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
		/**
		 * A null or true result from activity_keypress consumes the key; false on Back finishes
		 * the activity; false on any other key lets the system handle it. With _activity_keypress
		 * below, Menu returns true and Back returns false, so Back ends here in finish().
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same pattern as onKeyDown: a hook first, then activity_keyup, whose null or true result
		// consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause before afterFirstLayout built _activity, or for an instance that is no
        // longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so none outlives the paused
		// screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (salas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here so it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later only if the instance that posted it is still the current one;
     * the weak reference avoids keeping a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (salas) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The runtime delivers the result to whatever started the other activity; the hook gets
		// only the codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets this screen's per-activity
		// state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per requested permission with its name and
        // whether it was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Loads the Salon layout, places the room name label at the top and the floor panel below it,
 * finds the selected room, sets the base item sizes, prepares both timers and fills the slide menu
 * with the rooms. Drawing itself starts later from _activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._gd.SetOnGestureListener(processBA,mostCurrent._activity.getObject(),"Gesture");
_diini = File.getDirAssets();
// Gesture events are registered before the layout loads, with the prefix Gesture, so scrolls on
// the activity reach _gesture_onscroll.
mostCurrent._activity.LoadLayout("Salon",mostCurrent.activityBA);
mostCurrent._lblsalas.setTop((int) (0));
mostCurrent._lblsalas.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lblsalas.setTextColor(Colors.White);
mostCurrent._lblsalas.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblsalas.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
{
final int step15 = 1;
final int limit15 = (int) (99);
// Scans the room arrays until a zero code ends the list or the code equals _main._sala; with no
// match the label keeps its layout text and _sabi and _nsuelo keep the values _globals gave them,
// 0 and an empty string.
for (int i = (int) (0); (step15 > 0 && i <= limit15) || (step15 < 0 && i >= limit15); i = ((int)(0 + i + step15)) ) {
if (mostCurrent._main._cosala[i]==0) { 
if (true) break;};
if (mostCurrent._main._cosala[i]==mostCurrent._main._sala) { 
mostCurrent._lblsalas.setText(BA.ObjectToCharSequence(mostCurrent._main._nosala[i]));
_sabi = mostCurrent._main._bisala[i];
_nsuelo = mostCurrent._main._susala[i].toUpperCase();
if (true) break;
 };
 }
};
mostCurrent._panel1.setLeft((int) (0));
// The panel starts below the label and takes the rest of the height; its width is replaced in
// _leemesas to match the floor's proportions.
mostCurrent._panel1.setTop(mostCurrent._lblsalas.getHeight());
mostCurrent._panel1.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._lblsalas.getHeight()));
mostCurrent._panel1.setWidth(mostCurrent._activity.getWidth());
// Base sizes in floor units: 1500 for large tables, 750 for narrow items and 960 for the remaining
// kinds.
_v1500 = (long) (1500);
_v750 = (long) (750);
_v960 = (long) (960);
// Both timers are initialized here and stay disabled until _apedidos or _siguiente arms them.
_tmrabrien.setEnabled(Common.False);
_tmrabrien.Initialize(processBA,"esperaAbrir",(long) (500));
_tmrimprip.Initialize(processBA,"tmrImprIp",(long) (500));
_tmrimprip.setEnabled(Common.False);
// The slide menu starts below the label, is 75% of the activity width wide and gets a text size
// and a height value derived from _main's font settings.
mostCurrent._sm._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlideMenu",mostCurrent._lblsalas.getHeight(),Common.PerXToCurrent((float) (75),mostCurrent.activityBA),(int) (mostCurrent._main._fonsize*mostCurrent._main._textsizeratio),(int) (mostCurrent._activity.getHeight()/(double)mostCurrent._main._fzglo));
{
final int step28 = 1;
final int limit28 = (int) (99);
for (int i = (int) (0); (step28 > 0 && i <= limit28) || (step28 < 0 && i >= limit28); i = ((int)(0 + i + step28)) ) {
if (mostCurrent._main._cosala[i]==0) { 
if (true) break;};
// Each room becomes a menu item with skin.png and its room code as value; _slidemenu_click
// receives that code.
mostCurrent._sm._additem(mostCurrent._main._nosala[i],anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"skin.png"),mostCurrent._main._cosala[i]);
 }
};
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Menu toggles the slide menu and consumes the key; Back finishes and returns false, which
// HandleKeyDelayed also treats as finishing; any other key is left to the system.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();}else {
mostCurrent._sm._show();};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// If print jobs are waiting they are sent first and the room is drawn when they end; otherwise the
// room is drawn straight away.
if (mostCurrent._main._enviarimpresion) { 
_servicioprinter();
 }else {
_preparasalon((int) (1));
 };
return "";
}
/**
 * Opens the table chosen in _main._semesa: checks it against _nmesmin and _nmesmax, shows a
 * progress dialog that _hc_streamfinish later hides, and either waits for the printer service or
 * queries the table state at once.
 */
public static String  _apedidos() throws Exception{
// A table outside the range clears the selection and the view-total flag and returns before any
// dialog is shown.
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._semesa)<Double.parseDouble(mostCurrent._main._nmesmin) || mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._semesa)>Double.parseDouble(mostCurrent._main._nmesmax)) { 
mostCurrent._main._semesa = "";
mostCurrent._main._vto = Common.False;
if (true) return "";
 };
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Abriendo la mesa "+mostCurrent._main._semesa));
if (_enservicioprinter) { 
// Wait until the printer service finishes before opening the table
_tmrabrien.setEnabled(Common.True);
 }else {
// _main._mesa is the table that tasks 3 and 4 act on; it is only set once the request is about to
// go out.
mostCurrent._main._mesa = mostCurrent._main._semesa;
_compmesa();
 };
return "";
}
public static String  _compmesa() throws Exception{
// Requests one table's record as task 3; the table number is concatenated into the query text and
// the answer is handled in _hc_streamfinish case 3.
_executeremotequery("SELECT NrMesa,Hora,Importe,Camarero,Impresa,Estado,NrSalon,Comensales,comoTicket,UltimaLinea,NivPrecio,nrCliente,Cliente,nrFactura,UltimoPedido,Serie,FechaDia,Enlace,Etiqueta,NoComensales,RegistroLinea FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa = "+mostCurrent._main._mesa,(int) (3));
return "";
}
/**
 * Sends one print job: car1 and car2 are folder and file name, car3 the printer name. A printer
 * named with brackets is treated as a socket printer, anything else is uploaded through
 * _b4aserver.
 */
public static String  _enviarsp(String _car1,String _car2,String _car3) throws Exception{
String _car3upper = "";
int _posini = 0;
int _posfin = 0;
_car3upper = _car3.toUpperCase();
// An IP printer is written between brackets
if (_car3upper.indexOf("[")!=-1 && _car3upper.indexOf("]")!=-1) { 
// The text between the first [ and the first ] becomes the address; for example "COCINA [PRN1]"
// gives "PRN1". The name is upper-cased first, so the address is too.
_posini = _car3upper.indexOf("[");
_posfin = _car3upper.indexOf("]");
mostCurrent._main._impresoraip = _car3upper.substring((int) (_posini+1),_posfin);
 }else {
mostCurrent._main._impresoraip = "";
 };
if ((mostCurrent._main._impresoraip).equals("")) { 
if (File.Exists(_car1,_car2)) { 
try {
// The flag is raised before the upload starts so that _taskcompletesp, which receives the result,
// treats it as an upload.
_enenviosp = Common.True;
_uploadtask = mostCurrent._b4aserver._sendfile(mostCurrent.activityBA,_car1,_car2);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._main._activarlog) { 
_grabalogtra(BA.NumberToString(mostCurrent._main._cajero)+";Problemas envio archivo "+_car1+" "+_car2+" "+_car3);};
Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio a impresora "+_car3),BA.ObjectToCharSequence("AVISO"),mostCurrent.activityBA);
 } 
;
 }else {
if (mostCurrent._main._activarlog) { 
_grabalogtra(BA.NumberToString(mostCurrent._main._cajero)+";No encontrado el archivo "+_car1+" "+_car2+" "+_car3);};
Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio a impresora no encontrado archivo "+_car1+" "+_car2+" "+_car3),BA.ObjectToCharSequence("AVISO"),mostCurrent.activityBA);
 };
 }else {
// The socket connects only when it is not already initialized, on port 9100 with a 20 second
// timeout; the result arrives in _ip_impresora_connected.
if (_ip_impresora.IsInitialized()==Common.False) { 
_ip_impresora.Initialize("ip_Impresora");
_ip_impresora.Connect(processBA,mostCurrent._main._impresoraip.trim(),(int) (9100),(int) (20*1000));
 };
 };
return "";
}
/**
 * Retry timer for _apedidos: while the printer service runs it re-arms itself, at most until
 * _cuentaespera passes 10. Starting from 0 that is eleven re-arms, so the table opens on the
 * twelfth tick, about 6 s at 500 ms, unless printing ends sooner.
 */
public static String  _esperaabrir_tick() throws Exception{
_tmrabrien.setEnabled(Common.False);
if (_enservicioprinter && _cuentaespera<=10) { 
_cuentaespera = (int) (_cuentaespera+1);
_tmrabrien.setEnabled(Common.True);
 }else {
// After the wait the busy flag is forced off so printing no longer blocks opening tables; the
// range check is repeated before querying.
_enservicioprinter = Common.False;
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._semesa)>=Double.parseDouble(mostCurrent._main._nmesmin) && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._semesa)<=Double.parseDouble(mostCurrent._main._nmesmax)) { 
mostCurrent._main._mesa = mostCurrent._main._semesa;
_compmesa();
 };
 };
return "";
}
/**
 * Posts the query text as UTF-8 bytes to _main._adr and passes jobname as the task id, which
 * _hc_streamfinish uses to pick the handler.
 */
public static String  _executeremotequery(String _query,int _jobname) throws Exception{
OkHttpClientWrapper.OkHttpRequest _request = null;
_request = new OkHttpClientWrapper.OkHttpRequest();
_request.InitializePost2(mostCurrent._main._adr,_query.getBytes("UTF8"));
mostCurrent._starter._hc.Execute(processBA,_request,_jobname);
return "";
}
public static String  _gesture_onpinchclose(float _distancestart,float _distancefinal,Object _motionevent) throws Exception{
return "";
}
public static String  _gesture_onpinchopen(float _distancestart,float _distancefinal,Object _motionevent) throws Exception{
return "";
}
public static String  _gesture_onpointerdown(int _x,int _y,Object _motionevent) throws Exception{
return "";
}
public static String  _gesture_onpointerup(int _x,int _y,Object _motionevent) throws Exception{
return "";
}
/**
 * Moves the floor panel horizontally and keeps its left edge between -_par and 0. getLeft is read
 * again after the first move, so with width 480, panel 800, _par 320, left -100 and distancex 30
 * the panel ends at -160; from left -300 it stops at -320.
 */
public static String  _gesture_onscroll(float _distancex,float _distancey,Object _motionevent1,Object _motionevent2) throws Exception{
if (mostCurrent._panel1.getLeft()+(_distancex*-1)<0) { 
mostCurrent._panel1.setLeft((int) (mostCurrent._panel1.getLeft()+(_distancex*-1)));}
else {
mostCurrent._panel1.setLeft((int) (0));};
// This is true when the panel's right edge would move inside the screen; the left edge is then
// fixed at -_par.
if ((mostCurrent._panel1.getLeft()+(_distancex*-1))*-1+mostCurrent._activity.getWidth()>mostCurrent._panel1.getWidth()) { 
mostCurrent._panel1.setLeft((int) (_par*-1));}
else {
mostCurrent._panel1.setLeft((int) (mostCurrent._panel1.getLeft()+(_distancex*-1)));};
// Final clamp so the panel never leaves a gap on the left.
if (mostCurrent._panel1.getLeft()>0) { 
mostCurrent._panel1.setLeft((int) (0));
 };
return "";
}
/**
 * Runs on every creation through initializeGlobals: allocates the 100-entry arrays and resets all
 * state, including the printing flags and _siguesp, so a recreated activity starts with no print
 * job in progress.
 */
public static String  _globals() throws Exception{
mostCurrent._gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_diini = "";
_mesalon = new long[(int) (100)];
_cusalon = new int[(int) (100)];
_imsalon = new int[(int) (100)];
_tosalon = new long[(int) (100)];
_lesalon = new long[(int) (100)];
_hosalon = new String[(int) (100)];
// Table times start as empty strings rather than null so the string comparisons in _sacasalon are
// safe to run.
java.util.Arrays.fill(_hosalon,"");
_ctsalon = new int[(int) (100)];
_tiado = new int[(int) (100)];
_toado = new long[(int) (100)];
_leado = new long[(int) (100)];
mostCurrent._sm = new norradex.ast.slidemenu();
mostCurrent._lblsalas = new anywheresoftware.b4a.objects.LabelWrapper();
_alt = 0L;
_anc = 0L;
_par = 0L;
_c_ancho = 0L;
_c_alto = 0L;
_v1500 = 0L;
_v750 = 0L;
_v960 = 0L;
_sabi = 0;
_nsuelo = "";
_enservicioprinter = Common.False;
_envioimpresp = Common.False;
_uploadtask = (int) (0);
_printtask = (int) (0);
_siguesp = 0;
_escocinasp = Common.False;
_enenviosp = Common.False;
_cuentaespera = (int) (0);
_impbien = Common.False;
return "";
}
/**
 * Appends "time;text" to a per-day file in LogMaitre under the external storage root, named
 * Fecha_, _main._tmp and the yyyyMMdd date. The date and time formats are changed globally; only
 * the date format is set back to yyyy/MM/dd afterward, while the time format stays HH:mm:ss.
 */
public static String  _grabalogtra(String _tlin) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _newlog = null;
_newlog = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// The folder is created on every call so the first log line does not fail on a missing folder.
File.MakeDir(File.getDirRootExternal(),"LogMaitre");
DateTime.setDateFormat("yyyyMMdd");
DateTime.setTimeFormat("HH:mm:ss");
_newlog.Initialize(File.OpenOutput(File.getDirRootExternal()+"/LogMaitre","Fecha_"+mostCurrent._main._tmp+"_"+DateTime.Date(DateTime.getNow())+".Log",Common.True).getObject());
_newlog.WriteLine(DateTime.Time(DateTime.getNow())+";"+_tlin);
_newlog.Close();
DateTime.setDateFormat("yyyy/MM/dd");
return "";
}
/**
 * Reports a failed request: a server error body is shown with specific texts for an unknown column
 * or a 404, otherwise the failure reason is shown, and the progress dialog opened by the caller is
 * hidden on every path.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Only this branch releases the response; an empty error body falls through to the reason text.
if ((_response.getErrorResponse()).equals("") == false) { 
if (mostCurrent._s._at(mostCurrent.activityBA,_response.getErrorResponse(),"Unknown column")>0) { 
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._nres+" "+mostCurrent._main._ximes[(int) (11)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else if(_statuscode==404) { 
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._ximes[(int) (12)]+" "+_response.getErrorResponse()),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_response.getErrorResponse()),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 };
_response.Release();
 }else if(_reason.equals("") == false) { 
// Timeout and not-connected reasons get the same message as refused connections but continue to
// the final dialog hide.
if (mostCurrent._s._at(mostCurrent.activityBA,_reason,"Socket is not connected")>0 || mostCurrent._s._at(mostCurrent.activityBA,_reason,"ConnectTimeoutException")>0 || mostCurrent._s._at(mostCurrent.activityBA,_reason,"timed out")>0 || mostCurrent._s._at(mostCurrent.activityBA,_reason,"Timeout")>0 || mostCurrent._s._at(mostCurrent.activityBA,_reason,"Time-out")>0) { 
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._ximes[(int) (14)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else if(mostCurrent._s._at(mostCurrent.activityBA,_reason,"refused")>0) { 
_reason = mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._ximes[(int) (14)];
Common.Msgbox(BA.ObjectToCharSequence(_reason),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) return "";
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_reason),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
Common.ProgressDialogHide();
if (true) return "";
 };
 };
Common.ProgressDialogHide();
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// All tasks share _main._hc_out: it is emptied here and the body is read into it asynchronously,
// then _hc_streamfinish runs with the same task id.
mostCurrent._main._hc_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"hc",mostCurrent._main._hc_out.getObject(),Common.False,_taskid);
return "";
}
/**
 * Decodes the body as UTF-8 and sends it through a filter: accepted results are parsed as a JSON
 * array and handled by task id, others produce a message and may close the activity. Tasks 1 and 2
 * chain on to the next step of redrawing.
 */
public static String  _hc_streamfinish(boolean _success,int _taskid) throws Exception{
String _l_result = "";
byte[] _shl = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _records = null;
int _recordcount = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _record = null;
String _msg = "";
String _estado = "";
boolean _closeact = false;
_l_result = "";
if (_success) { 
_shl = mostCurrent._main._hc_out.ToBytesArray();
_l_result = Common.BytesToString(_shl,(int) (0),_shl.length,"utf8");
 }else {
_l_result = "";
 };
Common.ProgressDialogHide();
// A failed stream leaves the result empty, which only shows a message; the redraw or table opening
// chain stops here.
if (_l_result.length()==0) { 
Common.Msgbox(BA.ObjectToCharSequence("(2):Problemas recibiendo datos de servidor "),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else if(mostCurrent._s._at(mostCurrent.activityBA,_l_result,"[]")==-1 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Warning")<=0 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"refused")<=0 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Unknown column")<=0 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Access denied")==-1) { 
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_l_result);
switch (_taskid) {
case 1: {
// Floor ornaments of the room
_records = new anywheresoftware.b4a.objects.collections.List();
_records.Initialize();
// The List made just above is replaced by the parsed array.
_records = _jp.NextArray();
_recordcount = 0;
_recordcount = (int) (_records.getSize()-1);
{
final int step38 = 1;
final int limit38 = _recordcount;
for (_i = (int) (0); (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38)) ) {
// Rows beyond 100 are read but not stored, since the arrays hold 100 entries.
if (_i<=99) { 
_record = new anywheresoftware.b4a.objects.collections.Map();
_record.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_records.Get(_i)));
// A missing field leaves the slot as _preparasalon preset it, type -1 and position 0, so the slot
// reads as the end of the list.
if (_record.Get((Object)("Ado_X1"))!= null) { 
_tiado[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("Ado_X1"))));};
if (_record.Get((Object)("Ado_X2"))!= null) { 
_toado[_i] = BA.ObjectToLongNumber(_record.Get((Object)("Ado_X2")));};
if (_record.Get((Object)("Ado_Y2"))!= null) { 
_leado[_i] = BA.ObjectToLongNumber(_record.Get((Object)("Ado_Y2")));};
 };
 }
};
// Ornaments must be stored before tables, because _leemesas takes the floor size from the type-100
// entry.
_leemesas();
 break; }
case 2: {
// Tables of the room
_records = new anywheresoftware.b4a.objects.collections.List();
_records.Initialize();
_records = _jp.NextArray();
_recordcount = 0;
_recordcount = (int) (_records.getSize()-1);
{
final int step53 = 1;
final int limit53 = _recordcount;
for (_i = (int) (0); (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53)) ) {
if (_i<=99) { 
_record = new anywheresoftware.b4a.objects.collections.Map();
_record.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_records.Get(_i)));
// NrMesa is stored without a null check; the other fields are only copied when present, keeping
// the values _leemesas reset them to.
_mesalon[_i] = BA.ObjectToLongNumber(_record.Get((Object)("NrMesa")));
if (_record.Get((Object)("Cubiertos"))!= null) { 
_cusalon[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("Cubiertos"))));};
if (_record.Get((Object)("Impresa"))!= null) { 
_imsalon[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("Impresa"))));};
if (_record.Get((Object)("MesTop"))!= null) { 
_tosalon[_i] = BA.ObjectToLongNumber(_record.Get((Object)("MesTop")));};
if (_record.Get((Object)("MesLef"))!= null) { 
_lesalon[_i] = BA.ObjectToLongNumber(_record.Get((Object)("MesLef")));};
_hosalon[_i] = BA.ObjectToString(_record.Get((Object)("Hora")));
if (_record.Get((Object)("comoTicket"))!= null) { 
_ctsalon[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("comoTicket"))));};
 };
 }
};
// Draws the room now that both ornaments and tables are loaded.
_sacasalon();
 break; }
case 3: {
// State of the selected table
_msg = "";
_record = new anywheresoftware.b4a.objects.collections.Map();
_records = new anywheresoftware.b4a.objects.collections.List();
_records.Initialize();
_records = _jp.NextArray();
// Only the first row is used, since the query selects one table number.
_record.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_records.Get((int) (0))));
_estado = " ";
if (_record.Get((Object)("Estado"))!= null) { 
_estado = BA.ObjectToString(_record.Get((Object)("Estado")));};
// A table in state O, C or P is refused when its UltimaLinea differs from this device's value in
// _main._tmp; O names one device type, P another and C falls to the default text.
if ((_estado).equals("O") || (_estado).equals("C") || (_estado).equals("P")) { 
if (mostCurrent._s._val(mostCurrent.activityBA,BA.ObjectToString(_record.Get((Object)("UltimaLinea"))))!=mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._tmp)) { 
_msg = "La Mesa nr. "+mostCurrent._main._mesa+" esta abierta por ";
switch (BA.switchObjectToInt(_estado,"O","P")) {
case 0: {
_msg = _msg+"el RadioNota ";
 break; }
case 1: {
_msg = _msg+"el Pocket Pc ";
 break; }
default: {
_msg = _msg+"por Tpv ";
 break; }
}
;
// The value of UltimaLinea is added to the message unless it equals the integer 0.
if ((_record.Get((Object)("UltimaLinea"))).equals((Object)(0)) == false) { 
_msg = _msg+BA.ObjectToString(_record.Get((Object)("UltimaLinea")));};
 };
 }else if((_estado).equals("I")) { 
_msg = "La mesa nr. "+mostCurrent._main._mesa+" se encuentra oculta y bloqueada. Perdone las molestias.";
 };
if ((_msg).equals("") == false) { 
Common.Msgbox(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
mostCurrent._main._mesa = "";
Common.ProgressDialogHide();
 }else if(((_record.Get((Object)("Hora"))).equals((Object)("12:00:59")) || (_record.Get((Object)("Hora"))).equals((Object)("00:00:59"))) && mostCurrent._main._opcion>1) { 
// A free table can only be opened to take an order
_msg = "La Mesa nr. "+mostCurrent._main._mesa+" se encuentra libre.";
Common.Msgbox(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
mostCurrent._main._mesa = "";
Common.ProgressDialogHide();
 }else {
mostCurrent._main._pedirloscomensales = Common.False;
// The number of diners is asked for only when the table is free, the choice is option 1,
// _main._pedircomensales is set and NoComensales evaluates to 0.
if ((_record.Get((Object)("Hora"))).equals((Object)("12:00:59")) || (_record.Get((Object)("Hora"))).equals((Object)("00:00:59"))) {
if (mostCurrent._main._opcion==1) { 
if (mostCurrent._main._pedircomensales) {
if (mostCurrent._s._val(mostCurrent.activityBA,BA.ObjectToString(_record.Get((Object)("NoComensales"))))==0) { 
mostCurrent._main._pedirloscomensales = Common.True;};};};};
// Copies the table record into _main with a default for each missing field, for example Comensales
// falls back to 1, UltimoPedido to "." and Hora to the current time.
if (_record.Get((Object)("NivPrecio"))!= null) { 
mostCurrent._main._tprped = (int) (BA.ObjectToNumber(_record.Get((Object)("NivPrecio"))));}
else {
mostCurrent._main._tprped = (int) (0);};
if (_record.Get((Object)("comoTicket"))!= null) { 
mostCurrent._main._cotick = (int) (BA.ObjectToNumber(_record.Get((Object)("comoTicket"))));}
else {
mostCurrent._main._cotick = (int) (0);};
if (_record.Get((Object)("nrFactura"))!= null) { 
mostCurrent._main._nrfactura = BA.ObjectToLongNumber(_record.Get((Object)("nrFactura")));}
else {
mostCurrent._main._nrfactura = (long) (0);};
if (_record.Get((Object)("Comensales"))!= null) { 
mostCurrent._main._comensales = (int) (BA.ObjectToNumber(_record.Get((Object)("Comensales"))));}
else {
mostCurrent._main._comensales = (int) (1);};
if (_record.Get((Object)("UltimoPedido"))!= null) { 
mostCurrent._main._ultimopedido = BA.ObjectToString(_record.Get((Object)("UltimoPedido")));}
else {
mostCurrent._main._ultimopedido = ".";};
if (_record.Get((Object)("nrCliente"))!= null) { 
mostCurrent._main._nrcliente = BA.ObjectToLongNumber(_record.Get((Object)("nrCliente")));}
else {
mostCurrent._main._nrcliente = (long) (0);};
if (_record.Get((Object)("Cliente"))!= null) { 
mostCurrent._main._codcliente = BA.ObjectToLongNumber(_record.Get((Object)("Cliente")));}
else {
mostCurrent._main._codcliente = (long) (0);};
mostCurrent._main._serieme = "";
// Serie is read only for tables not handled as tickets, so it stays empty whenever comoTicket is
// nonzero.
if (mostCurrent._main._cotick==0) { 
if (_record.Get((Object)("Serie"))!= null) { 
mostCurrent._main._serieme = BA.ObjectToString(_record.Get((Object)("Serie")));};};
if (_record.Get((Object)("Hora"))!= null) { 
mostCurrent._main._horame = BA.ObjectToString(_record.Get((Object)("Hora")));}
else {
mostCurrent._main._horame = DateTime.Time(DateTime.getNow());};
if (_record.Get((Object)("Camarero"))!= null) { 
mostCurrent._main._camarerome = BA.ObjectToLongNumber(_record.Get((Object)("Camarero")));}
else {
mostCurrent._main._camarerome = (long) (0);};
if (_record.Get((Object)("FechaDia"))!= null) { 
mostCurrent._main._fechadiame = BA.ObjectToString(_record.Get((Object)("FechaDia")));}
else {
mostCurrent._main._fechadiame = DateTime.Date(DateTime.getNow());};
if (_record.Get((Object)("NrSalon"))!= null) { 
mostCurrent._main._salame = BA.ObjectToLongNumber(_record.Get((Object)("NrSalon")));}
else {
mostCurrent._main._salame = (long) (0);};
if (_record.Get((Object)("Importe"))!= null) { 
// The amount is formatted with exactly two decimals and no grouping before being parsed back, so
// the list total has at most two decimals; 7.5 becomes "7.50" and then 7.5.
mostCurrent._main._suimportelista = (double)(Double.parseDouble(Common.NumberFormat2(BA.ObjectToNumber(_record.Get((Object)("Importe"))),(int) (1),(int) (2),(int) (2),Common.False)));}
else {
mostCurrent._main._suimportelista = 0;};
mostCurrent._main._etiqume = "";
// The label text is read only when Enlace is present and not the integer 0.
if (_record.Get((Object)("Enlace"))!= null && (_record.Get((Object)("Enlace"))).equals((Object)(0)) == false) {
if (_record.Get((Object)("Etiqueta"))!= null) { 
mostCurrent._main._etiqume = mostCurrent._s._trim(mostCurrent.activityBA,BA.ObjectToString(_record.Get((Object)("Etiqueta"))));};};
// The link number is taken only when _main._qrc_reg is nonzero and _main._acqr is set.
if (mostCurrent._main._qrc_reg!=0) { 
if (mostCurrent._main._acqr) { 
mostCurrent._main._numenlace = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.ObjectToString(_record.Get((Object)("RegistroLinea")))));};
 };
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._mesa)!=0) { 
// Mark the table as open by this device
_l_result = "Estado = 'P',UltimaLinea = "+BA.NumberToString(mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._tmp))+",PendConfirmar = '.'";
_executeremotequery("UPDATE "+mostCurrent._main._gsnt+"Me01 SET "+_l_result+" Where NrMesa = "+mostCurrent._main._mesa,(int) (4));
 };
Common.ProgressDialogHide();
 };
 break; }
// The update's answer is not inspected beyond the filter above; it logs which action opened the
// table, from _main._opcion 1 to 4, and starts the Pedidos activity.
case 4: {
_l_result = "";
switch (BA.switchObjectToInt(mostCurrent._main._opcion,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_l_result = " entrar pedido";
 break; }
case 1: {
_l_result = " ver total";
 break; }
case 2: {
_l_result = " imprimir factura";
 break; }
case 3: {
_l_result = " cobrar";
 break; }
}
;
if (mostCurrent._main._activarlog) { 
_grabalogtra(BA.NumberToString(mostCurrent._main._cajero)+";Abre mesa;"+mostCurrent._main._mesa+";"+_l_result+" desde sala");};
// QR generation is reset to 0 before each opening.
mostCurrent._main._generaqrmesa = (long) (0);
Common.ProgressDialogHide();
Common.StartActivity(processBA,(Object)("Pedidos"));
 break; }
}
;
 }else {
// Results that fail the filter end up here; depending on the text the activity may be finished.
_closeact = Common.False;
Common.ProgressDialogHide();
if (mostCurrent._s._at(mostCurrent.activityBA,_l_result,"[]")==-1 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Warning")<=0 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"refused")<=0 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Unknown column")<=0) { 
// Only "Access denied" reaches here
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._ximes[(int) (19)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
_closeact = Common.True;
 }else if(mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Warning")<=0 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"refused")<=0 && mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Unknown column")<=0) { 
// Empty result set
switch (_taskid) {
case 1: {
_leemesas();
 break; }
case 2: {
_sacasalon();
 break; }
}
;
 }else {
// Warning, unknown column and refused each get their own message from _main._ximes, and all three
// then close the activity.
if (mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Warning")>0) { 
_msg = mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._ximes[(int) (13)];}
else if(mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Unknown column")>0) { 
_msg = mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._nres+" "+mostCurrent._main._ximes[(int) (15)];}
else {
_msg = mostCurrent._main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+mostCurrent._main._ximes[(int) (14)];};
Common.Msgbox(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
_closeact = Common.True;
 };
if (_closeact) { 
Common.ProgressDialogHide();
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * Prints what was uploaded: with _main._sol1impr one Print command covers every file carrying this
 * device's suffix; otherwise the next slot is printed, or the service ends at an empty slot or
 * slot 101 and the room is redrawn.
 */
public static String  _impresionsp() throws Exception{
// Clearing the flag makes _taskcompletesp treat the coming result as a print, not an upload.
_enenviosp = Common.False;
if (mostCurrent._main._sol1impr) { 
_printtask = (int)(Double.parseDouble(mostCurrent._b4aserver._shell(mostCurrent.activityBA,"Print",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("archivo=(*."+mostCurrent._main._deviidtmp+"Imp)")}))));
 }else {
// Callers set _siguesp to 0 before the first call, so the first job printed is slot 1.
_siguesp = (int) (_siguesp+1);
if (_siguesp<101) { 
if ((mostCurrent._main._xpedido[_siguesp]).equals("") == false) { 
mostCurrent._main._nopedido = mostCurrent._main._xpedido[_siguesp];
mostCurrent._main._impresora = mostCurrent._main._ximpres[_siguesp];
// The Print command names the file in the server's file folder and the printer for that slot;
// _printtask keeps the returned task id for error reporting.
_printtask = (int)(Double.parseDouble(mostCurrent._b4aserver._shell(mostCurrent.activityBA,"Print",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("archivo=(c:\\ServerPrinter\\files\\"+mostCurrent._main._nopedido+") impresora=("+mostCurrent._main._impresora+")")}))));
 }else {
_enservicioprinter = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_preparasalon((int) (9));
 };
 }else {
_enservicioprinter = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_preparasalon((int) (10));
 };
 };
return "";
}
/**
 * Streams one order file line by line to the connected socket printer, writing ISO-8859-1 bytes of
 * each line after _s._mte, and records success in _impbien. _siguiente is called in every case,
 * even when the file does not exist, so the queue keeps moving.
 */
public static String  _imprimeip(String _pri,String _se,boolean _etoker) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _ticket = null;
String _tlin = "";
String _imre = "";
_ticket = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_i = 0;
if (File.Exists(_pri,_se)) { 
{
final int step3 = 1;
final int limit3 = (int) (1);
// The loop runs once, for the value 1.
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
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
// _impbien is set per line, so the outcome of the last line written decides whether the job file
// is deleted.
_impbien = Common.True;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Impresora sin conexión "+mostCurrent._main._impresoraip),Common.False);
if (mostCurrent._main._activarlog) { 
_grabalogtra("Impresora sin conexión "+mostCurrent._main._impresoraip);};
_impbien = Common.False;
 } 
;
 }else {
// A dropped connection is reported and marks the job as failed; the file is then kept by
// _tmrimprip_tick.
Common.Msgbox(BA.ObjectToCharSequence("Perdida la conexión con "+mostCurrent._main._impresoraip),BA.ObjectToCharSequence("IP"),mostCurrent.activityBA);
if (mostCurrent._main._activarlog) { 
_grabalogtra("Perdida la conexion a impresora "+mostCurrent._main._impresoraip);};
_impbien = Common.False;
 };
 };
 }
;
_ticket.Close();
 }
};
 };
_siguiente();
return "";
}
/**
 * Connection result from _enviarsp: on failure the job is marked failed and the queue moves on; on
 * success a fresh async stream is opened over the socket, closing an earlier one, and the current
 * order file from the internal folder is printed.
 */
public static String  _ip_impresora_connected(boolean _success) throws Exception{
if (_success==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("(S):Impresora "+mostCurrent._main._impresoraip+":9100 no disponible "),Common.False);
if (mostCurrent._main._activarlog) { 
_grabalogtra("Impresora "+mostCurrent._main._impresoraip+":9100 no disponible ");};
_impbien = Common.False;
_siguiente();
 }else {
if (_ip_linea.IsInitialized()==Common.True) { 
_ip_linea.Close();};
_ip_linea.Initialize(processBA,_ip_impresora.getInputStream(),_ip_impresora.getOutputStream(),"ip_lineas");
_imprimeip(File.getDirInternal(),mostCurrent._main._nopedido,Common.False);
 };
return "";
}
/**
 * Stream error from the printer: a non-empty exception message is shown, logged when enabled, and
 * marks the job failed; the queue moves on in either case.
 */
public static String  _ip_lineas_error() throws Exception{
if (Common.LastException(mostCurrent.activityBA).getMessage().length()!=0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("(S1):Mensaje impresora: "+mostCurrent._main._impresoraip+" "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.False);
if (mostCurrent._main._activarlog) { 
_grabalogtra("(M2):Mensaje impresora: "+mostCurrent._main._impresoraip+" "+Common.LastException(mostCurrent.activityBA).getMessage());};
_impbien = Common.False;
 };
_siguiente();
return "";
}
/**
 * Any data from the printer is logged when enabled and taken as success for the current job.
 */
public static String  _ip_lineas_newdata(byte[] _buffer) throws Exception{
String _tlin = "";
_tlin = Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
if (_tlin.trim().length()!=0) { 
if (mostCurrent._main._activarlog) { 
_grabalogtra("Mensaje impresora: "+mostCurrent._main._impresoraip+" "+_tlin);};
 };
_impbien = Common.True;
_siguiente();
return "";
}
/**
 * A long click on the room name toggles the slide menu, like the Menu key.
 */
public static String  _lblsalas_longclick() throws Exception{
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();}else {
mostCurrent._sm._show();};
return "";
}
/**
 * Takes the floor size from the ornament of type 100, sizes the panel to that shape, clears the
 * table arrays, bounds the table range and requests the room's tables as task 2.
 */
public static String  _leemesas() throws Exception{
int _i = 0;
long _paw = 0L;
// Default floor size, replaced by the entry of type 100 if there is one
_c_alto = (long) (11520);
_c_ancho = (long) (15360);
{
final int step2 = 1;
final int limit2 = (int) (99);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (_tiado[_i]==100) { 
_c_alto = _toado[_i];
_c_ancho = _leado[_i];
if (true) break;
 };
 }
};
// With the default floor 15360 by 11520, _anc is 1024 and _alt 768.
_alt = (long) (_c_alto/(double)15);
_anc = (long) (_c_ancho/(double)15);
// The panel keeps the floor's aspect at the panel's height: height 600 gives 1024 * 600 / 768 =
// 800 pixels wide, and with a 480 pixel screen _par becomes 320.
_paw = (long) (_anc*mostCurrent._panel1.getHeight()/(double)_alt);
mostCurrent._panel1.setWidth((int) (_paw));
_par = mostCurrent._panel1.getWidth()-mostCurrent._activity.getWidth();
{
final int step9 = 1;
final int limit9 = (int) (99);
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
// Tables are cleared before the query so rows from a previous room do not remain; covers default
// to 1 and times to empty.
_mesalon[_i] = (long) (0);
_cusalon[_i] = (int) (1);
_imsalon[_i] = (int) (0);
_tosalon[_i] = (long) (0);
_lesalon[_i] = (long) (0);
_hosalon[_i] = "";
 }
};
// The range is forced to 1..1000 before it is used in the query text.
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._nmesmin)<1) { 
mostCurrent._main._nmesmin = BA.NumberToString(1);};
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._nmesmax)>1000) { 
mostCurrent._main._nmesmax = BA.NumberToString(1000);};
// Tables come sorted by number so array index order matches table order.
_executeremotequery("SELECT NrMesa,NrSalon,Cubiertos,Impresa,MesTop,MesLef,Importe,Camarero,Estado,Comensales,comoTicket,Cliente,Hora,RegistroLinea FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa >= "+mostCurrent._main._nmesmin+" and NrMesa <= "+mostCurrent._main._nmesmax+" and  NrSalon = "+BA.NumberToString(mostCurrent._main._sala)+" Order by NrMesa",(int) (2));
return "";
}
/**
 * A click on a table image or its number label: the view's tag is the array index, which gives the
 * table number; option 1 opens it for an order.
 */
public static String  _mesaview_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _i2 = null;
int _mesa1 = 0;
_i2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i2.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mesa1 = (int)(BA.ObjectToNumber(_i2.getTag()));
mostCurrent._main._semesa = BA.NumberToString(_mesalon[_mesa1]);
mostCurrent._main._opcion = (int) (1);
mostCurrent._main._vto = Common.False;
_apedidos();
return "";
}
/**
 * A long click opens the same table with option 2 and the view-total flag set; a free table is
 * refused in _hc_streamfinish case 3.
 */
public static String  _mesaview_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _i2 = null;
int _mesa2 = 0;
_i2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i2.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mesa2 = (int)(BA.ObjectToNumber(_i2.getTag()));
mostCurrent._main._semesa = BA.NumberToString(_mesalon[_mesa2]);
mostCurrent._main._opcion = (int) (2);
mostCurrent._main._vto = Common.True;
_apedidos();
return "";
}
/**
 * Socket printer path after a job: closes the stream and socket, then sends the next slot if it
 * has a file or ends the service and redraws the room.
 */
public static String  _mirasihaymasip() throws Exception{
_ip_linea.Close();
_ip_impresora.Close();
if (_siguesp<101) { 
if ((mostCurrent._main._xpedido[_siguesp]).equals("") == false) { 
mostCurrent._main._nopedido = mostCurrent._main._xpedido[_siguesp];
mostCurrent._main._impresora = mostCurrent._main._ximpres[_siguesp];
if (File.Exists(File.getDirInternal(),mostCurrent._main._nopedido)) { 
_enviarsp(File.getDirInternal(),mostCurrent._main._nopedido,mostCurrent._main._impresora);
 };
 }else {
_enservicioprinter = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_preparasalon((int) (11));
 };
 }else {
_enservicioprinter = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_preparasalon((int) (12));
 };
return "";
}
/**
 * Upload path after each upload: uploads the next slot's file; at an empty slot or at 101 it
 * starts printing, after deleting the local files first when one Print command will cover them
 * all.
 */
public static String  _mirasihaymassp() throws Exception{
int _i = 0;
if (_siguesp<101) { 
if ((mostCurrent._main._xpedido[_siguesp]).equals("") == false) { 
mostCurrent._main._nopedido = mostCurrent._main._xpedido[_siguesp];
mostCurrent._main._impresora = mostCurrent._main._ximpres[_siguesp];
if (File.Exists(File.getDirInternal(),mostCurrent._main._nopedido)) { 
_enviarsp(File.getDirInternal(),mostCurrent._main._nopedido,mostCurrent._main._impresora);
 };
 }else {
if (mostCurrent._main._sol1impr) { 
{
final int step9 = 1;
final int limit9 = (int) (100);
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
if ((mostCurrent._main._xpedido[_i]).equals("") == false) { 
File.Delete(File.getDirInternal(),mostCurrent._main._xpedido[_i]);
mostCurrent._main._xpedido[_i] = "";
 };
 }
};
 };
// Reset to 0 because _impresionsp increments before reading, so printing starts at slot 1.
_siguesp = (int) (0);
_impresionsp();
 };
 }else {
_siguesp = (int) (0);
_impresionsp();
 };
return "";
}
/**
 * Presets every ornament type to -1 so unused slots read as the end of the list, then requests the
 * room's ornaments as task 1, whose handler continues the redraw chain.
 */
public static String  _preparasalon(int _razon) throws Exception{
int _i = 0;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Preparando el salon "+BA.NumberToString(mostCurrent._main._sala)));
{
final int step2 = 1;
final int limit2 = (int) (99);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_tiado[_i] = (int) (-1);
_toado[_i] = (long) (0);
_leado[_i] = (long) (0);
 }
};
_executeremotequery("SELECT AdoSal,Ado_X1,Ado_X2,Ado_Y2 FROM "+mostCurrent._main._gsnt+"Ad01 Where AdoSal = "+BA.NumberToString(mostCurrent._main._sala),(int) (1));
return "";
}
public static String  _process_globals() throws Exception{
// These objects are created once per process and survive activity recreation, unlike the state
// reset in _globals.
_tmrabrien = new anywheresoftware.b4a.objects.Timer();
_tmrimprip = new anywheresoftware.b4a.objects.Timer();
_ip_impresora = new anywheresoftware.b4a.objects.SocketWrapper();
_ip_linea = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
return "";
}
/**
 * Rebuilds the floor panel: removes all views, adds the floor image, then each ornament and each
 * table with its number label, positions and sizes scaled from floor units to the panel's pixels.
 * It ends by hiding the progress dialog and starting pending printing.
 */
public static String  _sacasalon() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _adorview = null;
int _ia = 0;
String _tnombre = "";
int _m = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _mesaview = null;
String _imgname = "";
long _pix = 0L;
long _piy = 0L;
long _anch = 0L;
long _alt = 0L;
String _timo = "";
anywheresoftware.b4a.objects.LabelWrapper _mesaview2 = null;
{
// Views are removed from the last index down so removing one does not shift the indices still to
// be visited.
final int step2 = -1;
final int limit2 = (int) (0);
for (_i = (int) (mostCurrent._panel1.getNumberOfViews()-1); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._panel1.GetView(_i).RemoveView();
 }
};
_adorview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_adorview.Initialize(mostCurrent.activityBA,"AdorView");
_adorview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Floor image; "suelo.jpg" unless another one is named
_ia = 0;
// Later matches override earlier ones, and a name matching none keeps 0, the default floor
// suelo.jpg.
if (_nsuelo.indexOf("SUELO.JPG")!=-1) { 
_ia = (int) (0);};
if (_nsuelo.indexOf("SUELOCESP.JPG")!=-1) { 
_ia = (int) (1);};
if (_nsuelo.indexOf("SUELODISE.JPG")!=-1) { 
_ia = (int) (2);};
if (_nsuelo.indexOf("SUELOGRES.JPG")!=-1) { 
_ia = (int) (3);};
if (_nsuelo.indexOf("SUELOMARMOL.JPG")!=-1) { 
_ia = (int) (4);};
if (_nsuelo.indexOf("SUELOPARQUET.JPG")!=-1) { 
_ia = (int) (5);};
if (_nsuelo.indexOf("SUELORUSTICO.JPG")!=-1) { 
_ia = (int) (6);};
switch (BA.switchObjectToInt(_ia,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"suelo.jpg").getObject());
 break; }
case 1: {
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"suelocesp.jpg").getObject());
 break; }
case 2: {
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"suelodise.jpg").getObject());
 break; }
case 3: {
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"suelogres.jpg").getObject());
 break; }
case 4: {
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"suelomarmol.jpg").getObject());
 break; }
case 5: {
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"sueloparquet.jpg").getObject());
 break; }
case 6: {
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"suelorustico.jpg").getObject());
 break; }
}
;
// Added with placeholder sizes and then stretched to the panel's current size so the floor covers
// the whole scrollable area.
mostCurrent._panel1.AddView((android.view.View)(_adorview.getObject()),(int) (0),(int) (0),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_adorview.setHeight(mostCurrent._panel1.getHeight());
_adorview.setWidth(mostCurrent._panel1.getWidth());
_tnombre = "";
_timo = "";
_m = 0;
{
final int step58 = 1;
final int limit58 = (int) (99);
for (_i = (int) (0); (step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58); _i = ((int)(0 + _i + step58)) ) {
// -1 marks the end of the ornament list
if (_tiado[_i]==-1) { 
if (true) break;};
// The image number is the ornament type minus 1, never below 0; type 5 gives "4" and image 14.png.
_tnombre = BA.NumberToString(_tiado[_i]-1);
if (Double.parseDouble(_tnombre)<0) { 
_tnombre = BA.NumberToString(0);};
if (_tiado[_i]==100) { 
// Type 100 holds the floor size, it is not drawn
 }else {
_adorview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_adorview.Initialize(mostCurrent.activityBA,"AdorView");
_adorview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Types above 16 use the second image set numbered by type minus 10: type 20 gives 210.png. A
// missing image leaves a dark gray box.
if (mostCurrent._s._val(mostCurrent.activityBA,_tnombre)>15) { 
_tnombre = BA.NumberToString(_tiado[_i]-10);
if (File.Exists(_diini,"2"+_tnombre+".png")) { 
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"2"+_tnombre+".png").getObject());
 }else {
_adorview.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
 }else {
if (File.Exists(_diini,"1"+_tnombre+".png")) { 
_adorview.SetBackgroundImageNew(Common.LoadBitmap(_diini,"1"+_tnombre+".png").getObject());
 }else {
_adorview.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
 };
_adorview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pix = 0L;
_piy = 0L;
_anch = 0L;
_alt = 0L;
// Floor units scale to pixels; with a 800 by 600 panel on the default floor, left 7680 and top
// 5760 give 400 and 300.
_pix = (long) ((_leado[_i]*mostCurrent._panel1.getWidth())/(double)_c_ancho);
_piy = (long) ((_toado[_i]*mostCurrent._panel1.getHeight())/(double)_c_alto);
// Types 17 to 24 use the 960 size, every other type 750; 750 on that 800-wide panel is 750 * 800 /
// 15360, about 39 pixels.
switch (BA.switchObjectToInt(_tiado[_i],(int) (17),(int) (18),(int) (19),(int) (20),(int) (21),(int) (22),(int) (23),(int) (24))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_anch = (long) ((_v960*mostCurrent._panel1.getWidth())/(double)_c_ancho);
_alt = (long) ((_v960*mostCurrent._panel1.getHeight())/(double)_c_alto);
 break; }
default: {
_anch = (long) ((_v750*mostCurrent._panel1.getWidth())/(double)_c_ancho);
_alt = (long) ((_v750*mostCurrent._panel1.getHeight())/(double)_c_alto);
 break; }
}
;
mostCurrent._panel1.AddView((android.view.View)(_adorview.getObject()),(int) (_pix),(int) (_piy),(int) (_anch),(int) (_alt));
 };
 }
};
{
final int step97 = 1;
final int limit97 = (int) (99);
for (_m = (int) (0); (step97 > 0 && _m <= limit97) || (step97 < 0 && _m >= limit97); _m = ((int)(0 + _m + step97)) ) {
// A zero table number ends the list, which _leemesas guarantees for all slots not filled by task
// 2.
if (_mesalon[_m]==0) { 
if (true) break;};
_mesaview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgname = "";
_pix = 0L;
_piy = 0L;
_anch = 0L;
_alt = 0L;
_tnombre = BA.NumberToString(_cusalon[_m]-1);
if (Double.parseDouble(_tnombre)<0) { 
_tnombre = BA.NumberToString(0);};
_mesaview.Initialize(mostCurrent.activityBA,"MesaView");
// The array index is stored as tag so click handlers can look up _mesalon.
_mesaview.setTag((Object)(_m));
_mesaview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// These times mark a free table
if ((_hosalon[_m]).equals("12:00:59") || (_hosalon[_m]).equals("00:00:59")) { 
// Free tables: covers code 18 gives "2" and 52.png when _sabi is 1, else 72.png; code 4 gives
// 23.png.
if (_cusalon[_m]>15) { 
_tnombre = BA.NumberToString(_cusalon[_m]-16);
if (_sabi==1) { 
_imgname = "5"+_tnombre+".png";
 }else {
_imgname = "7"+_tnombre+".png";
 };
 }else {
_imgname = "2"+_tnombre+".png";
 };
 }else {
// Occupied tables use other numbers: code 18 gives 56.png or 76.png, code 4 gives 233.png.
if (_cusalon[_m]>15) { 
_tnombre = BA.NumberToString(_cusalon[_m]-12);
if (_sabi==1) { 
_imgname = "5"+_tnombre+".png";
 }else {
_imgname = "7"+_tnombre+".png";
 };
 }else {
_imgname = "2"+BA.NumberToString(_cusalon[_m]+30-1)+".png";
 };
 };
_pix = (long) ((_lesalon[_m]*mostCurrent._panel1.getWidth())/(double)_c_ancho);
_piy = (long) ((_tosalon[_m]*mostCurrent._panel1.getHeight())/(double)_c_alto);
// Covers 16 and 17 are tall when _sabi is 0 and square otherwise, 1 is tall, 2 is wide, 3 to 7 are
// large squares, anything else uses 960. On an 800-wide floor panel 1500 scales to about 78 pixels
// and 960 to 50.
switch (BA.switchObjectToInt(_cusalon[_m],(int) (16),(int) (17),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: 
case 1: {
if (_sabi==0) { 
_anch = (long) (_v750*mostCurrent._panel1.getWidth()/(double)_c_ancho);
_alt = (long) (_v1500*mostCurrent._panel1.getHeight()/(double)_c_alto);
 }else {
_anch = (long) (_v1500*mostCurrent._panel1.getWidth()/(double)_c_ancho);
_alt = (long) (_v1500*mostCurrent._panel1.getHeight()/(double)_c_alto);
 };
 break; }
case 2: {
_anch = (long) (_v750*mostCurrent._panel1.getWidth()/(double)_c_ancho);
_alt = (long) (_v1500*mostCurrent._panel1.getHeight()/(double)_c_alto);
 break; }
case 3: {
_anch = (long) (_v1500*mostCurrent._panel1.getWidth()/(double)_c_ancho);
_alt = (long) (_v750*mostCurrent._panel1.getHeight()/(double)_c_alto);
 break; }
case 4: 
case 5: 
case 6: 
case 7: 
case 8: {
_anch = (long) (_v1500*mostCurrent._panel1.getWidth()/(double)_c_ancho);
_alt = (long) (_v1500*mostCurrent._panel1.getHeight()/(double)_c_alto);
 break; }
default: {
_anch = (long) (_v960*mostCurrent._panel1.getWidth()/(double)_c_ancho);
_alt = (long) (_v960*mostCurrent._panel1.getHeight()/(double)_c_alto);
 break; }
}
;
// A table handled as a ticket always uses image 145.png with the tall size, whatever its covers.
if (_ctsalon[_m]==1) { 
_imgname = "145"+".png";
_anch = (long) (_v750*mostCurrent._panel1.getWidth()/(double)_c_ancho);
_alt = (long) (_v1500*mostCurrent._panel1.getHeight()/(double)_c_alto);
 };
// A missing image file is replaced by a gray box so the table stays clickable.
if (File.Exists(_diini,_imgname)) { 
_mesaview.SetBackgroundImageNew(Common.LoadBitmap(_diini,_imgname).getObject());
 }else {
_mesaview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
_mesaview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panel1.AddView((android.view.View)(_mesaview.getObject()),(int) (_pix),(int) (_piy),(int) (_anch),(int) (_alt));
_mesaview2 = new anywheresoftware.b4a.objects.LabelWrapper();
// The label shares the MesaView event prefix and the tag, so tapping the number opens the table
// like tapping its image.
_mesaview2.Initialize(mostCurrent.activityBA,"MesaView");
// Free tables show white with dark text, printed ones red with yellow text, others dark gray with
// white text.
if ((_hosalon[_m]).equals("12:00:59") || (_hosalon[_m]).equals("00:00:59")) { 
_mesaview2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_mesaview2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 }else {
if (_imsalon[_m]==1) { 
_mesaview2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mesaview2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else {
_mesaview2.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_mesaview2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 };
_mesaview2.setTag((Object)(_m));
// The table number is shown as a whole number with grouping turned on.
_timo = Common.NumberFormat2(_mesalon[_m],(int) (1),(int) (0),(int) (0),Common.True);
_mesaview2.setText(BA.ObjectToCharSequence(_timo));
// Text size is (font - 2) times the ratio, replaced by 17 once it exceeds 18; font 22 with ratio 1
// gives 20, so 17 is used.
if ((mostCurrent._main._fzglo-2)*mostCurrent._main._textsizeratio>18) { 
_mesaview2.setTextSize((float) (17));
 }else {
_mesaview2.setTextSize((float) ((mostCurrent._main._fzglo-2)*mostCurrent._main._textsizeratio));
 };
_mesaview2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_mesaview2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The label's width comes from 5% of the height and its height from 5% of the width, placed at the
// table's top-left corner.
mostCurrent._panel1.AddView((android.view.View)(_mesaview2.getObject()),(int) (_pix),(int) (_piy),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
 }
};
Common.ProgressDialogHide();
// Printing starts only after the room is drawn, and ends by redrawing it again.
if (mostCurrent._main._enviarimpresion) { 
_servicioprinter();};
return "";
}
/**
 * Starts sending the jobs in _main._xpedido: decides from the first seven characters of slot 1
 * whether they are kitchen orders or documents that follow _main._ximprime, then either drops them
 * all or sends slot 1 through _enviarsp.
 */
public static String  _servicioprinter() throws Exception{
int _i = 0;
// Set first so a table cannot be opened while jobs are being sent; _cuentaespera restarts the wait
// count of _esperaabrir_tick.
_enservicioprinter = anywheresoftware.b4a.keywords.Common.True;
_cuentaespera = (int) (0);
_escocinasp = Common.False;
// Cleared here so _activity_resume and _sacasalon do not start the same jobs again.
mostCurrent._main._enviarimpresion = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._quillama = "Mesas";
// When _main._ip contains this text nothing is printed and all jobs are dropped.
if (mostCurrent._main._ip.toUpperCase().indexOf("I-LACARTA")!=-1) { 
_envioimpresp = anywheresoftware.b4a.keywords.Common.False;
 }else {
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
 };
// Slots 0 to 100 are deleted and emptied, then the room is redrawn.
if (_envioimpresp==Common.False) { 
// Nothing to print: drop the stored orders
{
final int step11 = 1;
final int limit11 = (int) (100);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
if ((mostCurrent._main._xpedido[_i]).equals("") == false) { 
File.Delete(File.getDirInternal(),mostCurrent._main._xpedido[_i]);
mostCurrent._main._xpedido[_i] = "";
 };
 }
};
_enservicioprinter = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_preparasalon((int) (3));
 }else {
// Processing starts at slot 1; slot 0 is never sent, though the deletion loops also clear it.
_siguesp = (int) (1);
mostCurrent._main._nopedido = mostCurrent._main._xpedido[_siguesp];
mostCurrent._main._impresora = mostCurrent._main._ximpres[_siguesp];
if ((mostCurrent._main._nopedido).equals("") == false) { 
if (File.Exists(File.getDirInternal(),mostCurrent._main._nopedido)) { 
_enviarsp(File.getDirInternal(),mostCurrent._main._nopedido,mostCurrent._main._impresora);
 };
 }else {
// An empty first slot just turns printing off without redrawing.
mostCurrent._main._enviarimpresion = Common.False;
_enservicioprinter = Common.False;
 };
 };
return "";
}
public static String  _siguiente() throws Exception{
// The next step runs from the 500 ms timer tick, not directly, so the socket callbacks return
// before it is closed.
_tmrimprip.setEnabled(Common.True);
return "";
}
/**
 * Switches to the chosen room when its code differs from _main._sala: updates the label, _sabi and
 * _nsuelo from the room arrays and redraws through _preparasalon.
 */
public static String  _slidemenu_click(Object _item) throws Exception{
int _i = 0;
mostCurrent._sm._hide();
if (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(mostCurrent._main._sala))!=BA.ObjectToNumber(_item)) { 
mostCurrent._main._sala = (int) (BA.ObjectToNumber(_item));
{
final int step3 = 1;
final int limit3 = (int) (99);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (mostCurrent._main._cosala[_i]==0) { 
if (true) break;};
if (mostCurrent._main._cosala[_i]==mostCurrent._main._sala) { 
mostCurrent._lblsalas.setText(BA.ObjectToCharSequence(mostCurrent._main._nosala[_i]));
_sabi = mostCurrent._main._bisala[_i];
_nsuelo = mostCurrent._main._susala[_i].toUpperCase();
if (true) break;
 };
 }
};
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Preparando el salon "+BA.NumberToString(mostCurrent._main._sala)));
_preparasalon((int) (2));
 };
return "";
}
/**
 * Result of an upload or print started through _b4aserver. Success continues the queue: after an
 * upload the next upload, after a print the next print, or the end of printing. Failure ends the
 * service, reports it and may keep kitchen orders as pending.
 */
public static String  _taskcompletesp(norradex.ast.b4aserver._taskresult _tr) throws Exception{
int _i = 0;
String _imes = "";
int _r = 0;
int _j = 0;
boolean _hayhueco = false;
if (_tr.Success) { 
// An upload finished; the next slot is looked at.
if (_enenviosp) { 
_siguesp = (int) (_siguesp+1);
_mirasihaymassp();
 }else {
// With one Print command everything has been printed, so all slots are cleared; otherwise only the
// current file is deleted before printing the next slot.
if (mostCurrent._main._sol1impr) { 
{
final int step6 = 1;
final int limit6 = (int) (100);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
if ((mostCurrent._main._xpedido[_i]).equals("") == false) { 
File.Delete(File.getDirInternal(),mostCurrent._main._xpedido[_i]);
mostCurrent._main._xpedido[_i] = "";
 };
 }
};
_enservicioprinter = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_preparasalon((int) (4));
 }else {
File.Delete(File.getDirInternal(),mostCurrent._main._nopedido);
_impresionsp();
 };
 };
 }else {
_enservicioprinter = Common.False;
_imes = "MAîTRE 4 Tablet no puede realizar la impresion en "+mostCurrent._main._impresora;
if (mostCurrent._main._ximprime) { 
// The failing id picks the message: the upload id points at the print server, the print id at the
// printer. Equal ids take the upload message.
switch (BA.switchObjectToInt(_tr.Id,_uploadtask,_printtask)) {
case 0: {
_imes = "No es posible conectar con http://"+mostCurrent._main._ip+"/astPrinter.php, es posible que el servidor de impresoras NO este activo.";
if (_escocinasp) { 
_imes = _imes+Common.CRLF+Common.CRLF+"¿Desea re-intentar el envio mas tarde?";
 };
 break; }
case 1: {
_imes = "MAîTRE 4 Tablet no puede realizar la impresion en "+mostCurrent._main._impresora;
if (_escocinasp) { 
_imes = _imes+Common.CRLF+Common.CRLF+"¿Desea re-intentar la impresión mas tarde?";
 };
 break; }
}
;
// Only kitchen orders can be kept; the choice is taken from a two-button box.
if (_escocinasp) { 
if (mostCurrent._main._activarlog) { 
_grabalogtra(_imes+" Guarda SI");};
_r = Common.Msgbox2(BA.ObjectToCharSequence(_imes),BA.ObjectToCharSequence("ATENCION"),mostCurrent._main._ximes[(int) (8)],"",mostCurrent._main._ximes[(int) (9)],(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r==DialogResponse.POSITIVE) { 
// Keep the unsent documents as pending, each in the first free slot
{
final int step21 = 1;
final int limit21 = (int) (100);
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
mostCurrent._main._hayimprepend = _j;
_hayhueco = Common.True;
if (true) break;
 };
 }
};
// With no free pending slot the copying stops at this order, a message is shown and the room is
// redrawn.
if (_hayhueco==Common.False) { 
Common.Msgbox(BA.ObjectToCharSequence("No le queda espacio para almacenar documentos pendientes de impresión (+100)"),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
_enservicioprinter = Common.False;
_preparasalon((int) (5));
if (true) return "";
 };
 };
 }
};
// Kept orders are not deleted from the internal folder.
_enservicioprinter = Common.False;
_preparasalon((int) (5));
if (true) return "";
 };
if (mostCurrent._main._activarlog) { 
_grabalogtra(_imes+" Guarda NO");};
// Declining deletes only the current order file; other slots stay listed in _main._xpedido.
File.Delete(File.getDirInternal(),mostCurrent._main._nopedido);
_enservicioprinter = Common.False;
_preparasalon((int) (6));
 }else {
// Documents that are not kitchen orders are reported, the current file is deleted and the room
// redrawn.
_enservicioprinter = Common.False;
if (mostCurrent._main._activarlog) { 
_grabalogtra(_imes);};
Common.Msgbox(BA.ObjectToCharSequence(_imes),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
File.Delete(File.getDirInternal(),mostCurrent._main._nopedido);
_preparasalon((int) (7));
 };
 }else {
// With printing turned off in _main._ximprime the failure is only logged and the file dropped.
if (mostCurrent._main._activarlog) { 
_grabalogtra("Impresora desactivada");};
File.Delete(File.getDirInternal(),mostCurrent._main._nopedido);
_enservicioprinter = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin envio a cocina"),Common.False);
_preparasalon((int) (8));
 };
 };
return "";
}
/**
 * Runs once per socket job: stops the timer, closes the connection, deletes the job file only when
 * _impbien is true and moves to the next slot.
 */
public static String  _tmrimprip_tick() throws Exception{
_tmrimprip.setEnabled(Common.False);
_ip_impresora.Close();
_ip_linea.Close();
if (_impbien) { 
File.Delete(File.getDirInternal(),mostCurrent._main._nopedido);};
_siguesp = (int) (_siguesp+1);
_mirasihaymasip();
return "";
}
}
