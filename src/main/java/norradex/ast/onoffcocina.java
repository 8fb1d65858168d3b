/*
 * Shows a settings screen with eight rows, each a label and an On/Off spinner over a background
 * image, and saves the choices. onCreate builds the BA objects and posts WaitForLayout, which
 * polls until the root view has a size and then calls afterFirstLayout; that runs globals, then
 * activity_create and activity_resume in that order. The static mostCurrent, set on create and
 * resume and cleared on pause, is what the runnables and the static event subs reach this instance
 * through. _button1_click writes the eight spinner indexes to mOnOffCocina.cfg and copies them
 * into main's _imponoff flags before closing; _button2_click closes without saving.
 */
package norradex.ast;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class onoffcocina extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set to null in onPause, so the runnables below stop working
	 * once the instance is paused or replaced.
	 */
	public static onoffcocina mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout sees a measured layout;
	 * while true, further polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process; afterFirstLayout clears it, so
	 * later re-creations pass false, and the SHELL event is raised only that first time.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and created once per process by the first onCreate; its null check is how onCreate
	 * tells a first start from a re-creation.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it; onResume relies on that null to detect a
	 * creation still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; when it is still null, onCreateOptionsMenu returns false and
     * no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it if it
     * still exists and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the activity_keypress lookup: null means not yet asked, and it is filled on the first
     * key press so later presses skip subExists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	public static Class<?> getObject() {
		return onoffcocina.class;
	}
	/**
	 * Heavy setup is deferred: at this point the empty BALayout has width 0, so the views can only
	 * be sized in afterFirstLayout after Android measures it.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "norradex.ast", "norradex.ast.onoffcocina");
			processBA.loadHtSubs(this.getClass());
	        // The display density goes to BALayout once per process, together with the creation of
	        // processBA.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (onoffcocina).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout or a ResumeMessage unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The shared activity BA reference stays null until afterFirstLayout stores one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity also receives wl; the 5 ms poll is posted here only when it returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms on BA.handler until the layout has a width, then fixes the
	 * measured size and calls afterFirstLayout exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A null mostCurrent means the instance was paused before layout finished, so polling
			// stops.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view is not measured yet; for example, if measurement
			// completes between the second and third polls, afterFirstLayout runs on the third.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params so the root keeps
			// these pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then runs process globals, globals, activity_create and
	 * activity_resume in that order; a stale instance returns before doing any of it.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.onoffcocina");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first creation, CREATE passes the BA objects
        // and density, and the wrapper is then rebound to activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {	
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.onoffcocina", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main and must be set before initializeGlobals and
        // activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (onoffcocina) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs, for example onPause sets it to null,
		// so resume is skipped when this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (onoffcocina) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt by calling invalidateOptionsMenu through
        // reflection, so items added in activity_create appear; any exception is printed, not
        // thrown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Appends without checking for duplicates; items reach the menu only when onCreateOptionsMenu
	 * next runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists, lets the hook
	 * take over when it returns true, and otherwise adds one entry per stored item in insertion
	 * order.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // ActionBar is reached by reflection; a failure is printed and menu building
            // continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false here means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				    // Only items with addToBar set ask for SHOW_AS_ACTION_IF_ROOM, and only on API
				    // 11 and later.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item named "SaveBtn" raises
			// "savebtn_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed; every other item goes to
  * the default handling.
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
/**
 * The hook's result is ignored and true is always returned, so the menu is always allowed to show.
 */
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
       // The lookup runs on every focus change; unlike the key subs, it is not cached.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name and raises name + "_click" with the item title as sender,
	 * always consuming the click.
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
    /**
     * The hook gets the first chance; after that, if activity_keypress exists, Back on API 18 and
     * later is deferred through the handler and other keys are handled at once; unhandled keys go
     * to the default handling.
     */
    @Override
	 public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // Back is consumed at once so the default handling never runs; the posted runDirectly
		    // later decides whether to finish.
		    if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                if (hk.runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	 /**
	  * runDirectly raises activity_keypress; a null or true result consumes the key, false with
	  * Back finishes the activity, and false for any other key returns false.
	  */
	 private class HandleKeyDelayed implements Runnable {
        /**
         * Set only for the posted Back case; direct calls pass the key code as an argument
         * instead.
         */
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    // Example: a sub returning False for Back leads to finish() and true; for another key,
		    // False returns false and onKeyDown falls through to super.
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
	/**
	 * Works like onKeyDown without any deferral; the lookup is cached in onKeyUpSubExist, and a
	 * null or true result consumes the key.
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
		// Replacing the stored intent makes later getIntent calls return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built _activity or for a stale instance; otherwise
     * it raises activity_pause with isFinishing as UserClosed, marks the process paused and clears
     * mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (onoffcocina) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared when any instance is destroyed, whichever one it referred to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * When creation has finished, activity_resume is posted through ResumeMessage; during creation
     * activityBA is still null and afterFirstLayout raises it instead.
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
      * Holds the activity weakly and on run does nothing if the process was paused or a different
      * instance became current after posting.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			onoffcocina current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (onoffcocina) Resume **");
		    if (current == mostCurrent)
    		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result reaches processBA first; the hook then gets only the request and result codes,
	 * not the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which gives this instance fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult per permission with its name and a granted flag; for
	 * example two permissions with the second denied give two events, the second carrying false,
	 * and an empty array gives none.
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
	 * Calls the static initializeProcessGlobals of the package's main class through reflection;
	 * any failure is rethrown as a RuntimeException, which stops the creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * The view wrappers below are replaced by _globals on every creation before _activity_create
 * positions them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc4 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc5 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc6 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc7 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoc8 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lstcoc8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfon = null;
/**
 * Module references; _activity_create and _button1_click read and write shared state through
 * _main.
 */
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
public norradex.ast.salas _salas = null;
public norradex.ast.starter _starter = null;
public norradex.ast.b4aserver _b4aserver = null;
public norradex.ast.s _s = null;
public norradex.ast.division _division = null;
public norradex.ast.ayuda _ayuda = null;
public norradex.ast.ciflet _ciflet = null;
/**
 * Runs the same way whatever _firsttime is: loads OnOffCoc, sets the title and button texts, lays
 * the rows out from the screen size, fills the spinners and sets them from main's flags and texts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("OnOffCoc",mostCurrent.activityBA);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._main._nprogram));
// A non-empty _nres replaces the _nprogram title that was just set.
if ((mostCurrent._main._nres).equals("") == false) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._main._nres));
 };
// The button texts come from entries 185 and 186 of main's _ximes array.
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._main._ximes[185]));
mostCurrent._button2.setText(BA.ObjectToCharSequence(mostCurrent._main._ximes[186]));
mostCurrent._label1.setTop((int) (0));
mostCurrent._label1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label1.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
// label2 sits at the bottom: with a height of 800 and a label height of 50, its top is 750.
mostCurrent._label2.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._label2.getHeight()));
mostCurrent._label2.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lblcoc1.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
// The label is two thirds of the width, and the left formula cancels to about 1%x; for a width of
// 900 that gives width 600 and left 600 - 600 + 9 = 9.
mostCurrent._lblcoc1.setWidth((int) ((mostCurrent._activity.getWidth()/(double)3)*2));
mostCurrent._lblcoc1.setLeft((int) (((mostCurrent._activity.getWidth()/(double)3)*2)-mostCurrent._lblcoc1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblcoc1.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc1.setTop(mostCurrent._lblcoc1.getTop());
// The spinner begins 2%x to the right of the label: 9 + 600 + 18 = 627 for a width of 900; rows 2
// to 8 reuse this left.
mostCurrent._lstcoc1.setLeft((int) (mostCurrent._lblcoc1.getLeft()+mostCurrent._lblcoc1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lstcoc1.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
// Each row sits just below the previous label (top plus height), and its spinner shares the row
// top, so rows stack without gaps.
mostCurrent._lblcoc2.setTop((int) (mostCurrent._lblcoc1.getTop()+mostCurrent._lblcoc1.getHeight()));
mostCurrent._lblcoc2.setWidth(mostCurrent._lblcoc1.getWidth());
mostCurrent._lblcoc2.setLeft(mostCurrent._lblcoc1.getLeft());
mostCurrent._lblcoc2.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc2.setTop(mostCurrent._lblcoc2.getTop());
mostCurrent._lstcoc2.setLeft(mostCurrent._lstcoc1.getLeft());
mostCurrent._lstcoc2.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblcoc3.setTop((int) (mostCurrent._lblcoc2.getTop()+mostCurrent._lblcoc2.getHeight()));
mostCurrent._lblcoc3.setWidth(mostCurrent._lblcoc1.getWidth());
mostCurrent._lblcoc3.setLeft(mostCurrent._lblcoc1.getLeft());
mostCurrent._lblcoc3.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc3.setTop(mostCurrent._lblcoc3.getTop());
mostCurrent._lstcoc3.setLeft(mostCurrent._lstcoc1.getLeft());
mostCurrent._lstcoc3.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblcoc4.setTop((int) (mostCurrent._lblcoc3.getTop()+mostCurrent._lblcoc3.getHeight()));
mostCurrent._lblcoc4.setWidth(mostCurrent._lblcoc1.getWidth());
mostCurrent._lblcoc4.setLeft(mostCurrent._lblcoc1.getLeft());
mostCurrent._lblcoc4.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc4.setTop(mostCurrent._lblcoc4.getTop());
mostCurrent._lstcoc4.setLeft(mostCurrent._lstcoc1.getLeft());
mostCurrent._lstcoc4.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblcoc5.setTop((int) (mostCurrent._lblcoc4.getTop()+mostCurrent._lblcoc4.getHeight()));
mostCurrent._lblcoc5.setWidth(mostCurrent._lblcoc1.getWidth());
mostCurrent._lblcoc5.setLeft(mostCurrent._lblcoc1.getLeft());
mostCurrent._lblcoc5.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc5.setTop(mostCurrent._lblcoc5.getTop());
mostCurrent._lstcoc5.setLeft(mostCurrent._lstcoc1.getLeft());
mostCurrent._lstcoc5.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblcoc6.setTop((int) (mostCurrent._lblcoc5.getTop()+mostCurrent._lblcoc5.getHeight()));
mostCurrent._lblcoc6.setWidth(mostCurrent._lblcoc1.getWidth());
mostCurrent._lblcoc6.setLeft(mostCurrent._lblcoc1.getLeft());
mostCurrent._lblcoc6.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc6.setTop(mostCurrent._lblcoc6.getTop());
mostCurrent._lstcoc6.setLeft(mostCurrent._lstcoc1.getLeft());
mostCurrent._lstcoc6.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblcoc7.setTop((int) (mostCurrent._lblcoc6.getTop()+mostCurrent._lblcoc6.getHeight()));
mostCurrent._lblcoc7.setWidth(mostCurrent._lblcoc1.getWidth());
mostCurrent._lblcoc7.setLeft(mostCurrent._lblcoc1.getLeft());
mostCurrent._lblcoc7.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc7.setTop(mostCurrent._lblcoc7.getTop());
mostCurrent._lstcoc7.setLeft(mostCurrent._lstcoc1.getLeft());
mostCurrent._lstcoc7.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblcoc8.setTop((int) (mostCurrent._lblcoc7.getTop()+mostCurrent._lblcoc7.getHeight()));
mostCurrent._lblcoc8.setWidth(mostCurrent._lblcoc1.getWidth());
mostCurrent._lblcoc8.setLeft(mostCurrent._lblcoc1.getLeft());
mostCurrent._lblcoc8.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lstcoc8.setTop(mostCurrent._lblcoc8.getTop());
mostCurrent._lstcoc8.setLeft(mostCurrent._lstcoc1.getLeft());
mostCurrent._lstcoc8.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
// Each button is a third of the width and sits above label2; for a width of 900, button1's left is
// 100 and button2's is 900 - (100 + 300) = 500.
mostCurrent._button1.setWidth((int) ((mostCurrent._activity.getWidth()/(double)3)));
mostCurrent._button2.setWidth((int) ((mostCurrent._activity.getWidth()/(double)3)));
mostCurrent._button1.setTop((int) (mostCurrent._activity.getHeight()-(mostCurrent._button1.getHeight()+mostCurrent._label2.getHeight())));
mostCurrent._button2.setTop(mostCurrent._button1.getTop());
mostCurrent._button1.setLeft((int) ((mostCurrent._button1.getWidth())/(double)3));
mostCurrent._button2.setLeft((int) (mostCurrent._activity.getWidth()-((mostCurrent._button2.getWidth())/(double)3+mostCurrent._button2.getWidth())));
mostCurrent._button1.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._button2.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._imgfon.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
mostCurrent._imgfon.setLeft((int) (0));
// The background fills the space between label1 and label2; for example 800 - (60 + 50) = 690.
mostCurrent._imgfon.setHeight((int) (mostCurrent._activity.getHeight()-(mostCurrent._label1.getHeight()+mostCurrent._label2.getHeight())));
mostCurrent._imgfon.setWidth(mostCurrent._activity.getWidth());
// The bitmap is loaded from the folder and file names held in main's _diini and _foini.
mostCurrent._imgfon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._diini,mostCurrent._main._foini).getObject()));
// Every spinner gets On at index 0 and Off at index 1; the selection below and _button1_click
// depend on that order.
mostCurrent._lstcoc1.Add("On");
mostCurrent._lstcoc1.Add("Off");
mostCurrent._lstcoc2.Add("On");
mostCurrent._lstcoc2.Add("Off");
mostCurrent._lstcoc3.Add("On");
mostCurrent._lstcoc3.Add("Off");
mostCurrent._lstcoc4.Add("On");
mostCurrent._lstcoc4.Add("Off");
mostCurrent._lstcoc5.Add("On");
mostCurrent._lstcoc5.Add("Off");
mostCurrent._lstcoc6.Add("On");
mostCurrent._lstcoc6.Add("Off");
mostCurrent._lstcoc7.Add("On");
mostCurrent._lstcoc7.Add("Off");
mostCurrent._lstcoc8.Add("On");
mostCurrent._lstcoc8.Add("Off");
// Flag slots 1 to 8 map to rows 1 to 8; true selects On (index 0) and false selects Off.
if (mostCurrent._main._imponoff[(int) (1)]) { 
mostCurrent._lstcoc1.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc1.setSelectedIndex((int) (1));};
if (mostCurrent._main._imponoff[(int) (2)]) { 
mostCurrent._lstcoc2.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc2.setSelectedIndex((int) (1));};
if (mostCurrent._main._imponoff[(int) (3)]) { 
mostCurrent._lstcoc3.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc3.setSelectedIndex((int) (1));};
if (mostCurrent._main._imponoff[(int) (4)]) { 
mostCurrent._lstcoc4.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc4.setSelectedIndex((int) (1));};
if (mostCurrent._main._imponoff[(int) (5)]) { 
mostCurrent._lstcoc5.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc5.setSelectedIndex((int) (1));};
if (mostCurrent._main._imponoff[(int) (6)]) { 
mostCurrent._lstcoc6.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc6.setSelectedIndex((int) (1));};
if (mostCurrent._main._imponoff[(int) (7)]) { 
mostCurrent._lstcoc7.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc7.setSelectedIndex((int) (1));};
if (mostCurrent._main._imponoff[(int) (8)]) { 
mostCurrent._lstcoc8.setSelectedIndex((int) (0));}
else {
mostCurrent._lstcoc8.setSelectedIndex((int) (1));};
// A label takes the text from _imptra only when that entry is non-empty; otherwise it keeps its
// layout text.
if ((mostCurrent._main._imptra[(int) (1)]).length() != 0) { 
mostCurrent._lblcoc1.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (1)]));};
if ((mostCurrent._main._imptra[(int) (2)]).length() != 0) { 
mostCurrent._lblcoc2.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (2)]));};
if ((mostCurrent._main._imptra[(int) (3)]).length() != 0) { 
mostCurrent._lblcoc3.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (3)]));};
if ((mostCurrent._main._imptra[(int) (4)]).length() != 0) { 
mostCurrent._lblcoc4.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (4)]));};
if ((mostCurrent._main._imptra[(int) (5)]).length() != 0) { 
mostCurrent._lblcoc5.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (5)]));};
if ((mostCurrent._main._imptra[(int) (6)]).length() != 0) { 
mostCurrent._lblcoc6.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (6)]));};
if ((mostCurrent._main._imptra[(int) (7)]).length() != 0) { 
mostCurrent._lblcoc7.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (7)]));};
if ((mostCurrent._main._imptra[(int) (8)]).length() != 0) { 
mostCurrent._lblcoc8.setText(BA.ObjectToCharSequence(mostCurrent._main._imptra[(int) (8)]));};
// A row whose label text is empty hides its spinner but leaves the label in place; the hidden
// spinner's index is still saved by _button1_click.
if ((mostCurrent._lblcoc1.getText()).equals("")) { 
mostCurrent._lstcoc1.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((mostCurrent._lblcoc2.getText()).equals("")) { 
mostCurrent._lstcoc2.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((mostCurrent._lblcoc3.getText()).equals("")) { 
mostCurrent._lstcoc3.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((mostCurrent._lblcoc4.getText()).equals("")) { 
mostCurrent._lstcoc4.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((mostCurrent._lblcoc5.getText()).equals("")) { 
mostCurrent._lstcoc5.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((mostCurrent._lblcoc6.getText()).equals("")) { 
mostCurrent._lstcoc6.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((mostCurrent._lblcoc7.getText()).equals("")) { 
mostCurrent._lstcoc7.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if ((mostCurrent._lblcoc8.getText()).equals("")) { 
mostCurrent._lstcoc8.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * The pause and resume handlers do no work and return an empty string.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _file1 = null;
_file1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_file1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mOnOffCocina.cfg",anywheresoftware.b4a.keywords.Common.False).getObject()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc1.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc2.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc3.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc4.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc5.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc6.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc7.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc8.getSelectedIndex()));
_file1.Close();
// Fall back to the default external folder when the internal file is missing
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mOnOffCocina.cfg")==anywheresoftware.b4a.keywords.Common.False) { 
// The copy in the default external folder uses the same eight-line format.
_file1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"mOnOffCocina.cfg",anywheresoftware.b4a.keywords.Common.False).getObject()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc1.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc2.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc3.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc4.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc5.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc6.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc7.getSelectedIndex()));
_file1.WriteLine(BA.NumberToString(mostCurrent._lstcoc8.getSelectedIndex()));
_file1.Close();
 };
// Slots 0 through 8, nine in all, are cleared first, so a row set to Off ends false; for example
// lstcoc3 at Off leaves _imponoff[3] false.
for (int _i = 0; _i <= 8; _i++) {
mostCurrent._main._imponoff[_i] = anywheresoftware.b4a.keywords.Common.False;}
if (mostCurrent._lstcoc1.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (1)] = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._lstcoc2.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (2)] = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._lstcoc3.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (3)] = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._lstcoc4.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (4)] = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._lstcoc5.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (5)] = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._lstcoc6.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (6)] = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._lstcoc7.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (7)] = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._lstcoc8.getSelectedIndex()==0) { 
mostCurrent._main._imponoff[(int) (8)] = anywheresoftware.b4a.keywords.Common.True;};
// The activity closes only after both the file and the flags are updated.
mostCurrent._activity.Finish();
return "";
}
/**
 * Closes the screen without writing the file or changing _imponoff.
 */
public static String  _button2_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised through initializeGlobals before activity_create, it replaces every view wrapper so none
 * is carried over from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcoc1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblcoc2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblcoc3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblcoc4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc4 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblcoc5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc5 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblcoc6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc6 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblcoc7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc7 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblcoc8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstcoc8 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imgfon = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Holds no process globals and returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
