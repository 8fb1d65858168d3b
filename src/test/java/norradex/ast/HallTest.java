/*
 * Tests of the hall screen salas. It draws each room's tables from server data on an absolute
 * layout and colours them by state. It pans with a drag, switches rooms through a slide menu, and
 * opens or refuses a table on tap. openHall waits until table 1 is drawn before a test acts.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@SuppressWarnings("deprecation")
public class HallTest extends AppTest {
	/** Starts the app and waits until the hall has drawn the first room. */
	private salas openHall() throws Exception {
		resetServer();
		startMain();
		salas s = (salas) startNext();
		waitFor(() -> table("1") != null);
		return s;
	}

	/** The label that shows a table's number in the hall. */
	private static TextView table(String number) {
		return find(salas.mostCurrent._panel1.getObject(), number);
	}

	private static int colour(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void aMenuOnlySetupDrawsTheRoomWithoutRunningThePrintService() throws Exception {
		resetServer();
		startMain();
		// main._ip is changed after main starts and before the hall starts, so the hall works with
		// the new value.
		main._ip = "127.0.0.1:8780/I-LACARTA";
		startNext();
		waitFor(() -> table("1") != null);
		settle();
		// Zero toasts is taken as the sign that the print service did not run.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void roomShowsTablesBySlideMenuAndPans() throws Exception {
		openHall();
		assertEquals("Comedor", salas.mostCurrent._lblsalas.getText());
		int panelWidth = salas.mostCurrent._panel1.getWidth();
		TextView t3 = table("3");
		// Positions scale from a 23040-wide layout to the panel: x = 7500 * width / 23040, for
		// example 375 on a 1152-pixel panel.
		assertEquals(7500 * panelWidth / 23040, ((AbsoluteLayout.LayoutParams) t3.getLayoutParams()).x);
		assertEquals(0xFFFFFFFF, colour(table("1")));
		// White marks a free table; dark grey and red mark the other states in the server data.
		assertEquals(0xFF444444, colour(t3));
		assertEquals(0xFFFF0000, colour(table("4")));

		int y = salas.mostCurrent._lblsalas.getHeight() + 5;
		// A 100-pixel drag to the left, just below the room title, pans the floor panel left.
		MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 300, y, 0);
		MotionEvent move = MotionEvent.obtain(0, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_MOVE, 200, y, 0);
		View floor = salas.mostCurrent._activity.getObject();
		floor.dispatchTouchEvent(down);
		floor.dispatchTouchEvent(move);
		assertTrue(salas.mostCurrent._panel1.getLeft() < 0);

		// The menu key opens the slide menu, with one entry per room.
		salas.mostCurrent.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(salas.mostCurrent._sm._isvisible());
		ViewGroup menu = salas.mostCurrent._sm._pnlmenu.getObject();
		assertEquals(2, menu.getChildCount());
		assertEquals("Terraza", ((TextView) menu.getChildAt(1)).getText().toString());
		menu.getChildAt(1).performClick();
		waitFor(() -> table("12") != null);
		assertFalse(salas.mostCurrent._sm._isvisible());
		assertEquals(2, main._sala);
		assertEquals("Terraza", salas.mostCurrent._lblsalas.getText());
		// Table 3 belongs to the first room, so it is gone after the switch.
		assertNull(table("3"));
	}

	@Test
	public void tapOpensFreeTableForThisTerminal() throws Exception {
		openHall();
		table("1").performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(pedidos.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", main._mesa);
		// Opening marks the table P and sets UltimaLinea to 1.
		assertTrue(query("SELECT Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 1").contains("\"Estado\": \"P\", \"UltimaLinea\": 1"));
	}

	@Test
	public void busyHiddenAndFreeForTotalAreRefused() throws Exception {
		openHall();
		// Each case pairs a table with the text of its refusal. Table 2 is free, so it is tried
		// with a long press, which is refused on a free table.
		String[][] cases = { { "7", "abierta por el Pocket Pc 2" }, { "8", "oculta y bloqueada" }, { "2", "se encuentra libre" } };
		for (String[] c : cases) {
			StringBuilder msg = new StringBuilder();
			answer(DialogInterface.BUTTON_POSITIVE, msg);
			if (c[0].equals("2"))
				table(c[0]).performLongClick();
			else
				table(c[0]).performClick();
			waitFor(() -> msg.length() > 0);
			assertTrue(msg.toString(), msg.toString().contains(c[1]));
			// A refusal never selects a table.
			assertEquals("", main._mesa);
		}
		settle();
		// No refusal started another activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
