/*
 * Checks the Cocina On/Off screen, which shows one row per named printer with an on/off choice
 * kept in mOnOffCocina.cfg in the app's files folder. open() replaces the printer names that main
 * loaded, so the row labels come from the test's names. The tests then press Acepta or Cancela and
 * compare both the file and main._imponoff, the nine-slot array the app keeps in memory. In that
 * array slot 0 stays false, and slot i is true exactly when line i of the file is "0".
 */
package norradex.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OnOffCocinaTest extends AppTest {
	/**
	 * Line i, counting from 1, is the state of printer i: rows 1, 2, 5 and 8 start as "0", "1",
	 * "1" and "1", which are the selections the first test checks.
	 */
	private static final List<String> SAVED = Arrays.asList("0", "1", "0", "0", "1", "0", "0", "1");

	private java.io.File cfg() {
		return new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "mOnOffCocina.cfg");
	}

	/** Starts main with SAVED in the file and six named printers, and opens the screen from the menu. */
	private onoffcocina open() throws Exception {
		Files.write(cfg().toPath(), SAVED);
		Activity m = start(main.class);
		// main's server load sets the labels too: let it end (it then asks for the hall) first
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		String[] names = { "", "Cocina", "Barra", "Horno", "Postres", "Plancha", "Terraza", "", "" };
		// Slots 7 and 8 stay empty, so their rows must be hidden, and the labels start at slot 1,
		// so "Cocina" is row 1.
		System.arraycopy(names, 0, main._imptra, 0, 9);
		return (onoffcocina) openFromMenu(m, "Cocina On/Off");
	}

	@Test
	public void rowsShowSavedStateAndAcceptaSavesEightLines() throws Exception {
		onoffcocina c = open();
		assertEquals("Cocina", c._lblcoc1.getText());
		assertEquals("Terraza", c._lblcoc6.getText());
		assertEquals(0, c._lstcoc1.getSelectedIndex());
		assertEquals(1, c._lstcoc2.getSelectedIndex());
		assertEquals(1, c._lstcoc5.getSelectedIndex());
		assertEquals(1, c._lstcoc8.getSelectedIndex());
		assertTrue(c._lstcoc6.getVisible());
		assertFalse(c._lstcoc7.getVisible());
		assertFalse(c._lstcoc8.getVisible());

		c._lstcoc1.setSelectedIndex(1);
		c._lstcoc2.setSelectedIndex(0);
		c._button1.getObject().performClick();
		assertTrue(c.isFinishing());
		// Only rows 1 and 2 changed, so the file becomes 1,0,0,0,1,0,0,1; hidden row 8 keeps its
		// saved "1" and is not reset.
		assertEquals(Arrays.asList("1", "0", "0", "0", "1", "0", "0", "1"), Files.readAllLines(cfg().toPath()));
		// The "0" lines are 2, 3, 4, 6 and 7, so exactly those slots turn true.
		assertArrayEquals(new boolean[] { false, false, true, true, true, false, true, true, false }, main._imponoff);
	}

	@Test
	public void cancelaKeepsFileAndValues() throws Exception {
		onoffcocina c = open();
		c._lstcoc1.setSelectedIndex(1);
		c._lstcoc3.setSelectedIndex(1);
		c._button2.getObject().performClick();
		assertTrue(c.isFinishing());
		assertEquals(SAVED, Files.readAllLines(cfg().toPath()));
		// This is the array as loaded from SAVED: the selections made before Cancela reach neither
		// the file nor memory.
		assertArrayEquals(new boolean[] { false, true, false, true, true, false, true, true, false }, main._imponoff);
	}
}
