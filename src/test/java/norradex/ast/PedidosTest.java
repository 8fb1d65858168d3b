package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

public class PedidosTest extends AppTest {
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	private static TextView child(ViewGroup g, String text) {
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildAt(i) instanceof TextView && ((TextView) g.getChildAt(i)).getText().toString().equals(text))
				return (TextView) g.getChildAt(i);
		return null;
	}

	private static String tableRow() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8780/query").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write("SELECT Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 3".getBytes(StandardCharsets.UTF_8));
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void tableShowsItsLinesMenuChargesAndBackFreesIt() throws Exception {
		resetServer();
		start(main.class);
		waitFor(() -> started() != null);
		startNext();
		waitFor(() -> child(salas.mostCurrent._panel1.getObject(), "3") != null);
		child(salas.mostCurrent._panel1.getObject(), "3").performClick();
		waitFor(() -> started() != null);
		pedidos p = (pedidos) startNext();
		ViewGroup lines = pedidos.mostCurrent._scvlineas.getPanel().getObject();
		waitFor(() -> lines.getChildCount() == 2);
		assertEquals("Mesa 3", p.getTitle().toString());
		assertEquals("2  Agua mineral  3.00", ((TextView) lines.getChildAt(0)).getText().toString());
		assertEquals("2  Paella  24.00", ((TextView) lines.getChildAt(1)).getText().toString());
		assertEquals("Total: 27.00", pedidos.mostCurrent._lbltotal.getText());
		assertEquals(301, main._codpla[1]);
		assertEquals(0, main._codpla[2]);

		RoboMenu menu = new RoboMenu(p);
		p.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findMenuItem("Cobrar")).click();
		settle();
		assertEquals(cobros.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		assertTrue(tableRow(), tableRow().contains("\"Estado\": \"P\""));
		p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(p::isFinishing);
		assertTrue(tableRow(), tableRow().contains("\"Estado\": \" \", \"UltimaLinea\": 0"));
	}
}
