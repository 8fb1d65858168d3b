// Stand-in for the toolkit runtime's BA (module context and event dispatcher), written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static final Locale cul = Locale.US;
	public final Context context;
	public Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public SharedProcessBA sharedProcessBA;
	public Exception lastException;
	private HashMap<String, Method> htSubs;
	private boolean paused;
	private final ArrayList<Runnable> pausedEvents = new ArrayList<Runnable>();
	/** The object whose event is running, read by Common.Sender. */
	public Object sender;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		this.className = className;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (context != null)
			applicationContext = (Application) context.getApplicationContext();
		if (processBA == null) {
			this.processBA = this;
			sharedProcessBA = new SharedProcessBA();
		} else {
			this.processBA = processBA;
			sharedProcessBA = processBA.sharedProcessBA;
		}
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}

	private Method sub(String event) {
		BA p = processBA;
		if (p.htSubs == null) {
			try {
				p.loadHtSubs(Class.forName(className));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		return p.htSubs.get(event.toLowerCase(cul));
	}

	public boolean subExists(String event) {
		return sub(event) != null;
	}

	public void setActivityPaused(boolean value) {
		processBA.paused = value;
		if (!value) {
			ArrayList<Runnable> l = new ArrayList<Runnable>(processBA.pausedEvents);
			processBA.pausedEvents.clear();
			for (Runnable r : l)
				handler.post(r);
		}
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/**
	 * The body is empty here, so activity results reach no listener, whereas the B4A runtime's BA
	 * passes them on to the object that started the activity.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		processBA.lastException = e;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the module's sub "_" + event; while the activity is paused the event waits for its resume. */
	public Object raiseEvent2(final Object sender, boolean allowDuringPause, final String event, final boolean throwErrorIfMissingSub, final Object... params) {
		Method m = sub(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (processBA.paused && !allowDuringPause) {
			processBA.pausedEvents.add(new Runnable() {
				public void run() {
					raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
				}
			});
			return null;
		}
		Object old = processBA.sender;
		processBA.sender = sender;
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			processBA.sender = old;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		String s = String.valueOf(value);
		return s.contains("E") ? new java.math.BigDecimal(value).toPlainString() : s;
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(Number value) {
		return NumberToString(value.doubleValue());
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) ObjectToNumber(o);
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return (char) ((Number) o).intValue();
		return String.valueOf(o).charAt(0);
	}

	/** Index of the first option equal to value, -1 when none is. */
	public static int switchObjectToInt(Object value, Object... options) {
		if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			for (int i = 0; i < options.length; i++)
				if (options[i] instanceof Number && ((Number) options[i]).doubleValue() == d)
					return i;
			return -1;
		}
		for (int i = 0; i < options.length; i++)
			if (String.valueOf(options[i]).equals(String.valueOf(value)))
				return i;
		return -1;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends Enum> T getEnumFromString(Class<T> cls, String name) {
		return (T) Enum.valueOf(cls, name);
	}
}
