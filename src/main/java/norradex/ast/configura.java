/*
 * Shows and saves a settings screen on top of the BA event runtime. onCreate builds a BALayout,
 * and WaitForLayout polls until it has a measured size. afterFirstLayout then creates the
 * per-activity BA and raises globals, activity_create and activity_resume by name through
 * processBA, which loadHtSubs bound to this class, so they reach the static underscore methods.
 * Those methods reach views through the static mostCurrent and read and write settings kept as
 * static fields of main. _activity_create stacks labels, edit fields and spinners and fills them
 * from main; the font wheel updates main while it turns; the first button validates the fields,
 * writes mConfigTablet.cfg, copies the values into main and closes.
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import derez.libs.WheelView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class configura extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler reaches its views
	 * through it, so they may only run while an instance is current.
	 */
	public static configura mostCurrent;
	/**
	 * Reset by every onCreate and set once WaitForLayout sees a measured layout; later polls stop
	 * when it is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * that event as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and reused by later instances; it runs hooks,
	 * raises events and carries sharedProcessBA.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout; onResume uses that null to tell that creation
	 * is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; null means onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so one
     * copy stays alive, and onDestroy drops it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lookup of the activity_keypress handler, made on the first key press and cached; null means
     * not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Creation is split in two: this method sets up the runtime and an empty layout, and the rest
 * waits for the first measured layout in afterFirstLayout.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance builds the process BA, loads its subs from this class by reflection
        // and sets the device scale once from the display density.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "norradex.ast", "norradex.ast.configura");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			// A later instance finishes the one left behind by a non-finishing pause, unless the
			// reference is this same instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (configura).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // includeTitle is a false constant, so the title bar is always removed; Android needs
        // requestFeature before setContentView.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The shared activity BA is cleared until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to startFromActivity too; it is posted after 5 ms here only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins its params to the measured
	 * pixel size and runs afterFirstLayout once; it stops early if creation already finished or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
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
	 * Second half of creation; it does nothing when a newer instance has become current in the
	 * meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.configura");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for this instance's layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first create, then CREATE hands over the
        // runtime objects, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.configura", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then globals must run before activity_create, because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (configura) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event may change mostCurrent; resume is unpaused and raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (configura) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt after creation by calling invalidateOptionsMenu
        // through reflection; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
	}
	/**
	 * Items must be added before the menu is built, since onCreateOptionsMenu turns the list into
	 * Menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook returning true takes over the menu; otherwise each stored item becomes a Menu entry
	 * with a click listener, and false is returned when there are none, so no menu is shown.
	 */
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled by reflection only when an
                // activity_actionbarhomeclick handler exists.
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
            // On API 11 and later, items flagged addToBar are shown in the action bar when there
            // is room.
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul and the listener raises it with _click
			// appended, for example an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * The home button raises activity_actionbarhomeclick and is consumed; any other item goes to the
  * default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
    // The hook's result is ignored; returning true keeps the menu shown.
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
       // Focus changes are raised only when a handler for them exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event from the UI thread with the item title as the sender.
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
		return configura.class;
	}
    /**
     * A hook returning true consumes the key; otherwise the key goes to activity_keypress when
     * that handler exists, and to the default handling when it does not or when it lets the key
     * pass.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and its handler runs later from
			// the handler queue; other keys run the handler now so its result decides whether the
			// key is consumed.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	/**
	 * Applies the result of activity_keypress: null or true consumes the key, false on back
	 * finishes the activity, and false on any other key lets it through.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// With the handler in this class, back calls Finish and returns true, so the key is
			// consumed here; other keys return false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * Works like onKeyDown for activity_keyup, with its own cached lookup, and has no back-key
	 * special case.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		// Storing the intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped when creation never reached afterFirstLayout (_activity is null) or when a newer
     * instance is current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (configura) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed argument of activity_pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending ResumeMessage runs and the static handlers from using
        // this instance.
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is set at once, but the resume event is posted to the handler instead of raised
     * here; during creation afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises resume only if that activity is still the current one
     * when the message runs.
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
            BA.LogInfo("** Activity (configura) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results are handed to processBA first; the hook then gets only the request and result codes,
	 * not the data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and creates fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, and the loop assumes both arrays have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A granted entry gives, for example, {permission, true}; any other result gives
            // false.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the main class of the app package by reflection, for
     * package norradex.ast that is norradex.ast.main; any failure is rethrown as a
     * RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * View wrappers, null until _globals creates them; _activity_create positions the layout's views,
 * and _init_wheels adds _wv1 and _overlay itself.
 */
