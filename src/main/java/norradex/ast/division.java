/*
 * Shows an open table's order lines beside an empty new account, lets the user move units one at a
 * time between the two lists, then saves the new account under another table and rewrites the
 * original on a remote database. The original lines live in main's shared arrays (codpla, unipla
 * and the rest) and the new account in this class's parallel *des arrays of 201 slots, where a
 * zero code marks the end of the used lines. Every database step is SQL text posted by
 * _executeremotequery with a task number; _hc_responsesuccess streams the reply and
 * _hc_streamfinish runs the next step for that task. Saving a new account chains tasks 4, 5 and 6;
 * closing the original chains 1, 2 and 3, and the reply to 3 finishes the activity. The
 * surrounding lifecycle code waits for the first layout before _globals and _activity_create build
 * the screen.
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
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class division extends Activity implements B4AActivity{
	/**
	 * The instance now in front, set in onCreate and onResume and cleared in onPause; every static
	 * sub below reaches its views through it, so they act on whichever instance is showing.
	 */
	public static division mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, and reset by each onCreate so the wait
	 * starts over for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed on as the
	 * FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances; events, hooks and
	 * the HTTP replies all go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * An instance that was paused without finishing; the next onCreate finishes it so only one
     * copy stays alive, and the weak reference lets it be collected meanwhile.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in a process builds processBA and loads the event subs; later
		// ones instead finish the instance remembered by onPause, unless that is this same object.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "norradex.ast", "norradex.ast.division");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (division).");
				previous.finish();
			}
		}
		// Kept paused until afterFirstLayout has raised create and clears the flag before raising
		// resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which Android requires.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Dropped here and set again in afterFirstLayout once the new activityBA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the WaitForLayout started below runs the first-layout work again for this
		// instance.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// startFromActivity receives the WaitForLayout runnable; when it returns true the first
		// poll is posted here after 5 ms.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	/**
	 * Runs once the layout has a size: builds activityBA, initializes process globals and then
	 * _globals, raises activity_create with isFirst, and afterwards resume. The mostCurrent checks
	 * at both ends stop the work when a newer instance has taken over meanwhile.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.division");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// In shell mode the create data is handed over through the SHELL and CREATE events and the
		// activity wrapper is rebuilt for the shell.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.division", processBA, activityBA,
					_activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (division) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later instances in the same process get FirstTime
		// false.
		isFirst = false;
		// activity_create may already have been replaced by a newer instance; then resume is not
		// raised from here.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (division) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu is reached by reflection and only on API 11 and above; a failure
		// is only printed.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
		// The action-bar home button is enabled only when an activity_actionbarhomeclick sub
		// exists; a hook returning true takes over the whole menu.
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// No collected items means false, so no menu is shown.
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
			// Each item raises <event name>_click, with the name lower-cased in BA.cul so it
			// matches the sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button raises activity_actionbarhomeclick; other items are handled by the
		// listeners set in onCreateOptionsMenu.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Raised only if the sub exists, so the event call is skipped otherwise.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

    /**
     * Holds the lower-cased event name and raises <name>_click with the item title as sender,
     * always reporting the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

    public static Class<?> getObject() {
		return division.class;
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result counts as handled; an
	 * unhandled back key finishes the activity. In this class _activity_keypress always returns
	 * true, so the back key reaches _btncanpe_click instead of closing the screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Used directly for most keys and through run() for a posted back key.
		 */
		public boolean runDirectly(int kc) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res == null || res == true)
				return true;
			if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// A hook may consume the key first; whether activity_keypress exists is asked once and
		// cached in onKeySubExist.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// the back key is handled asynchronously on newer versions
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				// The back key is reported as handled at once and the event runs after onKeyDown
				// has returned.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// Other keys, and back before API 18, raise the event now and use its result.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Null until the first key event, then caches whether the matching sub exists so subExists is
	 * asked only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		// Same pattern for key release: activity_keyup is looked up once, and a null or true
		// result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
        // Nothing to pause before afterFirstLayout has built _activity, or when a newer instance
        // is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (division) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so ResumeMessage and WaitForLayout ignore this instance from now on.
        mostCurrent = null;
        // An instance that isn't finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again; the resume event is posted rather than raised, so it runs after
        // this lifecycle call has completed.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * mostCurrent when the message runs; a pause or a newer instance in between drops it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Read once so the comparison and the event use the same instance.
			division current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (division) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then sees only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which is _globals below: fresh view wrappers and new 201-slot
		// destination arrays.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, carrying true when its grant result
        // equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
     * size and calls afterFirstLayout once. It reads mostCurrent on every run, so it stops when no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means the first layout pass hasn't happened yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Fixing the params to the measured size keeps later layout changes from resizing the
			// root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfon = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvormain = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvdemain = null;
/**
 * _sumtoto and _sumtotd hold the totals of the original and the new account, rounded to two
 * decimals by _calculaori and _calculades.
 */
public static double _sumtoto = 0;
public static double _sumtotd = 0;
/**
 * Becomes true once a new account has been saved to another table in _aotradivi; closing then
 * rewrites the original lines instead of only resetting the table's state.
 */
public static boolean _hadivid = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbldivide = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotalo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotald = null;
/**
 * Inner panels of the two scroll views; after a fill, a child's index equals its line's array
 * index.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelo0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneld0 = null;
/**
 * Highlighted row in each list, -1 for none; handlers check it against the panel's child count
 * before using it.
 */
public static int _selectedrowo = 0;
public static int _selectedrowd = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbotones = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnacepe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncanpe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmas = null;
/**
 * Row height from the last fill; a row index times this value gives its scroll position.
 */
public static int _alpan = 0;
/**
 * Full-screen overlay holding the _enespera box, which shows either the table-number prompt
 * (_lblplu, _txtplu, _btnplu) or the wait text _lblespera.
 */
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public anywheresoftware.b4a.objects.PanelWrapper _enespera = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblespera = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _ne = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _pl = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _tr = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _na = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplu = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtplu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplu = null;
/**
 * Parallel arrays for the new account, indexed 0..200 like main's *pla arrays; _actualnumesa
 * writes them to the Ml01 columns Articulo1, Articulo2, Nombre, Precio, Cantidad, Peso, TipoIva,
 * Importe, TipoPrecio, Cajero and NuGrupo. A zero code ends the used lines.
 */
public static long[] _coddes = null;
public static long[] _comdes = null;
public static String[] _nomdes = null;
public static double[] _predes = null;
public static double[] _unides = null;
public static double[] _pesdes = null;
public static int[] _nivdes = null;
public static double[] _impdes = null;
public static int[] _tprdes = null;
public static long[] _cajdes = null;
public static long[] _grudes = null;
public static int[] _perdes = null;
public static String[] _tipdes = null;
public static int[] _orddes = null;
/**
 * Index of the line picked for the next move; the side not picked holds -1, which is how
 * _btnmas_click chooses the direction.
 */
public static int _nurdeto = 0;
public static int _nurdetd = 0;
/**
 * Index where the last move touched each list; _ordenaori and _ordenades start compacting right
 * after it.
 */
public static int _posori = 0;
public static int _posdes = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblact = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnue = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * True when task 4 asked about one chosen table, false when it searched for any free one; it picks
 * the message for an empty reply.
 */
public static boolean _mesasele = false;
/**
 * Set by _actualmesa and _actualnumesa when there was no line to insert; together with a zero
 * total it makes the header UPDATE reset the table to its free state.
 */
public static boolean _sinmovi = false;
/**
 * Link key for the destination table: read from RegistroLinea by task 4, generated in
 * _actuamnumesa while still zero, and cleared when the chosen table is refused.
 */
public static long _numenlacenu = 0L;
public dateutils _dateutils = null;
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
public norradex.ast.ayuda _ayuda = null;
public norradex.ast.onoffcocina _onoffcocina = null;
public norradex.ast.ciflet _ciflet = null;

