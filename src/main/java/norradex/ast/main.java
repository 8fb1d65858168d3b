/*
 * Launcher activity and owner of the state shared by the whole process. On its first creation it
 * reads the tablet settings, the kitchen on/off flags and the server address from files, then
 * picks the language texts. It then loads the server tables through a chain of nine HTTP queries:
 * _hc_streamfinish parses each reply into the static arrays and then asks _consulta for the next
 * step, and the tenth step opens Salas. The rest is activity plumbing: it builds the BA objects
 * after the first layout pass and routes lifecycle, menu, key and permission events to the
 * underscore subs.
 */
package norradex.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Launcher activity. Holds the process globals every screen reads (all static), runs each module's
 * _process_globals once per process, reads the settings files and sets the texts of the device's
 * language; its menu opens the settings and kitchen on/off screens.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points to the instance now in front. onCreate and onResume set it and onPause clears it; the
	 * delayed runnables check it so they only touch a live instance.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. Each onCreate resets it, so a new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. It is passed as FirstTime, which
	 * limits the file and server loading to one run.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's globals are reset only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
public static String _nprogram = "";
public static float _textsizeratio = 0f;
public static double _fonsize = 0;
public static int _fzglo = 0;
public static String _diini = "";
public static String _foini = "";
public static String _gsnt = "";
public static String _c_peso = "";
public static int _unidecimal = 0;
public static String _deviidtmp = "";
/**
 * Server host:port. Both _adr here and b4aserverservice._url are built from it.
 */
public static String _ip = "";
public static String _adr = "";
public static int _cajero = 0;
public static int _idioma = 0;
/**
 * Texts read by index: 4 names the settings menu entry, and 7 plus 13, 14 or 19 make up the server
 * messages in _avisoservidor.
 */
public static String[] _ximes = null;
public static String _tmp = "";
public static String _nmesmax = "";
public static String _nmesmin = "";
public static int _tipolis = 0;
public static int _tipolet = 0;
public static int _copiacocina = 0;
public static String _nomacepta = "";
public static boolean _notexto = false;
public static int _refrescalistamesas = 0;
public static boolean _sol1impr = false;
public static boolean _cambiatpv = false;
/**
 * On or off for each kitchen printer, by printer number 1 to 8; index 0 is never set.
 */
public static boolean[] _imponoff = null;
/**
 * Room table from query 1, held as parallel arrays by row position, for at most 100 rows.
 */
public static int[] _cosala = null;
public static String[] _nosala = null;
public static int[] _bisala = null;
public static String[] _susala = null;
public static int _sala = 0;
/**
 * Customer table from query 2, held as parallel arrays, for at most 1000 rows.
 */