public Common __c = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public LabelWrapper _lbltpv = null;
public LabelWrapper _lblmaxmes = null;
public LabelWrapper _lblfuente = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public SpinnerWrapper _listamesas = null;
public SpinnerWrapper _listaletras = null;
public SpinnerWrapper _lstacepta = null;
public EditTextWrapper _txttpv = null;
public EditTextWrapper _txtmaxmes = null;
public WheelView _wv1 = null;
public PanelWrapper _overlay = null;
public ImageViewWrapper _imgfon = null;
public EditTextWrapper _txtcococ = null;
public LabelWrapper _lblcopi = null;
public SpinnerWrapper _lstimagen = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label7 = null;
public SpinnerWrapper _lstrefres = null;
public LabelWrapper _label8 = null;
public SpinnerWrapper _lstverimp = null;
/**
 * Module references that are not assigned in this class.
 */
public dateutils _dateutils = null;
public norradex.ast.main _main = null;
public norradex.ast.b4aserverservice _b4aserverservice = null;
public norradex.ast.serprinter _serprinter = null;
public norradex.ast.pedidos _pedidos = null;
public norradex.ast.im _im = null;
public norradex.ast.idio _idio = null;
public norradex.ast.cobros _cobros = null;
public norradex.ast.mesas _mesas = null;
public norradex.ast.salas _salas = null;
public norradex.ast.starter _starter = null;
public norradex.ast.b4aserver _b4aserver = null;
public norradex.ast.s _s = null;
public norradex.ast.division _division = null;
public norradex.ast.ayuda _ayuda = null;
public norradex.ast.onoffcocina _onoffcocina = null;
public norradex.ast.ciflet _ciflet = null;
/**
 * Loads the Configura layout, stacks each row below the previous one (top plus height), fills the
 * spinners and sets every control from main's settings. Left column: lbltpv left is half the width
 * minus its own width plus 1%, so with width 800 and lbltpv width 300 it is 400 - 300 + 8 = 108;
 * txttpv then starts at 108 + 300 + 16 = 424. Every spinner starts at 51% and spans 40%, 408 and
 * 320 at width 800.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Configura",mostCurrent.activityBA);
mostCurrent._activity.setTitleColor(Colors.Green);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(main._nprogram));
// The title shows main._nprogram unless main._nres is non-empty, in which case that replaces it.
if (!main._nres.equals("")) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(main._nres));
 };
mostCurrent._button1.setText(BA.ObjectToCharSequence(main._ximes[(int) (185)]));
mostCurrent._button2.setText(BA.ObjectToCharSequence(main._ximes[(int) (186)]));
mostCurrent._label1.setTop((int) (0));
mostCurrent._label1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label1.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._label2.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._label2.getHeight()));
mostCurrent._label2.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lbltpv.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
mostCurrent._lbltpv.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._lbltpv.getWidth()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbltpv.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._txttpv.setTop(mostCurrent._lbltpv.getTop());
mostCurrent._txttpv.setLeft((int) (mostCurrent._lbltpv.getLeft()+mostCurrent._lbltpv.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._txttpv.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._lblmaxmes.setTop((int) (mostCurrent._lbltpv.getTop()+mostCurrent._lbltpv.getHeight()));
mostCurrent._lblmaxmes.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._lblmaxmes.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._txtmaxmes.setTop(mostCurrent._lblmaxmes.getTop());
mostCurrent._txtmaxmes.setLeft(mostCurrent._txttpv.getLeft());
mostCurrent._txtmaxmes.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._lblcopi.setTop((int) (mostCurrent._lblmaxmes.getTop()+mostCurrent._lblmaxmes.getHeight()));
mostCurrent._lblcopi.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._lblcopi.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._txtcococ.setTop(mostCurrent._lblcopi.getTop());
mostCurrent._txtcococ.setLeft(mostCurrent._txttpv.getLeft());
mostCurrent._txtcococ.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._label3.setTop((int) (mostCurrent._lblcopi.getTop()+mostCurrent._lblcopi.getHeight()));
mostCurrent._label3.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._label3.setWidth(mostCurrent._lbltpv.getWidth());
mostCurrent._label3.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._listamesas.setTop(mostCurrent._label3.getTop());
mostCurrent._listamesas.setLeft(Common.PerXToCurrent((float) (51),mostCurrent.activityBA));
mostCurrent._listamesas.setWidth(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._listamesas.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._label4.setTop((int) (mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()));
mostCurrent._label4.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._label4.setWidth(mostCurrent._lbltpv.getWidth());
mostCurrent._label4.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._listaletras.setTop(mostCurrent._label4.getTop());
mostCurrent._listaletras.setLeft(Common.PerXToCurrent((float) (51),mostCurrent.activityBA));
mostCurrent._listaletras.setWidth(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._listaletras.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._label5.setTop((int) (mostCurrent._label4.getTop()+mostCurrent._label4.getHeight()));
mostCurrent._label5.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._label5.setWidth(mostCurrent._lbltpv.getWidth());
mostCurrent._label5.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._lstacepta.setTop(mostCurrent._label5.getTop());
mostCurrent._lstacepta.setLeft(Common.PerXToCurrent((float) (51),mostCurrent.activityBA));
mostCurrent._lstacepta.setWidth(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lstacepta.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._label6.setTop((int) (mostCurrent._label5.getTop()+mostCurrent._label5.getHeight()));
mostCurrent._label6.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._label6.setWidth(mostCurrent._lbltpv.getWidth());
mostCurrent._label6.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._lstimagen.setTop(mostCurrent._label6.getTop());
mostCurrent._lstimagen.setLeft(Common.PerXToCurrent((float) (51),mostCurrent.activityBA));
mostCurrent._lstimagen.setWidth(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lstimagen.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._label8.setTop((int) (mostCurrent._label6.getTop()+mostCurrent._label6.getHeight()));
mostCurrent._label8.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._label8.setWidth(mostCurrent._lbltpv.getWidth());
mostCurrent._label8.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._lstverimp.setTop(mostCurrent._label8.getTop());
mostCurrent._lstverimp.setLeft(Common.PerXToCurrent((float) (51),mostCurrent.activityBA));
mostCurrent._lstverimp.setWidth(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lstverimp.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._label7.setTop((int) (mostCurrent._label8.getTop()+mostCurrent._label8.getHeight()));
mostCurrent._label7.setLeft(mostCurrent._lbltpv.getLeft());
mostCurrent._label7.setWidth(mostCurrent._lbltpv.getWidth());
mostCurrent._label7.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._lstrefres.setTop(mostCurrent._label7.getTop());
mostCurrent._lstrefres.setLeft(Common.PerXToCurrent((float) (51),mostCurrent.activityBA));
mostCurrent._lstrefres.setWidth(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lstrefres.setTextSize((float) (main._fzglo*main._textsizeratio));
// The font row sits two 30 dip gaps below the refresh row, which keeps its space even though it is
// hidden later; its width stops 2% left of txttpv, 424 - 16 = 408 in the example.
mostCurrent._lblfuente.setTop((int) (mostCurrent._lstrefres.getTop()+(mostCurrent._lstrefres.getHeight()+Common.DipToCurrent((int) (30))*2)));
mostCurrent._lblfuente.setLeft((int) (0));
mostCurrent._lblfuente.setWidth((int) (mostCurrent._txttpv.getLeft()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lblfuente.setTextSize((float) (main._fzglo*main._textsizeratio));
// The wheel must be added after lblfuente is placed, because _init_wheels places it from
// lblfuente's top.
_init_wheels();
// Each button is a third of the width, with a margin of a third of that on the outside: at width
// 900, button1 spans 100 to 400 and button2 starts at 900 - (100 + 300) = 500.
mostCurrent._button1.setWidth((int) (mostCurrent._activity.getWidth()/(double)3));
mostCurrent._button2.setWidth((int) (mostCurrent._activity.getWidth()/(double)3));
// The buttons sit right above label2, which is pinned to the bottom.
mostCurrent._button1.setTop((int) (mostCurrent._activity.getHeight()-(mostCurrent._button1.getHeight()+mostCurrent._label2.getHeight())));
mostCurrent._button2.setTop(mostCurrent._button1.getTop());
mostCurrent._button1.setLeft((int) (mostCurrent._button1.getWidth()/(double)3));
mostCurrent._button2.setLeft((int) (mostCurrent._activity.getWidth()-(mostCurrent._button2.getWidth()/(double)3+mostCurrent._button2.getWidth())));
mostCurrent._button1.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._button2.setTextSize((float) (main._fzglo*main._textsizeratio));
mostCurrent._imgfon.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
mostCurrent._imgfon.setLeft((int) (0));
mostCurrent._imgfon.setHeight((int) (mostCurrent._activity.getHeight()-(mostCurrent._label1.getHeight()+mostCurrent._label2.getHeight())));
mostCurrent._imgfon.setWidth(mostCurrent._activity.getWidth());
mostCurrent._imgfon.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(main._diini,main._foini).getObject()));
// Entry order is part of the settings: indices are stored in main and in the file, so index 0 of
// lstimagen means Si and index 0 of lstrefres and lstverimp means No.
mostCurrent._listamesas.Add("Todas");
mostCurrent._listamesas.Add("Salones");
mostCurrent._listaletras.Add("Normal (Blanca)");
mostCurrent._listaletras.Add("Normal (Negra)");
mostCurrent._listaletras.Add("Relieve (ByN)");
mostCurrent._lstacepta.Add("Acepta");
mostCurrent._lstacepta.Add("Cocina");
mostCurrent._lstimagen.Add("Si");
mostCurrent._lstimagen.Add("No");
mostCurrent._lstrefres.Add("No");
mostCurrent._lstrefres.Add("Si");
mostCurrent._lstverimp.Add("No");
mostCurrent._lstverimp.Add("Si");
// The terminal number from main._tmp is shown with at least two integer digits and no decimals, so
// 3 becomes 03.
mostCurrent._txttpv.setText(BA.ObjectToCharSequence(Common.NumberFormat2(s._val(mostCurrent.activityBA,main._tmp),(int) (2),(int) (0),(int) (0),Common.True)));
mostCurrent._txtmaxmes.setText(BA.ObjectToCharSequence(main._nmesmax));
mostCurrent._txtcococ.setText(BA.ObjectToCharSequence(main._copiacocina));
// The stored indices must be within the entries added above, 0 to 1 for the table list and 0 to 2
// for the letter style.
mostCurrent._listamesas.setSelectedIndex(main._tipolis);
mostCurrent._listaletras.setSelectedIndex(main._tipolet);
// Index 0 is chosen only when main._nomacepta is exactly Acepta; any other value selects 1.
if (main._nomacepta.equals("Acepta")) { 
mostCurrent._lstacepta.setSelectedIndex((int) (0));
 }else {
mostCurrent._lstacepta.setSelectedIndex((int) (1));
 };
if (main._notexto) { 
mostCurrent._lstimagen.setSelectedIndex((int) (1));
 }else {
mostCurrent._lstimagen.setSelectedIndex((int) (0));
 };
// The refresh row is hidden and held at index 0, so the save handler always writes 0 for it.
mostCurrent._label7.setVisible(Common.False);
mostCurrent._lstrefres.setVisible(Common.False);
mostCurrent._lstrefres.setSelectedIndex((int) (0));
if (main._sol1impr) { 
mostCurrent._lstverimp.setSelectedIndex((int) (1));
 }else {
mostCurrent._lstverimp.setSelectedIndex((int) (0));
 };
// Pending UI messages are processed before the wheel is set.
Common.DoEvents();
// The wheel position is the font size less 10, the lower bound given to the wheel in _init_wheels;
// a size of 18 gives 8.
mostCurrent._wv1.SetToValue((int) (main._fonsize-10));
return "";
}
/**
 * Back finishes the activity and returns true, which HandleKeyDelayed treats as consumed; other
 * keys return false and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Writes ten lines in a fixed order: terminal number, table maximum, table list index, font size,
 * letter style index, kitchen copy text, acceptance entry text, image index, refresh index and
 * print index. The line order is the file format, so changing it changes what each line means. The
 * same values are copied into main, so they take effect without reading the file again.
 */
