/*
 * Starts the app against the test server, checks what main loads before it opens the hall, and
 * checks that a failed load shows a message and opens nothing. The failing runs write conexion.cfg
 * with a server address that main then uses. The first address is port 1, where nothing listens.
 * The second is a local HttpServer whose /query answers status 200 with an SQL error text. Both
 * messages begin with main._ximes[7]; the second part is _ximes[14] when there is no connection
 * and _ximes[13] when the server returns an error.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.sun.net.httpserver.HttpServer;


import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
	@Test
	public void loadsTheDataAndOpensTheHallOnTheFirstRoom() throws Exception {
		resetServer();
		start(main.class);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		startNext();
		assertEquals("Comedor", salas.mostCurrent._lblsalas.getText());
		assertEquals(1, main._sala);
		assertEquals("Terraza", main._nosala[1]);
		assertEquals("Carlos", main._xcjnombre);
		assertEquals("RESTAURANTE LA PLAZA", main._empcab[1]);
		assertEquals("\u001b@", main._xaactiv[1]);
		assertEquals("[127.0.0.1]", main._imptra[2]);
		assertEquals("http://127.0.0.1:8780/query", main._adrmo[0]);
	}

	@Test
	public void serverUnreachableOrAnsweringAnErrorShowsTheMessageAndOpensNothing() throws Exception {
		String msg = startWithServer("127.0.0.1:1");
		assertEquals(main._ximes[7] + "\n\n" + main._ximes[14], msg);

		// Port 0 lets the system choose a free port, which is read back with
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/query", x -> {
			byte[] b = "ERROR 1054: Unknown column 'CoSala' in 'SELECT'".getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		try {
			newProcess();
			newProcess();
			msg = startWithServer("127.0.0.1:" + server.getAddress().getPort());
			assertEquals(main._ximes[7] + "\n\n" + main._ximes[13], msg);
		} finally {
			server.stop(0);
		}
	}

	/** Starts main with the connection file pointing at the address; returns the message shown. */
	private String startWithServer(String address) throws Exception {
		Files.write(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "conexion.cfg").toPath(),
				Arrays.asList(address, "1"));
		StringBuilder msg = new StringBuilder();
		// The message box is modal, so its Yes answer and the capture of its text are arranged
		// before main starts.
		answer(DialogInterface.BUTTON_POSITIVE, msg);
		start(main.class);
		waitFor(() -> msg.length() > 0);
		settle();
		// getNextStartedActivity consumes the intent; null means no screen was opened after the
		// message.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		return msg.toString();
	}
}