public static long[] _codigo = null;
public static String[] _nombre = null;
public static long[] _cogrupos = null;
public static String[] _nogrupos = null;
public static String _xcjnombre = "";
public static int _xcjcobrocre = 0;
public static int _xcjnovetotal = 0;
public static String _nres = "";
public static String _aserf = "";
public static double _iiva1 = 0;
public static double _iiva2 = 0;
public static double _iiva3 = 0;
public static double _iiva4 = 0;
public static String _ivti = "";
public static String _ivfa = "";
public static String[] _empcab = null;
public static boolean _empcain = false;
public static boolean _empviho = false;
public static String[] _gltit = null;
public static String[] _impfac = null;
public static String[] _xaactiv = null;
public static String[] _xaancho = null;
public static String[] _xdancho = null;
public static String[] _xccorto = null;
public static String[] _xcrojo = null;
public static String[] _xcnegro = null;
public static int[] _xancol = null;
public static int _c_nrifac = 0;
public static String[] _imptra = null;
public static boolean _hayhotel = false;
public static boolean _haymonitor = false;
public static boolean _eximonitor = false;
public static int _enespeb = 0;
public static String[] _adrmo = null;
public static String[] _quemo = null;
public static String[] _quenmo = null;
public static String _mespe = "";
public static boolean _ximprime = false;
public static boolean _activarlog = false;
public static int _qrc_reg = 0;
public static boolean _acqr = false;
public static boolean _pedircomensales = false;
public static String _mesa = "";
public static String _semesa = "";
public static String _numesa = "";
public static int _opcion = 0;
public static boolean _vto = false;
public static int _comensales = 0;
public static boolean _pedirloscomensales = false;
public static int _tprped = 0;
public static int _cotick = 0;
public static long _nrfactura = 0L;
public static String _ultimopedido = "";
public static long _nrcliente = 0L;
public static long _codcliente = 0L;
public static String _serieme = "";
public static String _horame = "";
public static long _camarerome = 0L;
public static String _fechadiame = "";
public static long _salame = 0L;
public static double _suimportelista = 0;
public static String _etiqume = "";
public static long _numenlace = 0L;
public static long _generaqrmesa = 0L;
public static long[] _codpla = null;
public static String[] _nompla = null;
public static double[] _prepla = null;
public static double[] _unipla = null;
public static double[] _imppla = null;
public static double[] _pespla = null;
public static long[] _compla = null;
public static int[] _nivpla = null;
public static int[] _tprpla = null;
public static long[] _cajpla = null;
public static long[] _grupla = null;
public static int[] _perpla = null;
public static String[] _tippla = null;
public static int[] _ordpla = null;
public static String[] _xpedido = null;
public static String[] _ximpres = null;
public static String[] _xpedidopend = null;
public static String[] _ximprespend = null;
public static int _hayimprepend = 0;
public static boolean _enviarimpresion = false;
public static String _nopedido = "";
public static String _impresora = "";
public static String _impresoraip = "";
public static String _quillama = "";
public static int _nummon = 0;
public static String _aactiv = "";
public static String _aancho = "";
public static String _dancho = "";
public static String _ccorto = "";
public static String _crojo = "";
public static String _cnegro = "";
public static int _cancol = 0;
public static String _im_linea = "";
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _twimpresora = null;
/**
 * One buffer reused for every server reply. Sharing it works because the query chain only sends
 * the next query after the previous reply has been parsed.
 */
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _hc_out = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
public b4a.example.dateutils _dateutils = null;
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
public norradex.ast.onoffcocina _onoffcocina = null;
public norradex.ast.ciflet _ciflet = null;

/**
 * Resets every module's globals once per process, with main first. Both this activity and
 * b4aserverservice call it, whichever starts first. The flag is set before the calls, so a module
 * that throws is not retried.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
salas._process_globals();
pedidos._process_globals();
cobros._process_globals();
division._process_globals();
configura._process_globals();
onoffcocina._process_globals();
serprinter._process_globals();
starter._process_globals();
b4aserverservice._process_globals();
b4aserver._process_globals();
s._process_globals();
im._process_globals();
idio._process_globals();
ciflet._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        mostCurrent = this;
		// processBA and the device scale are set up only once per process. Later creations instead
		// finish an older instance that is still paused.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "norradex.ast", "norradex.ast.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The content is an empty BALayout. The real setup waits in WaitForLayout until the layout
		// has a size; when startFromActivity returns true, polling starts 5 ms later.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so this runnable posts
			// itself again every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params before afterFirstLayout
			// loads any views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over during the wait; only the current one carries on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "norradex.ast", "norradex.ast.main");
        
        // The process keeps only a weak reference to this activity's BA, so it does not hold the
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norradex.ast.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals are set up before activity_create: the settings and server code reads the static
        // values, and _globals creates the lbltitulo wrapper that the layout then uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on every creation in this process gets FirstTime false.
		isFirst = false;
		// activity_create may have started another activity or finished this one. If this instance
		// is no longer current, no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt, so the items added in activity_create
        // show up.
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
		// Items are only collected here; onCreateOptionsMenu turns them into real menu items.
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
        // A hook that returns true takes over menu creation, and the collected items are skipped.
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
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, so the mnuConfigura item raises mnuconfigura_click,
			// which _mnuconfigura_click handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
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
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * The subExists lookups are cached on the first key press; null means not looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled in a posted runnable rather than inside
			// onKeyDown, and it is always reported as consumed.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub consumed the key. A false result on Back
			// finishes the activity here instead. _activity_keypress returns true for Back after
			// calling Finish itself.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // The instance is kept only when it is not finishing, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly. ResumeMessage drops it if another
        	// instance has become current in the meantime.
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates the view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // permissions and grantResults are read together by index, giving one
        // activity_permissionresult event per permission with true when it was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// The files are read before _cargadatos, so the query chain uses the configured _adr, _gsnt and
// _cajero. The language is chosen before the menu is built, so _ximes[4] is already set. On later
// creations only the layout, title and menu are rebuilt.
if (_firsttime) { 
_leeconfiguracion();
_leeonoffcocina();
_leeconexion();
_idiomadispositivo();
_cargadatos();
 };
// Loads the layout and sets the title. The label's text size is _fonsize times _textsizeratio,
// which is 18 x 1 = 18 with the defaults.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_nprogram));
mostCurrent._lbltitulo.setTop((int) (0));
mostCurrent._lbltitulo.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lbltitulo.setTextSize((float) (_fonsize*_textsizeratio));
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence(_nprogram));
// An empty text 4 falls back to the fixed Spanish label.
if ((_ximes[(int) (4)]).equals("") == false) { 
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_ximes[(int) (4)]),"mnuConfigura");
 }else {
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Configuración"),"mnuConfigura");
 };
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Cocina On/Off"),"mnuOnOff");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the activity and returns true, which tells the key handler the key has been
// consumed.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
if (true) return Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _avisoservidor(int _n) throws Exception{
// The server could not be reached (14), refused access (19) or answered an error (13)
Common.Msgbox(BA.ObjectToCharSequence(_ximes[(int) (7)]+Common.CRLF+Common.CRLF+_ximes[_n]),BA.ObjectToCharSequence(_nprogram),mostCurrent.activityBA);
return "";
}
public static String  _cargadatos() throws Exception{
// The server load: one query per kind (task ids 1 to 9), each reply sends the next one; the hall
// opens once all are loaded
_consulta((int) (1));
return "";
}
/**
 * Maps a step number to its query. The step number is also the HTTP task id, so the reply handler
 * knows which table it is parsing. Table names get the _gsnt prefix, so Sa01 becomes GsSa01 with
 * the default.
 */