public static String  _button1_click() throws Exception{
File.TextWriterWrapper _writer = null;
_writer = new File.TextWriterWrapper();
// The file in internal storage is opened for overwrite, not append.
_writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mConfigTablet.cfg",anywheresoftware.b4a.keywords.Common.False).getObject()));
// A terminal number outside 1 to 99 becomes 1, and the value is then written with two digits: 150
// is saved as 01, 7 as 07.
if (s._val(mostCurrent.activityBA,mostCurrent._txttpv.getText())<1 || s._val(mostCurrent.activityBA,mostCurrent._txttpv.getText())>99) { 
mostCurrent._txttpv.setText(BA.ObjectToCharSequence(1));
 };
mostCurrent._txttpv.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(s._val(mostCurrent.activityBA,mostCurrent._txttpv.getText()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_writer.WriteLine(mostCurrent._txttpv.getText());
// A table maximum outside 1 to 1000 becomes 20; a value in range is written as typed.
if (s._val(mostCurrent.activityBA,mostCurrent._txtmaxmes.getText())<1 || s._val(mostCurrent.activityBA,mostCurrent._txtmaxmes.getText())>1000) { 
mostCurrent._txtmaxmes.setText(BA.ObjectToCharSequence(20));
 };
_writer.WriteLine(mostCurrent._txtmaxmes.getText());
_writer.WriteLine(BA.NumberToString(mostCurrent._listamesas.getSelectedIndex()));
// The font size comes from main, where _wv1_tick last stored it, not from a field.
_writer.WriteLine(BA.NumberToString(main._fonsize));
_writer.WriteLine(BA.NumberToString(mostCurrent._listaletras.getSelectedIndex()));
_writer.WriteLine(mostCurrent._txtcococ.getText());
_writer.WriteLine(mostCurrent._lstacepta.getSelectedItem());
_writer.WriteLine(BA.NumberToString(mostCurrent._lstimagen.getSelectedIndex()));
_writer.WriteLine(BA.NumberToString(mostCurrent._lstrefres.getSelectedIndex()));
_writer.WriteLine(BA.NumberToString(mostCurrent._lstverimp.getSelectedIndex()));
main._tipolis = mostCurrent._listamesas.getSelectedIndex();
main._tipolet = mostCurrent._listaletras.getSelectedIndex();
// The global text size is one less than the font size, so 18 gives 17.
main._fzglo = (int) (main._fonsize-1);
main._nomacepta = mostCurrent._lstacepta.getSelectedItem();
if (mostCurrent._lstimagen.getSelectedIndex()==0) { 
main._notexto = anywheresoftware.b4a.keywords.Common.False;
 }else {
main._notexto = anywheresoftware.b4a.keywords.Common.True;
 };
main._refrescalistamesas = mostCurrent._lstrefres.getSelectedIndex();
if (mostCurrent._lstverimp.getSelectedIndex()==0) { 
main._sol1impr = anywheresoftware.b4a.keywords.Common.False;
 }else {
main._sol1impr = anywheresoftware.b4a.keywords.Common.True;
 };
// The writer is closed before the existence check below.
_writer.Close();
// If the file is not in internal storage, write the same settings to the default external folder
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mConfigTablet.cfg")==anywheresoftware.b4a.keywords.Common.False) { 
// Same validation, writes and copies as above, sent to the default external folder.
_writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"mConfigTablet.cfg",anywheresoftware.b4a.keywords.Common.False).getObject()));
if (s._val(mostCurrent.activityBA,mostCurrent._txttpv.getText())<1 || s._val(mostCurrent.activityBA,mostCurrent._txttpv.getText())>99) { 
mostCurrent._txttpv.setText(BA.ObjectToCharSequence(1));
 };
