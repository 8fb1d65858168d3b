/*
 * Settles the bill of one table: it reads the table's row from a remote SQL endpoint, lets the
 * user pay by cash, credit, card or hotel room, and writes the settlement back before closing. The
 * Android callbacks at the top turn lifecycle, menu and key events into B4A events, which reach
 * the static underscore subs below through mostCurrent. Each SQL statement is posted over HTTP
 * with a task id (_edonde), and _hc_streamfinish uses that id to start the next statement, so the
 * writes form a strict chain. Payment state lives in static fields that _globals resets on every
 * create.
 */
package norradex.ast;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.specci48.spdialogs.MyCustomActivities;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each static underscore sub works on the instance held in mostCurrent, which onPause sets to
 * null, so these subs expect a screen that has been created and not yet paused.
 */
public class cobros extends android.app.Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the lifecycle code compares against it
	 * to ignore callbacks for an instance that is no longer in front.
	 */
	public static cobros mostCurrent;
	/**
	 * afterFirstLayout stops WaitForLayout from polling once the layout has a size; isFirst is
	 * passed to activity_create and turns false after the first create in the process.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing; a later onCreate finishes it so only
     * one copy of this screen stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	
	 /**
	  * Cached answers to subExists, looked up on the first key event so the lookup runs once per
	  * instance; null means not checked yet.
	  */
	 private Boolean onKeySubExist = null;
	 private Boolean onKeyUpSubExist = null;
	
	/**
	 * Creates the process-wide BA only on the first create in the process, then attaches an empty
	 * BALayout and waits for it to be measured before any B4A code runs, because the layout file
	 * and the percentage sizing in _activity_create need real width and height.
	 */
	@Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
       mostCurrent = this;
		 if (processBA == null) {
			 processBA = new BA(this.getApplicationContext(), null, null, "norradex.ast", "norradex.ast.cobros");
			 processBA.loadHtSubs(this.getClass());
	    	    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	    	    BALayout.setDeviceScale(deviceScale);
            
		 }
		 else if (previousOne != null) {
			 // A previous instance that is still reachable is finished, so two copies of this
			 // screen never coexist.
			 Activity p = previousOne.get();
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (cobros).");
				 p.finish();
			 }
		 }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, which is why the title is removed
		// before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // Clears the activity BA reference until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout reports a non-zero width, then pins
	 * the layout params to the measured size and runs afterFirstLayout once. It stops quietly when
	 * the screen has been paused (mostCurrent null) or when an earlier run already completed.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels keeps later size reads stable while views
			// are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, resets view ids, runs process globals and then the globals sub, and
	 * raises activity_create followed by activity_resume. The second mostCurrent check matters
	 * because activity_create may pause or replace this instance, and resume is then skipped.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.cobros");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.cobros", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before globals, so _globals and _activity_create can read values
        // that main prepares.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cobros) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cobros) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create, such as the mnuAcerca entry, appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects the items added during activity_create; onCreateOptionsMenu turns them into Android
	 * menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists and lets a
	 * hook take over; otherwise adds each stored item with its icon and, when addToBar is set,
	 * SHOW_AS_ACTION_IF_ROOM. Returns false when there are no items, so no menu is shown.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased, so the item added as "mnuAcerca" raises
            // mnuacerca_click, handled by _mnuacerca_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
		
		}
 /**
  * The home button raises activity_actionbarhomeclick; any other item gets the default handling,
  * since stored items carry their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
	/**
	 * Raises <eventName>_click from the UI with the item title as sender, and always consumes the
	 * click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return cobros.class;
	}
	/**
	 * Hooks may consume the key first. When an activity_keypress sub exists, Back on API 18 and
	 * later is consumed at once and the sub runs later through the handler; other keys run the sub
	 * now and fall back to the default handling only when it declines.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
		 * A null or true result from activity_keypress consumes the key. A false result on Back
		 * finishes the activity and consumes the key; a false result on any other key returns
		 * false, so onKeyDown passes that key to Android.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup: the sub lookup is cached, and a null or true
     * result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignored before afterFirstLayout has created _activity and for instances that are no longer
     * current. Raises activity_pause with isFinishing as the user-closed flag, marks the process
     * paused and clears mostCurrent, so the static subs must not run on this instance afterwards.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (cobros) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // Only a pause that is not a finish records this instance, for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * A destroyed instance needs no finishing, so previousOne is cleared.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. When the activity BA already exists, the resume event is
     * posted rather than raised inline; during first creation afterFirstLayout raises
     * activity_resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the resumed activity weakly and raises activity_resume only if that instance is still
      * current when the post runs, so a pause in between suppresses the event.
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
            BA.LogInfo("** Activity (cobros) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing each name with whether
     * its grant result equals PERMISSION_GRANTED; both arrays are read at the same index.
     */
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    /**
     * Finds the package's main class by name and calls its static initializeProcessGlobals through
     * reflection. Any failure, whether a missing class or method or an exception inside the call,
     * is rethrown as a RuntimeException and aborts the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfon = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncaja = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncredito = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntarjeta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancela = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtentrega = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcambio = null;
/**
 * Payment mode: 0 before a choice, 1 cash, 2 credit, 3 card, 101 hotel room. It selects the
 * branches in _actummesa and _hc_streamfinish, the list that _listascrollview shows and the
 * follow-up in _revisadedonde.
 */
public static int _nticcob = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimpo = null;
/**
 * _nfac and _nimp come from the NrFactura and Impresa columns of the table row; every payment
 * button refuses to proceed while either is 0.
 */
public static long _nfac = 0L;
public static int _nimp = 0;
public static int _mcubierto = 0;
public static long _mcliente = 0L;
public static int _mcomensa = 0;
public static int _nrreimp = 0;
/**
 * Opening time read from the table row; when it is empty, _actummesa uses the time of payment.
 */
public static String _horamesa = "";
/**
 * Rebuilt by _calculatot from main's line arrays: _sumtot is the gross total rounded to two
 * decimals, _sumiva the summed tax.
 */
public static double _sumtot = 0;
public static double _sumiva = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblespera = null;
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvlistamain = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
/**
 * Index of the highlighted list row, -1 when none. _activity_create sets it to -1, and it is kept
 * across relistings, so the same index is highlighted again.
 */
public static int _selectedrow = 0;
public GradientDrawable _pl = null;
public GradientDrawable _tr = null;
public GradientDrawable _at = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcobro = null;
/**
 * Code and name of the chosen customer, card or room; _actummesa, _cargahabitacion and the
 * confirmation texts read them.
 */
public static long _codsel = 0L;
public static String _nomsel = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlacecan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnacepta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancela2 = null;
/**
 * Card codes and names, 100 slots, filled by the task 8 reply up to index 99.
 */
public static long[] _tacodigo = null;
public static String[] _tanombre = null;
/**
 * Room numbers and guest names, 1000 slots, cleared by _btnhotel and filled by the task 9 reply up
 * to index 999.
 */
public static long[] _hanumero = null;
public static String[] _hanombre = null;
/**
 * _ntot is the table amount from the Importe column, and _cambio is the change that _calcambio
 * computes against it.
 */
public static double _ntot = 0;
public static double _cambio = 0;
public GradientDrawable _na = null;
public GradientDrawable _ne = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Per-group bases and taxes in cents, indexes 0 to 4, written by _calculatot and read by
 * _cargahabitacion; _coleiva[0] stays 0 because tax group 0 gets no tax.
 */
public static double[] _colebas = null;
public static double[] _coleiva = null;
/**
 * The print step that ran last: 0 none, 1 the monitor job in _salidafinal, 2 the room slip in
 * _imprimetalon. _revisadedonde reads it on resume to choose the next step.
 */
public static int _dedonde = 0;
/**
 * Camarero value of the table row, used after CA on the room slip; 0 when the column is null.
 */
