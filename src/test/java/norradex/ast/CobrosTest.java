/*
 * End-to-end tests of the charge screen cobros. Each test resets the server data, goes from main
 * through the hall to a table's pedidos screen and opens cobros from its menu. It then pays by
 * cash, credit, card or hotel room and checks the rows the app wrote on the server. table and
 * charge build that path in two steps, so a test can change server data or main's globals between
 * them. Message boxes are answered by calling answer before the click that opens them.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class CobrosTest extends AppTest {
	/**
	 * hall and lines keep the earlier screens, so a test can pause and resume them after the
	 * charge.
	 */
	private salas hall;
	private pedidos lines;

	/**
	 * Peeks without consuming, so startNext can still take the intent.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** Hall, then the table: its screen once its lines are in. */
	private void table(String table, String... setup) throws Exception {
		resetServer(setup);
		startMain();
		hall = (salas) startNext();
		// The table label appears only after the hall's reply arrives, so the test waits before
		// clicking it.
		waitFor(() -> find(salas.mostCurrent._panel1.getObject(), table) != null);
		find(salas.mostCurrent._panel1.getObject(), table).performClick();
		waitFor(() -> started() != null);
		lines = (pedidos) startNext();
		// A nonzero main._codpla[0] is taken as the sign that pedidos has read the table's lines.
		waitFor(() -> main._codpla[0] != 0);
	}

	/** The table screen's menu "Cobrar": the charge screen once it has read the table. */
	private cobros charge() throws Exception {
		RoboMenu menu = new RoboMenu(lines);
		lines.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findMenuItem("Cobrar")).click();
		waitFor(() -> started() != null);
		cobros c = (cobros) startNext();
		// The title is filled in once cobros has read the table, so a title starting with
		// main._mesa marks the screen as ready.
		waitFor(() -> cobros.mostCurrent._label4.getText().startsWith("Cobro mesa " + main._mesa));
		return c;
	}

	private cobros open(String table) throws Exception {
		table(table);
		return charge();
	}

	/** The first view of the class in the tree. */
	private static <T extends View> T first(View v, Class<T> c) {
		if (c.isInstance(v))
			return c.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (first(((ViewGroup) v).getChildAt(i), c) != null)
				return first(((ViewGroup) v).getChildAt(i), c);
		return null;
	}

	/** Picks a row of the list shown and confirms with Yes; returns the question. */
	private String pickAndConfirm(String row) throws Exception {
		waitFor(() -> cobros.mostCurrent._panel0.getObject() != null && find(cobros.mostCurrent._panel0.getObject(), row) != null);
		find(cobros.mostCurrent._panel0.getObject(), row).performClick();
		StringBuilder msg = new StringBuilder();
		// Armed before the click, because the confirmation opens during the accept button's
		// handler.
		answer(DialogInterface.BUTTON_POSITIVE, msg);
		cobros.mostCurrent._btnacepta.getObject().performClick();
		return msg.toString();
	}

	@Test
	public void cashWithChangeWritesTheChargeAndFreesTheTable() throws Exception {
		table("4");
		// Changed after the table opens but before the charge, so cobros reads it; it comes back
		// unchanged in the GsOm01 row below.
		query("UPDATE GsMe01 SET nrReimp = 1 WHERE NrMesa = 4");
		cobros c = charge();
		assertEquals("65.00 ", cobros.mostCurrent._lbltotal.getText());
		assertEquals("Cobro mesa 4, Nro. Fac. 125", cobros.mostCurrent._label4.getText());
		// Entering 100 against a 65.00 total gives 100 - 65 = 35.00 as change, shown once the
		// editor action fires.
		cobros.mostCurrent._txtentrega.setText("100");
		cobros.mostCurrent._txtentrega.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("35.00 ", cobros.mostCurrent._lblcambio.getText());
		StringBuilder msg = new StringBuilder();
		answer(DialogInterface.BUTTON_POSITIVE, msg);
		cobros.mostCurrent._btncaja.getObject().performClick();
		waitFor(c::isFinishing);
		assertTrue(msg.toString(), msg.toString().contains("(CAMBIO 35.00)"));
		// Four invoice lines totalling 65.0 are written under invoice 125.
		assertEquals("[{\"n\": 4, \"t\": 65.0}]", query("SELECT COUNT(*) n, SUM(Importe) t FROM GsOl01 WHERE NrMesa = 4 AND NrFactura = 125"));
		String closing = query("SELECT TipCobro, Cobro, Importe, nrReimp FROM GsOm01 WHERE NrMesa = 4");
		assertEquals("[{\"TipCobro\": 1, \"Cobro\": \"CAJA\", \"Importe\": 65.0, \"nrReimp\": 1}]", closing);
		String row = query("SELECT Estado, Impresa, NrFactura, Hora FROM GsMe01 WHERE NrMesa = 4");
		// The table row is reset: blank state, not printed, invoice number zero.
		assertTrue(row, row.contains("\"Estado\": \" \", \"Impresa\": 0, \"NrFactura\": 0, \"Hora\": \"12:00:59\""));
		assertEquals("[{\"n\": 0}]", query("SELECT COUNT(*) n FROM GsMl01 WHERE NrMesa = 4"));

		// Pausing and resuming the earlier screens lets them react to the finished charge: pedidos
		// finishes, and the hall redraws table 4 white, the colour of a free table.
		lines.onPause();
		lines.onResume();
		settle();
		hall.onPause();
		hall.onResume();
		assertTrue(lines.isFinishing());
		waitFor(() -> ((ColorDrawable) find(salas.mostCurrent._panel1.getObject(), "4").getBackground()).getColor() == 0xFFFFFFFF);
	}

	@Test
	public void creditToAChosenCustomer() throws Exception {
		cobros c = open("4");
		cobros.mostCurrent._btncredito.getObject().performClick();
		String msg = pickAndConfirm("Viajes Mar Azul");
		waitFor(c::isFinishing);
		assertEquals("¿Deseas cobrar la mesa 4 con credito a Viajes Mar Azul?", msg);
		String credit = query("SELECT NrTicket, Importe, Cliente, Estado FROM GsCr01");
		// The credit is stored as pending, keyed by the formatted invoice number, for the customer
		// that was picked.
		assertEquals("[{\"NrTicket\": \"A/   125\", \"Importe\": 65.0, \"Cliente\": 2, \"Estado\": \"P\"}]", credit);
		assertTrue(query("SELECT Cobro FROM GsOm01 WHERE NrMesa = 4").contains("CREDITO"));
	}

	@Test
	public void cardChosenFromTheCardsIsRecorded() throws Exception {
		cobros c = open("4");
		cobros.mostCurrent._btntarjeta.getObject().performClick();
		String msg = pickAndConfirm("MASTERCARD");
		waitFor(c::isFinishing);
		assertEquals("¿Deseas cobrar la mesa 4 con MASTERCARD?", msg);
		assertEquals("[{\"TipCobro\": 4, \"Cobro\": \"MASTERCARD\"}]", query("SELECT TipCobro, Cobro FROM GsOm01 WHERE NrMesa = 4"));
	}

	@Test
	public void aCardWhoseCodeComesToTheHotelsIsChargedAsACard() throws Exception {
		// The card row is inserted before the app loads the card list, so it appears among the
		// choices.
		table("4", "INSERT INTO GsTa01 (Clave, Descripcion) VALUES (99, 'BIZUM')");
		cobros c = charge();
		cobros.mostCurrent._btntarjeta.getObject().performClick();
		pickAndConfirm("BIZUM");
		waitFor(c::isFinishing);
		// Even so, nothing is queued in GsHc01, and the table's lines are cleared as for any card.
		assertEquals("[]", query("SELECT Orden FROM GsHc01"));
		assertEquals("[{\"n\": 0}]", query("SELECT COUNT(*) n FROM GsMl01 WHERE NrMesa = 4"));
	}

	@Test
	public void aDiscountLineKeepsItsPercentageToItself() throws Exception {
		// A discount line of -6.50 named as 10 % is added to table 4. After a cash payment, its
		// invoice line keeps Descuento -10 and the other lines have none.
		table("4", "INSERT INTO GsMl01 (NrMesa, Articulo1, Linea, Nombre, Cantidad, Importe) VALUES (4, 999996, 0, '10 % Dto.', 1, -6.50)");
		cobros c = charge();
		answer(DialogInterface.BUTTON_POSITIVE, null);
		cobros.mostCurrent._btncaja.getObject().performClick();
		waitFor(c::isFinishing);
		assertEquals("[{\"Articulo\": 999996, \"Descuento\": -10.0}]", query("SELECT Articulo, Descuento FROM GsOl01 WHERE Descuento <> 0"));
	}

	@Test
	public void hotelRoomChargeQueuesTheSlip() throws Exception {
		open("4");
		// For this table the cancel button reads Hotel and opens the list of occupied rooms.
		assertEquals("Hotel", cobros.mostCurrent._btncancela.getText());
		cobros.mostCurrent._btncancela.getObject().performClick();
		String msg = pickAndConfirm("[102] - Marie Dubois");
		waitFor(() -> started() != null);
		assertTrue(msg, msg.contains("102 esta ocupada por \n\nMarie Dubois"));
		assertEquals(serprinter.class.getName(), started().getComponent().getClassName());
		// The room charge is queued with Importe 6500, the 65.00 total in hundredths, under the
		// invoice number.
		assertEquals("[{\"Orden\": 102, \"Importe\": 6500, \"Numero\": \"A/   125\"}]", query("SELECT Orden, Importe, Numero FROM GsHc01"));
		// A slip starting with TalonFi and the table number is left in main._xpedido[1] for
		// serprinter, the activity started next.
		assertTrue(main._xpedido[1], main._xpedido[1].startsWith("TalonFi004"));
		assertEquals("CAJA", main._ximpres[1]);
	}

	@Test
	public void creditWithoutLeaveAndUnprintedInvoiceAreRefused() throws Exception {
		table("3");
		// Credit permission is withdrawn in main after the table opens, and the charge screen
		// disables the credit button to match.
		main._xcjcobrocre = 0;
		cobros c = charge();
		assertFalse(cobros.mostCurrent._btncredito.getObject().isEnabled());
		StringBuilder msg = new StringBuilder();
		answer(DialogInterface.BUTTON_POSITIVE, msg);
		cobros.mostCurrent._btncaja.getObject().performClick();
		waitFor(c::isFinishing);
		// Table 3's invoice is not printed, so the cash attempt is refused and nothing reaches
		// GsOm01.
		assertEquals("La factura no esta impresa, no es posible realizar el cobro en este momento.", msg.toString());
		assertEquals("[]", query("SELECT NrMesa FROM GsOm01"));
	}

	@Test
	public void monitorsAreToldAndAnUnreachableOneIsReported() throws Exception {
		cobros c = open("4");
		// The first monitor points at a port nothing listens on, the second at the test server.
		main._adrmo[0] = "http://127.0.0.1:1/query";
		main._adrmo[1] = "http://127.0.0.1:8780/query";
		StringBuilder monitor = new StringBuilder();
		answer(DialogInterface.BUTTON_POSITIVE, null);
		cobros.mostCurrent._btncaja.getObject().performClick();
		// A second answer is armed after the click, for the warning about the unreachable monitor.
		answer(DialogInterface.BUTTON_POSITIVE, monitor);
		waitFor(c::isFinishing);
		assertTrue(monitor.toString(), monitor.toString().contains("El monitor de cocina no se encuentra activo en \nhttp://127.0.0.1:1/query"));
		// Only table 4's kitchen-monitor orders are marked C; table 3's stay P.
		assertEquals("[{\"Estado\": \"C\"}, {\"Estado\": \"C\"}]", query("SELECT Estado FROM RestCm01 WHERE Mesa = 4"));
		assertEquals("[{\"Estado\": \"P\"}]", query("SELECT Estado FROM RestCm01 WHERE Mesa = 3"));
		assertTrue(query("SELECT Cobro FROM GsOm01 WHERE NrMesa = 4").contains("CAJA"));
	}

	@Test
	public void menuKeyIsLeftToTheMenuAndAboutShowsPictureAndStyledText() throws Exception {
		cobros c = open("4");
		// onKeyDown returns false for the menu key, so Android shows the options menu itself.
		assertFalse(c.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		RoboMenu menu = new RoboMenu(c);
		c.onCreateOptionsMenu(menu);
		answer(DialogInterface.BUTTON_POSITIVE, null);
		((RoboMenuItem) menu.findMenuItem(main._ximes[2])).click();
		// A progress dialog may show first; the wait ends once the newest dialog is the about box.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(first(shadowOf(d).getView(), ImageView.class).getDrawable());
		Spanned text = (Spanned) first(shadowOf(d).getView(), TextView.class).getText();
		// The text holds the version with no placeholder braces left, styled with two colour spans
		// and three size spans.
		assertTrue(text.toString(), text.toString().contains("Versión 1.0") && !text.toString().contains("{"));
		assertEquals(2, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
		assertEquals(3, text.getSpans(0, text.length(), RelativeSizeSpan.class).length);
	}
}