/**
 * Calls main's initializeProcessGlobals by reflection through the package name; any failure is
 * rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
int _fzglo = 0;
int _mh = 0;
// The layout must define the views these fields name; everything below only resizes, places and
// styles them.
mostCurrent._activity.LoadLayout("Divide",mostCurrent.activityBA);
_fzglo = main._fzglo;
// _pl is the highlight for a selected row and _tr a fully transparent gradient used to clear it;
// _na later colours the prompt box.
mostCurrent._pl.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (25),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (15),(int) (15),(int) (15))});
mostCurrent._tr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent});
mostCurrent._ne.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (123),(int) (9)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (210),(int) (58))});
mostCurrent._na.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (123),(int) (9)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (210),(int) (58))});
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// The title starts as main._nprogram and is replaced by main._nres when that text is not empty.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(main._nprogram));
mostCurrent._ime.Initialize("IME");
if ((main._nres).equals("") == false) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(main._nres));};
// The overlay covers the whole activity; the inner box is inset 5% on each side and centred
// vertically.
mostCurrent._espera.setWidth(mostCurrent._activity.getWidth());
mostCurrent._espera.setHeight(mostCurrent._activity.getHeight());
mostCurrent._espera.setLeft((int) (0));
mostCurrent._espera.setTop((int) (0));
// Example: on a width of 1080 the box is 1080 - 108 = 972 wide and starts at 54.
mostCurrent._enespera.setWidth((int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._enespera.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._enespera.getHeight())/(double)2));
mostCurrent._enespera.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._enespera.setBackground((android.graphics.drawable.Drawable)(mostCurrent._na.getObject()));
mostCurrent._lblespera.setWidth(mostCurrent._enespera.getWidth());
mostCurrent._lblespera.setLeft((int) (0));
mostCurrent._lblespera.setTextSize((float) (main._fonsize*main._textsizeratio));
mostCurrent._lblespera.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblespera.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblplu.setWidth(mostCurrent._enespera.getWidth());
mostCurrent._lblplu.setLeft((int) (0));
mostCurrent._lblplu.setTextSize((float) (_fzglo*main._textsizeratio));
mostCurrent._lblplu.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._txtplu.setTop((int) ((mostCurrent._enespera.getHeight()-mostCurrent._lblplu.getHeight())/(double)2));
mostCurrent._txtplu.setTextSize((float) (_fzglo*main._textsizeratio));
// The text box's width is kept in its tag; it and _btnplu are centred as a pair in the box. With a
// box of 972, a text box of 400 and a button of 200, the text starts at (972 - 600) / 2 = 186 and
// the button at 586.
mostCurrent._txtplu.setTag((Object)(mostCurrent._txtplu.getWidth()));
mostCurrent._txtplu.setLeft((int) ((mostCurrent._enespera.getWidth()-(mostCurrent._txtplu.getWidth()+mostCurrent._btnplu.getWidth()))/(double)2));
mostCurrent._btnplu.setTop(mostCurrent._txtplu.getTop());
mostCurrent._btnplu.setLeft((int) (mostCurrent._txtplu.getLeft()+mostCurrent._txtplu.getWidth()));
mostCurrent._lbldivide.setTop((int) (0));
mostCurrent._lbldivide.setLeft((int) (0));
mostCurrent._lbldivide.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lbldivide.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbldivide.setTextSize((float) (_fzglo*main._textsizeratio));
mostCurrent._lbldivide.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Header text: main._ximes entry 41, the original table number and main._xcjnombre in brackets.
mostCurrent._lbldivide.setText(BA.ObjectToCharSequence(main._ximes[(int) (41)]+" "+main._mesa+" - ["+main._xcjnombre+"]"));
// A non-zero main._numenlace is appended as [Clave: n].
if (main._numenlace!=0) { 
mostCurrent._lbldivide.setText(BA.ObjectToCharSequence(mostCurrent._lbldivide.getText()+" - [Clave: "+BA.NumberToString(main._numenlace)+"]"));
 };
mostCurrent._imgfon.setLeft((int) (0));
// The background image fills everything below the header.
mostCurrent._imgfon.setTop(mostCurrent._lbldivide.getHeight());
mostCurrent._imgfon.setWidth(mostCurrent._activity.getWidth());
mostCurrent._imgfon.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._lbldivide.getHeight()));
mostCurrent._imgfon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(main._diini,main._foini).getObject()));
// -1 means nothing selected, so the first tap has no old highlight to clear.
_selectedrowo = (int) (-1);
_selectedrowd = (int) (-1);
mostCurrent._pnlbotones.setWidth(mostCurrent._activity.getWidth());
// The button panel is the bottom 10% of the height; each button is that height less 2% and starts
// 1% from its top.
mostCurrent._pnlbotones.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._pnlbotones.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._pnlbotones.getHeight()));
mostCurrent._pnlbotones.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._btnacepe.setHeight((int) (mostCurrent._pnlbotones.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btncanpe.setHeight((int) (mostCurrent._pnlbotones.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btnmas.setHeight((int) (mostCurrent._pnlbotones.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btnacepe.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btncanpe.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btnmas.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btnacepe.setTextSize((float) (_fzglo*main._textsizeratio));
mostCurrent._btncanpe.setTextSize((float) (_fzglo*main._textsizeratio));
mostCurrent._btnmas.setTextSize((float) (_fzglo*main._textsizeratio));
// Each button is 33.3% less 1% wide. On a 1000-pixel width that is 333 - 10 = 323, with lefts 10,
// 343 and 676, so the last ends at 999.
mostCurrent._btnacepe.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.3),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btncanpe.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.3),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btnmas.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.3),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btnacepe.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btncanpe.setLeft((int) (mostCurrent._btnacepe.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btnmas.setLeft((int) (mostCurrent._btncanpe.getLeft()+mostCurrent._btncanpe.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// The inner height of 500 is only a start; the fill subs resize the inner panel to fit the rows.
mostCurrent._scvormain.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._scvdemain.Initialize(mostCurrent.activityBA,(int) (500));
// both scroll views share the height left over by the header, totals and buttons
_mh = (int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbldivide.getHeight()+mostCurrent._lbltotalo.getHeight()+mostCurrent._pnlbotones.getHeight()+mostCurrent._lbltotald.getHeight()))/(double)2));
// Stacking order is header, original list, its total, new list, its total, buttons. With height
// 1000, header 60, totals 50 and buttons 100, _mh is (1000 - 260) / 2 = 370, so the original list
// spans 60 to 430 and its total starts at 430.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvormain.getObject()),(int) (0),mostCurrent._lbldivide.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_mh);
mostCurrent._lbltotalo.setTop((int) (mostCurrent._scvormain.getTop()+mostCurrent._scvormain.getHeight()));
mostCurrent._lbltotalo.setTextSize((float) ((main._fonsize+5)*main._textsizeratio));
mostCurrent._scvormain.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// _lblact and _lblnue sit on the two total bars, 5% from the left.
mostCurrent._lblact.setTop(mostCurrent._lbltotalo.getTop());
mostCurrent._lblact.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lblact.setTextSize((float) (_fzglo*main._textsizeratio));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvdemain.getObject()),(int) (0),(int) (mostCurrent._lbltotalo.getTop()+mostCurrent._lbltotalo.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_mh);
mostCurrent._lbltotald.setTop((int) (mostCurrent._scvdemain.getTop()+mostCurrent._scvdemain.getHeight()));
mostCurrent._lbltotald.setTextSize((float) ((main._fonsize+5)*main._textsizeratio));
mostCurrent._scvdemain.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (235),(int) (215)));
mostCurrent._lblnue.setTop(mostCurrent._lbltotald.getTop());
mostCurrent._lblnue.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lblnue.setTextSize((float) (_fzglo*main._textsizeratio));
mostCurrent._lbltotalo.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lbltotalo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltotald.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lbltotald.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// A main._xcjnovetotal of 1 colours the totals; any other value writes them in black on the black
// bars, which hides the amounts.
if (main._xcjnovetotal==1) { 
mostCurrent._lbltotalo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblact.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lbltotald.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lblnue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._lbltotalo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblact.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltotald.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblnue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// Brought to front so the lists lie above the background image.
mostCurrent._scvormain.BringToFront();
mostCurrent._scvdemain.BringToFront();
mostCurrent._scvormain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvdemain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbotones.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Starts with an empty new account, the original lines drawn from main's arrays and no division
// saved yet.
_limpiardes();
_filloriscrollview();
_hadivid = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back acts like the cancel button; returning true tells the key handler the key was used, so back
// never closes the screen by itself.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_btncanpe_click();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one multi-row INSERT of every line left in the original account into Ml01 for main._mesa
 * and sends it as task 2. With no line left nothing is inserted and the header update follows at
 * once with _sinmovi set.
 */