public static int _ncamarx = 0;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public b4aserverservice _b4aserverservice = null;
public serprinter _serprinter = null;
public pedidos _pedidos = null;
public configura _configura = null;
public im _im = null;
public idio _idio = null;
public mesas _mesas = null;
public salas _salas = null;
public starter _starter = null;
public b4aserver _b4aserver = null;
public s _s = null;
public division _division = null;
public ayuda _ayuda = null;
public onoffcocina _onoffcocina = null;
public ciflet _ciflet = null;
/**
 * Prepares the gradients, loads the Cobros layout and sizes every view by percentages of the
 * activity. It then zeroes _nfac and _nimp and asks for the table row through _leemesa, so payment
 * stays blocked until that reply arrives.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _nsize = 0;
// Text sizes below are _nsize times main._textsizeratio, so one base size scales all labels and
// buttons.
_nsize = (int) (mostCurrent._main._fonsize);
mostCurrent._at.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (123),(int) (9)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (210),(int) (58))});
mostCurrent._pl.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (25),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (15),(int) (15),(int) (15))});
mostCurrent._tr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent});
mostCurrent._na.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (123),(int) (9)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (210),(int) (58))});
mostCurrent._ne.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (95),(int) (95),(int) (95))});
mostCurrent._activity.LoadLayout("Cobros",mostCurrent.activityBA);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._main._nprogram));
// The main._nres title replaces the program name only when it is not empty.
if ((mostCurrent._main._nres).equals("") == false) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._main._nres));
 };
mostCurrent._espera.setWidth((int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// Centres the wait panel vertically: a 1280 px activity and a 300 px panel give a top of 490.
mostCurrent._espera.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._espera.getHeight())/(double)2));
mostCurrent._espera.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._espera.setBackground(mostCurrent._ne.getObject());
mostCurrent._lblespera.setWidth(mostCurrent._espera.getWidth());
mostCurrent._lblespera.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblespera.setTextSize((float) (mostCurrent._main._fonsize*mostCurrent._main._textsizeratio));
mostCurrent._lblespera.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblespera.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlimpo.setWidth((int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._pnlimpo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (235),(int) (215)));
mostCurrent._pnlimpo.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._pnlimpo.getHeight())/(double)2));
mostCurrent._pnlimpo.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._pnlimpo.getWidth())/(double)2));
mostCurrent._pnlimpo.setBackground(mostCurrent._ne.getObject());
mostCurrent._pnlcobro.setWidth(mostCurrent._activity.getWidth());
// The payment panel takes the bottom fifth: a 1280 px tall activity gives a 256 px panel with its
// top at 1024.
mostCurrent._pnlcobro.setHeight((int) (mostCurrent._activity.getHeight()/(double)5));
mostCurrent._pnlcobro.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._pnlcobro.getHeight()));
mostCurrent._label3.setTop((int) (0));
mostCurrent._label3.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._main._nres+" - ["+mostCurrent._main._xcjnombre+"]"));
mostCurrent._label3.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._label4.setTop((int) (0));
mostCurrent._label4.setWidth(mostCurrent._pnlimpo.getWidth());
mostCurrent._label4.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._label2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._label2.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbltotal.setTop(mostCurrent._label2.getTop());
mostCurrent._lbltotal.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lbltotal.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._lbltotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbltotal.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._label5.setTop((int) (mostCurrent._label2.getTop()+mostCurrent._label2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._label5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._label5.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._txtentrega.setTop(mostCurrent._label5.getTop());
mostCurrent._txtentrega.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._txtentrega.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._txtentrega.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._label6.setTop((int) (mostCurrent._label5.getTop()+mostCurrent._label5.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._label6.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label6.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._label6.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblcambio.setTop(mostCurrent._label6.getTop());
mostCurrent._lblcambio.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lblcambio.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._lblcambio.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblcambio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblcambio.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
// The amount panel ends 2% of the height below the change row, so all three rows fit inside it.
mostCurrent._pnlimpo.setHeight((int) (mostCurrent._lblcambio.getTop()+mostCurrent._lblcambio.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
// The four payment buttons form a 2x2 grid, each half the width less 2% and half the panel height
// less 1%: cash at top left, credit to its right, card below cash, and the cancel button beside
// card.
mostCurrent._btncaja.setWidth((int) ((mostCurrent._activity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btncaja.setHeight((int) ((mostCurrent._pnlcobro.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btncaja.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btncaja.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btncaja.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._btncredito.setWidth(mostCurrent._btncaja.getWidth());
mostCurrent._btncredito.setHeight(mostCurrent._btncaja.getHeight());
mostCurrent._btncredito.setLeft((int) (mostCurrent._btncaja.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._btncredito.setTop(mostCurrent._btncaja.getTop());
mostCurrent._btncredito.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._btntarjeta.setWidth(mostCurrent._btncaja.getWidth());
mostCurrent._btntarjeta.setHeight(mostCurrent._btncaja.getHeight());
mostCurrent._btntarjeta.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btntarjeta.setTop((int) (mostCurrent._btncaja.getTop()+mostCurrent._btncaja.getHeight()));
mostCurrent._btntarjeta.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._btncancela.setWidth(mostCurrent._btncaja.getWidth());
mostCurrent._btncancela.setHeight(mostCurrent._btncaja.getHeight());
mostCurrent._btncancela.setLeft(mostCurrent._btncredito.getLeft());
mostCurrent._btncancela.setTop(mostCurrent._btntarjeta.getTop());
mostCurrent._btncancela.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
// With hotel support the cancel button is relabelled, and _btncancela_click then opens the room
// charge instead of leaving.
if (mostCurrent._main._hayhotel) { 
mostCurrent._btncancela.setText(BA.ObjectToCharSequence("Hotel"));
 };
mostCurrent._pnlacecan.setWidth(mostCurrent._activity.getWidth());
// The accept/cancel bar is as tall as one button plus 1% and sits at the bottom; _listascrollview
// makes it visible.
mostCurrent._pnlacecan.setHeight((int) (mostCurrent._btncancela.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._pnlacecan.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._pnlacecan.getHeight()));
mostCurrent._btnacepta.setWidth(mostCurrent._btncaja.getWidth());
mostCurrent._btnacepta.setHeight(mostCurrent._btncaja.getHeight());
mostCurrent._btnacepta.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btnacepta.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btnacepta.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
mostCurrent._btncancela2.setWidth(mostCurrent._btnacepta.getWidth());
mostCurrent._btncancela2.setHeight(mostCurrent._btnacepta.getHeight());
mostCurrent._btncancela2.setLeft((int) (mostCurrent._btnacepta.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._btncancela2.setTop(mostCurrent._btnacepta.getTop());
mostCurrent._btncancela2.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
// The background image fills from below the title label to the bottom and is sent behind the other
// views.
mostCurrent._imgfon.setTop(mostCurrent._label3.getHeight());
mostCurrent._imgfon.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._imgfon.getTop()));
mostCurrent._imgfon.setWidth(mostCurrent._activity.getWidth());
mostCurrent._imgfon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._diini,mostCurrent._main._foini).getObject()));
mostCurrent._imgfon.SendToBack();
// The scroll view is created here, at full width and half height below the title; _listascrollview
// later moves and resizes it.
mostCurrent._scvlistamain.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._scvlistamain.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvlistamain.getObject()),(int) (0),mostCurrent._label3.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._scvlistamain.SendToBack();
_selectedrow = (int) (-1);
// The menu entry takes its title from main._ximes[2], and its event name leads to
// _mnuacerca_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (2)]),"mnuAcerca");
// Credit is disabled when main._xcjcobrocre is 0; the task 1 reply applies the same rule again.
if (mostCurrent._main._xcjcobrocre==0) { 
mostCurrent._btncredito.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._txtentrega.RequestFocus();
// Zeroed so the payment buttons reject a tap until the reply to _leemesa supplies the invoice
// number and the printed flag.
_nfac = (long) (0);
_nimp = (int) (0);
mostCurrent._ime.Initialize("IME");
_leemesa();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// no key is consumed: back closes the activity, the menu key shows the menu
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Runs on every resume, including the return from the SerPrinter activity, which is how the print
 * steps continue; with _dedonde 0 it does nothing.
 */
public static String  _activity_resume() throws Exception{
_revisadedonde();
return "";
}
/**
 * Inserts the credit entry into Cr01, prefixed by main._gsnt: series and invoice number, current
 * date and time, _sumtot to two decimals, the customer _mcliente, state P and main._tmp through
 * s._val. It posts with task 4 so the table reset follows. _calculatot must have run first.
 */
public static String  _actucredito() throws Exception{
String _sql1 = "";
String _insert = "";
// NrTicket is the series, a slash, and the invoice number after six spaces are prepended and the
// result passes through s._right with 6.
_sql1 = "('"+mostCurrent._main._aserf+"/"+s._right(mostCurrent.activityBA,"      "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_nfac,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (6))+"',0,";
// DateTime formats are shared by the whole process, so each is set right before a date or time is
// formatted.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_sql1 = _sql1+"'"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_sql1 = _sql1+"'"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtot,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(_mcliente)+",'P',"+BA.NumberToString(s._val(mostCurrent.activityBA,mostCurrent._main._tmp))+")";
if (_sql1.length()!=0) { 
_sql1 = _sql1+";";
_insert = "INSERT INTO "+mostCurrent._main._gsnt+"Cr01 ";
_insert = _insert+"(NrTicket,ImpCobro,Fecha,Hora,Importe,Cliente,Estado,nrTPV) VALUES ";
_executeremotequery(_insert+_sql1,(int) (4));
 };
return "";
}
/**
 * Builds one multi-row INSERT into Ol<tmp> from every slot of main's line arrays, indexes 0 to
 * 200, whose code is non-zero, computing the tax per line. It posts with task 2 so the header
 * insert follows. The values must stay in the same order as the column list below.
 */
