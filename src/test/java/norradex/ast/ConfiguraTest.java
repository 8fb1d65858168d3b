/*
 * Tests of the settings screen configura. It reads and writes the ten-line file mConfigTablet.cfg
 * in the app's files directory and copies the values into main's globals. One test writes the file
 * first, checks that the screen shows it, changes values and accepts. The other checks that
 * Cancela or Back writes nothing.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConfiguraTest extends AppTest {
	private java.io.File cfg() {
		return new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "mConfigTablet.cfg");
	}

	@Test
	public void savedValuesShowAndAcceptSavesTenLines() throws Exception {
		// Ten lines in the order the screen reads them; with no file, main keeps its defaults,
		// such as "20" for _nmesmax.
		Files.write(cfg().toPath(), Arrays.asList("05", "30", "1", "20", "2", "3", "Cocina", "1", "0", "1"));
		Activity m = startMain();
		openFromMenu(m, main._ximes[4]);
		configura c = configura.mostCurrent;
		assertEquals("05", c._txttpv.getText());
		assertEquals("30", c._txtmaxmes.getText());
		assertEquals(1, c._listamesas.getSelectedIndex());
		assertEquals(2, c._listaletras.getSelectedIndex());
		assertEquals(1, c._lstacepta.getSelectedIndex());
		assertEquals(1, c._lstimagen.getSelectedIndex());
		assertEquals(1, c._lstverimp.getSelectedIndex());
		assertEquals("20", c._wv1.ReadWheel());

		// Scrolls the wheel twelve rows of 36 dip down. The font size follows at once as 22, with
		// _fzglo one less at 21.
		c._wv1.getObject().scrollTo(0, 12 * anywheresoftware.b4a.keywords.Common.DipToCurrent(36));
		assertEquals(22, main._fonsize, 0);
		assertEquals(21, main._fzglo);

		// Out-of-range values: the asserts below show 150 saved as 01 and 5000 as 20.
		c._txttpv.setText("150");
		c._txtmaxmes.setText("5000");
		StringBuilder msg = new StringBuilder();
		answer(DialogInterface.BUTTON_POSITIVE, msg);
		c._button1.getObject().performClick();
		assertTrue(msg.toString().contains("reiniciar"));
		assertTrue(c.isFinishing());
		List<String> lines = Files.readAllLines(cfg().toPath(), StandardCharsets.UTF_8);
		assertEquals(Arrays.asList("01", "20", "1", "22", "2", "3", "Cocina", "1", "0", "1"), lines);
		assertEquals(1, main._tipolis);
		assertEquals(3, main._copiacocina);
		assertTrue(main._sol1impr);

		// A new process reads the saved file back into main.
		newProcess();
		startMain();
		assertEquals("01", main._tmp);
		assertEquals("20", main._nmesmax);
		assertEquals(22, main._fonsize, 0);
	}

	@Test
	public void cancelaAndBackCloseWithoutSaving() throws Exception {
		Activity m = startMain();
		configura c = (configura) openFromMenu(m, main._ximes[4]);
		c._txtmaxmes.setText("44");
		configura.mostCurrent._button2.getObject().performClick();
		assertTrue(c.isFinishing());
		c = (configura) openFromMenu(m, main._ximes[4]);
		c.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		settle();
		assertTrue(c.isFinishing());
		assertFalse(cfg().exists());
		assertEquals("20", main._nmesmax);
	}
}
