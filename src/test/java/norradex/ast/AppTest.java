/*
 * Base class for the Robolectric tests. Before each test it wipes the static process state of
 * every screen and service, so the app starts as it would in a new process. After each test it
 * waits until no HTTP call is left running. Tests drive the app with start, startMain, startNext
 * and openFromMenu, reset and query the local HTTP server with resetServer and query, and wait for
 * background replies with waitFor and settle, which advance the main looper's clock in 10 ms
 * steps. answer and endWork press or close message boxes from a helper thread that posts to the
 * main thread.
 */
package norradex.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app's activities as Android does, one fresh process per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Every class whose static state must be reset; set skips any field that a class does not
	 * declare.
	 */
	static final Class<?>[] ACTIVITIES = { main.class, salas.class, pedidos.class, cobros.class, division.class,
			configura.class, onoffcocina.class, serprinter.class, starter.class, b4aserverservice.class };

	@Before
	public void newProcess() throws Exception {
		// Clearing processBA makes the next onCreate rebuild its context. isFirst and
		// afterFirstLayout go back to their start values, so start really waits for a new
		// Activity_Create.
		for (Class<?> c : ACTIVITIES) {
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
		}
		set(main.class, "processGlobalsRun", false);
		set(anywheresoftware.b4a.objects.ServiceHelper.class, "runningFor", null);
	}

	/**
	 * Lets the work a test leaves going (server replies on their way and what they set off) end in that
	 * test, not in the next one's new process; a message box it opens meanwhile is closed.
	 */
	@After
	public void endWork() throws Exception {
		AtomicBoolean over = new AtomicBoolean();
		// The closer keeps dismissing any message box from the main thread until the wait below
		// ends.
		Thread closer = onMainUntil(over, () -> {
			AlertDialog d = shownDialog();
			if (d != null)
				d.dismiss();
		});
		int[] quiet = { 0 };
		try {
			// Counts consecutive checks with no OkHttp thread alive. Ten quiet checks in a row end
			// the wait, and any call seen resets the count to zero.
			waitFor(() -> (quiet[0] = callInFlight() ? 0 : quiet[0] + 1) >= 10);
		} finally {
			// Set in finally, so the closer thread also stops when waitFor times out.
			over.set(true);
			closer.join();
		}
	}

	/** Whether an HTTP call is running: OkHttp names its thread after the call's address meanwhile. */
	private static boolean callInFlight() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("OkHttp http"))
				return true;
		return false;
	}

	/**
	 * Sets a static field by reflection and silently does nothing if the class has no such field.
	 */
	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f;
		try {
			f = c.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			return;
		}
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts an activity as Android does and waits until its Activity_Create has run. */
	protected <T extends Activity> T start(Class<T> c, Intent intent) throws Exception {
		// setup drives the activity through create, start and resume. The wait then polls the
		// class's static afterFirstLayout while the looper advances.
		T a = Robolectric.buildActivity(c, intent).setup().get();
		waitFor(() -> {
			try {
				Field f = c.getDeclaredField("afterFirstLayout");
				f.setAccessible(true);
				return f.getBoolean(null);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		return a;
	}

	protected <T extends Activity> T start(Class<T> c) throws Exception {
		return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
	}

	/** Starts main as Android does and waits until it has loaded the data and asked for the hall. */
	protected Activity startMain() throws Exception {
		Activity m = start(main.class);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return m;
	}

	/** Starts the activity that the app asked Android to start last. */
	protected Activity startNext() throws Exception {
		// getNextStartedActivity removes the intent, so each started activity is consumed once.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (i == null)
			throw new AssertionError("no activity was started");
		// The same intent is passed on, so the activity sees the extras the app sent.
		return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	/** Opens a screen through main's menu, as a person would (the hall that main opens is left aside). */
	protected Activity openFromMenu(Activity main, String title) throws Exception {
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title))
				((RoboMenuItem) item).click();
		}
		// Drains every started intent and keeps the last one that is not salas, because main may
		// also have asked for the hall.
		Intent[] found = { null };
		waitFor(() -> {
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
				if (!i.getComponent().getClassName().equals(salas.class.getName()))
					found[0] = i;
			return found[0] != null;
		});
		return start(Class.forName(found[0].getComponent().getClassName()).asSubclass(Activity.class), found[0]);
	}

	/** POSTs the body to the restaurant server stand-in and returns its reply. */
	protected static String post(String path, String body) throws Exception {
		// Setting doOutput makes HttpURLConnection send a POST; the reply body is read as UTF-8.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8780" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		try (java.io.InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** Reloads the restaurant server stand-in's schema and seed data, then runs the given statements. */
	protected static void resetServer(String... setup) throws Exception {
		post("/reset", "");
		for (String q : setup)
			query(q);
	}

	protected static String query(String sql) throws Exception {
		return post("/query", sql);
	}

	/** The first text view under the group (at any depth) that shows this text. */
	protected static TextView find(ViewGroup g, String text) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			// Depth-first: a matching child is returned before anything nested in a later sibling.
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
				return (TextView) v;
			if (v instanceof ViewGroup && find((ViewGroup) v, text) != null)
				return find((ViewGroup) v, text);
		}
		return null;
	}

	/** Runs the main thread, its clock going on, until the condition holds (10 s at most). */
	protected void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 1000 rounds, each of 10 ms looper time plus a 10 ms real sleep, so background
		// threads can deliver replies between rounds.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean())
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	protected void settle() throws InterruptedException {
		// Twenty rounds with no condition, so posted work and short replies can finish.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	protected static AlertDialog shownDialog() {
		// Searches from the newest shown dialog back and skips progress dialogs, so only a message
		// box is returned.
		for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
			Dialog d = ShadowDialog.getShownDialogs().get(i);
			if (d.isShowing() && d instanceof AlertDialog && !(d instanceof ProgressDialog))
				return (AlertDialog) d;
		}
		return null;
	}

	/** Presses a button of the next message box as a person would, also while it waits modally. */
	protected void answer(final int button, final StringBuilder message) {
		final AtomicBoolean done = new AtomicBoolean();
		onMainUntil(done, () -> {
			AlertDialog d = shownDialog();
			// done stops a second press when several posted actions run before the helper thread
			// sees the flag.
			if (d == null || done.get())
				return;
			done.set(true);
			if (message != null)
				message.append(shadowOf(d).getMessage());
			d.getButton(button).performClick();
		});
	}

	/** Posts the action to the main thread every 20 ms, from a thread of its own, until stop is set (20 s at most). */
	private static Thread onMainUntil(AtomicBoolean stop, Runnable action) {
		Handler h = new Handler(Looper.getMainLooper());
		Thread t = new Thread(() -> {
			for (int i = 0; i < 1000 && !stop.get(); i++) {
				h.post(action);
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.start();
		return t;
	}
}