public static String  _actulmesa() throws Exception{
String _sql1 = "";
String _insert = "";
int _i = 0;
int _nlinea = 0;
String _tiva = "";
String _txt = "";
int _pos = 0;
int _pos2 = 0;
double _poriva = 0;
double _impsubt = 0;
double _impsubt2 = 0;
double _impsubt3 = 0;
double _impsubt4 = 0;
double _impsubt5 = 0;
double _porsubt = 0;
double _impneto = 0;
double _impiva = 0;
Common.DateTime.setDateFormat("yyyy/MM/dd");
// cotick 1 picks the ticket tax mode ivti, otherwise the invoice mode ivfa; A adds the tax on top
// of the price, any other value treats the price as already including it.
if (mostCurrent._main._cotick==1) { 
_tiva = mostCurrent._main._ivti;
 }else {
_tiva = mostCurrent._main._ivfa;
 };
for (_i = 0; _i <= 200; _i++) {
if (mostCurrent._main._codpla[_i]!=0) { 
_porsubt = 0;
// discount lines carry their percentage in the description
if (mostCurrent._main._codpla[_i]==999996L || mostCurrent._main._codpla[_i]==999995L) { 
// Discount lines keep only their amount: units and price are set to zero.
mostCurrent._main._unipla[_i] = 0;
mostCurrent._main._prepla[_i] = 0;
_pos = mostCurrent._main._nompla[_i].indexOf("%");
if (_pos!=-1) { 
// The text ends one character before the %, dropping the character just before the sign; when it
// holds a comma it goes through s._stuff before s._val.
_txt = mostCurrent._main._nompla[_i].substring(0,_pos-1);
if (_txt.indexOf(",")!=-1) { 
_txt = s._stuff(mostCurrent.activityBA,_txt,".",",");};
_porsubt = s._val(mostCurrent.activityBA,_txt);
}else {
_porsubt = 0;
 };
// Code 999996 stores the percentage negated, so the two discount codes differ only in sign.
if (mostCurrent._main._codpla[_i]==999996L) { 
_porsubt = _porsubt*-1;
 };
 };
// weight between " (" and " K" in the description
_pos = mostCurrent._main._nompla[_i].indexOf(" (");
if (_pos!=-1) { 
_pos2 = mostCurrent._main._nompla[_i].indexOf(" K");
if (_pos2!=-1) { 
// For "Jamón (0,25 Kg)" the slice starts after " (" and ends before " K", giving "0,25".
_txt = mostCurrent._main._nompla[_i].substring(_pos+2,_pos2);
if (_txt.indexOf(",")!=-1) { 
_txt = s._stuff(mostCurrent.activityBA,_txt,".",",");};
mostCurrent._main._pespla[_i] = s._val(mostCurrent.activityBA,_txt);
 };
 };
// Group 0 has no rate; groups 1 to 3 use iiva1 to iiva3 and any other group iiva4. For group 0
// _poriva keeps the previous line's rate, but the tax branch below skips it then.
switch (BA.switchObjectToInt(mostCurrent._main._nivpla[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_impsubt4 = _impsubt4+mostCurrent._main._imppla[_i];
 break; }
case 1: {
_impsubt3 = _impsubt3+mostCurrent._main._imppla[_i];
_poriva = mostCurrent._main._iiva1;
 break; }
case 2: {
_impsubt2 = _impsubt2+mostCurrent._main._imppla[_i];
_poriva = mostCurrent._main._iiva2;
 break; }
case 3: {
_impsubt = _impsubt+mostCurrent._main._imppla[_i];
_poriva = mostCurrent._main._iiva3;
 break; }
default: {
_impsubt5 = _impsubt5+mostCurrent._main._imppla[_i];
_poriva = mostCurrent._main._iiva4;
 break; }
}
;
_impneto = 0;
// At 21%: in included mode a 12.10 line gives net 10.00 and tax 2.10; in added mode a 10.00 line
// gives tax 2.10.
if (mostCurrent._main._nivpla[_i]>0) { 
if (_tiva.equals("A")) { 
_impiva = mostCurrent._main._imppla[_i]*_poriva/100.0;
 }else {
if (_poriva!=0) { 
_impneto = mostCurrent._main._imppla[_i]/(1.0+_poriva/100.0);
 };
_impiva = mostCurrent._main._imppla[_i]-_impneto;
 };
 }else {
_impiva = 0;
 };
// Rows are joined with commas, and only the first row has no leading comma.
if (_sql1.length()==0) { 
_sql1 = _sql1+"(";
 }else {
_sql1 = _sql1+",(";
 };
_nlinea = _nlinea+1;
// The Peso column keeps the parsed weight only when the name contains main._c_peso; otherwise it
// takes the unit count.
if (mostCurrent._main._nompla[_i].indexOf(mostCurrent._main._c_peso)==-1) { 
mostCurrent._main._pespla[_i] = mostCurrent._main._unipla[_i];
 };
_sql1 = _sql1+mostCurrent._main._mesa+","+BA.NumberToString(mostCurrent._main._codpla[_i])+","+BA.NumberToString(mostCurrent._main._compla[_i])+",'"+mostCurrent._main._nompla[_i]+"',";
_sql1 = _sql1+Common.NumberFormat2(mostCurrent._main._unipla[_i],1,2,2,false)+","+Common.NumberFormat2(mostCurrent._main._prepla[_i],1,2,2,false)+","+BA.NumberToString(mostCurrent._main._nivpla[_i])+",'";
_sql1 = _sql1+Common.DateTime.Date(Common.DateTime.getNow())+"',0,0,"+Common.NumberFormat2(_nfac,1,0,0,false)+",'"+mostCurrent._main._aserf+"',"+Common.NumberFormat2(mostCurrent._main._imppla[_i],1,2,2,false)+",";
// Persona and nuGrupo values: discounts get 999,999, subtotal lines (name starting with Chr(187)
// followed by SubT) get 998 and their group, and ordinary lines get 1 and their group.
if (mostCurrent._main._codpla[_i]==999996L || mostCurrent._main._codpla[_i]==999995L) { 
_sql1 = _sql1+"999,999,";
 }else if (s._left(mostCurrent.activityBA,mostCurrent._main._nompla[_i],(long) (5)).equals(BA.ObjectToString(Common.Chr((int) (187)))+"SubT")) { 
_sql1 = _sql1+"998,"+BA.NumberToString(mostCurrent._main._grupla[_i])+",";
 }else {
_sql1 = _sql1+BA.NumberToString(1)+","+BA.NumberToString(mostCurrent._main._grupla[_i])+",";
 };
_sql1 = _sql1+Common.NumberFormat2(_impiva,1,2,2,false)+",0,"+BA.NumberToString(mostCurrent._main._tprpla[_i])+","+Common.NumberFormat2(mostCurrent._main._pespla[_i],1,2,2,false)+","+BA.NumberToString(mostCurrent._main._cajpla[_i])+",";
_sql1 = _sql1+BA.NumberToString(_nlinea)+","+Common.NumberFormat2(_porsubt,1,2,2,false)+","+BA.NumberToString(0L)+",0)";
 }
};
// An empty _sql1 means no slot had a code; nothing is posted then, and the chain stops here.
if (_sql1.length()!=0) { 
_sql1 = _sql1+";";
_insert = "INSERT INTO "+mostCurrent._main._gsnt+"Ol"+mostCurrent._main._tmp+" ";
_insert = _insert+"(NrMesa,Articulo,nrLinea,Descripcion,Cantidad,Precio,TipoIva,Fecha,";
_insert = _insert+"NrArqueo,Cerrado,NrFactura,Serie,Importe,Persona,nuGrupo,";
_insert = _insert+"ImporteIva,Anulacion,TipoPrecio,Peso,Cajero,NrOrden,Descuento,NrTarjeta,ceTurno) VALUES ";
_executeremotequery(_insert+_sql1,(int) (2));
 };
return "";
}
/**
 * Inserts the ticket header into Om<tmp>: table, language, covers, invoice, series, date, opening
 * and payment times, user, customer, payment type and label, diners, tax, amount and the entered
 * tip. It posts with task 3 so the step for the payment mode follows.
 */
public static String  _actummesa() throws Exception{
String _sql1 = "";
String _insert = "";
double _ctot = 0;
double _importe = 0;
String _formapago = "";
String _iva = "";
int _tipcobro = _nticcob;
// switchObjectToInt returns the position of the matching option, so case 0 is cash (1), case 1
// credit (2), case 2 room (101) and default the card mode. Cash records no tip; the other modes
// take the entry field as the tip, because their screens relabel it Propina.
switch (BA.switchObjectToInt(_nticcob,(int) (1),(int) (2),(int) (101))) {
case 0: {
_formapago = "CAJA";
_ctot = (double) (0);
 break; }
case 1: {
_formapago = "CREDITO";
_ctot = s._val(mostCurrent.activityBA,mostCurrent._txtentrega.getText());
 break; }
case 2: {
_formapago = "CARGO["+BA.NumberToString(_codsel)+"]";
_ctot = s._val(mostCurrent.activityBA,mostCurrent._txtentrega.getText());
 break; }
default: {
_formapago = _nomsel;
if (_formapago.length()==0) { 
_formapago = "M.COBRO";};
// Card payments store _nticcob + _codsel - 1 as TipCobro: card code 2 gives 3 + 2 - 1 = 4, and
// code 1 gives 3.
_tipcobro = (int) (_nticcob+_codsel-1);
_ctot = s._val(mostCurrent.activityBA,mostCurrent._txtentrega.getText());
 break; }
}
;
if (mostCurrent._main._cotick==1) { 
_iva = mostCurrent._main._ivti;
 }else {
_iva = mostCurrent._main._ivfa;
 };
if (_iva.equals("I")) { 
_importe = Double.parseDouble(Common.NumberFormat2(_sumtot,1,2,2,false));
 }else {
_importe = Double.parseDouble(Common.NumberFormat2(_sumtot-_sumiva,1,2,2,false));
 };
_sql1 = "("+mostCurrent._main._mesa+","+BA.NumberToString(mostCurrent._main._idioma)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_mcubierto,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_nfac,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",'"+mostCurrent._main._aserf+"',";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_sql1 = _sql1+"'"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// When the row had no opening time, Hora and HoraCobro get the same current time.
if (_horamesa.equals("")) { 
_horamesa = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());};
_sql1 = _sql1+"'"+_horamesa+"','"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',"+BA.NumberToString(mostCurrent._main._cajero)+","+BA.NumberToString(_mcliente)+",";
_sql1 = _sql1+"0,0,0,0,0,0,0,0,"+BA.NumberToString(_tipcobro)+",'"+_formapago+"',0,"+BA.NumberToString(_mcomensa)+",";
_sql1 = _sql1+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumiva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_importe,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ctot,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+",0,";
_sql1 = _sql1+BA.NumberToString(mostCurrent._main._nrcliente)+",0,0,0,0,"+BA.NumberToString(_nrreimp)+",0,0,0)";
if (_sql1.length()!=0) { 
_sql1 = _sql1+";";
_insert = "INSERT INTO "+mostCurrent._main._gsnt+"Om"+mostCurrent._main._tmp+" ";
_insert = _insert+"(NrMesa,Idioma,Cubierto,NrFactura,Serie,Fecha,Hora,HoraCobro,";
_insert = _insert+"Camarero,Cliente,Descuento,TipoIva,Neto,Exento,IVA,RecEqu,Marcado,Habitacion,";
_insert = _insert+"TipCobro,Cobro,ImpPagado,Comensales,ImporteIva,Importe,Propina,NrArqueo,";
_insert = _insert+"nrCliente,nrCamarero,cBanco,Cerrado,ceTurno,nrReimp,FacAnula,PropinaSAP,nrTarjeta) VALUES ";
_executeremotequery(_insert+_sql1,(int) (3));
 };
return "";
}
/**
 * When main._adrmo[_i] is set, posts a state update for the table to that address through
 * starter._hcoci with task 1, prefixed by quemo or quenmo; the hco_ handlers in this class both
 * end by calling _siguienteavisocobro. An empty address skips straight to _siguienteavisocobro.
 */