public static String  _consulta(int _taskid) throws Exception{
switch (_taskid) {
case 1: {
_executeremotequery("SELECT CoSala,NoSala,BiSala,SuSala FROM "+_gsnt+"Sa01 ORDER BY CoSala",_taskid);
 break; }
case 2: {
_executeremotequery("SELECT Codigo,Nombre FROM "+_gsnt+"Cl01 ORDER BY Codigo",_taskid);
 break; }
case 3: {
_executeremotequery("SELECT CoGrupo,NoGrupo FROM "+_gsnt+"Gr01 ORDER BY CoGrupo",_taskid);
 break; }
case 4: {
// Only query 4 is sent as JSON: the SQL goes under sql, and a params array holds _cajero for the
// ?. All the other queries are sent as plain SQL text.
_executeremotequery(new org.json.JSONObject().put("sql","SELECT Nombre,CobroCre,NoVeTotal FROM "+_gsnt+"Cj01 WHERE Codigo = ?").put("params",new org.json.JSONArray().put(_cajero)).toString(),_taskid);
 break; }
case 5: {
_executeremotequery("SELECT * FROM "+_gsnt+"Cf01",_taskid);
 break; }
case 6: {
_executeremotequery("SELECT Nr,Texto FROM "+_gsnt+"Cf02",_taskid);
 break; }
case 7: {
_executeremotequery("SELECT Nr,Nombre,AActiv,AAncho,DAncho,CCorto,CRojo,CNegro,AnCol FROM "+_gsnt+"Cf03",_taskid);
 break; }
case 8: {
_executeremotequery("SELECT Nr,Nombre FROM "+_gsnt+"Cf04",_taskid);
 break; }
case 9: {
_executeremotequery("SELECT Nr,Adr,Que,Quen FROM "+_gsnt+"Cf05",_taskid);
 break; }
// Any id past 9 ends the chain: after the Cf05 rows, _hc_streamfinish calls _consulta(10), and
// this branch opens Salas.
default: {
Common.StartActivity(processBA,(Object)("Salas"));
 break; }
}
;
return "";
}
public static String  _executeremotequery(String _query,int _jobname) throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _request = null;
_request = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
// The query text, as UTF-8, is the whole POST body to _adr. The step number goes with it as the
// task id through the starter's client.
_request.InitializePost2(_adr,_query.getBytes("UTF8"));
mostCurrent._starter._hc.Execute(processBA,_request,_jobname);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The order of these checks decides the message: an empty error body comes first, then a body
// containing "Access denied". No next _consulta is sent, so the chain stops here and Salas is not
// opened.
if ((_response.getErrorResponse()).equals("")) { 
_avisoservidor((int) (14));
 }else if(mostCurrent._s._at(mostCurrent.activityBA,_response.getErrorResponse(),"Access denied")>-1) { 
_avisoservidor((int) (19));
 }else {
_avisoservidor((int) (13));
 };
