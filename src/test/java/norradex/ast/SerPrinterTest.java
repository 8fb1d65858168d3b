package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SerPrinterTest extends AppTest {
	@Test
	public void queuedDocumentIsUploadedPrintedAndRemoved() throws Exception {
		java.io.File out = new java.io.File("/tmp/ast-out/printer-PRUEBASP.txt");
		out.delete();
		java.io.File doc = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "CobMesa01007prueba.T01Imp");
		Files.write(doc.toPath(), "COBRA007\n".getBytes(StandardCharsets.UTF_8));
		main.initializeProcessGlobals();
		main._ip = "127.0.0.1:8780";
		main._xpedido[1] = doc.getName();
		main._ximpres[1] = "PRUEBASP";
		Activity a = start(serprinter.class);
		waitFor(a::isFinishing);
		assertEquals("COBRA007\n", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
		assertFalse(doc.exists());
		assertEquals("", main._xpedido[1]);
	}
}