public static String  _avisacobro(int _i) throws Exception{
String _sql1 = "";
OkHttpClientWrapper.OkHttpRequest _request2 = null;
_request2 = new OkHttpClientWrapper.OkHttpRequest();
if ((mostCurrent._main._adrmo[_i]).equals("") == false) { 
_sql1 = "UPDATE RestCm01 SET Estado = 'C' Where Mesa = "+mostCurrent._main._mesa+" and Estado <> 'C'";
// The prefix depends on whether s._at reports SELECT in the upper-cased statement, that is, a
// result other than -1.
if (s._at(mostCurrent.activityBA,_sql1.toUpperCase(),"SELECT")!=-1) { 
_sql1 = mostCurrent._main._quemo[_i]+_sql1;
 }else {
_sql1 = mostCurrent._main._quenmo[_i]+_sql1;
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Enviando aviso a cocina"));
_request2.InitializePost2(mostCurrent._main._adrmo[_i],_sql1.getBytes("UTF8"));
// main._mespe is multiplied by 1000 because setTimeout takes milliseconds: a value of 5 becomes
// 5000.
_request2.setTimeout((int) (s._val(mostCurrent.activityBA,mostCurrent._main._mespe)*1000));
starter._hcoci.Execute(processBA,_request2,(int) (1));
}else {
_siguienteavisocobro();
 };
return "";
}
/**
 * Puts the table row in Me01 back to its empty state (fixed date and time, zero amounts and
 * counters, blank state) and posts with task 5 so the lines are deleted next. The customer is
 * cleared only when main._nrcliente is 0.
 */
public static String  _borramesap1() throws Exception{
String _sql1 = "";
_sql1 = "FechaDia = '1980/01/01',";
_sql1 = _sql1+"Hora = '12:00:59',";
if (mostCurrent._main._nrcliente==0) { 
_sql1 = _sql1+"Cliente = 0,";
 };
_sql1 = _sql1+"Comensales = 0,";
_sql1 = _sql1+"Impresa = 0,";
_sql1 = _sql1+"NrFactura = 0,";
_sql1 = _sql1+"Idioma = 0,";
_sql1 = _sql1+"Serie = '',";
_sql1 = _sql1+"Camarero = 0,";
_sql1 = _sql1+"TipoMesa = ' ',";
_sql1 = _sql1+"Descuento = 0,";
_sql1 = _sql1+"Training = 0,";
_sql1 = _sql1+"Importe = 0,";
_sql1 = _sql1+"Estado = ' ',";
_sql1 = _sql1+"UltimaLinea = 0,";
_sql1 = _sql1+"Separacion = 0,";
_sql1 = _sql1+"nrReimp = 0,";
_sql1 = _sql1+"Enlace = 0,";
_sql1 = _sql1+"UltimoPedido = '.',";
_sql1 = _sql1+"PendConfirmar = '.',";
_sql1 = _sql1+"RegistroLinea = 0";
_executeremotequery("UPDATE "+mostCurrent._main._gsnt+"Me01 SET "+_sql1+" Where NrMesa = "+mostCurrent._main._mesa,(int) (5));
return "";
}
/**
 * Deletes the table's lines from Ml01, logging first when main._activarlog is set; task 6 leads to
 * _borramesap3 or straight to _salidafinal.
 */
public static String  _borramesap2() throws Exception{
if (mostCurrent._main._activarlog) { 
_grabalogtra(BA.NumberToString(mostCurrent._main._cajero)+";Borra lineas de mesa por cobro;"+mostCurrent._main._mesa);};
_executeremotequery("DELETE From "+mostCurrent._main._gsnt+"Ml01 Where NrMesa = "+mostCurrent._main._mesa,(int) (6));
return "";
}
/**
 * Deletes the table's Ec01 rows and then, through task 7, runs _salidafinal; it is reached only
 * when main._enespeb is 1.
 */
public static String  _borramesap3() throws Exception{
_executeremotequery("DELETE From "+mostCurrent._main._gsnt+"Ec01 Where Mesa = "+mostCurrent._main._mesa,(int) (7));
return "";
}
/**
 * Confirms a credit, room or card payment picked from the list, shows the wait panel with the
 * chosen name and computes the totals. It then either notifies the monitors first
 * (main._haymonitor) or starts the write chain with _actulmesa. Answering No leaves the list on
 * screen.
 */
public static String  _btnacepta_click() throws Exception{
int _ret = 0;
String _msg = "";
// Cases follow the option order: 0 is credit (2), 1 is room (101), default is card.
switch (BA.switchObjectToInt(_nticcob,(int) (2),(int) (101))) {
case 0: {
_msg = "¿Deseas cobrar la mesa "+mostCurrent._main._mesa+" con credito a "+_nomsel+"?";
 break; }
case 1: {
_msg = "La habitación numero numero "+BA.NumberToString(_codsel)+" esta ocupada por \n\n"+_nomsel+"\n\n¿Desea efectuar el cargo?";
 break; }
default: {
_msg = "¿Deseas cobrar la mesa "+mostCurrent._main._mesa+" con "+_nomsel+"?";
 break; }
}
;
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("ATENCION"),"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
switch (BA.switchObjectToInt(_nticcob,(int) (2),(int) (101))) {
case 0: {
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Cargando credito a "+anywheresoftware.b4a.keywords.Common.CRLF+_nomsel));
 break; }
case 1: {
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Cargando en habitacion a "+anywheresoftware.b4a.keywords.Common.CRLF+_nomsel));
 break; }
default: {
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Cobrando en "+anywheresoftware.b4a.keywords.Common.CRLF+_nomsel));
 break; }
}
;
mostCurrent._imgfon.BringToFront();
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Totals must be ready before the chain starts, because _actucredito, _actummesa and
// _cargahabitacion read _sumtot, _sumiva and the cent arrays.
_calculatot();
if (mostCurrent._main._activarlog) { 
_grabalogtra(BA.NumberToString(mostCurrent._main._cajero)+";Cobra mesa;"+mostCurrent._main._mesa+";"+mostCurrent._lblespera.getText()+";"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtot,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));};
// Monitor notices start at slot 0; once all ten slots have been tried, _siguienteavisocobro calls
// _actulmesa.
if (mostCurrent._main._haymonitor) { 
mostCurrent._main._nummon = (int) (0);
_avisacobro(mostCurrent._main._nummon);
 }else {
_actulmesa();
 };
 };
return "";
}
/**
 * Cash payment: when the invoice is not printed it refuses and closes; otherwise it computes the
 * change from the entry and asks for confirmation, showing the change. On Yes the wait panel shows
 * the change in a larger font before the write chain starts.
 */
public static String  _btncaja_click() throws Exception{
int _ret = 0;
String _msg = "";
if (_nfac==0 || _nimp==0) { 
_msg = "La factura no esta impresa, no es posible realizar el cobro en este momento.";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
_calcambio();
_msg = "¿Deseas cobrar la mesa "+mostCurrent._main._mesa+" en efectivo?";
if (_cambio!=0) { 
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"(CAMBIO "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cambio,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+")";
 };
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("ATENCION"),"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Cobrando en efectivo"));
if (_cambio!=0) { 
mostCurrent._lblespera.setText(BA.ObjectToCharSequence(mostCurrent._lblespera.getText()+anywheresoftware.b4a.keywords.Common.CRLF+"CAMBIO "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cambio,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._lblespera.setTextSize((float) ((mostCurrent._main._fonsize+6)*mostCurrent._main._textsizeratio));
 };
mostCurrent._imgfon.BringToFront();
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The mode is set to cash only after confirmation, so answering No leaves _nticcob unchanged.
_nticcob = (int) (1);
_calculatot();
if (mostCurrent._main._activarlog) { 
_grabalogtra(BA.NumberToString(mostCurrent._main._cajero)+";Cobra mesa;"+mostCurrent._main._mesa+";Efectivo;"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtot,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));};
if (mostCurrent._main._haymonitor) { 
mostCurrent._main._nummon = (int) (0);
_avisacobro(mostCurrent._main._nummon);
 }else {
_actulmesa();
 };
 };
return "";
}
/**
 * Without hotel support it clears main._mesa and closes; with it, the relabelled button opens the
 * room charge.
 */
public static String  _btncancela_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._hayhotel)) { 
mostCurrent._main._mesa = "";
mostCurrent._activity.Finish();
 }else {
_btnhotel();
 };
return "";
}
/**
 * Cancels from the list bar: clears the table held in main and closes without writing anything.
 */
