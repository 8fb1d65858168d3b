/*
 * Shows one table's order lines and their total, and lets the user charge or split the table or
 * free it with Back. Each resume posts a JSON body with a SQL statement and its parameters to
 * main._adr through starter._hc, using task 1 to read the lines or task 2 to free the table. The
 * reply comes back through the hc_ response events. _hc_streamfinish parses the rows into main's
 * parallel arrays, and _filllineas turns those arrays into labels and a total. The lifecycle code
 * first waits for a measured layout, then builds the activity BA, raises globals and
 * activity_create, and only then raises activity_resume, which starts the first query.
 */
package norradex.ast;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Table screen (started as "Pedidos" once main._mesa is set): the table's lines from Ml01 with
 * their total; its menu charges (Cobros) or splits (Division) the table; Back frees the table.
 */
public class pedidos extends Activity implements B4AActivity{
	/**
	 * The instance currently on screen. onCreate and onResume set it and onPause clears it, and
	 * the static handlers below reach this screen's views only through it.
	 */
	public static pedidos mostCurrent;
	/**
	 * Shared by every instance and reset on each onCreate, so WaitForLayout runs the create
	 * sequence at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout of the process finishes, so later creations pass
	 * false to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Held weakly so that a paused, non-finishing instance can be finished by the next onCreate
     * without this field keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * These are null until the first key event, then hold whether the handler exists.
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
            // Built on the application context so that it outlives any single instance of the
            // screen.
            processBA = new BA(this.getApplicationContext(), null, null, "norradex.ast", "norradex.ast.pedidos");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pedidos).");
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
        // A new root layout is made for every creation, so WaitForLayout has to measure it again.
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
            // A width of 0 means the first layout pass has not happened yet, so the check is
            // posted again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing the params to the measured pixels means that later loads into this layout see
			// the real screen size.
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
		// The activity BA is tied to this instance's layout and gets the process BA as its parent.
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.pedidos");
        
        // Only a weak reference is published, so a destroyed instance can still be collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        // The name "activity" is the prefix of the activity_ events raised for this wrapper.
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.pedidos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals, then the view wrappers in _globals, and only then
        // activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pedidos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// activity_create receives true only on the first creation in this process.
		isFirst = false;
		// activity_create may have finished this screen or started another, so resume is raised
		// only if this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pedidos) Resume **");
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
	 * Items are collected here and become real entries only in onCreateOptionsMenu. The
	 * invalidateOptionsMenu call after activity_create makes the menu be built again so that it
	 * includes them.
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
		// Returning false when nothing was added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar are put in the action bar, and only when
				        // there is room.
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
    // The home button is handled here, and every other item falls through to the listeners set in
    // onCreateOptionsMenu.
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
    // The hook's return value is ignored, and the menu is always shown.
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
       // The event is raised only if a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, not an instance.
     */
    public static Class<?> getObject() {
		return pedidos.class;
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
				// Other keys, and back before API 18, run synchronously, so the handler's result
				// decides whether the system default still runs.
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
			// The wrapper is passed as the sender. The result can be null, and a null result is
			// treated as handled.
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
			// This uses the same rule as key down: null or true stops the default, and false lets
			// it run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this newest one.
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
		// Open message boxes are dismissed before the pause is reported.
		Msgbox.dismiss(true);
        // isFinishing tells a pause the user caused by closing the screen apart from one where the
        // screen is only hidden.
        BA.LogInfo("** Activity (pedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing this makes a stale WaitForLayout, ResumeMessage or static handler stop reaching
        // this instance.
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
		// Any destroyed instance clears this, so a pending finish in the next onCreate is skipped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after the current lifecycle
        	// callback returns.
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
            BA.LogInfo("** Activity (pedidos) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to the process BA first. The hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals creates new, empty view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, and the loop assumes both arrays have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission is reported with true only when its result is PERMISSION_GRANTED.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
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

public Common __c = null;
/**
 * This is created empty in _globals. It must be bound to a view before _activity_create sizes it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblmesa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
/**
 * Unlike the labels, this is initialized and added in code, between the two labels.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvlineas = null;
public norradex.ast.main _main = null;
/**
 * Loads the "Pedidos" layout, puts the table number in the title and the top label, and moves
 * lbltotal to the bottom edge. The scroll view fills the gap between them. For example, with an
 * activity height of 800, lbltotal height 60 and lblmesa height 60, lbltotal's top becomes 740 and
 * the scroll view gets top 60 and height 680.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Pedidos",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Mesa "+main._mesa));
mostCurrent._lblmesa.setText(BA.ObjectToCharSequence("Mesa "+main._mesa));
mostCurrent._lblmesa.setWidth(mostCurrent._activity.getWidth());
// Both labels use main._fonsize scaled by main._textsizeratio, so a ratio of 1 keeps the base
// size.
mostCurrent._lblmesa.setTextSize((float) (main._fonsize*main._textsizeratio));
mostCurrent._lbltotal.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._lbltotal.getHeight()));
mostCurrent._lbltotal.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lbltotal.setTextSize((float) (main._fonsize*main._textsizeratio));
// the lines scroll between the table's name and the total
mostCurrent._scvlineas.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvlineas.getObject()),(int) (0),mostCurrent._lblmesa.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._lbltotal.getTop()-mostCurrent._lblmesa.getHeight()));
// The event names are lowercased when the menu is built, so these reach _mnucobrar_click and
// _mnudividir_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Cobrar"),"mnuCobrar");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dividir"),"mnuDividir");
return "";
}
/**
 * Back always returns True, so onKeyDown does not finish the screen on its own. Either the task 2
 * reply closes it, or the screen is closed directly. Other keys return False, so the system
 * default runs for them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// frees the table as division does; the screen closes on the reply
if (s._val(mostCurrent.activityBA,main._mesa)!=0) { 
// Task id 2 makes _hc_streamfinish finish the screen only after the update has been answered.
_executeremotequery(new org.json.JSONObject().put("sql","UPDATE "+main._gsnt+"Me01 SET Estado = ' ',UltimaLinea = 0,PendConfirmar = '.' WHERE NrMesa = ?").put("params",new org.json.JSONArray().put((long) (s._val(mostCurrent.activityBA,main._mesa)))).toString(),(int) (2));
 }else {
// With no table number there is no remote row to free, so the screen closes at once.
mostCurrent._activity.Finish();
 };
return Common.True;
 };
return Common.False;
}
/**
 * Nothing is saved on pause. The lines are read again on the next resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every return to this screen, including from Cobros or Division, so the lines shown
 * always reflect the latest rows in Ml01.
 */
public static String  _activity_resume() throws Exception{
// a charged table leaves main._mesa empty
if ((main._mesa).equals("")) { 
mostCurrent._activity.Finish();
 }else {
// The table number is bound as a long parameter, and ORDER BY Linea fixes the order of the rows in
// the arrays.
_executeremotequery(new org.json.JSONObject().put("sql","SELECT Articulo1,Nombre,Cantidad,Precio,TipoIva,Articulo2,Importe,TipoPrecio,Peso,Cajero,Persona,NuGrupo FROM "+main._gsnt+"Ml01 WHERE NrMesa = ? ORDER BY Linea").put("params",new org.json.JSONArray().put((long) (s._val(mostCurrent.activityBA,main._mesa)))).toString(),(int) (1));
 };
return "";
}
/**
 * Sends the JSON text as UTF-8 bytes in a POST to main._adr on starter's shared client. The task
 * id comes back with the hc_ events and selects the branch in _hc_streamfinish.
 */
public static String  _executeremotequery(String _query,int _taskid) throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _request = null;
_request = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_request.InitializePost2(main._adr,_query.getBytes("UTF8"));
starter._hc.Execute(processBA,_request,_taskid);
return "";
}
/**
 * Rebuilds the scroll panel from main's arrays. Each line is a label 40 dip high placed at i times
 * that height. Drawing stops at the first code of 0, or after slot 200 when all 201 slots are
 * used.
 */
public static String  _filllineas() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
int _alto = 0;
double _total = 0;
_pnl = mostCurrent._scvlineas.getPanel();
_pnl.RemoveAllViews();
// The height is converted once from dip, so the row positions and the panel height use the same
// value.
_alto = Common.DipToCurrent((int) (40));
_total = 0;
for (_i = 0; _i <= 200; _i++) {
if (main._codpla[_i]==0) { 
break;};
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextSize((float) (main._fzglo*main._textsizeratio));
// Each row shows the quantity with main._unidecimal decimals, then the trimmed name, then the
// amount with two decimals. For example, quantity 2, name "Agua " and amount 3.5 with unidecimal 0
// give "2  Agua  3.50".
_lbl.setText(BA.ObjectToCharSequence(Common.NumberFormat2(main._unipla[_i],(int) (1),main._unidecimal,main._unidecimal,Common.True)+"  "+main._nompla[_i].trim()+"  "+Common.NumberFormat2(main._imppla[_i],(int) (1),(int) (2),(int) (2),Common.True)));
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_i*_alto),mostCurrent._scvlineas.getWidth(),_alto);
// as cobros and division add the total
if (main._codpla[_i]!=999990) { 
_total = _total+main._imppla[_i];};
 }
// After a break, _i is the number of lines drawn, so three lines give a panel 120 dip high. After
// a full loop _i is 201.
_pnl.setHeight((int) (_i*_alto));
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence("Total: "+Common.NumberFormat2(_total,(int) (1),(int) (2),(int) (2),Common.True)));
return "";
}
/**
 * This is raised from initializeGlobals before activity_create, which depends on these wrappers
 * existing.
 */
