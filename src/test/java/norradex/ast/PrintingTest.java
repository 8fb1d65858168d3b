/*
 * Charges table 4 to hotel room 102 and follows the slip along the app's print paths, reading what
 * each printer received. The output is read from files under /tmp/ast-out, one per printer plus
 * port9100.txt for the network printer. These files keep growing from test to test, so each test
 * notes a size first and reads only what came after it. When main._sol1impr is off, cobros starts
 * a serprinter activity that prints and closes. When it is on, the slip is queued as a file named
 * in main._xpedido[1], and the hall sends it when it resumes. A failed send either asks to retry
 * later, keeping the job in main._xpedidopend and main._ximprespend, or is only reported.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class PrintingTest extends AppTest {
	private salas hall;

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** What the printer's file got after it had this size. */
	private static String since(String file, long size) {
		// Reads from byte offset size to the end of the file.
		try (RandomAccessFile r = new RandomAccessFile(new File("/tmp/ast-out", file), "r")) {
			byte[] b = new byte[(int) (r.length() - size)];
			r.seek(size);
			r.readFully(b);
			return new String(b, StandardCharsets.ISO_8859_1);
		} catch (IOException e) {
			// A missing file gives "", so conditions built on it stay false and the waits keep
			// polling.
			return "";
		}
	}

	private static long size(String file) {
		// File.length() is 0 for a file that does not exist yet, so since then reads the whole
		// file.
		return new File("/tmp/ast-out", file).length();
	}

	/** Main, the hall, table 4 and its charge screen once it has read the table. */
	private cobros charge() throws Exception {
		resetServer();
		startMain();
		hall = (salas) startNext();
		waitFor(() -> find(salas.mostCurrent._panel1.getObject(), "4") != null);
		find(salas.mostCurrent._panel1.getObject(), "4").performClick();
		waitFor(() -> started() != null);
		pedidos lines = (pedidos) startNext();
		// A non-zero main._codpla[0] is taken as the sign that the lines screen has read the
		// table, which Cobrar needs.
		waitFor(() -> main._codpla[0] != 0);
		RoboMenu menu = new RoboMenu(lines);
		lines.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findMenuItem("Cobrar")).click();
		waitFor(() -> started() != null);
		cobros c = (cobros) startNext();
		waitFor(() -> cobros.mostCurrent._label4.getText().startsWith("Cobro mesa 4"));
		return c;
	}

	/** Charges the table to hotel room 102 (Hotel, the room, Yes). */
	private void toRoom() throws Exception {
		cobros.mostCurrent._btncancela.getObject().performClick();
		waitFor(() -> cobros.mostCurrent._panel0.getObject() != null && find(cobros.mostCurrent._panel0.getObject(), "[102] - Marie Dubois") != null);
		find(cobros.mostCurrent._panel0.getObject(), "[102] - Marie Dubois").performClick();
		// Msgbox dialogs are modal and block the click that raises them until they are answered,
		// so the Yes is arranged before the Acepta click.
		answer(DialogInterface.BUTTON_POSITIVE, null);
		cobros.mostCurrent._btnacepta.getObject().performClick();
	}

	/** The SerPrinter that cobros started, run until it closes (its message box answered Yes, if any); then cobros is back. */
	private void serPrinter(cobros c, StringBuilder message) throws Exception {
		waitFor(() -> started() != null);
		// Pausing cobros by hand mirrors what Android does when serprinter covers it; the onResume
		// call lets cobros carry on and finish.
		c.onPause();
		if (message != null)
			answer(DialogInterface.BUTTON_POSITIVE, message);
		serprinter sp = (serprinter) startNext();
		waitFor(sp::isFinishing);
		c.onResume();
	}

	/** Waits until port 9100 got the hotel slip after it had this size, its "ñ" converted by s._mte. */
	private void slipReachedPort9100Converted(long before) throws InterruptedException {
		waitFor(() -> since("port9100.txt", before).contains("Marie Dubois"));
		String sent = since("port9100.txt", before);
		assertTrue(sent, sent.contains("Ca\u00a4ada Real 1") && sent.contains("TALON DE CARGO EN HABITACION\n"));
	}

	@Test
	public void hotelSlipComesOutOnTheInvoicePrinter() throws Exception {
		// The size is taken before the charge, so only this run's slip is searched.
		long before = size("printer-CAJA.txt");
		cobros c = charge();
		toRoom();
		serPrinter(c, null);
		waitFor(c::isFinishing);
		String slip = since("printer-CAJA.txt", before);
		for (String part : new String[] { "RESTAURANTE LA PLAZA", "C/ Mayor 1, 28001 Madrid", "TALON DE CARGO EN HABITACION",
				"Mesa  4", "Comensales  4", "CARGO         65.00", "Habitacion  102", "Marie Dubois" })
			assertTrue(part + " in\n" + slip, slip.contains(part));
		assertEquals("", main._xpedido[1]);
		// Once serprinter has printed, nothing stays queued: no job name and no TalonFi file.
		assertEquals(0, RuntimeEnvironment.getApplication().getFilesDir().list((d, n) -> n.startsWith("TalonFi")).length);
	}

	@Test
	public void withOnePrintTheHallSendsTheQueuedSlipOnResume() throws Exception {
		long before = size("printer-CAJA.txt");
		cobros c = charge();
		main._sol1impr = true;
		toRoom();
		waitFor(c::isFinishing);
		// With _sol1impr set, cobros closes without starting serprinter.
		assertNull(started());
		File slip = new File(RuntimeEnvironment.getApplication().getFilesDir(), main._xpedido[1]);
		assertTrue(slip.getName(), slip.getName().startsWith("TalonFi004") && slip.getName().endsWith(".T01Imp"));
		// The first line of the queued file names the printer it goes to.
		assertEquals("impresora=(CAJA)", Files.readAllLines(slip.toPath(), StandardCharsets.ISO_8859_1).get(0));
		int tasks = b4aserver._ultimatarea;
		hall.onPause();
		hall.onResume();
		waitFor(() -> since("printer-CAJA.txt", before).contains("Marie Dubois"));
		settle();
		// Resuming the hall adds exactly two server tasks: the upload of the file and the Print.
		assertEquals("one upload, one Print", tasks + 2, b4aserver._ultimatarea);
		assertEquals("", main._xpedido[1]);
		assertFalse(slip.exists());
	}

	@Test
	public void withOnePrintTheHallSendsTheSlipToTheNetworkPrinterConverted() throws Exception {
		long before = size("port9100.txt");
		cobros c = charge();
		main._sol1impr = true;
		// A bracketed address routes the invoice printer to a network printer on port 9100, which
		// is captured in port9100.txt.
		main._impfac[1] = "[127.0.0.1]";
		main._empcab[2] = "Cañada Real 1";
		toRoom();
		waitFor(c::isFinishing);
		hall.onPause();
		hall.onResume();
		slipReachedPort9100Converted(before);
	}

	@Test
	public void aSlipTheHallCannotSendIsReportedWithoutAskingToKeepIt() throws Exception {
		cobros c = charge();
		main._sol1impr = true;
		// Nothing listens on port 1, so the print server at _ip cannot be reached.
		main._ip = "127.0.0.1:1";
		toRoom();
		waitFor(c::isFinishing);
		StringBuilder msg = new StringBuilder();
		answer(DialogInterface.BUTTON_POSITIVE, msg);
		hall.onPause();
		hall.onResume();
		waitFor(() -> msg.length() > 0);
		assertEquals("No es posible conectar con http://127.0.0.1:1/astPrinter.php, es posible que el servidor de impresoras NO este activo.", msg.toString());
		// Unlike the serprinter path in printFailuresAreReportedAndTheQueueGoesOn, there is no
		// retry question and no pending job.
		assertEquals("", main._xpedidopend[1]);
	}

	@Test
	public void chargeNoticeComesOutOnTheMonitorPrinter() throws Exception {
		long before = size("printer-MONITOR.txt");
		cobros c = charge();
		main._eximonitor = true;
		// This Yes is for the confirmation that the Caja button raises.
		answer(DialogInterface.BUTTON_POSITIVE, null);
		cobros.mostCurrent._btncaja.getObject().performClick();
		serPrinter(c, null);
		waitFor(c::isFinishing);
		// The monitor gets only "COBRA" followed by the table number in three digits.
		assertEquals("COBRA004\n", since("printer-MONITOR.txt", before));
	}

	@Test
	public void networkPrinterGetsTheLinesConverted() throws Exception {
		long before = size("port9100.txt");
		cobros c = charge();
		main._impfac[1] = "[127.0.0.1]";
		main._empcab[2] = "Cañada Real 1";
		toRoom();
		serPrinter(c, null);
		waitFor(c::isFinishing);
		slipReachedPort9100Converted(before);
	}

	@Test
	public void printFailuresAreReportedAndTheQueueGoesOn() throws Exception {
		cobros c = charge();
		main._eximonitor = true;
		main._impfac[1] = "[127.0.0.2]";
		main._ip = "127.0.0.1:1";
		toRoom();
		StringBuilder question = new StringBuilder();
		serPrinter(c, question);
		assertEquals("No es posible conectar con http://127.0.0.1:1/astPrinter.php, es posible que el servidor de impresoras NO este activo."
				+ "\n\n¿Desea re-intentar el envio mas tarde?", question.toString());
		// Answering Yes keeps the failed job, with a name starting CobMesa01004, for the MONITOR
		// printer.
		assertTrue(main._xpedidopend[1], main._xpedidopend[1].startsWith("CobMesa01004"));
		assertEquals("MONITOR", main._ximprespend[1]);
		// The second serprinter run reports the unreachable network printer in a toast and still
		// closes, so cobros can finish.
		serPrinter(c, null);
		waitFor(c::isFinishing);
		assertTrue(ShadowToast.showedToast("(S):Impresora 127.0.0.2:9100 no disponible "));
	}
}