public static String  _btncancela2_click() throws Exception{
mostCurrent._main._mesa = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Credit payment: after the printed-invoice check it switches the amount panel to tip entry, hides
 * the payment buttons and sets mode 2. When the table already has a customer, it looks that
 * customer up in main._codigo and, if found, goes straight to confirmation; otherwise it lists the
 * customers for picking.
 */
public static String  _btncredito_click() throws Exception{
int _i = 0;
if (_nfac==0 || _nimp==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("La factura no esta impresa, no es posible realizar el cobro en este momento."),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
// The amount panel moves under the title and is cut at label6's top, leaving the total and tip
// rows visible.
mostCurrent._pnlimpo.setTop(mostCurrent._label3.getHeight());
mostCurrent._pnlimpo.setHeight(mostCurrent._label6.getTop());
mostCurrent._label5.setText(BA.ObjectToCharSequence("Propina:"));
mostCurrent._txtentrega.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnlcobro.setVisible(anywheresoftware.b4a.keywords.Common.False);
_nticcob = (int) (2);
_codsel = (long) (0);
_nomsel = BA.NumberToString(0);
// The search stops at the first 0 code or at index 999. A match fills _codsel and _nomsel; no
// match leaves _codsel at 0, and the list is shown.
if (_mcliente!=0) { 
{
final int step29 = 1;
final int limit29 = (int) (999);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
if (mostCurrent._main._codigo[_i]==0) { 
break;};
if (mostCurrent._main._codigo[_i]==_mcliente) { 
_codsel = mostCurrent._main._codigo[_i];
_nomsel = mostCurrent._main._nombre[_i];
break;
 };
 }
};
 };
if (_codsel==0) { 
_listascrollview();
 }else {
_btnacepta_click();
 };
return "";
}
/**
 * Room charge: the same panel switch as credit but with mode 101. It clears the 1000 room slots
 * and requests the rooms from Oh01 ordered by Orden; the task 9 reply fills them and shows the
 * list.
 */
public static String  _btnhotel() throws Exception{
int _i = 0;
if (_nfac==0 || _nimp==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("La factura no esta impresa, no es posible realizar el cobro en este momento."),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
mostCurrent._pnlimpo.setTop(mostCurrent._label3.getHeight());
mostCurrent._pnlimpo.setHeight(mostCurrent._label6.getTop());
mostCurrent._label5.setText(BA.ObjectToCharSequence("Propina:"));
mostCurrent._txtentrega.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnlcobro.setVisible(anywheresoftware.b4a.keywords.Common.False);
_nticcob = (int) (101);
{
final int step7 = 1;
final int limit7 = (int) (999);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_hanumero[_i] = (long) (0);
_hanombre[_i] = "";
 }
};
_executeremotequery("SELECT Orden,Estado,Cliente FROM "+mostCurrent._main._gsnt+"Oh01 Order by Orden",(int) (9));
return "";
}
/**
 * Card payment: the same panel switch with mode 3, after which _leetarjetas fetches the card list
 * for picking.
 */
public static String  _btntarjeta_click() throws Exception{
if (_nfac==0 || _nimp==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("La factura no esta impresa, no es posible realizar el cobro en este momento."),BA.ObjectToCharSequence("ATENCION"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
mostCurrent._pnlimpo.setTop(mostCurrent._label3.getHeight());
mostCurrent._pnlimpo.setHeight(mostCurrent._label6.getTop());
mostCurrent._label5.setText(BA.ObjectToCharSequence("Propina:"));
mostCurrent._txtentrega.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnlcobro.setVisible(anywheresoftware.b4a.keywords.Common.False);
_nticcob = (int) (3);
_leetarjetas();
return "";
}
/**
 * Change is the s._val value of the entry minus _ntot when it exceeds _ntot, otherwise 0: an entry
 * of 50 against 42.30 gives 7.70, and 40 gives 0. The result is shown with grouping and two
 * decimals.
 */
public static String  _calcambio() throws Exception{
if (s._val(mostCurrent.activityBA,mostCurrent._txtentrega.getText())>_ntot) { 
_cambio = s._val(mostCurrent.activityBA,mostCurrent._txtentrega.getText())-_ntot;
 }else {
_cambio = (double) (0);
 };
mostCurrent._lblcambio.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cambio,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" "));
return "";
}
/**
 * Recomputes _sumtot, _sumiva and the per-group cent arrays from main's line arrays, skipping
 * empty slots, zero amounts and code 999990. Lines are bucketed by tax group as in _actulmesa, and
 * in added-tax mode each line's tax is also added to _sumtot.
 */
public static String  _calculatot() throws Exception{
int _i = 0;
String _tiva = "";
double _csubt = 0;
double _csubt2 = 0;
double _csubt3 = 0;
double _csubt4 = 0;
double _csubt5 = 0;
double _civa1 = 0;
double _civa2 = 0;
double _civa3 = 0;
double _civa4 = 0;
double _impiva = 0;
double _impneto = 0;
int _ivactivo = 0;
_sumtot = 0;
_sumiva = 0;
{
final int step9 = 1;
final int limit9 = (int) (4);
// The cent arrays are zeroed first, because they are static and keep the values of the previous
// run.
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_colebas[_i] = (double) (0);
_coleiva[_i] = (double) (0);
 }
};
if (mostCurrent._main._cotick==1) { 
_tiva = mostCurrent._main._ivti;
 }else {
_tiva = mostCurrent._main._ivfa;
 };
for (_i = 0; _i <= 200; _i++) {
if (mostCurrent._main._codpla[_i]!=0 && mostCurrent._main._imppla[_i]!=0 && mostCurrent._main._codpla[_i]!=999990L) { 
// The running total is rounded to two decimals after each line, through NumberFormat2 and
// parseDouble.
_sumtot = Double.parseDouble(Common.NumberFormat2(_sumtot+mostCurrent._main._imppla[_i],1,2,2,false));
switch (BA.switchObjectToInt(mostCurrent._main._nivpla[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_csubt = mostCurrent._main._imppla[_i]+_csubt;
 break; }
case 1: {
_csubt2 = _csubt2+mostCurrent._main._imppla[_i];
_ivactivo = (int) (mostCurrent._main._iiva1);
 break; }
case 2: {
_csubt3 = _csubt3+mostCurrent._main._imppla[_i];
_ivactivo = (int) (mostCurrent._main._iiva2);
 break; }
case 3: {
_csubt4 = _csubt4+mostCurrent._main._imppla[_i];
_ivactivo = (int) (mostCurrent._main._iiva3);
 break; }
default: {
_csubt5 = _csubt5+mostCurrent._main._imppla[_i];
_ivactivo = (int) (mostCurrent._main._iiva4);
 break; }
}
;
_impneto = 0;
if (mostCurrent._main._nivpla[_i]>0) { 
if (_tiva.equals("A")) { 
_impiva = mostCurrent._main._imppla[_i]*_ivactivo/100.0;
 }else {
if (_ivactivo!=0) { 
_impneto = mostCurrent._main._imppla[_i]/(1.0+_ivactivo/100.0);
 };
_impiva = mostCurrent._main._imppla[_i]-_impneto;
 };
// Tax per group: group 1 into _civa1, 2 into _civa2, 3 into _civa3, and anything above 3 into
// _civa4; group 0 never reaches this switch.
switch (BA.switchObjectToInt(mostCurrent._main._nivpla[_i],(int) (1),(int) (2),(int) (3))) {
case 0: {
_civa1 = _civa1+_impiva;
 break; }
case 1: {
_civa2 = _civa2+_impiva;
 break; }
case 2: {
_civa3 = _civa3+_impiva;
 break; }
default: {
_civa4 = _civa4+_impiva;
 break; }
}
;
 }else {
_impiva = 0;
 };
// In added mode at 21%, a 10.00 line adds 10.00 above and 2.10 here, so _sumtot grows by 12.10.
if (_tiva.equals("A")) { 
_sumtot = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtot+_impiva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_sumiva = _sumiva+_impiva;
 };
 }
// amounts are stored in cents
_colebas[(int) (0)] = _csubt*100;
_colebas[(int) (1)] = _csubt2*100;
_colebas[(int) (2)] = _csubt3*100;
_colebas[(int) (3)] = _csubt4*100;
_colebas[(int) (4)] = _csubt5*100;
_coleiva[(int) (1)] = _civa1*100;
_coleiva[(int) (2)] = _civa2*100;
_coleiva[(int) (3)] = _civa3*100;
_coleiva[(int) (4)] = _civa4*100;
return "";
}
/**
 * Inserts the room charge into Hc01: room, date, time, total in cents, TPV, series and invoice,
 * then five bases and four taxes from the cent arrays. It posts with task 10 so the table reset
 * follows. A _sumtot of 42.30 is written as 4230.
 */
public static String  _cargahabitacion() throws Exception{
String _sql1 = "";
String _insert = "";
int _i = 0;
_sql1 = "("+BA.NumberToString(_codsel)+",";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_sql1 = _sql1+"'"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_sql1 = _sql1+"'"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',";
_sql1 = _sql1+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtot*100,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",'"+mostCurrent._main._tmp+"',";
_sql1 = _sql1+"'"+mostCurrent._main._aserf+"/"+s._right(mostCurrent.activityBA,"      "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_nfac,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (6))+"',";
{
final int step7 = 1;
final int limit7 = (int) (4);
// The five bases fill Neto and Base1 to Base4 in order, so Neto receives the group 0 base.
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_sql1 = _sql1+anywheresoftware.b4a.keywords.Common.NumberFormat2(_colebas[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",";
 }
};
{
final int step10 = 1;
final int limit10 = (int) (3);
// IVA1 to IVA3 come from indexes 1 to 3, and IVA4 from index 4 closes the row.
for (_i = (int) (1) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_sql1 = _sql1+anywheresoftware.b4a.keywords.Common.NumberFormat2(_coleiva[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",";
 }
};
_sql1 = _sql1+anywheresoftware.b4a.keywords.Common.NumberFormat2(_coleiva[(int) (4)],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+")";
if (_sql1.length()!=0) { 
_sql1 = _sql1+";";
_insert = "INSERT INTO "+mostCurrent._main._gsnt+"Hc01 ";
_insert = _insert+"(Orden,Fecha,Hora,Importe,TPV,Numero,Neto,Base1,Base2,Base3,Base4,IVA1,IVA2,IVA3,IVA4) VALUES ";
_executeremotequery(_insert+_sql1,(int) (10));
 };
return "";
}
/**
 * Removes every child of the scroll view's inner panel, walking from the last index down to 0 so a
 * removal never shifts a child that has not been visited yet.
 */
public static String  _clearscrollview(anywheresoftware.b4a.objects.ScrollViewWrapper _scv) throws Exception{
int _i = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
for (_i = (int) (_scv.getPanel().getNumberOfViews()-1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_scv.getPanel().GetView(_i).RemoveView();
 }
};
return "";
}
/**
 * Hands a POST request to starter._hc.Execute, with the SQL text as a UTF-8 body sent to main._adr
 * and _edonde as the task id; _hc_streamfinish switches on that id to decide what runs next.
 */
public static String  _executeremotequery(String _sql1,int _edonde) throws Exception{
OkHttpClientWrapper.OkHttpRequest _request2 = null;
_request2 = new OkHttpClientWrapper.OkHttpRequest();
_request2.InitializePost2(mostCurrent._main._adr,_sql1.getBytes("UTF8"));
starter._hc.Execute(processBA,_request2,_edonde);
return "";
}
/**
 * Wraps the child at _index of the list panel as a PanelWrapper. It is valid only for an index
 * below the number of rows, which holds because _listascrollview adds row i as child i of an
 * emptied panel.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _getview(int _index) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvs = null;
anywheresoftware.b4a.objects.PanelWrapper _panelx = null;
_cvs = mostCurrent._panel0.GetView(_index);
_panelx = new anywheresoftware.b4a.objects.PanelWrapper();
_panelx.setObject((android.view.ViewGroup)(_cvs.getObject()));
return _panelx;
}
/**
 * Runs on every activity create. It recreates the view wrappers and resets all state, including
 * the static payment fields, so nothing from an earlier visit carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._imgfon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncaja = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncredito = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntarjeta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancela = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtentrega = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblcambio = new anywheresoftware.b4a.objects.LabelWrapper();
_nticcob = 0;
mostCurrent._pnlimpo = new anywheresoftware.b4a.objects.PanelWrapper();
_nfac = 0L;
_nimp = 0;
_mcubierto = 0;
_mcliente = 0L;
_mcomensa = 0;
_nrreimp = 0;
_horamesa = "";
_sumtot = 0;
_sumiva = 0;
mostCurrent._lblespera = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._espera = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvlistamain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedrow = (int) (0);
mostCurrent._pl = new GradientDrawable();
mostCurrent._tr = new GradientDrawable();
mostCurrent._at = new GradientDrawable();
mostCurrent._pnlcobro = new anywheresoftware.b4a.objects.PanelWrapper();
_codsel = 0L;
_nomsel = "";
mostCurrent._pnlacecan = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnacepta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancela2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// Array sizes match the list limits: 100 cards for indexes 0 to 99, 1000 rooms for 0 to 999, and
// five tax groups. Names start as empty strings, so list labels never show null.
_tacodigo = new long[(int) (100)];
_tanombre = new String[(int) (100)];
Arrays.fill(_tanombre,"");
_hanumero = new long[(int) (1000)];
_hanombre = new String[(int) (1000)];
Arrays.fill(_hanombre,"");
_ntot = 0;
_cambio = 0;
mostCurrent._na = new GradientDrawable();
mostCurrent._ne = new GradientDrawable();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
_colebas = new double[(int) (5)];
_coleiva = new double[(int) (5)];
_dedonde = 0;
_ncamarx = 0;
return "";
}
/**
 * Appends one line, the time and the text separated by a semicolon, to a per-day file
 * Fecha_<tmp>_<yyyyMMdd>.Log in the LogMaitre folder of external storage, creating the folder when
 * needed.
 */
public static String  _grabalogtra(String _linea) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"LogMaitre");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/LogMaitre","Fecha_"+mostCurrent._main._tmp+"_"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".Log",anywheresoftware.b4a.keywords.Common.True).getObject());
_tw.WriteLine(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+";"+_linea);
_tw.Close();
// DateTime formats are shared, so the yyyy/MM/dd date format used by the SQL builders is restored
// after the file name is built.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
return "";
}
/**
 * Reports a failed database request. A server error body gets a specific text for unknown columns
 * or status 404, otherwise the body itself. Without a body, timeouts and refusals share one
 * connection message and other errors are shown as they are. No branch issues another query, so
 * the chain stops at the failed step.
 */
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _status,int _edonde) throws Exception{
if ((_response.getErrorResponse()).equals("") == false) { 
if (s._at(mostCurrent.activityBA,_response.getErrorResponse(),"Unknown column")>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._nres+" "+mostCurrent._main._ximes[(int) (11)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else {
if (_status==404) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._ximes[(int) (12)]+" "+_response.getErrorResponse()),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_response.getErrorResponse()),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 };
 };
_response.Release();
 }else if(_error.equals("") == false) { 
// Errors that s._at matches as disconnection or timeout skip this block and reach the message
// after it.
if (!(s._at(mostCurrent.activityBA,_error,"Socket is not connected")>0 || s._at(mostCurrent.activityBA,_error,"ConnectTimeoutException")>0 || s._at(mostCurrent.activityBA,_error,"timed out")>0 || s._at(mostCurrent.activityBA,_error,"Timeout")>0 || s._at(mostCurrent.activityBA,_error,"Time-out")>0)) { 
if (s._at(mostCurrent.activityBA,_error,"refused")>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._ximes[(int) (14)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_error),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._ximes[(int) (14)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Streams the body into main._hc_out, which is reset first; the buffer is shared, and this works
 * because each step waits for the previous reply before posting.
 */
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _edonde) throws Exception{
mostCurrent._main._hc_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"hc",mostCurrent._main._hc_out.getObject(),anywheresoftware.b4a.keywords.Common.False,_edonde);
return "";
}
/**
 * Decodes the buffered reply and, when it passes the checks below, dispatches on the task id: 1
 * fills the screen from the table row, while 2 to 10 advance the write chain or fill the lists.
 */
public static String  _hc_streamfinish(boolean _success,int _edonde) throws Exception{
String _data = "";
JSONParser _parser = null;
Map _rowma = null;
List _lst = null;
int _i = 0;
int _nmax = 0;
// A failed stream leaves _data empty, which shows the receive error.
if (_success) { 
_data = Common.BytesToString(mostCurrent._main._hc_out.ToBytesArray(),0,mostCurrent._main._hc_out.ToBytesArray().length,"utf8");};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_data.length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(2):Problemas recibiendo datos de servidor "),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else {
// When s._at reports [] in the reply, the no-data message is shown and no next step runs, so the
// chain advances only on replies where s._at reports a [ but no [].
if (s._at(mostCurrent.activityBA,_data,"[]")!=-1) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._ximes[(int) (45)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else {
if (s._at(mostCurrent.activityBA,_data,"Access denied")==-1 && s._at(mostCurrent.activityBA,_data,"[")!=-1) { 
_parser = new JSONParser();
_parser.Initialize(_data);
switch (_edonde) {
case 1: {
_rowma = new Map();
_lst = _parser.NextArray();
// Only the first row is read, since the query selects a single table number.
_rowma.setObject((Map.MyMap)(_lst.Get((int) (0))));
_ntot = s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("Importe"))));
_nfac = (long) (s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("NrFactura")))));
_nimp = (int) (s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("Impresa")))));
_mcubierto = (int) (s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("Cubiertos")))));
_mcliente = (long) (s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("Cliente")))));
_mcomensa = (int) (s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("Comensales")))));
if (_rowma.Get((Object)("Camarero"))!= null) { 
_ncamarx = (int) (BA.ObjectToNumber(_rowma.Get((Object)("Camarero"))));
 }else {
_ncamarx = (int) (0);
 };