_response.Release();
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// The shared buffer is reset to empty, then the body is streamed into it. hc_streamfinish receives
// the same task id.
_hc_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"hc",_hc_out.getObject(),Common.False,_taskid);
return "";
}
public static String  _hc_streamfinish(boolean _success,int _taskid) throws Exception{
String _l_result = "";
byte[] _shl = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _records = null;
anywheresoftware.b4a.objects.collections.Map _record = null;
int _i = 0;
int _n = 0;
_l_result = "";
// If the stream failed, _l_result stays "" and is handled below as a reply that is not a list.
if (_success) { 
_shl = _hc_out.ToBytesArray();
_l_result = Common.BytesToString(_shl,(int) (0),_shl.length,"utf8");
 };
if (_l_result.trim().startsWith("[") == false) { 
// Not a list of rows: the database's message (or nothing)
if (mostCurrent._s._at(mostCurrent.activityBA,_l_result,"Access denied")>-1) { 
_avisoservidor((int) (19));
 }else if(mostCurrent._s._at(mostCurrent.activityBA,_l_result,"refused")>-1) { 
_avisoservidor((int) (14));
 }else {
_avisoservidor((int) (13));
 };
// Returns without calling _consulta, so the chain and the opening of Salas stop at this step.
if (true) return "";
 };
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_l_result);
// A good reply is one JSON array of row objects, keyed by column name.
_records = _jp.NextArray();
for (_i = 0; _i <= _records.getSize()-1; _i++) {
_record = new anywheresoftware.b4a.objects.collections.Map();
_record.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_records.Get(_i)));
switch (_taskid) {
case 1: {
// Rooms; the first one is shown
if (_i<=99) { 
_cosala[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("CoSala"))));
_nosala[_i] = BA.ObjectToString(_record.Get((Object)("NoSala")));
_bisala[_i] = (int) (BA.ObjectToNumber(_record.Get((Object)("BiSala"))));
_susala[_i] = BA.ObjectToString(_record.Get((Object)("SuSala")));
// The first room returned becomes the current room.
if (_i==0) { 
_sala = _cosala[_i];};
 };
 break; }
case 2: {
// Customers
if (_i<=999) { 
_codigo[_i] = BA.ObjectToLongNumber(_record.Get((Object)("Codigo")));
_nombre[_i] = BA.ObjectToString(_record.Get((Object)("Nombre")));
 };
 break; }
case 3: {
// Product groups
if (_i<=99) { 
_cogrupos[_i] = BA.ObjectToLongNumber(_record.Get((Object)("CoGrupo")));
_nogrupos[_i] = BA.ObjectToString(_record.Get((Object)("NoGrupo")));
 };
 break; }
case 4: {
// This tablet's waiter
_xcjnombre = BA.ObjectToString(_record.Get((Object)("Nombre")));
_xcjcobrocre = (int) (BA.ObjectToNumber(_record.Get((Object)("CobroCre"))));
_xcjnovetotal = (int) (BA.ObjectToNumber(_record.Get((Object)("NoVeTotal"))));
 break; }
