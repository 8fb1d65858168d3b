/*
 * Follows table 3 from the hall into its order screen and checks the lines it loads, its Cobrar
 * menu entry and the table's lock in the server's GsMe01 table. Robolectric only records the
 * intents of started activities. So the test waits for each intent, opens it with startNext, and
 * waits again for the new screen's asynchronous load before it reads the views. While the order
 * screen is open, the table row has Estado "P". Leaving it with Back sets Estado to a blank and
 * UltimaLinea to 0.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

public class PedidosTest extends AppTest {
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	@Test
	public void tableShowsItsLinesMenuChargesAndBackFreesIt() throws Exception {
		resetServer();
		start(main.class);
		waitFor(() -> started() != null);
		startNext();
		// The hall fills its table buttons after its own load, so button "3" has to appear before
		// it can be pressed.
		waitFor(() -> find(salas.mostCurrent._panel1.getObject(), "3") != null);
		find(salas.mostCurrent._panel1.getObject(), "3").performClick();
		waitFor(() -> started() != null);
		pedidos p = (pedidos) startNext();
		ViewGroup lines = pedidos.mostCurrent._scvlineas.getPanel().getObject();
		waitFor(() -> lines.getChildCount() == 2);
		assertEquals("Mesa 3", p.getTitle().toString());
		// Each line reads quantity, name and amount, separated by two spaces.
		assertEquals("2  Agua mineral  3.00", ((TextView) lines.getChildAt(0)).getText().toString());
		assertEquals("2  Paella  24.00", ((TextView) lines.getChildAt(1)).getText().toString());
		// Worked total: 3.00 + 24.00 = 27.00.
		assertEquals("Total: 27.00", pedidos.mostCurrent._lbltotal.getText());
		assertEquals(301, main._codpla[1]);
		assertEquals(0, main._codpla[2]);

		RoboMenu menu = new RoboMenu(p);
		p.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findMenuItem("Cobrar")).click();
		settle();
		// Unlike peekNextStartedActivity, getNextStartedActivity removes the intent it returns.
		assertEquals(cobros.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		// The query text is also the assertion message, so a failure shows the row as the server
		// returned it.
		assertTrue(query("SELECT Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 3"), query("SELECT Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 3").contains("\"Estado\": \"P\""));
		p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(p::isFinishing);
		assertTrue(query("SELECT Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 3"), query("SELECT Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 3").contains("\"Estado\": \" \", \"UltimaLinea\": 0"));
	}
}