if (_rowma.Get((Object)("Hora"))!= null) { 
_horamesa = BA.ObjectToString(_rowma.Get((Object)("Hora")));}
else {
_horamesa = "";};
_nrreimp = (int) (s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("nrReImp")))));
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_ntot,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" "));
mostCurrent._lbltotal.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4.setText(BA.ObjectToCharSequence("Cobro mesa "+mostCurrent._main._mesa));
if (_nfac!=0) { 
mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._label4.getText()+", Nro. Fac. "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_nfac,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 };
mostCurrent._btncancela.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncaja.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Credit is enabled only when main._xcjcobrocre is non-zero; the other buttons become usable now
// that the row has arrived.
mostCurrent._btncredito.setEnabled(mostCurrent._main._xcjcobrocre!=0);
mostCurrent._btntarjeta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._txtentrega.getObject()));
 break; }
// Chain order: 2 runs after the lines insert and adds the header; 3 runs after the header; 4 and
// 10 lead to the reset; 5 leads to the line delete; 6 leads to the Ec01 delete or the final step;
// 7 leads to the final step.
case 2: {
_actummesa();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
// After the header, the mode picks the next step: credit adds the Cr01 entry, room adds the Hc01
// entry, and cash and card go straight to the table reset.
case 3: {
switch (BA.switchObjectToInt(_nticcob,(int) (2),(int) (101))) {
case 0: {
_actucredito();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 1: {
_cargahabitacion();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
default: {
_borramesap1();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
}
;
 break; }
case 4: {
_borramesap1();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 5: {
_borramesap2();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 6: {
if (mostCurrent._main._enespeb==1) { 
_borramesap3();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_salidafinal();
 };
 break; }
case 7: {
_salidafinal();
 break; }
case 8: {
// customers for credit, cards otherwise
_lst = _parser.NextArray();
// Customers allow indexes up to 999 and cards up to 99, matching the array sizes; rows beyond
// those are ignored.
if (_nticcob==2) { 
_nmax = 999;
 }else {
_nmax = 99;
 };
for (_i = 0; _i <= _lst.getSize()-1; _i++) {
if (_i<=_nmax) { 
_rowma = new Map();
_rowma.setObject((Map.MyMap)(_lst.Get(_i)));
if (_nticcob==2) { 
mostCurrent._main._codigo[_i] = BA.ObjectToLongNumber(_rowma.Get((Object)("Cliente")));
if (_rowma.Get((Object)("Nombre"))!= null) { 
mostCurrent._main._nombre[_i] = BA.ObjectToString(_rowma.Get((Object)("Nombre")));
 };
 }else {
_tacodigo[_i] = BA.ObjectToLongNumber(_rowma.Get((Object)("Clave")));
if (_rowma.Get((Object)("Descripcion"))!= null) { 
_tanombre[_i] = BA.ObjectToString(_rowma.Get((Object)("Descripcion")));
 };
 };
 };
 }
_listascrollview();
 break; }
// Rooms are filled by position, and the Cliente text is stored only when it is not null, so such a
// slot keeps the empty name that _btnhotel set.
case 9: {
_lst = _parser.NextArray();
for (_i = 0; _i <= _lst.getSize()-1; _i++) {
if (_i<=999) { 
_rowma = new Map();
_rowma.setObject((Map.MyMap)(_lst.Get(_i)));
_hanumero[_i] = BA.ObjectToLongNumber(_rowma.Get((Object)("Orden")));
if (_rowma.Get((Object)("Cliente"))!= null) { 
_hanombre[_i] = BA.ObjectToString(_rowma.Get((Object)("Cliente")));
 };
 };
 }
_listascrollview();
 break; }
case 10: {
_borramesap1();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
default: {
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (s._at(mostCurrent.activityBA,_data,"Access denied")>-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._ximes[(int) (19)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (7)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._ximes[(int) (13)]),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 };
 };
 };
 };
return "";
}
/**
 * Reports a monitor failure, naming the address through main._nummon, and then moves to the next
 * monitor in every case, so an unreachable monitor never blocks the payment.
 */
public static String  _hco_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _status,int _edonde) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(1):"+"El monitor de cocina no se encuentra activo en "+"\n"+mostCurrent._main._adrmo[mostCurrent._main._nummon]+"\n"+"revise su conexión\n\n"+_response.getErrorResponse()),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
_response.Release();
 }else if(_error.equals("") == false) { 
// Errors other than disconnection, refusal or connect timeout show the raw text; those three show
// a short message instead.
if (s._at(mostCurrent.activityBA,_error,"Socket is not connected")==-1 && s._at(mostCurrent.activityBA,_error,"refused")==-1 && s._at(mostCurrent.activityBA,_error,"ConnectTimeout")==-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(3):"+"El monitor de cocina no se encuentra activo en "+"\n"+mostCurrent._main._adrmo[mostCurrent._main._nummon]+"\n"+"revise su conexión\n\n"+_error),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
_siguienteavisocobro();
return "";
 };
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(2):"+"El monitor de cocina no se encuentra activo en "+"\n"+mostCurrent._main._adrmo[mostCurrent._main._nummon]+"\n"+"revise su conexión."),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(4):"+"Problemas de conexión con el monitor de cocina en "+"\n"+mostCurrent._main._adrmo[mostCurrent._main._nummon]+"\n [Status"+BA.NumberToString(_status)+"]"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 };
_siguienteavisocobro();
return "";
}
/**
 * Interprets a monitor reply. An empty body counts as ok. When reading the body throws, status
 * 200, 201 or 202 becomes a marker, and the markers then map to [ok], no authorization or no
 * permission. Anything other than [ok] is shown, and the next monitor follows either way.
 */
public static String  _hco_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _edonde) throws Exception{
String _responsestring = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_responsestring = "";
try {
_responsestring = _response.getErrorResponse();
if (_responsestring.length()==0) { 
_responsestring = "[ok]";};
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
// switchObjectToInt gives 0 for 200, 1 for 201 and 2 for 202; any other status leaves the text
// empty, which is then shown as a problem.
switch (BA.switchObjectToInt(_response.getStatusCode(),(int) (200),(int) (201),(int) (202))) {
case 0: 
_responsestring = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"noquery"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}";
 break;
case 1: 
_responsestring = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"sinaut"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}";
 break;
case 2: 
_responsestring = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"sinper"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}";
 break;
default: 
 break;
}
;
 };
switch (BA.switchObjectToInt(_responsestring,"{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"sinper"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}","{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"sinaut"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}","{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"noquery"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}")) {
case 0: 
_responsestring = "[Sin permiso]";
 break;
case 1: 
_responsestring = "[Sin autorizacion]";
 break;
case 2: 
_responsestring = "[ok]";
 break;
default: 
 break;
}
;
if ((_responsestring).equals("[ok]") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(5):"+"Problemas de conexión con el monitor de cocina en "+"\n"+mostCurrent._main._adrmo[mostCurrent._main._nummon]+"\n"+_responsestring),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 };
_siguienteavisocobro();
return "";
}
/**
 * Passes the lines of a room-charge slip to im between im._open and im._close: headers, title,
 * date, invoice, table, diners, the CARGO amount, room, guest and a signature area. It then
 * continues at once when main._sol1impr is set, or starts SerPrinter and continues on resume with
 * _dedonde 2.
 */