public static String  _actualmesa() throws Exception{
String _lineas = "";
int _i = 0;
int _nlinea = 0;
_lineas = "";
_nlinea = 0;
// inserts the remaining lines of the original table
{
final int step5 = 1;
final int limit5 = (int) (200);
_i = (int) (0) ;
// All 201 slots are scanned and empty ones skipped, so Linea runs 1, 2, 3 over the lines actually
// written.
for (;_i <= limit5 ;_i = _i + step5 ) {
if (main._codpla[_i]!=0) { 
if (_lineas.length()==0) { 
_lineas = _lineas+"(";
 }else {
_lineas = _lineas+",(";
 };
// DateTime formats are process-wide, so the date format is set right before DateTime.Date to get
// yyyy/MM/dd.
DateTime.setDateFormat("yyyy/MM/dd");
_nlinea = _nlinea+1;
// NumberFormat2 with 1, 2, 2 and no grouping gives at least one integer digit and exactly two
// decimals, e.g. 1234.5 becomes 1234.50. Single quotes in a name are doubled, so O'Neil becomes
// 'O''Neil'. Grupo and ImporteIva are written as 0 and Persona as 1.
_lineas = _lineas+(main._mesa+","+BA.NumberToString(main._codpla[_i])+","+BA.NumberToString(_nlinea)+","+"0"+",'"+String.valueOf(main._nompla[_i]).replace("'","''")+"',"+anywheresoftware.b4a.keywords.Common.NumberFormat2(main._unipla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(main._prepla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(main._nivpla[_i])+",'"+DateTime.Date(DateTime.getNow())+"',"+BA.NumberToString(main._compla[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(main._imppla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+"0"+","+BA.NumberToString(main._tprpla[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(main._pespla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(main._cajpla[_i])+","+BA.NumberToString((int) 1)+","+BA.NumberToString(main._grupla[_i])+")");
 };
 }
};
// The first row opens without a comma and later ones with one; a final semicolon closes the
// statement before the column list is put in front.
if (_lineas.length()!=0) { 
_lineas = _lineas+";";
_lineas = "INSERT INTO "+main._gsnt+"Ml01 "+"(NrMesa,Articulo1,Linea,Grupo,Nombre,Cantidad,Precio,TipoIva,Fecha,"+"Articulo2,Importe,ImporteIva,TipoPrecio,Peso,Cajero,Persona,NuGrupo) VALUES "+_lineas;
_executeremotequery(_lineas,(int) (2));
// False keeps the table occupied in _actuammesa even when its total is zero.
_sinmovi = anywheresoftware.b4a.keywords.Common.False;
 }else {
_sinmovi = anywheresoftware.b4a.keywords.Common.True;
_actuammesa();
 };
return "";
}
/**
 * Same INSERT as _actualmesa, but from the *des arrays and for main._numesa, sent as task 5; with
 * no line it goes straight to _actuamnumesa.
 */
public static String  _actualnumesa() throws Exception{
String _lineas = "";
int _i = 0;
int _nlinea = 0;
_lineas = "";
_nlinea = 0;
// inserts the lines of the new account into the destination table
{
final int step5 = 1;
final int limit5 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Only used slots are written, and Linea is renumbered from 1 for the new table.
if (_coddes[_i]!=0) { 
if (_lineas.length()==0) { 
_lineas = _lineas+"(";
 }else {
_lineas = _lineas+",(";
 };
DateTime.setDateFormat("yyyy/MM/dd");
_nlinea = _nlinea+1;
_lineas = _lineas+(main._numesa+","+BA.NumberToString(_coddes[_i])+","+BA.NumberToString(_nlinea)+","+"0"+",'"+String.valueOf(_nomdes[_i]).replace("'","''")+"',"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_unides[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_predes[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(_nivdes[_i])+",'"+DateTime.Date(DateTime.getNow())+"',"+BA.NumberToString(_comdes[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_impdes[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+"0"+","+BA.NumberToString(_tprdes[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_pesdes[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(_cajdes[_i])+","+BA.NumberToString((int) 1)+","+BA.NumberToString(_grudes[_i])+")");
 };
 }
};
if (_lineas.length()!=0) { 
_lineas = _lineas+";";
_lineas = "INSERT INTO "+main._gsnt+"Ml01 "+"(NrMesa,Articulo1,Linea,Grupo,Nombre,Cantidad,Precio,TipoIva,Fecha,"+"Articulo2,Importe,ImporteIva,TipoPrecio,Peso,Cajero,Persona,NuGrupo) VALUES "+_lineas;
_executeremotequery(_lineas,(int) (5));
_sinmovi = anywheresoftware.b4a.keywords.Common.False;
 }else {
_sinmovi = anywheresoftware.b4a.keywords.Common.True;
_actuamnumesa();
 };
return "";
}
/**
 * Recomputes _sumtoto and sends one UPDATE of the Me01 header row of main._mesa as task 3, whose
 * reply finishes the activity.
 */
public static String  _actuammesa() throws Exception{
String _txttab = "";
_calculaori();
_txttab = "";
// an empty table with no movement is reset to its free state
if (_sumtoto==0 && _sinmovi==anywheresoftware.b4a.keywords.Common.True) { 
// Hora '12:00:59' is one of the two times _compmesa searches for, so this write makes the table
// selectable as a free one again.
_txttab = "FechaDia = '1980/01/01',Hora = '12:00:59',";
// The client is cleared only when main._nrcliente is zero.
if (main._nrcliente==0) { 
_txttab = _txttab+"Cliente = 0,";
 };
_txttab = _txttab+"Comensales = 0,Impresa = 0,NrFactura = 0,Idioma = 0,Serie = '',";
_txttab = _txttab+"Camarero = 0,TipoMesa = ' ',";
_txttab = _txttab+"Descuento = 0,Training = 0,";
_txttab = _txttab+"Importe = 0,Estado = ' ',UltimaLinea = 0,RegistroLinea = 0,";
_txttab = _txttab+"Separacion = 0,nrReimp = 0,Enlace = 0,UltimoPedido = '.',PendConfirmar = '.'";
 }else {
// An occupied table gets at least one diner; a zero is raised to 1 in main._comensales itself.
if (main._comensales==0) { 
main._comensales = (int) (1);
 };
DateTime.setDateFormat("yyyy/MM/dd");
_txttab = "FechaDia = '"+DateTime.Date(DateTime.getNow())+"',";
DateTime.setTimeFormat("HH:mm:ss");
_txttab = _txttab+"Hora = '"+DateTime.Time(DateTime.getNow())+"',";
// A client is written only when main._codcliente is non-zero; otherwise the stored Cliente stays
// as it was.
if (main._codcliente!=0) { 
_txttab = _txttab+"Cliente = "+BA.NumberToString(main._codcliente)+",";
 };
// Importe is the computed total with two decimals and no grouping.
_txttab = _txttab+"Idioma = "+BA.NumberToString(main._idioma)+","+"Importe = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtoto,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+",";
_txttab = _txttab+"Comensales = "+BA.NumberToString(main._comensales)+","+"Impresa = 0"+","+"PendConfirmar = '.',";
_txttab = _txttab+"Camarero = "+BA.NumberToString(main._cajero)+","+"Estado = ' ',"+"UltimaLinea = 0,";
_txttab = _txttab+"UltimoPedido = '.',";
// The SET list ends without a comma, so anything appended after it has to start with one.
_txttab = _txttab+"Training = 0";
 };
_executeremotequery("UPDATE "+main._gsnt+"Me01 SET "+_txttab+" Where NrMesa = "+main._mesa,(int) (3));
return "";
}
/**
 * Header UPDATE for the destination table main._numesa, sent as task 6; same two branches as
 * _actuammesa but with _sumtotd, plus a link key when needed.
 */
public static String  _actuamnumesa() throws Exception{
String _txttab = "";
_calculades();
_txttab = "";
if (_sumtotd==0 && _sinmovi==anywheresoftware.b4a.keywords.Common.True) { 
_txttab = "FechaDia = '1980/01/01',Hora = '12:00:59',";
if (main._nrcliente==0) { 
_txttab = _txttab+"Cliente = 0,";
 };
_txttab = _txttab+"Comensales = 0,Impresa = 0,NrFactura = 0,Idioma = 0,Serie = '',";
_txttab = _txttab+"Camarero = 0,TipoMesa = ' ',";
_txttab = _txttab+"Descuento = 0,Training = 0,";
_txttab = _txttab+"Importe = 0,Estado = ' ',UltimaLinea = 0,";
// The free-state list here also resets RegistroLinea; the occupied branch writes it only when a
// key is generated.
_txttab = _txttab+"Separacion = 0,nrReimp = 0,Enlace = 0,UltimoPedido = '.',PendConfirmar = '.',RegistroLinea = 0";
 }else {
if (main._comensales==0) { 
main._comensales = (int) (1);
 };
DateTime.setDateFormat("yyyy/MM/dd");
_txttab = "FechaDia = '"+DateTime.Date(DateTime.getNow())+"',";
DateTime.setTimeFormat("HH:mm:ss");
_txttab = _txttab+"Hora = '"+DateTime.Time(DateTime.getNow())+"',";
if (main._codcliente!=0) { 
_txttab = _txttab+"Cliente = "+BA.NumberToString(main._codcliente)+",";
 };
_txttab = _txttab+"Idioma = "+BA.NumberToString(main._idioma)+","+"Importe = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtotd,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+",";
_txttab = _txttab+"Comensales = "+BA.NumberToString(main._comensales)+","+"Impresa = 0"+","+"PendConfirmar = '.',";
_txttab = _txttab+"Camarero = "+BA.NumberToString(main._cajero)+","+"Estado = ' ',"+"UltimaLinea = 0,";
_txttab = _txttab+"UltimoPedido = '.',";
_txttab = _txttab+"Training = 0";
// a table without a link key gets a generated one when QR registration is on
if (_numenlacenu==0) { 
// A key is generated only when main._qrc_reg is non-zero and main._acqr is true.
if (main._qrc_reg!=0) { 
if (main._acqr==anywheresoftware.b4a.keywords.Common.True) { 
// Key = a Rnd digit times 1,000,000,000, plus the table number times 1,000,000, plus a Rnd value
// from 999 upwards. With 3, table 12 and 4567 it is 3,000,000,000 + 12,000,000 + 4,567 =
// 3012004567; the L suffix keeps the product in long arithmetic.
_numenlacenu = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (9))*1000000000L+(long) (Double.parseDouble(main._numesa)*1E06)+anywheresoftware.b4a.keywords.Common.Rnd((int) (999),(int) (999999));
_txttab = _txttab+",RegistroLinea = "+BA.NumberToString(_numenlacenu);
 };
 };
 };
 };
_executeremotequery("UPDATE "+main._gsnt+"Me01 SET "+_txttab+" Where NrMesa = "+main._numesa,(int) (6));
return "";
}
/**
 * Runs after task 6: clears the new account, marks that a division was saved, tells the user which
 * table received it, forgets main._numesa, redraws both lists and hides the overlay. The original
 * lines in main are not written yet; that waits for _cerrandoori.
 */
public static String  _aotradivi() throws Exception{
_limpiardes();
_hadivid = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The message has to use main._numesa before it is cleared on the next line.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cuenta nueva enviada a la mesa numero "+main._numesa),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
main._numesa = "";
_filldesscrollview();
_filloriscrollview();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._espera.SendToBack();
return "";
}
/**
 * Accept: with an empty new account the screen closes; with lines it opens the prompt for a
 * destination table number.
 */
public static String  _btnacepe_click() throws Exception{
boolean _base = false;
int _ir = 0;
_base = anywheresoftware.b4a.keywords.Common.False;
_ir = 0;
{
final int step2 = 1;
final int limit2 = (int) (199);
_ir = (int) (0) ;
for (;_ir <= limit2 ;_ir = _ir + step2 ) {
// is there any line in the new account
if (_coddes[_ir]!=0) { 
_base = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
// Nothing in the new account: after a saved division the original must be rewritten through
// _cerrandoori; without one only the table's state is reset, since no stored line was changed in
// this screen.
if (_base==anywheresoftware.b4a.keywords.Common.False) { 
if (_hadivid==anywheresoftware.b4a.keywords.Common.True) { 
_cerrandoori();
 }else {
_quitaocumesa((long) (0));
 };
 }else {
// The overlay shows the prompt widgets instead of the wait text, and focus and keyboard go to the
// emptied number box.
mostCurrent._lblespera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblplu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtplu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtplu.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtplu.RequestFocus();
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._txtplu.getObject()));
 };
return "";
}
/**
 * Cancel: asks before throwing away a new account that has lines, then closes the same way as
 * accept does.
 */
public static String  _btncanpe_click() throws Exception{
boolean _base = false;
int _ir = 0;
_base = anywheresoftware.b4a.keywords.Common.False;
_ir = 0;
// Ignored while the table-number prompt is open, which is when _lblplu is visible.
if (mostCurrent._lblplu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step2 = 1;
final int limit2 = (int) (199);
_ir = (int) (0) ;
for (;_ir <= limit2 ;_ir = _ir + step2 ) {
if (_coddes[_ir]!=0) { 
_base = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
// A negative answer leaves the screen as it is.
if (_base==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u00bfDesea cancelar la division de la comanda en curso?"),BA.ObjectToCharSequence(main._ximes[(int) (7)]),main._ximes[(int) (8)],"",main._ximes[(int) (9)],(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_hadivid==anywheresoftware.b4a.keywords.Common.True) { 
// the units not yet sent go back to the table before it is rewritten
while (_coddes[(int) (0)]!=0) { _nurdeto = (int) (-1); _nurdetd = (int) (0); _btnmas_click(); };
// By now slot 0 of the new account is empty: each loop pass set _nurdeto to -1 and _nurdetd to 0
// again, because a move can reset them, and moved one unit of the first line back. With 2 units on
// one line the loop runs twice before the original is rewritten.
_cerrandoori();
 }else {
_quitaocumesa((long) (0));
 };
 };
 }else {
// With an empty new account no confirmation is asked.
if (_hadivid==anywheresoftware.b4a.keywords.Common.True) { 
_cerrandoori();
 }else {
_quitaocumesa((long) (0));
 };
 };
 };
return "";
}
/**
 * Moves one unit of the picked article between the lists: from the original when _nurdeto is set
 * (button Baja), back from the new account otherwise (Sube). Each side finds the line by article
 * code, adds the signed unit and recomputes the amount from units times price through s._val; a
 * line reaching zero is cleared and the rest shifted up. Totals and both lists are then redrawn.
 * Ignored while the number prompt is open.
 */
public static String  _btnmas_click() throws Exception{
int _tpr = 0;
int _per = 0;
long _caj = 0L;
long _gru = 0L;
String _nom = "";
double _oridiv = 0;
int _i = 0;
int _hayori = 0;
int _j = 0;
long _cod = 0L;
double _pre = 0;
int _niv = 0;
long _com = 0L;
double _desdiv = 0;
int _hayd = 0;
int _ord = 0;
if (mostCurrent._lblplu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// a selected original line moves one unit down, a destination line one unit up
if (_nurdeto!=-1) { 
// The picked line's fields are copied first, because the source slot may be cleared and shifted
// further down.
_oridiv = -1;
_desdiv = 1;
_cod = main._codpla[_nurdeto];
_nom = main._nompla[_nurdeto];
_pre = main._prepla[_nurdeto];
_com = main._compla[_nurdeto];
_niv = main._nivpla[_nurdeto];
_tpr = main._tprpla[_nurdeto];
_caj = main._cajpla[_nurdeto];
_gru = main._grupla[_nurdeto];
_per = main._perpla[_nurdeto];
_ord = main._ordpla[_nurdeto];
 }else {
_oridiv = 1;
_desdiv = -1;
_cod = _coddes[_nurdetd];
_nom = _nomdes[_nurdetd];
_pre = _predes[_nurdetd];
_com = _comdes[_nurdetd];
_niv = _nivdes[_nurdetd];
_tpr = _tprdes[_nurdetd];
_caj = _cajdes[_nurdetd];
_gru = _grudes[_nurdetd];
_per = _perdes[_nurdetd];
_ord = _orddes[_nurdetd];
 };
{
final int step18 = 1;
final int limit18 = (int) (200);
_i = (int) (0) ;
// The first line with the same article code is changed, which need not be the tapped row when a
// code repeats. A new line is added at the first empty slot only when a unit is being added; a
// removal that meets the end stops there.
for (;_i <= limit18 ;_i = _i + step18 ) {
if (main._codpla[_i]==_cod) { 
main._unipla[_i] = main._unipla[_i]+_oridiv;
// Weight is kept equal to the units.
main._pespla[_i] = main._unipla[_i];
main._imppla[_i] = s._val(mostCurrent.activityBA,BA.NumberToString(main._unipla[_i]*main._prepla[_i]));
break;
 }else {
// _hayori marks an appended line so the list scrolls to its end afterwards.
if (main._codpla[_i]==0 && _oridiv>0) { 
_hayori = (int) (1);
main._codpla[_i] = _cod;
main._nompla[_i] = _nom;
main._prepla[_i] = _pre;
main._unipla[_i] = _oridiv;
main._imppla[_i] = s._val(mostCurrent.activityBA,BA.NumberToString(main._unipla[_i]*main._prepla[_i]));
main._pespla[_i] = _oridiv;
main._compla[_i] = _com;
main._nivpla[_i] = _niv;
main._tprpla[_i] = _tpr;
main._cajpla[_i] = _caj;
main._grupla[_i] = _gru;
main._perpla[_i] = _per;
main._tippla[_i] = BA.NumberToString(_per);
main._ordpla[_i] = _ord;
break;
 }else {
// A removal for a code the list doesn't hold ends the scan without changing anything.
if (main._codpla[_i]==0 && _oridiv<0) { 
break;
 };
 };
 };
 }
};
_posori = _i;
if (main._unipla[_i]==0) { 
_quitalineaori(_i);
_nurdeto = (int) (-1);
_ordenaori();
 };
_calculaori();
_filloriscrollview();
// With a row still picked the list scrolls to index times row height, e.g. row 5 with 50-pixel
// rows gives 250.
if (_nurdeto!=-1) { 
if (_hayori==1) { 
mostCurrent._scvormain.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
// The row is tracked again after the redraw, with the transparent background.
_selectedrowo = _i;
_getviewo(_selectedrowo).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
mostCurrent._scvormain.setScrollPosition(_i*_alpan);
 };
{
final int step65 = 1;
final int limit65 = (int) (200);
_j = (int) (0) ;
for (;_j <= limit65 ;_j = _j + step65 ) {
// Mirror of the original-side scan for the new account, with the opposite sign.
if (_coddes[_j]==_cod) { 
_unides[_j] = _unides[_j]+_desdiv;
_pesdes[_j] = _unides[_j];
_impdes[_j] = s._val(mostCurrent.activityBA,BA.NumberToString(_unides[_j]*_predes[_j]));
break;
 }else {
if (_coddes[_j]==0 && _desdiv>0) { 
_hayd = (int) (1);
_coddes[_j] = _cod;
_nomdes[_j] = _nom;
_predes[_j] = _pre;
_unides[_j] = _desdiv;
_impdes[_j] = s._val(mostCurrent.activityBA,BA.NumberToString(_unides[_j]*_predes[_j]));
_pesdes[_j] = _desdiv;
_comdes[_j] = _com;
_nivdes[_j] = _niv;
_tprdes[_j] = _tpr;
_cajdes[_j] = _caj;
_grudes[_j] = _gru;
_perdes[_j] = _per;
_orddes[_j] = _ord;
break;
 }else {
if (_coddes[_j]==0 && _desdiv<0) { 
break;
 };
 };
 };
 }
};
// Same clearing and compacting as on the original side when a destination line reaches zero.
_posdes = _j;
if (_unides[_j]==0) { 
_quitalineades(_j);
_nurdetd = (int) (-1);
_ordenades();
 };
_calculades();
_filldesscrollview();
if (_nurdetd!=-1) { 
if (_hayd==1) { 
mostCurrent._scvdemain.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
_selectedrowd = _j;
_getviewd(_selectedrowd).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
mostCurrent._scvdemain.setScrollPosition(_j*_alpan);
 };
// avoids a double press
mostCurrent._btnmas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Handles the entered table number: hides the prompt, asks for confirmation and, on yes, shows the
 * wait text and sends the table lookup (task 4) through _compmesa. A negative answer leaves the
 * overlay hidden and the new account untouched.
 */
public static String  _btnplu_click() throws Exception{
double _dpl = 0;
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_dpl = 0;
// Hiding _lblplu re-enables the row taps and the move and cancel buttons, which all test its
// visibility.
mostCurrent._lblplu.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u00bfDesea confirmar la nueva cuenta?"),BA.ObjectToCharSequence(main._ximes[(int) (7)]),main._ximes[(int) (8)],"",main._ximes[(int) (9)],(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Prepara nueva cuenta..."));
mostCurrent._lblespera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtplu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.BringToFront();
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The entered text is read while the overlay shows the wait text.
_dpl = s._val(mostCurrent.activityBA,mostCurrent._txtplu.getText());
// a table number out of range means "search for a free table"
if (_dpl<(double)(Double.parseDouble(main._nmesmin))) { 
// Example: with limits 1 and 200, an entry of 350 is replaced by 0 before it becomes main._numesa.
mostCurrent._txtplu.setText(BA.ObjectToCharSequence("0"));};
if (_dpl>(double)(Double.parseDouble(main._nmesmax))) { 
mostCurrent._txtplu.setText(BA.ObjectToCharSequence("0"));};
main._numesa = BA.NumberToString(s._val(mostCurrent.activityBA,mostCurrent._txtplu.getText()));
_compmesa();
 };
return "";
}
/**
 * Totals the new account into _sumtotd and shows it. Lines with a zero code, a zero amount or code
 * 999990 are skipped, and the running sum is rounded to two decimals after each addition.
 */
public static String  _calculades() throws Exception{
double _bas1 = 0;
double _bas2 = 0;
double _bas3 = 0;
double _bas4 = 0;
double _bas0 = 0;
String _ivaaplicar = "";
int _i = 0;
int _iiva = 0;
double _resulti = 0;
_sumtotd = 0;
// The tax mode comes from main._ivti when main._cotick is 1 and from main._ivfa otherwise; only
// mode A changes the total.
if (main._cotick==1) { 
_ivaaplicar = main._ivti;
 }else {
_ivaaplicar = main._ivfa;
 };
{
final int step12 = 1;
final int limit12 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
if (_coddes[_i]!=0 && _impdes[_i]!=0 && _coddes[_i]!=999990) { 
_sumtotd = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtotd+_impdes[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
// Level 0 has no rate; levels 1 to 3 use main._iiva1 to main._iiva3 and any other level
// main._iiva4. The rate is cast to int, so a fractional rate loses its decimals.
switch (BA.switchObjectToInt(_nivdes[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_bas0 = _bas0+_impdes[_i];
 break; }
case 1: {
_bas1 = _bas1+_impdes[_i];
_iiva = (int) (main._iiva1);
 break; }
case 2: {
_bas2 = _bas2+_impdes[_i];
_iiva = (int) (main._iiva2);
 break; }
case 3: {
_bas3 = _bas3+_impdes[_i];
_iiva = (int) (main._iiva3);
 break; }
default: {
_bas4 = _bas4+_impdes[_i];
_iiva = (int) (main._iiva4);
 break; }
}
;
// Only levels above zero are taxed, so a negative level is counted in the last base but adds no
// tax.
_resulti = 0;
// Example in mode A: amount 10.00 at rate 21 adds 2.10, giving 12.10. In other modes the included
// tax 10.00 - 10.00/1.21 = 1.74 is computed but not added, so the total stays 10.00.
if (_nivdes[_i]>0) { 
if ((_ivaaplicar).equals("A")) { 
_resulti = (_impdes[_i]*_iiva/(double)100);
 }else {
if (_iiva==0) { 
_resulti = 0;
 }else {
_resulti = _impdes[_i]/(double)(1+(_iiva/(double)100));
 };
_resulti = _impdes[_i]-_resulti;
 };
 }else {
_resulti = 0;
 };
// tax is added on top only when prices are without tax
if ((_ivaaplicar).equals("A")) { 
_sumtotd = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtotd+_resulti,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 };
 };
 }
};
// Shown with grouping, unlike the value written into SQL.
mostCurrent._lbltotald.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtotd,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
return "";
}
/**
 * Same calculation as _calculades over main's original lines, into _sumtoto and _lbltotalo.
 */
public static String  _calculaori() throws Exception{
double _bas1 = 0;
double _bas2 = 0;
double _bas3 = 0;
double _bas4 = 0;
double _bas0 = 0;
String _ivaaplicar = "";
int _i = 0;
int _iiva = 0;
double _resultx = 0;
_sumtoto = 0;
if (main._cotick==1) { 
_ivaaplicar = main._ivti;
 }else {
_ivaaplicar = main._ivfa;
 };
{
final int step12 = 1;
final int limit12 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
if (main._codpla[_i]!=0) { 
if (main._imppla[_i]!=0) { 
if (main._codpla[_i]!=999990) { 
_sumtoto = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtoto+main._imppla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
switch (BA.switchObjectToInt(main._nivpla[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_bas0 = _bas0+main._imppla[_i];
 break; }
case 1: {
_bas1 = _bas1+main._imppla[_i];
_iiva = (int) (main._iiva1);
 break; }
case 2: {
_bas2 = _bas2+main._imppla[_i];
_iiva = (int) (main._iiva2);
 break; }
case 3: {
_bas3 = _bas3+main._imppla[_i];
_iiva = (int) (main._iiva3);
 break; }
default: {
_bas4 = _bas4+main._imppla[_i];
_iiva = (int) (main._iiva4);
 break; }
}
;
_resultx = 0;
if (main._nivpla[_i]>0) { 
if ((_ivaaplicar).equals("A")) { 
_resultx = (main._imppla[_i]*_iiva/(double)100);
 }else {
if (_iiva==0) { 
_resultx = 0;
 }else {
_resultx = main._imppla[_i]/(double)(1+(_iiva/(double)100));
 };
_resultx = main._imppla[_i]-_resultx;
 };
 }else {
_resultx = 0;
 };
if ((_ivaaplicar).equals("A")) { 
_sumtoto = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtoto+_resultx,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 };
 };
 };
 };
 }
};
mostCurrent._lbltotalo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtoto,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
return "";
}
/**
 * Starts rewriting the original table: delete its lines (task 1), insert what remains (task 2),
 * update its header (task 3), after which the activity closes.
 */
public static String  _cerrandoori() throws Exception{
// The overlay shows only the wait text, so no prompt widget can be used while the chain runs.
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Cerrando comanda..."));
mostCurrent._lblespera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblplu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtplu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.BringToFront();
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
// deletes the lines of the original table
_grabamesa();
return "";
}
/**
 * Empties a scroll view's inner panel before it is redrawn.
 */
public static String  _clearscrollview(anywheresoftware.b4a.objects.ScrollViewWrapper _scv) throws Exception{
int _v = 0;
// Children are removed from last to first, so removing one doesn't shift the indices still to
// visit.
for (_v = _scv.getPanel().getNumberOfViews()-1; _v >= 0; _v--) {
_scv.getPanel().GetView(_v).RemoveView();
 }
return "";
}
/**
 * Builds the lookup for task 4 and sends it.
 */
public static String  _compmesa() throws Exception{
String _miquery = "";
// A non-zero main._numesa different from the original table asks for that table only; otherwise
// the search covers numbers above main._nmesmax minus 20, e.g. 181 to 200 when the maximum is 200.
if (s._val(mostCurrent.activityBA,main._numesa)!=0 && s._val(mostCurrent.activityBA,main._numesa)!=s._val(mostCurrent.activityBA,main._mesa)) { 
_miquery = "SELECT NrMesa,Hora,Estado,UltimaLinea,NrSalon,RegistroLinea FROM "+main._gsnt+"Me01 Where NrMesa = "+main._numesa;
_mesasele = anywheresoftware.b4a.keywords.Common.True;
 }else {
// no other table given: look for a free one among the last twenty
_miquery = "SELECT NrMesa,Hora,Estado,UltimaLinea,NrSalon,RegistroLinea FROM "+main._gsnt+"Me01 Where NrMesa > "+BA.NumberToString(Double.parseDouble(main._nmesmax)-20);
_mesasele = anywheresoftware.b4a.keywords.Common.False;
 };
// Either way only rows whose Hora holds one of the two free-state times qualify, and rows come in
// table order so task 4 takes the lowest number.
_miquery = _miquery+" and (Hora = '12:00:59' or Hora = '00:00:59') order by NrMesa";
_executeremotequery(_miquery,(int) (4));
return "";
}
/**
 * A tap on a new-account row picks it for the next move and sets the button to Sube.
 */
public static String  _destinoview_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
int _fila = 0;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_fila = 0;
if (mostCurrent._lblplu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_b.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Every view of a row carries the row index in its tag, so a tap on a label picks the same row as
// a tap on the row.
_fila = (int)(BA.ObjectToNumber(_b.getTag()));
// Old highlights on both lists are cleared only when their index is still within the panel's child
// count.
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
_selectedrowd = _fila;
_getviewd(_fila).setBackground((android.graphics.drawable.Drawable)(mostCurrent._pl.getObject()));
_nurdeto = (int) (-1);
_nurdetd = _fila;
mostCurrent._btnmas.setText(BA.ObjectToCharSequence("Sube"));
mostCurrent._btnmas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvdemain.RequestFocus();
 };
return "";
}
/**
 * Same selection as a tap, then one unit moves up at once.
 */
public static String  _destinoview_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
int _fila = 0;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_fila = 0;
if (mostCurrent._lblplu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_b.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_fila = (int)(BA.ObjectToNumber(_b.getTag()));
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
_selectedrowd = _fila;
_getviewd(_fila).setBackground((android.graphics.drawable.Drawable)(mostCurrent._pl.getObject()));
_nurdeto = (int) (-1);
_nurdetd = _fila;
mostCurrent._btnmas.setText(BA.ObjectToCharSequence("Sube"));
mostCurrent._btnmas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The move is made right away; it disables the button again afterwards.
_btnmas_click();
 };
return "";
}
/**
 * Posts SQL text to main._adr through starter._hc with a task number and returns without waiting.
 * The reply comes back in _hc_responsesuccess and _hc_streamfinish, or _hc_responseerror, with the
 * same number: 1 deletes original lines, 2 inserts them, 3 updates the original header, 4 looks up
 * a table, 5 inserts new-account lines, 6 updates the new table's header.
 */
public static String  _executeremotequery(String _miquery,int _tarea) throws Exception{
OkHttpClientWrapper.OkHttpRequest _hreq = null;
_hreq = new OkHttpClientWrapper.OkHttpRequest();
// The query is sent as the UTF-8 bytes of the POST body.
_hreq.InitializePost2(main._adr,_miquery.getBytes("UTF8"));
starter._hc.Execute(processBA,_hreq,_tarea);
return "";
}
/**
 * Rebuilds the new-account list from scratch: one transparent row panel per used slot, stacked
 * from the top with 2-dip gaps, then recomputes the total and sizes the inner panel.
 */
public static String  _filldesscrollview() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbimporte = null;
anywheresoftware.b4a.objects.LabelWrapper _lbna = null;
anywheresoftware.b4a.objects.LabelWrapper _lbunitex = null;
anywheresoftware.b4a.objects.LabelWrapper _lbunidiv = null;
boolean _withunitprice = false;
int _top = 0;
int _altofila = 0;
int _fzglo = 0;
_clearscrollview(mostCurrent._scvdemain);
_fzglo = main._fzglo;
mostCurrent._paneld0 = mostCurrent._scvdemain.getPanel();
mostCurrent._paneld0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Row height is the activity height divided by main._fzglo + 4, e.g. 1000 / (16 + 4) = 50 pixels,
// and is kept in _alpan for scrolling.
_altofila = (int) (mostCurrent._activity.getHeight()/(double)(_fzglo+4));
_alpan = _altofila;
_top = 0;
// Stops at the first zero code, which relies on the lines being packed from slot 0.
for (_i = 0; _i <= 200 && _coddes[_i] != 0; _i++) {
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"DestinoView");
// The tag is the array index that _destinoview_click reads back; each label gets it too, with the
// same event prefix, so any part of the row reaches the same handler.
_row.setTag((Object)(_i));
_row.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._paneld0.AddView((android.view.View)(_row.getObject()),(int) (0),_top,mostCurrent._scvdemain.getWidth(),_altofila);
_lbunidiv = new anywheresoftware.b4a.objects.LabelWrapper();
_lbna = new anywheresoftware.b4a.objects.LabelWrapper();
_lbunitex = new anywheresoftware.b4a.objects.LabelWrapper();
_lbimporte = new anywheresoftware.b4a.objects.LabelWrapper();
// The units column (first 12%) appears only for non-zero units, with main._unidecimal decimals.
if (_unides[_i]!=0) { 
_lbunidiv.Initialize(mostCurrent.activityBA,"DestinoView");
_lbunidiv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbunidiv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbunidiv.setTag((Object)(_i));
_lbunidiv.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_unides[_i],(int) (1),main._unidecimal,main._unidecimal,anywheresoftware.b4a.keywords.Common.True)));
_lbunidiv.setTextSize((float) (_fzglo*main._textsizeratio));
_lbunidiv.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbunidiv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_row.AddView((android.view.View)(_lbunidiv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),_altofila);
 };
_lbna.Initialize(mostCurrent.activityBA,"DestinoView");
_lbna.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbna.setTag((Object)(_i));
_lbna.setText(BA.ObjectToCharSequence(_nomdes[_i].trim()));
_lbna.setTextSize((float) (_fzglo*main._textsizeratio));
_lbna.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbna.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// Columns: name from 13%, unit price from 60% and amount from 80%, each price column 20% wide;
// with main._vto false the name alone spans 80%.
if (main._vto==anywheresoftware.b4a.keywords.Common.True) { 
_withunitprice = false;
// the unit price is shown only for several units with a price
if (_unides[_i]>1 && _predes[_i]!=0) { 
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_altofila);
_lbunitex.Initialize(mostCurrent.activityBA,"DestinoView");
_lbunitex.setTextColor(_lbna.getTextColor());
_lbunitex.setTag((Object)(_i));
_lbunitex.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_predes[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
_lbunitex.setTextSize((float) (_fzglo*main._textsizeratio));
_lbunitex.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbunitex.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_row.AddView((android.view.View)(_lbunitex.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_altofila);
_withunitprice = true;
 }else {
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_altofila);
 };
// The amount label is added only for a non-zero amount.
if (_impdes[_i]!=0) { 
_lbimporte.Initialize(mostCurrent.activityBA,"DestinoView");
_lbimporte.setTextColor(_lbna.getTextColor());
_lbimporte.setTag((Object)(_i));
_lbimporte.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_impdes[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
_lbimporte.setTextSize((float) (_fzglo*main._textsizeratio));
_lbimporte.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbimporte.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_row.AddView((android.view.View)(_lbimporte.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_altofila);
 }else if (_withunitprice) { 
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_altofila);
 };
 }else {
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_altofila);
 };
// Each row advances the top by its height plus 2 dip.
_top = (int) (_top+_altofila+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
_calculades();
// Height is the next free top plus one more row, e.g. 3 rows of 50 with 2-dip gaps at density 1
// give 156 + 50 = 206.
mostCurrent._paneld0.setHeight((int) (_top+_altofila));
mostCurrent._imgfon.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Hides any progress dialog still open from an earlier step.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Same construction over main's original lines, with rows tagged for the OrigenView handlers.
 */
public static String  _filloriscrollview() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbimporte = null;
anywheresoftware.b4a.objects.LabelWrapper _lbna = null;
anywheresoftware.b4a.objects.LabelWrapper _lbunitex = null;
anywheresoftware.b4a.objects.LabelWrapper _lbunidiv = null;
boolean _withunitprice = false;
int _top = 0;
int _altofila = 0;
int _fzglo = 0;
_clearscrollview(mostCurrent._scvormain);
_fzglo = main._fzglo;
mostCurrent._panelo0 = mostCurrent._scvormain.getPanel();
mostCurrent._panelo0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_altofila = (int) (mostCurrent._activity.getHeight()/(double)(_fzglo+4));
_alpan = _altofila;
_top = 0;
// Stops at the first zero code in main._codpla.
for (_i = 0; _i <= 200; _i++) {
if (main._codpla[_i]==0) { 
break;};
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"OrigenView");
_row.setTag((Object)(_i));
_row.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panelo0.AddView((android.view.View)(_row.getObject()),(int) (0),_top,mostCurrent._scvormain.getWidth(),_altofila);
_lbunidiv = new anywheresoftware.b4a.objects.LabelWrapper();
_lbna = new anywheresoftware.b4a.objects.LabelWrapper();
_lbunitex = new anywheresoftware.b4a.objects.LabelWrapper();
_lbimporte = new anywheresoftware.b4a.objects.LabelWrapper();
if (main._unipla[_i]!=0) { 
_lbunidiv.Initialize(mostCurrent.activityBA,"OrigenView");
_lbunidiv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Original text uses the colour the new list has as background, which stands out on the dark-grey
// original list.
_lbunidiv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (235),(int) (215)));
_lbunidiv.setTag((Object)(_i));
_lbunidiv.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(main._unipla[_i],(int) (1),main._unidecimal,main._unidecimal,anywheresoftware.b4a.keywords.Common.True)));
_lbunidiv.setTextSize((float) (_fzglo*main._textsizeratio));
_lbunidiv.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbunidiv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_row.AddView((android.view.View)(_lbunidiv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),_altofila);
 };
_lbna.Initialize(mostCurrent.activityBA,"OrigenView");
_lbna.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (235),(int) (215)));
_lbna.setTag((Object)(_i));
_lbna.setText(BA.ObjectToCharSequence(main._nompla[_i].trim()));
_lbna.setTextSize((float) (_fzglo*main._textsizeratio));
_lbna.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbna.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
if (main._vto==anywheresoftware.b4a.keywords.Common.True) { 
_withunitprice = false;
if (main._unipla[_i]>1 && main._prepla[_i]!=0) { 
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_altofila);
_lbunitex.Initialize(mostCurrent.activityBA,"OrigenView");
_lbunitex.setTextColor(_lbna.getTextColor());
_lbunitex.setTag((Object)(_i));
_lbunitex.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(main._prepla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
_lbunitex.setTextSize((float) (_fzglo*main._textsizeratio));
_lbunitex.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbunitex.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_row.AddView((android.view.View)(_lbunitex.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_altofila);
_withunitprice = true;
 }else {
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_altofila);
 };
if (main._imppla[_i]!=0) { 
_lbimporte.Initialize(mostCurrent.activityBA,"OrigenView");
_lbimporte.setTextColor(_lbna.getTextColor());
_lbimporte.setTag((Object)(_i));
_lbimporte.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(main._imppla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
_lbimporte.setTextSize((float) (_fzglo*main._textsizeratio));
_lbimporte.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbimporte.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_row.AddView((android.view.View)(_lbimporte.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_altofila);
 }else if (_withunitprice) { 
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_altofila);
 };
 }else {
_row.AddView((android.view.View)(_lbna.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_altofila);
 };
_top = (int) (_top+_altofila+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
_calculaori();
mostCurrent._panelo0.setHeight((int) (_top+_altofila));
mostCurrent._imgfon.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Wraps the child at that index of the new-account panel; this matches the line index because a
 * fill adds exactly one row panel per index, in order.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _getviewd(int _ind) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelx = null;
_panelx = new anywheresoftware.b4a.objects.PanelWrapper();
_panelx.setObject((ViewGroup)(mostCurrent._paneld0.GetView(_ind).getObject()));
return _panelx;
}
/**
 * Original-list counterpart of _getviewd.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _getviewo(int _ind) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelx = null;
_panelx = new anywheresoftware.b4a.objects.PanelWrapper();
_panelx.setObject((ViewGroup)(mostCurrent._panelo0.GetView(_ind).getObject()));
return _panelx;
}
/**
 * Gives each instance new view wrappers and resets the division state for a fresh screen.
 */
public static String  _globals() throws Exception{
mostCurrent._imgfon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scvormain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scvdemain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sumtoto = 0;
_sumtotd = 0;
_hadivid = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbldivide = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotalo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotald = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelo0 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneld0 = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedrowo = (int) (0);
_selectedrowd = (int) (0);
mostCurrent._pnlbotones = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnacepe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncanpe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmas = new anywheresoftware.b4a.objects.ButtonWrapper();
_alpan = (int) (0);
mostCurrent._espera = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._enespera = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblespera = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ne = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._pl = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._tr = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._na = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._lblplu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtplu = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnplu = new anywheresoftware.b4a.objects.ButtonWrapper();
// 201 slots cover indices 0 to 200, the bound used by every loop over these arrays.
_coddes = new long[(int) (201)];
_comdes = new long[(int) (201)];
_nomdes = new String[(int) (201)];
// Name and type arrays start as empty strings, so trim and string joins never meet null.
java.util.Arrays.fill(_nomdes,"");
_predes = new double[(int) (201)];
_unides = new double[(int) (201)];
_pesdes = new double[(int) (201)];
_nivdes = new int[(int) (201)];
_impdes = new double[(int) (201)];
_tprdes = new int[(int) (201)];
_cajdes = new long[(int) (201)];
_grudes = new long[(int) (201)];
_perdes = new int[(int) (201)];
_tipdes = new String[(int) (201)];
java.util.Arrays.fill(_tipdes,"");
_orddes = new int[(int) (201)];
_nurdeto = (int) (0);
_nurdetd = (int) (0);
_posori = (int) (0);
_posdes = (int) (0);
mostCurrent._lblact = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnue = new anywheresoftware.b4a.objects.LabelWrapper();
_mesasele = anywheresoftware.b4a.keywords.Common.False;
_sinmovi = anywheresoftware.b4a.keywords.Common.False;
_numenlacenu = 0L;
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Appends "time;text" to the day's file Fecha_<main._tmp>_<yyyyMMdd>.Log in LogMaitre on external
 * storage, creating the folder when needed.
 */
public static String  _grabalogtra(String _txtx) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writerx = null;
String _sh = "";
_writerx = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
File.MakeDir(File.getDirRootExternal(),"LogMaitre");
DateTime.setDateFormat("yyyyMMdd");
DateTime.setTimeFormat("HH:mm:ss");
_sh = File.getDirRootExternal()+"/LogMaitre";
// The true flag opens the file for appending, so each call adds one line.
_writerx.Initialize((java.io.OutputStream)(File.OpenOutput(_sh,"Fecha_"+main._tmp+"_"+DateTime.Date(DateTime.getNow())+".Log",anywheresoftware.b4a.keywords.Common.True).getObject()));
_writerx.WriteLine(DateTime.Time(DateTime.getNow())+";"+_txtx);
_writerx.Close();
// DateTime formats are process-wide, so the yyyy/MM/dd format the SQL subs expect is put back.
DateTime.setDateFormat("yyyy/MM/dd");
return "";
}
/**
 * With main._activarlog true, the cashier, the action and the original table are logged first.
 */
public static String  _grabamesa() throws Exception{
String _lineas = "";
if (main._activarlog==anywheresoftware.b4a.keywords.Common.True) { 
_lineas = BA.NumberToString(main._cajero)+";Borra Lineas de mesa por division;"+main._mesa;
_grabalogtra(_lineas);
 };
// Deletes every line of the original table as task 1; its reply inserts the lines that remain in
// main's arrays.
_executeremotequery("DELETE From "+main._gsnt+"Ml01 Where NrMesa = "+main._mesa,(int) (1));
return "";
}
/**
 * Shows one message per failure and hides the progress dialog; no next task is sent, so the chain
 * of steps stops here.
 */
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// A server error body comes first: an "Unknown column" text, a 404 status, or else the raw body is
// shown; the response is released afterwards.
if ((_response.getErrorResponse()).equals("") == false) { 
if (s._at(mostCurrent.activityBA,_response.getErrorResponse(),"Unknown column")>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+"\n\n"+main._nres+" "+main._ximes[(int) (11)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 }else if (_statuscode==404) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+"\n\n"+main._ximes[(int) (12)]+" "+_response.getErrorResponse()),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_response.getErrorResponse()),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 };
_response.Release();
 }else if ((_reason).equals("") == false) { 
if (s._at(mostCurrent.activityBA,_reason,"Socket is not connected")>0 || s._at(mostCurrent.activityBA,_reason,"ConnectTimeoutException")>0 || s._at(mostCurrent.activityBA,_reason,"timed out")>0 || s._at(mostCurrent.activityBA,_reason,"Timeout")>0 || s._at(mostCurrent.activityBA,_reason,"Time-out")>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+"\n\n"+main._ximes[(int) (14)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 }else if (s._at(mostCurrent.activityBA,_reason,"refused")>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+"\n\n"+main._ximes[(int) (14)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_reason),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Resets main._hc_out to an empty byte buffer and streams the whole body into it; _hc_streamfinish
 * receives the same task number when the stream ends.
 */
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
main._hc_out.InitializeToBytesArray((int) (0));
// Streamed as the "hc" event so the finish arrives in _hc_streamfinish.
_response.GetAsynchronously(processBA,"hc",(java.io.OutputStream)(main._hc_out.getObject()),anywheresoftware.b4a.keywords.Common.False,_taskid);
return "";
}
public static String  _hc_streamfinish(boolean _success,int _taskid) throws Exception{
String _strresp = "";
anywheresoftware.b4a.objects.collections.JSONParser _miobj = null;
// A failed stream is treated like an empty reply.
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
_strresp = anywheresoftware.b4a.keywords.Common.BytesToString(main._hc_out.ToBytesArray(),(int) (0),main._hc_out.ToBytesArray().length,"utf8");
 }else {
_strresp = "";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// An empty reply only shows an error; no next step is sent.
if (_strresp.length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(2):Problemas recibiendo datos de servidor "),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
return "";
 };
// an empty result
if (s._at(mostCurrent.activityBA,_strresp,"[]")!=-1) { 
// Only the table lookup reacts to an empty result, with a message chosen by _mesasele; other tasks
// just stop.
switch (_taskid) {
case 4: {
String _txt = "";
if (_mesasele==anywheresoftware.b4a.keywords.Common.False) { 
main._numesa = "";
_txt = "No existen mesas disponibles para realizar una nueva division";
 }else {
_txt = "La mesa "+main._numesa+" no se encuentra libre";
main._numesa = "";
 };
_rescompmesa(_txt);
 break; }
default:
 break;
}
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
// Any other reply has to contain "[" and no "Access denied" before it is parsed and the next step
// for its task runs.
if (s._at(mostCurrent.activityBA,_strresp,"Access denied")==-1 && s._at(mostCurrent.activityBA,_strresp,"[")!=-1) { 
_miobj = new anywheresoftware.b4a.objects.collections.JSONParser();
_miobj.Initialize(_strresp);
switch (_taskid) {
case 1: {
// original lines deleted: write the remaining ones
_actualmesa();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return ""; }
// Original lines inserted: update the original header.
case 2: {
_actuammesa();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return ""; }
// Original header updated: the division is over, so the new account is cleared and the activity
// closes.
case 3: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_limpiardes();
mostCurrent._activity.Finish();
return ""; }
case 4: {
// checks whether the chosen table is free
String _hay = "";
String _msg = "";
anywheresoftware.b4a.objects.collections.Map _rowma = new anywheresoftware.b4a.objects.collections.Map();
// Only the first row is read; in a free-table search rows come in number order, so it is the
// lowest free table.
_rowma.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_miobj.NextArray().Get((int) (0))));
// A missing Estado counts as a blank state.
if (_rowma.Get((Object)("Estado"))!= null) { 
_hay = BA.ObjectToString(_rowma.Get((Object)("Estado")));
 }else {
_hay = " ";
 };
// States O, C and P refuse the table unless UltimaLinea equals main._tmp as compared through
// s._val; the message then names the kind of terminal from the state letter.
if (((_hay).equals("O") || (_hay).equals("C") || (_hay).equals("P")) && s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("UltimaLinea"))))!=s._val(mostCurrent.activityBA,main._tmp)) { 
_msg = "La Mesa nr. "+main._numesa+" esta abierta por ";
// O and P have their own wording; C falls to the default.
switch (BA.switchObjectToInt(_hay,"O","P")) {
case 0: {
_msg = _msg+"el RadioNota ";
 break; }
case 1: {
_msg = _msg+"el Pocket Pc ";
 break; }
default: {
_msg = _msg+"Tpv ";
 break; }
}
;
if ((_rowma.Get((Object)("UltimaLinea"))).equals((Object)(0)) == false) { 
_msg = _msg+BA.ObjectToString(_rowma.Get((Object)("UltimaLinea")));
 };
 }else if ((_hay).equals("I")) { 
_msg = "La mesa nr. "+main._numesa+" se encuentra oculta y bloqueada. Perdone las molestias.";
 }else {
_msg = "";
 };
// With main._tipolis non-zero, a row whose NrSalon is zero is refused as well.
if (main._tipolis!=0) { 
if (s._val(mostCurrent.activityBA,BA.ObjectToString(_rowma.Get((Object)("NrSalon"))))==0) { 
_msg = "La mesa nr. "+main._numesa+" no se encuentra disponible. Perdone las molestias.";
 };
 };
// A refusal clears the target and its link key; an acceptance takes NrMesa from the row, so a
// search result becomes main._numesa, and takes RegistroLinea as link key when QR registration is
// on.
if ((_msg).equals("") == false) { 
main._numesa = "";
_numenlacenu = (long) (0);
 }else {
main._numesa = BA.ObjectToString(_rowma.Get((Object)("NrMesa")));
if (main._qrc_reg!=0) { 
if (main._acqr==anywheresoftware.b4a.keywords.Common.True) { 
_numenlacenu = BA.ObjectToLongNumber(_rowma.Get((Object)("RegistroLinea")));
 };
 };
 };
// _rescompmesa shows the refusal, or with no message continues with task 5.
_rescompmesa(_msg);
return ""; }
// New-account lines inserted: update the new table's header.
case 5: {
_actuamnumesa();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return ""; }
case 6: {
// the window stays open for a further division
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.SendToBack();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_aotradivi();
return ""; }
default:
return "";
}
 };
// Reached for replies with "Access denied" or without "[".
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (s._at(mostCurrent.activityBA,_strresp,"Access denied")>-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+"\n\n"+main._ximes[(int) (19)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(main._ximes[(int) (7)]+"\n\n"+main._ximes[(int) (13)]),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
 };
return "";
}
/**
 * Zeroes every destination slot from 0 to 200 so the new account is empty.
 */
public static String  _limpiardes() throws Exception{
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_coddes[_i] = (long) (0);
_comdes[_i] = (long) (0);
_nomdes[_i] = "";
_predes[_i] = 0;
_unides[_i] = 0;
_impdes[_i] = 0;
_pesdes[_i] = 0;
_nivdes[_i] = (int) (0);
_tprdes[_i] = (int) (0);
_cajdes[_i] = (long) (0);
_perdes[_i] = (int) (0);
_grudes[_i] = (long) (0);
_orddes[_i] = (int) (0);
 }
};
return "";
}
public static String  _ordenades() throws Exception{
int _i = 0;
// closes the gap left at posdes
{
// Example: lines at 0 to 3 and slot 1 emptied: 2 moves to 1 and 3 to 2, each source is cleared
// after the copy, and the scan stops at empty slot 4.
final int step2 = 1;
final int limit2 = (int) (200);
// Starts right after _posdes, which _btnmas_click has just cleared.
_i = (int) (_posdes+1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_coddes[_i]==0) { 
break;};
_coddes[(int) (_i-1)] = _coddes[_i];
_nomdes[(int) (_i-1)] = _nomdes[_i];
_predes[(int) (_i-1)] = _predes[_i];
_unides[(int) (_i-1)] = _unides[_i];
_impdes[(int) (_i-1)] = _impdes[_i];
_pesdes[(int) (_i-1)] = _pesdes[_i];
_comdes[(int) (_i-1)] = _comdes[_i];
_nivdes[(int) (_i-1)] = _nivdes[_i];
_tprdes[(int) (_i-1)] = _tprdes[_i];
_cajdes[(int) (_i-1)] = _cajdes[_i];
_grudes[(int) (_i-1)] = _grudes[_i];
_perdes[(int) (_i-1)] = _perdes[_i];
_tipdes[(int) (_i-1)] = _tipdes[_i];
_orddes[(int) (_i-1)] = _orddes[_i];
_quitalineades(_i);
 }
};
return "";
}
public static String  _ordenaori() throws Exception{
int _i = 0;
// closes the gap left at posori
{
// Same shift over main's arrays, starting right after _posori; the scan stops at the first empty
// slot.
final int step2 = 1;
final int limit2 = (int) (200);
_i = (int) (_posori+1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (main._codpla[_i]==0) { 
break;};
main._codpla[(int) (_i-1)] = main._codpla[_i];
main._nompla[(int) (_i-1)] = main._nompla[_i];
main._prepla[(int) (_i-1)] = main._prepla[_i];
main._unipla[(int) (_i-1)] = main._unipla[_i];
main._imppla[(int) (_i-1)] = main._imppla[_i];
main._pespla[(int) (_i-1)] = main._pespla[_i];
main._compla[(int) (_i-1)] = main._compla[_i];
main._nivpla[(int) (_i-1)] = main._nivpla[_i];
main._tprpla[(int) (_i-1)] = main._tprpla[_i];
main._cajpla[(int) (_i-1)] = main._cajpla[_i];
main._grupla[(int) (_i-1)] = main._grupla[_i];
main._perpla[(int) (_i-1)] = main._perpla[_i];
main._tippla[(int) (_i-1)] = main._tippla[_i];
main._ordpla[(int) (_i-1)] = main._ordpla[_i];
_quitalineaori(_i);
 }
};
return "";
}
/**
 * Original-list counterpart of _destinoview_click: picks the tapped row and sets the button to
 * Baja, so the next move takes a unit from the original.
 */
public static String  _origenview_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
int _fila = 0;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_fila = 0;
if (mostCurrent._lblplu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_b.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_fila = (int)(BA.ObjectToNumber(_b.getTag()));
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
_selectedrowo = _fila;
_getviewo(_fila).setBackground((android.graphics.drawable.Drawable)(mostCurrent._pl.getObject()));
_nurdetd = (int) (-1);
_nurdeto = _fila;
mostCurrent._btnmas.setText(BA.ObjectToCharSequence("Baja"));
mostCurrent._btnmas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvormain.RequestFocus();
 };
return "";
}
public static String  _origenview_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
int _fila = 0;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_fila = 0;
if (mostCurrent._lblplu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_b.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_fila = (int)(BA.ObjectToNumber(_b.getTag()));
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));
 };
