// Stand-in for the toolkit runtime's keywords (Common), written from their callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final boolean True = true, False = false;
	public static final String CRLF = "\n";
	public static final Object Null = null;
	public static float Density = 1;
	public static Colors Colors;
	public static DateTime DateTime;
	public static File File;
	public static TypefaceWrapper Typeface;
	public static android.view.Gravity Gravity;
	public static KeyCodes KeyCodes;
	public static DialogResponse DialogResponse;
	private static ProgressDialog progress;
	private static final Random random = new Random();

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static String NumberFormat(double number, int minInt, int maxFrac) {
		return NumberFormat2(number, minInt, maxFrac, 0, true);
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		f.setGroupingUsed(grouping);
		f.setGroupingSize(3);
		return f.format(number);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static Object Sender(BA ba) {
		return ba.processBA.sender;
	}

	public static Exception LastException(BA ba) {
		Exception e = ba.processBA.lastException;
		return e != null ? e : new Exception("");
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/** The activity that shows dialogs for this BA: its own, or the module's current one. */
	private static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	@SuppressWarnings("deprecation")
	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progress = new ProgressDialog(activityOf(ba));
		progress.setMessage(text);
		progress.setCancelable(false);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Modal: returns DialogResponse.POSITIVE, CANCEL or NEGATIVE once a button is pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		Activity act = activityOf(ba);
		AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(act.getResources(), icon));
		return Msgbox.show(b, positive, cancel, negative);
	}

	/** Runs the main thread's messages that are already due. */
	public static void DoEvents() {
		try {
			MessageQueue q = Looper.myQueue();
			Field f = MessageQueue.class.getDeclaredField("mMessages");
			f.setAccessible(true);
			Field next = Message.class.getDeclaredField("next");
			next.setAccessible(true);
			for (int i = 0; i < 100; i++) {
				Message m;
				synchronized (q) {
					m = (Message) f.get(q);
					if (m == null || m.getTarget() == null || m.getWhen() > SystemClock.uptimeMillis())
						return;
					f.set(q, next.get(m));
					next.set(m, null);
				}
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the activity module named (any case) from this package. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		// Only a module name is handled here; B4A's StartActivity also accepts an Intent object,
		// which it sends to the system.
		Context c = activityOf(ba);
		Intent i = new Intent(c != null ? c : BA.applicationContext, Class.forName(
				BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (c == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(c != null ? c : BA.applicationContext).startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws Exception {
		// Here the service is built and started in this process at once, with no intent; B4A's
		// StartService asks the system to start the service, which happens later.
		ServiceHelper.start(BA.applicationContext.getPackageName() + "." + String.valueOf(service).toLowerCase(BA.cul));
	}
}
