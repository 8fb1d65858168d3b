// Stand-in for the toolkit runtime's ServiceHelper: brings service modules up in this process.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ServiceHelper {
	private static final HashMap<String, Service> running = new HashMap<String, Service>();
	private static Application runningFor;

	/** Creates the service in this process (once per application) and delivers a start to it. */
	public static void start(String className) throws Exception {
		if (runningFor != BA.applicationContext) {
			running.clear();
			runningFor = BA.applicationContext;
		}
		Service s = running.get(className);
		if (s == null) {
			s = (Service) Class.forName(className).getDeclaredConstructor().newInstance();
			Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
			attach.setAccessible(true);
			attach.invoke(s, BA.applicationContext);
			running.put(className, s);
			s.onCreate();
		}
		s.onStartCommand(null, 0, 0);
	}

	public static class StarterHelper {
		/** Brings the starter service up first; true: the caller goes on with its layout. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean b) {
			BA.applicationContext = activity.getApplication();
			String starter = activity.getPackageName() + ".starter";
			if (runningFor != BA.applicationContext || !running.containsKey(starter)) {
				try {
					start(starter);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			// afterStart and the flag are ignored and true is always returned, as start runs
			// synchronously; B4A returns false while the starter is starting and runs afterStart
			// later.
			return true;
		}
	}
}