public static String  _imprimetalon() throws Exception{
int _etipoimpr = 0;
int _i = 0;
String _aactx = "";
int _colfac = 0;
int _y = 0;
int _y1 = 0;
for (_i = 1; _i <= 100; _i++) {
mostCurrent._main._xpedido[_i] = "";
mostCurrent._main._ximpres[_i] = "";
 }
_etipoimpr = mostCurrent._main._c_nrifac;
// The printer slot is main._c_nrifac limited to 1 or 2; slot 2 falls back to 1 when s._len gives 0
// for its printer name.
if (_etipoimpr<1 || _etipoimpr>2) { 
_etipoimpr = (int) (1);};
if (s._len(mostCurrent.activityBA,mostCurrent._main._impfac[_etipoimpr])==0 && _etipoimpr==2) { 
_etipoimpr = (int) (1);};
mostCurrent._main._ximpres[(int) (1)] = mostCurrent._main._impfac[_etipoimpr];
// The job name joins TalonFi, the table as three digits, the current ticks, the slot as two digits
// and main._deviidtmp: table 7 on slot 1 gives TalonFi007<ticks>01.<id>Imp. main._mesa must be
// numeric, because parseDouble throws otherwise.
mostCurrent._main._xpedido[(int) (1)] = "TalonFi"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._main._mesa),(int) (3),(int) (0))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+anywheresoftware.b4a.keywords.Common.NumberFormat(_etipoimpr,(int) (2),(int) (0))+"."+mostCurrent._main._deviidtmp+"Imp";
mostCurrent._main._nopedido = mostCurrent._main._xpedido[(int) (1)];
mostCurrent._main._impresora = mostCurrent._main._impfac[_etipoimpr];
// The slot's settings are copied into main's current-printer fields before im._open, so everything
// after this sees this slot.
mostCurrent._main._aactiv = mostCurrent._main._xaactiv[_etipoimpr];
mostCurrent._main._aancho = mostCurrent._main._xaancho[_etipoimpr];
mostCurrent._main._dancho = mostCurrent._main._xdancho[_etipoimpr];
mostCurrent._main._ccorto = mostCurrent._main._xccorto[_etipoimpr];
mostCurrent._main._crojo = mostCurrent._main._xcrojo[_etipoimpr];
mostCurrent._main._cnegro = mostCurrent._main._xcnegro[_etipoimpr];
mostCurrent._main._cancol = mostCurrent._main._xancol[_etipoimpr];
im._open(mostCurrent.activityBA);
// With sol1impr the first line passed names the target as impresoraIp=(...) when the name contains
// both [ and ], and as impresora=(...) otherwise.
if (mostCurrent._main._sol1impr) { 
if (mostCurrent._main._impresora.indexOf("[")!=-1 && mostCurrent._main._impresora.indexOf("]")!=-1) { 
im._print(mostCurrent.activityBA,(int) (1),"impresoraIp=("+mostCurrent._main._impresora+")",true);
 }else {
im._print(mostCurrent.activityBA,(int) (1),"impresora=("+mostCurrent._main._impresora+")",true);
 };
 };
if (mostCurrent._main._empcain) { 
im._print(mostCurrent.activityBA,(int) (1)," ",true);
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aactiv,true);
for (_i = 1; _i <= 4; _i++) {
if (mostCurrent._main._empcab[_i].length()!=0) { 
// a trailing \u00b5 marks a header line printed wide and centred
if ((s._right(mostCurrent.activityBA,mostCurrent._main._empcab[_i],(long) (1))).equals("\u00b5")) { 
// The first argument is cancol/2 - len + 1, which equals (cancol - 2*len)/2 + 1: 40 columns and a
// 6-character name give 15. Plain lines use (cancol - len)/2 + 1, so 40 columns and 10 characters
// give 16.
mostCurrent._main._empcab[_i] = s._trim(mostCurrent.activityBA,s._left(mostCurrent.activityBA,mostCurrent._main._empcab[_i],(long) (20)));
im._print(mostCurrent.activityBA,(int) (mostCurrent._main._cancol/2.0-s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i])+1.0),mostCurrent._main._aancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,true);
 }else {
im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i]))/2.0+1.0),mostCurrent._main._dancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,true);
 };
 };
 }
 };
im._print(mostCurrent.activityBA,(int) (1)," ",true);
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._dancho+"      TALON DE CARGO EN HABITACION",true);
im._print(mostCurrent.activityBA,(int) (1)," ",true);
// With 40 columns: long date, CA at 14, time at 20 and invoice at 31, preceded by Fra. at 26.
// Otherwise: short date, CA at 10, time at 14 and invoice at 21. The time is left out when
// main._empviho is set.
if (mostCurrent._main._cancol==40) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MMM/yyyy");
im._print(mostCurrent.activityBA,(int) (1),anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),false);
im._print(mostCurrent.activityBA,(int) (14),"CA"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ncamarx,(int) (2),(int) (0)),false);
if (!mostCurrent._main._empviho) { 
im._print(mostCurrent.activityBA,(int) (20),s._left(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(long) (5)),false);
 };
_colfac = 31;
}else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MMM/yy");
im._print(mostCurrent.activityBA,(int) (1),anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),false);
im._print(mostCurrent.activityBA,(int) (10),"CA"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ncamarx,(int) (2),(int) (0)),false);
if (!mostCurrent._main._empviho) { 
im._print(mostCurrent.activityBA,(int) (14),s._left(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(long) (5)),false);
 };
_colfac = 21;
};
if (mostCurrent._main._cancol==40) { 
im._print(mostCurrent.activityBA,(int) (_colfac-5),"Fra.",false);
};
im._print(mostCurrent.activityBA,_colfac,mostCurrent._main._aserf+"/"+s._right(mostCurrent.activityBA,"       "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_nfac,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (7)),true);
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aancho+mostCurrent._main._gltit[(int) (1)]+s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._main._mesa),(int) (1),(int) (0)),(long) (3))+mostCurrent._main._dancho,false);
if (mostCurrent._main._cancol==40) { 
_aactx = mostCurrent._main._gltit[(int) (2)];
 }else {
_aactx = s._left(mostCurrent.activityBA,mostCurrent._main._gltit[(int) (2)],(long) (5))+".:";
 };
im._print(mostCurrent.activityBA,(int) (19),_aactx+s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+anywheresoftware.b4a.keywords.Common.NumberFormat(_mcomensa,(int) (1),(int) (0)),(long) (3)),true);
// The positions of CARGO and its amount depend on the column count and on whether main._aancho is
// non-empty.
if (mostCurrent._main._cancol==40) { 
if (mostCurrent._main._aancho.length()!=0) { 
_y = 2;
_y1 = 12;
 }else {
_y = 8;
_y1 = 32;
 };
 }else {
if (mostCurrent._main._aancho.length()!=0) { 
_y = 1;
_y1 = 7;
 }else {
_y = 1;
_y1 = 21;
 };
 };
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aancho,true);
im._print(mostCurrent.activityBA,_y,"CARGO",false);
im._print(mostCurrent.activityBA,_y1,s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtot/(double)1,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),(long) (9)),true);
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._dancho+"========================================",true);
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aancho+"Habitacion",false);
im._print(mostCurrent.activityBA,(int) (16),BA.NumberToString(_codsel),true);
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._dancho+"Cliente:",false);
im._print(mostCurrent.activityBA,(int) (14),_nomsel,true);
im._print(mostCurrent.activityBA,(int) (1),"========================================",true);
for (_i = 1; _i <= 5; _i++) {
im._print(mostCurrent.activityBA,(int) (1)," ",true);
 }
im._print(mostCurrent.activityBA,(int) (1),"Firma:",true);
im._print(mostCurrent.activityBA,(int) (1),"========================================",true);
for (_i = 5; _i <= 7; _i++) {
if ((s._right(mostCurrent.activityBA,mostCurrent._main._empcab[_i],(long) (1))).equals("\u00b5")) { 
mostCurrent._main._empcab[_i] = s._trim(mostCurrent.activityBA,s._left(mostCurrent.activityBA,mostCurrent._main._empcab[_i],(long) (20)));
im._print(mostCurrent.activityBA,(int) (mostCurrent._main._cancol/2.0-s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i])+1.0),mostCurrent._main._aancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,true);
 }else {
im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i]))/2.0+1.0),mostCurrent._main._dancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,true);
 };
if ((mostCurrent._main._empcab[_i]).toUpperCase().equals("LE HA ATENDIDO")) {
im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-s._len(mostCurrent.activityBA,""))/2.0),"",true);
 };
 }
im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-s._len(mostCurrent.activityBA,mostCurrent._main._empcab[(int) (8)]))/2.0),mostCurrent._main._empcab[(int) (8)],true);
if ((mostCurrent._main._empcab[(int) (8)]).toUpperCase().equals("LE HA ATENDIDO")) {
im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-s._len(mostCurrent.activityBA,""))/2.0),"",true);
 };
for (_i = 1; _i <= 5; _i++) {
if (_i==5) { 
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._ccorto,true);
 }else {
im._print(mostCurrent.activityBA,(int) (1)," ",true);
 };
 }
if (!mostCurrent._main._empcain) { 
im._print(mostCurrent.activityBA,(int) (1)," ",true);
im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aactiv,true);
for (_i = 1; _i <= 4; _i++) {
if (mostCurrent._main._empcab[_i].length()!=0) { 
if ((s._right(mostCurrent.activityBA,mostCurrent._main._empcab[_i],(long) (1))).equals("\u00b5")) { 
mostCurrent._main._empcab[_i] = s._trim(mostCurrent.activityBA,s._left(mostCurrent.activityBA,mostCurrent._main._empcab[_i],(long) (20)));
im._print(mostCurrent.activityBA,(int) (mostCurrent._main._cancol/2.0-s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i])+1.0),mostCurrent._main._aancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,true);
 }else {
im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i]))/2.0+1.0),mostCurrent._main._dancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,true);
 };
 };
 }
 };
im._close(mostCurrent.activityBA);
// _dedonde 2 tells _revisadedonde to close the screen once the slip is handled.
_dedonde = (int) (2);
// With sol1impr the job is flagged through main._enviarimpresion and the next step runs at once;
// otherwise SerPrinter starts, and the next step runs when this screen resumes.
if (mostCurrent._main._sol1impr) { 
mostCurrent._main._enviarimpresion = anywheresoftware.b4a.keywords.Common.True;
_revisadedonde();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"SerPrinter");
 };
return "";
}
/**
 * Recomputes the change when the change label is tapped, only in cash mode.
 */
public static String  _label6_click() throws Exception{
if (_nticcob==1) { 
_calcambio();};
return "";
}
/**
 * Requests the table's row from Me01 with task 1. Nothing is sent when main._mesa is empty, which
 * leaves the payment buttons blocked.
 */