case 5: {
// The configuration row; flags are 0/1
_nres = BA.ObjectToString(_record.Get((Object)("NRes")));
_aserf = BA.ObjectToString(_record.Get((Object)("Aserf")));
_iiva1 = BA.ObjectToNumber(_record.Get((Object)("Iiva1")));
_iiva2 = BA.ObjectToNumber(_record.Get((Object)("Iiva2")));
_iiva3 = BA.ObjectToNumber(_record.Get((Object)("Iiva3")));
_iiva4 = BA.ObjectToNumber(_record.Get((Object)("Iiva4")));
_ivti = BA.ObjectToString(_record.Get((Object)("Ivti")));
_ivfa = BA.ObjectToString(_record.Get((Object)("Ivfa")));
// Flags come as numbers, and any non-zero value reads as true.
_empcain = BA.ObjectToNumber(_record.Get((Object)("EmpCain")))!=0;
_empviho = BA.ObjectToNumber(_record.Get((Object)("EmpViho")))!=0;
// Only indexes 1 and 2 are filled; index 0 stays "".
_gltit[(int) (1)] = BA.ObjectToString(_record.Get((Object)("Gltit1")));
_gltit[(int) (2)] = BA.ObjectToString(_record.Get((Object)("Gltit2")));
_c_nrifac = (int) (BA.ObjectToNumber(_record.Get((Object)("C_NriFac"))));
_hayhotel = BA.ObjectToNumber(_record.Get((Object)("HayHotel")))!=0;
_haymonitor = BA.ObjectToNumber(_record.Get((Object)("HayMonitor")))!=0;
_eximonitor = BA.ObjectToNumber(_record.Get((Object)("ExiMonitor")))!=0;
_enespeb = (int) (BA.ObjectToNumber(_record.Get((Object)("EnEspeb"))));
_mespe = BA.ObjectToString(_record.Get((Object)("Mespe")));
_ximprime = BA.ObjectToNumber(_record.Get((Object)("XImprime")))!=0;
_activarlog = BA.ObjectToNumber(_record.Get((Object)("ActivarLog")))!=0;
_qrc_reg = (int) (BA.ObjectToNumber(_record.Get((Object)("Qrc_Reg"))));
_acqr = BA.ObjectToNumber(_record.Get((Object)("AcQr")))!=0;
_pedircomensales = BA.ObjectToNumber(_record.Get((Object)("PedirComensales")))!=0;
_nmesmin = BA.ObjectToString(_record.Get((Object)("NMesMin")));
 break; }
case 6: {
// Ticket header and footer lines 1..8
_n = (int) (BA.ObjectToNumber(_record.Get((Object)("Nr"))));
// Rows are placed by their Nr column, not by their order. An Nr outside 1 to 8 is ignored, and
// index 0 stays "".
if (_n>=1 && _n<=8) { 
_empcab[_n] = BA.ObjectToString(_record.Get((Object)("Texto")));};
 break; }
case 7: {
// Invoice printers 1..2 and their codes (control characters, kept as they are)
_n = (int) (BA.ObjectToNumber(_record.Get((Object)("Nr"))));
// Nr 1 and 2 fill all the slots of these three-element arrays except index 0.
if (_n>=1 && _n<=2) { 
_impfac[_n] = BA.ObjectToString(_record.Get((Object)("Nombre")));
_xaactiv[_n] = BA.ObjectToString(_record.Get((Object)("AActiv")));
_xaancho[_n] = BA.ObjectToString(_record.Get((Object)("AAncho")));
_xdancho[_n] = BA.ObjectToString(_record.Get((Object)("DAncho")));
_xccorto[_n] = BA.ObjectToString(_record.Get((Object)("CCorto")));
_xcrojo[_n] = BA.ObjectToString(_record.Get((Object)("CRojo")));
_xcnegro[_n] = BA.ObjectToString(_record.Get((Object)("CNegro")));
_xancol[_n] = (int) (BA.ObjectToNumber(_record.Get((Object)("AnCol"))));
 };
 break; }
case 8: {
// Kitchen printers 1..8
_n = (int) (BA.ObjectToNumber(_record.Get((Object)("Nr"))));
if (_n>=1 && _n<=8) { 
_imptra[_n] = BA.ObjectToString(_record.Get((Object)("Nombre")));};
 break; }
case 9: {
// Kitchen monitors 0..9
_n = (int) (BA.ObjectToNumber(_record.Get((Object)("Nr"))));
// Monitors are numbered from 0, so Nr 0 to 9 fill all 10 slots.
if (_n>=0 && _n<=9) { 
_adrmo[_n] = BA.ObjectToString(_record.Get((Object)("Adr")));
_quemo[_n] = BA.ObjectToString(_record.Get((Object)("Que")));
_quenmo[_n] = BA.ObjectToString(_record.Get((Object)("Quen")));
 };
 break; }
}
;
 }