_selectedrowo = _fila;
_getviewo(_fila).setBackground((android.graphics.drawable.Drawable)(mostCurrent._pl.getObject()));
_nurdetd = (int) (-1);
_nurdeto = _fila;
mostCurrent._btnmas.setText(BA.ObjectToCharSequence("Baja"));
mostCurrent._btnmas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnmas_click();
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Clears one destination slot; its zero code is what every loop reads as empty.
 */
public static String  _quitalineades(int _i) throws Exception{
_coddes[_i] = (long) (0);
_nomdes[_i] = "";
_predes[_i] = 0;
_unides[_i] = 0;
_impdes[_i] = 0;
_pesdes[_i] = 0;
_comdes[_i] = (long) (0);
_nivdes[_i] = (int) (0);
_tprdes[_i] = (int) (0);
_cajdes[_i] = (long) (0);
_grudes[_i] = (long) (0);
_perdes[_i] = (int) (0);
_tipdes[_i] = "";
_orddes[_i] = (int) (0);
return "";
}
/**
 * Clears one slot of main's original arrays in the same way.
 */
public static String  _quitalineaori(int _i) throws Exception{
main._codpla[_i] = (long) (0);
main._nompla[_i] = "";
main._prepla[_i] = 0;
main._unipla[_i] = 0;
main._imppla[_i] = 0;
main._pespla[_i] = 0;
main._compla[_i] = (long) (0);
main._nivpla[_i] = (int) (0);
main._tprpla[_i] = (int) (0);
main._cajpla[_i] = (long) (0);
main._grupla[_i] = (long) (0);
main._perpla[_i] = (int) (0);
main._tippla[_i] = "";
main._ordpla[_i] = (int) (0);
return "";
}
/**
 * Resets only the state fields of the original table and, for a non-zero _cli, its client; sent as
 * task 3, whose reply finishes the activity.
 */
public static String  _quitaocumesa(long _cli) throws Exception{
String _atualiza = "";
// frees the original table; a non-zero client number is stored too
if (s._val(mostCurrent.activityBA,main._mesa)!=0) { 
// A zero table number skips this whole block, so no query is sent and the screen stays open.
_atualiza = "Estado = ' ',UltimaLinea = 0,PendConfirmar = '.'";
if (_cli!=0) { 
_atualiza = _atualiza+",Cliente = "+BA.NumberToString(_cli);
 };
_executeremotequery("UPDATE "+main._gsnt+"Me01 SET "+_atualiza+" Where NrMesa = "+main._mesa,(int) (3));
 };
return "";
}
/**
 * A non-empty text is a refusal: it is shown and the overlay hidden so another table can be tried.
 * An empty text goes on with _actualnumesa.
 */
public static String  _rescompmesa(String _txt) throws Exception{
if ((_txt).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence(main._nprogram),mostCurrent.activityBA);
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.SendToBack();
 }else {
_actualnumesa();
 };
return "";
}
}