public static String  _leemesa() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._mesa.equals(""))) { 
_executeremotequery("SELECT NrMesa,Importe,NrFactura,Cubiertos,Cliente,Comensales,nrCliente,Hora,nrReImp,Impresa,Camarero FROM "+mostCurrent._main._gsnt+"Me01"+" WHERE NrMesa = "+mostCurrent._main._mesa,(int) (1));
 };
return "";
}
/**
 * Clears the 100 card slots and requests Ta<tmp> ordered by Clave with task 8.
 */
public static String  _leetarjetas() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (99);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_tacodigo[_i] = (long) (0);
_tanombre[_i] = "";
 }
};
_executeremotequery("SELECT Clave,Descripcion FROM "+mostCurrent._main._gsnt+"Ta"+mostCurrent._main._tmp+" Order by Clave",(int) (8));
return "";
}
/**
 * Rebuilds the pick list for the current mode (customers, rooms or cards) as rows of a transparent
 * panel and label, both tagged with the row index. It then fits the scroll view between the amount
 * panel and the accept bar and shows that bar.
 */
public static String  _listascrollview() throws Exception{
int _panelh = 0;
int _i = 0;
int _posk = 0;
long _ccodigo = 0L;
String _cnombre = "";
String _ccod = "";
int _margen = 0;
int _nsize = 0;
int _nmax = 0;
PanelWrapper _p = null;
LabelWrapper _txtsub = null;
_clearscrollview(mostCurrent._scvlistamain);
_posk = (int) (0);
_nsize = (int) (mostCurrent._main._fonsize);
mostCurrent._panel0 = mostCurrent._scvlistamain.getPanel();
mostCurrent._panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Row height is the activity height divided by main._fonsize: 1200 px and size 20 give 60 px rows,
// each followed by a 2 dip gap.
_panelh = (int) (mostCurrent._activity.getHeight()/(double)_nsize);
// The upper index is 99 for cards and 999 for customers and rooms, matching the array sizes.
if (_nticcob!=2 && _nticcob!=101) { 
_nmax = 99;
 }else {
_nmax = 999;
 };
_margen = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
for (_i = 0; _i <= _nmax; _i++) {
switch (BA.switchObjectToInt(_nticcob,(int) (2),(int) (101))) {
case 0: {
_ccodigo = mostCurrent._main._codigo[_i];
_cnombre = mostCurrent._main._nombre[_i];
 break; }
case 1: {
_ccodigo = _hanumero[_i];
_ccod = BA.NumberToString(_hanumero[_i]);
_cnombre = _hanombre[_i];
 break; }
default: {
_ccodigo = _tacodigo[_i];
_cnombre = _tanombre[_i];
 break; }
}
;
// the lists end at the first empty code
if (_ccodigo==0) { 
break;
 };
_p = new PanelWrapper();
// Panel and label share the ListaView event name, so a tap anywhere on a row reaches
// _listaview_click.
_p.Initialize(mostCurrent.activityBA,"ListaView");
_p.setTag((Object)(_i));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panel0.AddView((android.view.View)(_p.getObject()),(int) (0),_posk,mostCurrent._scvlistamain.getWidth(),_panelh);
_txtsub = new LabelWrapper();
_txtsub.Initialize(mostCurrent.activityBA,"ListaView");
_txtsub.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txtsub.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txtsub.setTag((Object)(_i));
if (_nticcob==101) { 
_txtsub.setText(BA.ObjectToCharSequence("["+_ccod+"] - "+_cnombre));
 }else {
_txtsub.setText(BA.ObjectToCharSequence(_cnombre));
 };
_txtsub.setTextSize((float) (_nsize*mostCurrent._main._textsizeratio));
_txtsub.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_txtsub.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_p.AddView((android.view.View)(_txtsub.getObject()),_margen,(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_panelh);
_posk = (int) (_posk+_panelh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
mostCurrent._panel0.setHeight(_posk);
// Reapplies the highlight to the previously picked index, which now points to the same position in
// the new list.
if (_selectedrow>-1) { 
_getview(_selectedrow).setBackground((android.graphics.drawable.Drawable)(mostCurrent._pl.getObject()));
 };
// The list fills the space from the amount panel's bottom to the accept bar's top.
mostCurrent._scvlistamain.setTop((int) (mostCurrent._pnlimpo.getTop()+mostCurrent._pnlimpo.getHeight()));
mostCurrent._scvlistamain.setHeight((int) (mostCurrent._pnlacecan.getTop()-mostCurrent._scvlistamain.getTop()));
mostCurrent._scvlistamain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvlistamain.BringToFront();
mostCurrent._pnlacecan.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncancela2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Reads the tapped row index from the sender's tag, clears the previous highlight, records the
 * code and name for the mode, highlights the new row and enables accept. In credit mode the pick
 * also becomes _mcliente, which _actucredito and _actummesa write as the customer.
 */
public static String  _listaview_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lblid = null;
int _i = 0;
_lblid = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lblid.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = (int)(BA.ObjectToNumber(_lblid.getTag()));
if (_selectedrow>-1) { 
_getview(_selectedrow).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
};
_selectedrow = _i;
switch (BA.switchObjectToInt(_nticcob,(int) (2),(int) (101))) {
case 0: {
_codsel = mostCurrent._main._codigo[_i];
_nomsel = mostCurrent._main._nombre[_i];
 break; }
case 1: {
_codsel = _hanumero[_i];
_nomsel = _hanombre[_i];
 break; }
default: {
_codsel = _tacodigo[_i];
_nomsel = _tanombre[_i];
 break; }
}
;
if (_nticcob==2) { 
_mcliente = _codsel;};
_getview(_i).setBackground((android.graphics.drawable.Drawable)(mostCurrent._pl.getObject()));
mostCurrent._btnacepta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the about box: a text with paired markers, which RichString's Color2, RelativeSize2 and
 * Style2 turn into colour, size and style over the text between each pair, shown through Msgbox3
 * with the icon from assets.
 */
public static String  _mnuacerca_click() throws Exception{
RichStringBuilder.RichString _rsb = null;
CanvasWrapper.BitmapWrapper _bmp = null;
MyCustomActivities.Msgbox3 _msg = null;
String _about = "";
_rsb = new RichStringBuilder.RichString();
_bmp = new CanvasWrapper.BitmapWrapper();
_msg = new MyCustomActivities.Msgbox3();
_bmp.Initialize(File.getDirAssets(),"icon.png");
_about = _about+"{R}{T}"+"{Green}MA\u00eeTRE 4 TABLET{Green}"+"{T}{R}"+"\n\n"+"{U}Versi\u00f3n 1.0"+"\n"+"\n";
_about = _about+"\u00ae 2018, Example Software s.l.{U}\n\n";
_about = _about+"{Blue}{BI}www.vendor.example{Blue}{BI}";
_rsb.Initialize(BA.ObjectToCharSequence(_about));
_rsb.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{Green}");
_rsb.RelativeSize2((float) (1.2),"{R}");
_rsb.Style2(1,"{T}");
_rsb.RelativeSize2((float) (0.7),"{U}");
_rsb.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{Blue}");
_rsb.RelativeSize2((float) (0.8),"{BI}");
_msg.Show(BA.ObjectToCharSequence(_rsb.getObject()),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (2)]),mostCurrent._main._ximes[(int) (23)],"","",_bmp.getObject(),mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _revisadedonde() throws Exception{
// _dedonde 1 (monitor job done) leads to the room slip in room mode and closes otherwise; _dedonde
// 2 (slip done) closes. Closing clears main._mesa.
switch (BA.switchObjectToInt(_dedonde,(int) (1),(int) (2))) {
case 0: {
if (_nticcob==101) { 
_imprimetalon();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._main._mesa = "";
mostCurrent._activity.Finish();
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._main._mesa = "";
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Last step of the chain. With main._eximonitor it prepares a COBRA job for the table addressed to
 * MONITOR and continues with _dedonde 1; otherwise room mode goes to the slip and every other mode
 * closes at once.
 */
public static String  _salidafinal() throws Exception{
int _i = 0;
if (mostCurrent._main._eximonitor) { 
for (_i = 1; _i <= 100; _i++) {
mostCurrent._main._xpedido[_i] = "";
mostCurrent._main._ximpres[_i] = "";
 }
mostCurrent._main._ximpres[(int) (1)] = "MONITOR";
// Job name: CobMesa, 01, the table as three digits, the current ticks, 01 and the device id; table
// 7 gives CobMesa01007<ticks>01.<id>Imp.
mostCurrent._main._xpedido[(int) (1)] = "CobMesa"+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (1),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._main._mesa),(int) (3),(int) (0))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+"01"+"."+mostCurrent._main._deviidtmp+"Imp";
mostCurrent._main._nopedido = mostCurrent._main._xpedido[(int) (1)];
mostCurrent._main._impresora = mostCurrent._main._ximpres[(int) (1)];
im._open(mostCurrent.activityBA);
if (mostCurrent._main._sol1impr) { 
if (mostCurrent._main._impresora.indexOf("[")!=-1 && mostCurrent._main._impresora.indexOf("]")!=-1) { 
im._print(mostCurrent.activityBA,(int) (1),"impresoraIp=("+mostCurrent._main._impresora+")",true);
 }else {
im._print(mostCurrent.activityBA,(int) (1),"impresora=("+mostCurrent._main._impresora+")",true);
 };
 };
im._print(mostCurrent.activityBA,(int) (1),"COBRA"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._main._mesa),(int) (3),(int) (0)),true);
im._close(mostCurrent.activityBA);
_dedonde = (int) (1);
if (mostCurrent._main._sol1impr) { 
mostCurrent._main._enviarimpresion = anywheresoftware.b4a.keywords.Common.True;
_revisadedonde();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"SerPrinter");
 };
 }else if(_nticcob==101) { 
_imprimetalon();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._main._mesa = "";
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Moves to the next monitor slot, trying slots 0 to 9. When the count reaches 10 it resets to 0
 * and starts the write chain with _actulmesa. With only slot 0 set, slots 1 to 9 are skipped at
 * once through nested calls.
 */
public static String  _siguienteavisocobro() throws Exception{
mostCurrent._main._nummon = (int) (mostCurrent._main._nummon+1);
if (mostCurrent._main._nummon<10) { 
_avisacobro(mostCurrent._main._nummon);}
else {
mostCurrent._main._nummon = (int) (0);
_actulmesa();
 };
return "";
}
/**
 * Enter hides the keyboard and recalculates the change.
 */
public static String  _txtentrega_enterpressed() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_calcambio();
return "";
}
}
