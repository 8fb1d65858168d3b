/*
 * Tests of the split screen division on table 3, whose account holds two waters and two paellas.
 * Units move one at a time between the original and the new account with the Baja and Sube button.
 * When units have moved, Acepta asks for a target table and sends the new account there; a later
 * Acepta closes the screen and writes the original back. The tests check the panels, the totals
 * and the GsMl01 and GsMe01 rows on the server.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

public class DivisionTest extends AppTest {
	/** Hall, table 3, its pedidos screen, its menu "Dividir": the split screen with table 3's two lines. */
	private division openDivision(String... setup) throws Exception {
		resetServer(setup);
		startMain();
		startNext();
		// label looks only at direct children of the hall panel, unlike find.
		waitFor(() -> label(salas.mostCurrent._panel1.getObject(), "3") != null);
		label(salas.mostCurrent._panel1.getObject(), "3").performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		pedidos p = (pedidos) startNext();
		// Waits until table 3's two lines are drawn, so the menu acts on a loaded account.
		waitFor(() -> pedidos.mostCurrent._scvlineas.getPanel().getObject().getChildCount() == 2);
		RoboMenu menu = new RoboMenu(p);
		p.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findMenuItem("Dividir")).click();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return (division) startNext();
	}

	private static TextView label(ViewGroup g, String text) {
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildAt(i) instanceof TextView && ((TextView) g.getChildAt(i)).getText().toString().equals(text))
				return (TextView) g.getChildAt(i);
		return null;
	}

	/** The rows of the original (true) or the new account: "units name" each. */
	private static String rows(boolean original) {
		// Each row is a group of text views joined with spaces and ended with ';'; an empty panel
		// gives an empty string.
		ViewGroup p = (original ? division.mostCurrent._panelo0 : division.mostCurrent._paneld0).getObject();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < p.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) p.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++)
				b.append(j == 0 ? "" : " ").append(((TextView) row.getChildAt(j)).getText());
			b.append(";");
		}
		return b.toString();
	}

	/** Taps a row of the original or the new account, then the Baja/Sube button. */
	private static void move(boolean original, int row) {
		ViewGroup p = (original ? division.mostCurrent._panelo0 : division.mostCurrent._paneld0).getObject();
		p.getChildAt(row).performClick();
		// Selecting a row relabels the button: Baja moves a unit down to the new account, Sube
		// moves it back up.
		assertEquals(original ? "Baja" : "Sube", division.mostCurrent._btnmas.getText());
		division.mostCurrent._btnmas.getObject().performClick();
	}

	/** Acepta, then the table number (may be empty) and Yes to the confirmation; returns the next message. */
	private String accept(String table) throws Exception {
		division.mostCurrent._btnacepe.getObject().performClick();
		// The table number field shows only after Acepta when units have moved.
		assertEquals(View.VISIBLE, division.mostCurrent._txtplu.getObject().getVisibility());
		division.mostCurrent._txtplu.setText(table);
		// The first answer is Yes to the confirmation; the second captures the result message
		// after the table button.
		answer(DialogInterface.BUTTON_POSITIVE, null);
		StringBuilder msg = new StringBuilder();
		division.mostCurrent._btnplu.getObject().performClick();
		answer(DialogInterface.BUTTON_POSITIVE, msg);
		waitFor(() -> msg.length() > 0);
		return msg.toString();
	}

	private static String lines(int table) throws Exception {
		return query("SELECT Articulo1, Linea, Cantidad, Importe FROM GsMl01 WHERE NrMesa = " + table + " ORDER BY Linea");
	}

	@Test
	public void unitsMoveToNewAccountSentToGivenTableThenOriginalCloses() throws Exception {
		division d = openDivision();
		assertEquals("2 Agua mineral;2 Paella;", rows(true));
		// 2 waters at 1.50 make 3.00 and 2 paellas at 12.00 make 24.00, 27.00 in all; moving one
		// paella leaves 15.00 and 12.00.
		assertEquals("27.00", division.mostCurrent._lbltotalo.getText());
		move(true, 1);
		assertEquals("2 Agua mineral;1 Paella;", rows(true));
		assertEquals("1 Paella;", rows(false));
		assertEquals("15.00", division.mostCurrent._lbltotalo.getText());
		assertEquals("12.00", division.mostCurrent._lbltotald.getText());
		move(false, 0);
		assertEquals("2 Agua mineral;2 Paella;", rows(true));
		assertEquals("", rows(false));
		move(true, 1);

		assertEquals("Cuenta nueva enviada a la mesa numero 5", accept("5"));
		settle();
		assertEquals("", rows(false));
		assertEquals("[{\"Articulo1\": 301, \"Linea\": 1, \"Cantidad\": 1.0, \"Importe\": 12.0}]", lines(5));
		String row5 = query("SELECT Importe, Hora, Estado, Comensales, Camarero FROM GsMe01 WHERE NrMesa = 5");
		// The receiving table gets the amount and two diners, and its time is set anew.
		assertTrue(row5, row5.contains("\"Importe\": 12.0") && !row5.contains("12:00:59") && row5.contains("\"Comensales\": 2"));

		division.mostCurrent._btnacepe.getObject().performClick();
		waitFor(d::isFinishing);
		assertEquals("[{\"Articulo1\": 101, \"Linea\": 1, \"Cantidad\": 2.0, \"Importe\": 3.0}, "
				+ "{\"Articulo1\": 301, \"Linea\": 2, \"Cantidad\": 1.0, \"Importe\": 12.0}]", lines(3));
		String row3 = query("SELECT Importe, Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 3");
		assertTrue(row3, row3.contains("\"Importe\": 15.0, \"Estado\": \" \", \"UltimaLinea\": 0"));
	}

	@Test
	public void noNumberPicksFreeTableAfterRefusalsAndEmptiedOriginalIsFreed() throws Exception {
		division d = openDivision();
		// Four moves of row 0 empty the original: each move takes one unit, and a row disappears
		// when it reaches zero.
		for (int i = 0; i < 4; i++)
			move(true, 0);
		assertEquals("", rows(true));
		assertEquals("2 Agua mineral;2 Paella;", rows(false));
		// No to the confirmation gives the accounts back for changes
		division.mostCurrent._btnacepe.getObject().performClick();
		answer(DialogInterface.BUTTON_NEGATIVE, null);
		division.mostCurrent._btnplu.getObject().performClick();
		// One paella goes up and back down again, so the new account is left as it was.
		move(false, 1);
		move(true, 0);
		// A busy table and a hidden one are refused, and the new account is kept for another try.
		assertEquals("La mesa 4 no se encuentra libre", accept("4"));
		assertTrue(accept("8").contains("oculta y bloqueada"));
		assertEquals("2 Agua mineral;2 Paella;", rows(false));
		// With no number, the first free table is taken, here table 1.
		assertEquals("Cuenta nueva enviada a la mesa numero 1", accept(""));
		settle();
		assertTrue(lines(1), lines(1).contains("\"Articulo1\": 301, \"Linea\": 2, \"Cantidad\": 2.0"));

		division.mostCurrent._btnacepe.getObject().performClick();
		waitFor(d::isFinishing);
		assertEquals("[]", lines(3));
		String row3 = query("SELECT Importe, Hora, Estado, Comensales FROM GsMe01 WHERE NrMesa = 3");
		// Once emptied, table 3 is freed with a zero total, zero diners and its time reset.
		assertTrue(row3, row3.contains("\"Importe\": 0.0, \"Hora\": \"12:00:59\", \"Estado\": \" \", \"Comensales\": 0"));
	}

	@Test
	public void withQrRegistrationTheTitleShowsTheTableKey() throws Exception {
		// QR registration is switched on in the configuration, and a key is stored on table 3
		// before the screen opens.
		openDivision("UPDATE GsCf01 SET Qrc_Reg = 1, AcQr = 1", "UPDATE GsMe01 SET RegistroLinea = 123456 WHERE NrMesa = 3");
		assertTrue(division.mostCurrent._lbldivide.getText().toString(), division.mostCurrent._lbldivide.getText().toString().endsWith(" - [Clave: 123456]"));
	}

	@Test
	public void backAfterASplitKeepsTheUnitsNotSent() throws Exception {
		division d = openDivision();
		move(true, 1);
		accept("5");
		settle();
		move(true, 0);
		// Back, Yes to cancelling: the unit not yet sent stays on table 3
		answer(DialogInterface.BUTTON_POSITIVE, null);
		d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(d::isFinishing);
		assertEquals("[{\"Articulo1\": 101, \"Linea\": 1, \"Cantidad\": 2.0, \"Importe\": 3.0}, "
				+ "{\"Articulo1\": 301, \"Linea\": 2, \"Cantidad\": 1.0, \"Importe\": 12.0}]", lines(3));
	}

	@Test
	public void acceptWithNothingMovedOnlyFreesTable() throws Exception {
		division d = openDivision();
		division.mostCurrent._btnacepe.getObject().performClick();
		waitFor(d::isFinishing);
		// Nothing moved: no table is asked for, the lines stay and the table is only freed.
		assertTrue(lines(3), lines(3).contains("\"Articulo1\": 301, \"Linea\": 2, \"Cantidad\": 2.0"));
		String row3 = query("SELECT Importe, Estado, UltimaLinea FROM GsMe01 WHERE NrMesa = 3");
		assertTrue(row3, row3.contains("\"Importe\": 27.0, \"Estado\": \" \", \"UltimaLinea\": 0"));
	}
}