// Moves to the next step after this table, even if it had no rows. For example, after task 3 the
// groups are loaded and 4 fetches the waiter; after 9, the call with 10 opens Salas.
_consulta((int) (_taskid+1));
return "";
}
public static String  _idiomadispositivo() throws Exception{
String _lang = "";
_lang = java.util.Locale.getDefault().getLanguage();
// Only the language code counts, so every English locale gets the English texts, and es or any
// unlisted language gets _sp.
switch (BA.switchObjectToInt(_lang,"en","fr","de","it")) {
case 0: {
mostCurrent._idio._en(mostCurrent.activityBA);
 break; }
case 1: {
mostCurrent._idio._fr(mostCurrent.activityBA);
 break; }
case 2: {
mostCurrent._idio._de(mostCurrent.activityBA);
 break; }
case 3: {
mostCurrent._idio._it(mostCurrent.activityBA);
 break; }
default: {
mostCurrent._idio._sp(mostCurrent.activityBA);
 break; }
}
;
return "";
}
public static String  _leeconexion() throws Exception{
String[] _lin = null;
// Server address (host:port) and this tablet's waiter; the copy in the internal folder overrides
// the default one in the assets.
if (File.Exists(File.getDirInternal(),"conexion.cfg")) { 
_lin = _leelineas(File.getDirInternal(),"conexion.cfg",(int) (2));
 }else {
_lin = _leelineas(File.getDirAssets(),"conexion.cfg",(int) (2));
 };
if ((_lin[(int) (0)].trim()).equals("") == false) { 
_ip = _lin[(int) (0)].trim();};
_adr = "http://"+_ip+"/query";
if ((_lin[(int) (1)].trim()).equals("") == false) { 
// _cajero is the code bound into query 4.
_cajero = (int) (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (1)].trim()));};
return "";
}
public static String  _leeconfiguracion() throws Exception{
String[] _lin = null;
// Line order as configura._button1_click writes it
if (File.Exists(File.getDirInternal(),"mConfigTablet.cfg")) { 
_lin = _leelineas(File.getDirInternal(),"mConfigTablet.cfg",(int) (10));
 }else if(File.Exists(File.getDirDefaultExternal(),"mConfigTablet.cfg")) { 
_lin = _leelineas(File.getDirDefaultExternal(),"mConfigTablet.cfg",(int) (10));
 }else {
if (true) return "";
 };
// Each of the 10 lines overrides its value only when it is non-empty, so a blank line keeps the
// default.
if ((_lin[(int) (0)]).equals("") == false) { 
_tmp = _lin[(int) (0)];
// For example, line "05" gives _tmp "05" and _deviidtmp "T05".
_deviidtmp = "T"+_tmp;};
if ((_lin[(int) (1)]).equals("") == false) { 
_nmesmax = _lin[(int) (1)];};
if ((_lin[(int) (2)]).equals("") == false) { 
_tipolis = (int) (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (2)]));};
if ((_lin[(int) (3)]).equals("") == false) { 
_fonsize = mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (3)]);
// _fzglo follows the font size minus one, so "20" gives _fonsize 20 and _fzglo 19.
_fzglo = (int) (_fonsize-1);};
if ((_lin[(int) (4)]).equals("") == false) { 
_tipolet = (int) (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (4)]));};
if ((_lin[(int) (5)]).equals("") == false) { 
_copiacocina = (int) (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (5)]));};
if ((_lin[(int) (6)]).equals("") == false) { 
_nomacepta = _lin[(int) (6)];};
if ((_lin[(int) (7)]).equals("") == false) { 
if (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (7)])==0) { 
_notexto = Common.False;
 }else {
_notexto = Common.True;
 };};
if ((_lin[(int) (8)]).equals("") == false) { 
_refrescalistamesas = (int) (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (8)]));};
if ((_lin[(int) (9)]).equals("") == false) { 
if (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (9)])==0) { 
_sol1impr = Common.False;
 }else {
_sol1impr = Common.True;
 };};