mostCurrent._txttpv.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(s._val(mostCurrent.activityBA,mostCurrent._txttpv.getText()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_writer.WriteLine(mostCurrent._txttpv.getText());
if (s._val(mostCurrent.activityBA,mostCurrent._txtmaxmes.getText())<1 || s._val(mostCurrent.activityBA,mostCurrent._txtmaxmes.getText())>1000) { 
mostCurrent._txtmaxmes.setText(BA.ObjectToCharSequence(20));
 };
_writer.WriteLine(mostCurrent._txtmaxmes.getText());
_writer.WriteLine(BA.NumberToString(mostCurrent._listamesas.getSelectedIndex()));
_writer.WriteLine(BA.NumberToString(main._fonsize));
_writer.WriteLine(BA.NumberToString(mostCurrent._listaletras.getSelectedIndex()));
_writer.WriteLine(mostCurrent._txtcococ.getText());
_writer.WriteLine(mostCurrent._lstacepta.getSelectedItem());
_writer.WriteLine(BA.NumberToString(mostCurrent._lstimagen.getSelectedIndex()));
_writer.WriteLine(BA.NumberToString(mostCurrent._lstrefres.getSelectedIndex()));
_writer.WriteLine(BA.NumberToString(mostCurrent._lstverimp.getSelectedIndex()));
main._tipolis = mostCurrent._listamesas.getSelectedIndex();
main._tipolet = mostCurrent._listaletras.getSelectedIndex();
main._fzglo = (int) (main._fonsize-1);
main._nomacepta = mostCurrent._lstacepta.getSelectedItem();
if (mostCurrent._lstimagen.getSelectedIndex()==0) { 
main._notexto = anywheresoftware.b4a.keywords.Common.False;
 }else {
main._notexto = anywheresoftware.b4a.keywords.Common.True;
 };
main._refrescalistamesas = mostCurrent._lstrefres.getSelectedIndex();
if (mostCurrent._lstverimp.getSelectedIndex()==0) { 
main._sol1impr = anywheresoftware.b4a.keywords.Common.False;
 }else {
main._sol1impr = anywheresoftware.b4a.keywords.Common.True;
 };
_writer.Close();
 };
// The kitchen copy count is parsed from its field and truncated to an int after both writes.
main._copiacocina = (int) (s._val(mostCurrent.activityBA,mostCurrent._txtcococ.getText()));
// A terminal number different from the one loaded into main._tmp sets main._cambiatpv and shows a
// restart notice; main._tmp itself is left unchanged.
if (s._val(mostCurrent.activityBA,mostCurrent._txttpv.getText())!=s._val(mostCurrent.activityBA,main._tmp)) { 
main._cambiatpv = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Debe reiniciar "+main._nprogram+", para confirmar el cambio del número de terminal"),BA.ObjectToCharSequence(main._ximes[(int) (7)]),mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Closes without writing the file; font changes from the wheel stay in main, because _wv1_tick
 * writes them there directly.
 */
public static String  _button2_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates new empty wrappers for every view field; it runs before activity_create, so the handlers
 * never see the previous instance's wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._lbltpv = new LabelWrapper();
mostCurrent._lblmaxmes = new LabelWrapper();
mostCurrent._lblfuente = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._listamesas = new SpinnerWrapper();
mostCurrent._listaletras = new SpinnerWrapper();
mostCurrent._lstacepta = new SpinnerWrapper();
mostCurrent._txttpv = new EditTextWrapper();
mostCurrent._txtmaxmes = new EditTextWrapper();
mostCurrent._wv1 = new WheelView();
mostCurrent._overlay = new PanelWrapper();
mostCurrent._imgfon = new ImageViewWrapper();
mostCurrent._txtcococ = new EditTextWrapper();
mostCurrent._lblcopi = new LabelWrapper();
mostCurrent._lstimagen = new SpinnerWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._lstrefres = new SpinnerWrapper();
mostCurrent._label8 = new LabelWrapper();
mostCurrent._lstverimp = new SpinnerWrapper();
return "";
}
/**
 * Builds a wheel 36 dip per row with bounds 10 and 40 and event prefix wv1, so turning it raises
 * _wv1_tick. Both it and the overlay occupy the same box: left at txttpv, top one row above
 * lblfuente, 40 dip wide and three rows tall, so the middle row lines up with the font label. With
 * 36 dip at density 2, each row is 72 px and the box is 216 px tall. The overlay with cover.png is
 * added second, so it is drawn on top of the wheel.
 */
public static String  _init_wheels() throws Exception{
int _h = 0;
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36));
mostCurrent._wv1.Initialize(mostCurrent.activityBA,_h,(int) (10),(int) (40),anywheresoftware.b4a.keywords.Common.False,"wv1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wv1.getObject()),mostCurrent._txttpv.getLeft(),(int) (mostCurrent._lblfuente.getTop()-_h),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_h*3));
mostCurrent._overlay.Initialize(mostCurrent.activityBA,"");
mostCurrent._overlay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cover.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._overlay.getObject()),mostCurrent._txttpv.getLeft(),(int) (mostCurrent._lblfuente.getTop()-_h),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_h*3));
return "";
}
/**
 * No process-level globals are declared for this activity.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Parses the wheel's current text as a double into main._fonsize, then updates the global text
 * size and previews it on lblfuente: 22 gives 21 times the size ratio. Text that is not a number
 * makes parseDouble throw NumberFormatException.
 */
public static String  _wv1_tick() throws Exception{
main._fonsize = Double.parseDouble(mostCurrent._wv1.ReadWheel());
main._fzglo = (int) (main._fonsize-1);
mostCurrent._lblfuente.setTextSize((float) (main._fzglo*main._textsizeratio));
return "";
}
}