public static String  _globals() throws Exception{
mostCurrent._lblmesa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvlineas = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Shows a message built from two main._ximes entries with main._nprogram as the title, then
 * releases the response.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+main._ximes[(int) (14)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
_response.Release();
return "";
}
/**
 * The shared output stream is reset to an empty byte array before each body is streamed into it.
 * _hc_streamfinish then reads the whole body with the same task id.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
main._hc_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"hc",main._hc_out.getObject(),Common.False,_taskid);
return "";
}
/**
 * When the stream fails, _l_result stays unset and the reply does not start with "[", so the code
 * shows a message instead of parsing.
 */
public static String  _hc_streamfinish(boolean _success,int _taskid) throws Exception{
String _l_result = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _records = null;
anywheresoftware.b4a.objects.collections.Map _record = null;
int _i = 0;
if (_success) { 
// The UTF-8 bytes collected in main._hc_out are decoded into the reply text.
_l_result = Common.BytesToString(main._hc_out.ToBytesArray(),(int) (0),main._hc_out.ToBytesArray().length,"utf8");};
if (_l_result.trim().startsWith("[") == false) { 
// not a list of rows: the database's message (or nothing)
if (s._at(mostCurrent.activityBA,_l_result,"Access denied")>-1) { 
Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+main._ximes[(int) (19)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+Common.CRLF+Common.CRLF+main._ximes[(int) (13)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 };
return "";
 };
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_l_result);
// Task 1 loads the lines and task 2 confirms that the table was freed. Any other id does nothing.
switch (_taskid) {
case 1: {
// the table's lines from index 0; the first empty code (0) ends the list
_records = _jp.NextArray();
_record = new anywheresoftware.b4a.objects.collections.Map();
// All 201 slots are rewritten, and slots past the last row are zeroed so that no lines from an
// earlier table remain. For example, 3 rows fill slots 0 to 2 and clear slots 3 to 200, so
// _filllineas stops at 3. Rows beyond 201 are ignored.
for (_i = 0; _i <= 200; _i++) {
if (_i<_records.getSize()) { 
_record.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_records.Get(_i)));
main._codpla[_i] = BA.ObjectToLongNumber(_record.Get((Object)("Articulo1")));
main._nompla[_i] = BA.ObjectToString(_record.Get((Object)("Nombre")));
main._unipla[_i] = BA.ObjectToNumber(_record.Get((Object)("Cantidad")));
main._prepla[_i] = BA.ObjectToNumber(_record.Get((Object)("Precio")));
main._nivpla[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("TipoIva"))));
main._compla[_i] = BA.ObjectToLongNumber(_record.Get((Object)("Articulo2")));
main._imppla[_i] = BA.ObjectToNumber(_record.Get((Object)("Importe")));
main._tprpla[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("TipoPrecio"))));
main._pespla[_i] = BA.ObjectToNumber(_record.Get((Object)("Peso")));
main._cajpla[_i] = BA.ObjectToLongNumber(_record.Get((Object)("Cajero")));
main._perpla[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("Persona"))));
// Keeps a string copy of Persona next to the numeric value.
main._tippla[_i] = BA.NumberToString(main._perpla[_i]);
main._grupla[_i] = BA.ObjectToLongNumber(_record.Get((Object)("NuGrupo")));
 }else {
main._codpla[_i] = (long) (0);
main._nompla[_i] = "";
main._unipla[_i] = 0;
main._prepla[_i] = 0;
main._nivpla[_i] = (int) (0);
main._compla[_i] = (long) (0);
main._imppla[_i] = 0;
main._tprpla[_i] = (int) (0);
main._pespla[_i] = 0;
main._cajpla[_i] = (long) (0);
main._perpla[_i] = (int) (0);
main._tippla[_i] = "";
main._grupla[_i] = (long) (0);
 };
// The order slot is cleared for every index, whether or not it holds a row.
main._ordpla[_i] = (int) (0);
 }
// Redraws only after every slot has been rewritten, so the total covers exactly the new lines.
_filllineas();
 break; }
case 2: {
// the table is free again
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Opens the Cobros screen. When it returns and main._mesa is empty, _activity_resume closes this
 * screen.
 */
public static String  _mnucobrar_click() throws Exception{
Common.StartActivity(processBA,(Object)("Cobros"));
return "";
}
public static String  _mnudividir_click() throws Exception{
// Opens the Division screen. The lines are read again when this screen resumes.
Common.StartActivity(processBA,(Object)("Division"));
return "";
}
/**
 * There are no process globals here, so this returns at once.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