return "";
}
public static String[]  _leelineas(String _dir,String _fichero,int _n) throws Exception{
String[] _lin = null;
java.io.InputStream _in = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
String _t = "";
int _i = 0;
// The first _n lines of the file; a missing line is ""
_lin = new String[_n];
java.util.Arrays.fill(_lin,"");
_in = (java.io.InputStream)(File.OpenInput(_dir,_fichero).getObject());
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_reader.Initialize(_in);
// Reading stops at end of file, so a one-line file read with _n = 2 gives {line, ""}. Lines after
// _n are never read.
for (_i = 0; _i <= _n-1; _i++) {
_t = _reader.ReadLine();
if (_t== null) { 
if (true) break;};
_lin[_i] = _t;
 }
_in.close();
return _lin;
}
public static String  _leeonoffcocina() throws Exception{
String[] _lin = null;
int _i = 0;
// Eight lines, one per kitchen printer: 0 = On, 1 = Off; On when the file is absent
_lin = new String[(int) (8)];
// Pre-filled with "" for the case where neither file exists; the loop below then reads each slot
// through s._val.
java.util.Arrays.fill(_lin,"");
if (File.Exists(File.getDirInternal(),"mOnOffCocina.cfg")) { 
_lin = _leelineas(File.getDirInternal(),"mOnOffCocina.cfg",(int) (8));
 }else if(File.Exists(File.getDirDefaultExternal(),"mOnOffCocina.cfg")) { 
_lin = _leelineas(File.getDirDefaultExternal(),"mOnOffCocina.cfg",(int) (8));
 };
for (_i = 1; _i <= 8; _i++) {
if (mostCurrent._s._val(mostCurrent.activityBA,_lin[(int) (_i-1)])==0) { 
_imponoff[_i] = Common.True;
 }else {
_imponoff[_i] = Common.False;
 };
 }
return "";
}
public static String  _mnuconfigura_click() throws Exception{
// The activity is started by name. The event comes from the lower-cased mnuConfigura item.
Common.StartActivity(processBA,(Object)("configura"));
return "";
}
public static String  _mnuonoff_click() throws Exception{
Common.StartActivity(processBA,(Object)("onoffcocina"));
return "";
}
public static String  _process_globals() throws Exception{
// Defaults for the whole process. The settings files and the server load later overwrite many of
// them.
_nprogram = "Comandero";
_textsizeratio = (float) (1);
_fonsize = 18;
_fzglo = (int) (_fonsize-1);
_diini = File.getDirAssets();
_foini = "fondo.jpg";
_gsnt = "Gs";
_c_peso = "Kg";
_unidecimal = (int) (0);
_tmp = "01";
_deviidtmp = "T"+_tmp;
_ip = "127.0.0.1:8780";
_adr = "http://"+_ip+"/query";
_cajero = (int) (1);
_idioma = (int) (0);
// All 200 texts start as "", so an index the language sets leave unset gives an empty string
// rather than null.
_ximes = new String[(int) (200)];
java.util.Arrays.fill(_ximes,"");
_nmesmax = "20";
_nmesmin = "1";
_tipolis = (int) (0);
_tipolet = (int) (0);
_copiacocina = (int) (0);
_nomacepta = "Acepta";
_notexto = Common.False;
_refrescalistamesas = (int) (0);
_sol1impr = Common.False;
_cambiatpv = Common.False;
_imponoff = new boolean[(int) (9)];
_cosala = new int[(int) (100)];
_nosala = new String[(int) (100)];
java.util.Arrays.fill(_nosala,"");
_bisala = new int[(int) (100)];
_susala = new String[(int) (100)];
java.util.Arrays.fill(_susala,"");
_sala = (int) (0);
_codigo = new long[(int) (1000)];
_nombre = new String[(int) (1000)];
java.util.Arrays.fill(_nombre,"");
_cogrupos = new long[(int) (100)];
_nogrupos = new String[(int) (100)];
java.util.Arrays.fill(_nogrupos,"");
_xcjnombre = "";
_xcjcobrocre = (int) (0);
_xcjnovetotal = (int) (0);
_nres = "";
_aserf = "";
_iiva1 = 0;
_iiva2 = 0;
_iiva3 = 0;
_iiva4 = 0;
_ivti = "";
_ivfa = "";
_empcab = new String[(int) (9)];
java.util.Arrays.fill(_empcab,"");
_empcain = Common.False;
_empviho = Common.False;
_gltit = new String[(int) (3)];
java.util.Arrays.fill(_gltit,"");
_impfac = new String[(int) (3)];
java.util.Arrays.fill(_impfac,"");
_xaactiv = new String[(int) (3)];
java.util.Arrays.fill(_xaactiv,"");
_xaancho = new String[(int) (3)];
java.util.Arrays.fill(_xaancho,"");
_xdancho = new String[(int) (3)];
java.util.Arrays.fill(_xdancho,"");
_xccorto = new String[(int) (3)];
java.util.Arrays.fill(_xccorto,"");
_xcrojo = new String[(int) (3)];
java.util.Arrays.fill(_xcrojo,"");
_xcnegro = new String[(int) (3)];
java.util.Arrays.fill(_xcnegro,"");
_xancol = new int[(int) (3)];
_c_nrifac = (int) (0);
_imptra = new String[(int) (9)];
java.util.Arrays.fill(_imptra,"");
_hayhotel = Common.False;
_haymonitor = Common.False;
_eximonitor = Common.False;
_enespeb = (int) (0);
// The monitor arrays hold 10 entries because monitors are numbered 0 to 9.
_adrmo = new String[(int) (10)];
java.util.Arrays.fill(_adrmo,"");
_quemo = new String[(int) (10)];
java.util.Arrays.fill(_quemo,"");
_quenmo = new String[(int) (10)];
java.util.Arrays.fill(_quenmo,"");
_mespe = "5";
_ximprime = Common.False;
_activarlog = Common.False;
_qrc_reg = (int) (0);
_acqr = Common.False;
_pedircomensales = Common.False;
_mesa = "";
_semesa = "";
_numesa = "";
_opcion = (int) (0);
_vto = Common.False;
_comensales = (int) (0);
_pedirloscomensales = Common.False;
_tprped = (int) (0);
_cotick = (int) (0);
_nrfactura = 0L;
_ultimopedido = "";
_nrcliente = 0L;
_codcliente = 0L;
_serieme = "";
_horame = "";
_camarerome = 0L;
_fechadiame = "";
_salame = 0L;
_suimportelista = 0;
_etiqume = "";
_numenlace = 0L;
_generaqrmesa = 0L;
// These parallel arrays all have 201 entries, so one index addresses the same entry in each.
_codpla = new long[(int) (201)];
_nompla = new String[(int) (201)];
java.util.Arrays.fill(_nompla,"");
_prepla = new double[(int) (201)];
_unipla = new double[(int) (201)];
_imppla = new double[(int) (201)];
_pespla = new double[(int) (201)];
_compla = new long[(int) (201)];
_nivpla = new int[(int) (201)];
_tprpla = new int[(int) (201)];
_cajpla = new long[(int) (201)];
_grupla = new long[(int) (201)];
_perpla = new int[(int) (201)];
_tippla = new String[(int) (201)];
java.util.Arrays.fill(_tippla,"");
_ordpla = new int[(int) (201)];
_xpedido = new String[(int) (101)];
java.util.Arrays.fill(_xpedido,"");
_ximpres = new String[(int) (101)];
java.util.Arrays.fill(_ximpres,"");
_xpedidopend = new String[(int) (101)];
java.util.Arrays.fill(_xpedidopend,"");
_ximprespend = new String[(int) (101)];
java.util.Arrays.fill(_ximprespend,"");
_hayimprepend = (int) (0);
_enviarimpresion = Common.False;
_nopedido = "";
_impresora = "";
_impresoraip = "";
_quillama = "";
_nummon = (int) (0);
_aactiv = "";
_aancho = "";
_dancho = "";
_ccorto = "";
_crojo = "";
_cnegro = "";
_cancol = (int) (40);
_im_linea = "";
_twimpresora = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// The buffer object is created here but only made usable in _hc_responsesuccess, which
// reinitializes it for each reply.
_hc_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
return "";
}
}
