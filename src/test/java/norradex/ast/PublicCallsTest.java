/*
 * Calls the app's shared helper modules directly, outside any screen: s's text and
 * printer-character helpers, ciflet's number-to-words converter, im's column ticket writer and
 * idio's language tables. Each test builds a BA with no layout and no process BA, which the BA
 * constructor makes its own process context. It also calls main.initializeProcessGlobals, so the
 * main arrays these helpers read and write are re-initialised between tests.
 */
package norradex.ast;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PublicCallsTest extends AppTest {
	private BA ba;

	@Before
	public void processGlobals() {
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "norradex.ast", "norradex.ast.main");
		main.initializeProcessGlobals();
	}

	@Test
	public void sTextHelpers() throws Exception {
		// _val reads the leading number: "12.5 EUR" gives 12.5 and "03" gives 3, while text with
		// no leading digits, or "", gives 0.
		assertEquals(12.5, s._val(ba, "12.5 EUR"), 0);
		assertEquals(3, s._val(ba, "03"), 0);
		assertEquals(0, s._val(ba, "abc"), 0);
		assertEquals(0, s._val(ba, ""), 0);
		// _left and _right clip to the string's length, so asking for 5 characters of "ab" gives
		// "ab".
		assertEquals("abc", s._left(ba, "abcdef", 3));
		assertEquals("ab", s._left(ba, "ab", 5));
		assertEquals("ef", s._right(ba, "abcdef", 2));
		assertEquals("ab", s._right(ba, "ab", 5));
		// _mid counts from 1, so start 2 with length 3 on "abcdef" gives "bcd". When start plus
		// length runs past the end, as 3 and 5 on "abc" do, the whole string comes back.
		assertEquals("bcd", s._mid(ba, "abcdef", 2, 3));
		assertEquals("abc", s._mid(ba, "abc", 3, 5));
		assertEquals(" a b", s._rtrim(ba, " a b  "));
		assertEquals("", s._rtrim(ba, "   "));
		assertEquals("   ", s._space(ba, 3));
		assertEquals("", s._space(ba, 0));
		// The argument order is text, replacement, then the text to replace.
		assertEquals("abc--def", s._stuff(ba, "abcXYdef", "--", "XY"));
		assertEquals("ababab", s._replicate(ba, 3, "ab"));
		assertEquals("", s._replicate(ba, 0, "x"));
		// _buscagrupo returns the _nogrupos name at the slot whose _cogrupos code matches; an
		// unknown code such as 41 gives "Grupo " followed by the code.
		main._cogrupos[3] = 40;
		main._nogrupos[3] = "Postres";
		assertEquals("Postres", s._buscagrupo(ba, 40));
		assertEquals("Grupo 41", s._buscagrupo(ba, 41));
	}

	@Test
	public void sPrinterCharacters() throws Exception {
		// code page 850 (the euro sign as in 858)
		assertEquals("Se\u00a4or \u00a5 \u0087\u0080 \u00a0\u0082\u00a1\u00a2\u00a3 \u0094\u0093\u0081 \u00b5\u0090\u00d6\u00e0\u00e9 \u0099\u009a 5\u00d5",
				s._mte(ba, "Señor Ñ çÇ áéíóú öôü ÁÉÍÓÚ ÖÜ 5€"));
		// _mtept110 reduces accented letters to plain ones and turns € into a space, hence the two
		// spaces in "5  a".
		assertEquals("Senor Nandu, ca coute 5  a Zurich OU", s._mtept110(ba, "Señor Ñandú, ça coûte 5€ à Zürich ÖÙ"));
	}

	@Test
	public void cifletSpellsNumbersAndAmounts() throws Exception {
		// The second column is the gender: M gives "uno", F gives "una", and N gives the short
		// form "veintiun" used before a noun.
		String[][] numbers = { { "0", "M", "cero" }, { "1", "M", "uno" }, { "1", "F", "una" }, { "21", "M", "veintiuno" },
				{ "21", "N", "veintiun" }, { "45", "M", "cuarenta y cinco" }, { "100", "M", "cien" }, { "101", "M", "ciento uno" },
				{ "201", "F", "doscientas una" }, { "1000", "M", "mil" }, { "21000", "M", "veintiun mil" },
				{ "1000001", "M", "un millon uno" }, { "2500000", "M", "dos millones quinientos mil" },
				{ "1234567", "M", "un millon doscientos treinta y cuatro mil quinientos sesenta y siete" },
				{ "1000000000", "M", "mil millones" }, { "", "M", "ERROR: No hay ningun numero" },
				{ "12a", "M", "ERROR: Uno de los caracteres no es una cifra decimal" } };
		for (String[] n : numbers)
			assertEquals(n[0], n[2], ciflet._convertircifrasenletras(ba, n[0], n[1], ""));
		// The unit takes the short number form and an s in the plural, and the cents follow "con".
		assertEquals("veintiun euros con cincuenta centimos", ciflet._convertireurosenletras(ba, 21.50, "euro", "centimo"));
		assertEquals("un euro con un centimo", ciflet._convertireurosenletras(ba, 1.01, "euro", "centimo"));
		assertEquals("menos tres euros con cincuenta centimos", ciflet._convertireurosenletras(ba, -3.5, "euro", "centimo"));
		// An exact number of millions puts "de" before the unit.
		assertEquals("dos millones de euros", ciflet._convertireurosenletras(ba, 2000000, "euro", "centimo"));
		assertEquals("cero euros", ciflet._convertireurosenletras(ba, 0, "euro", "centimo"));
		// A negative zero loses its "menos", and zero cents add no "con" part.
		assertEquals("cero euros", ciflet._convertirnumeroenletras(ba, "-0.00", 2, "euro", "centimo", false, false, "", ""));
		assertEquals("ERROR: Demasiadas comas decimales", ciflet._convertirnumeroenletras(ba, "1.2.3", 2, "euro", "centimo", false, false, "", ""));
		assertEquals("ERROR: Simbolo negativo incorrecto o demasiados simbolos negativos",
				ciflet._convertirnumeroenletras(ba, "1-2", 2, "euro", "centimo", false, false, "", ""));
	}

	@Test
	public void cifletReadsOnlyTheDigitsAfterThePoint() throws Exception {
		// With no decimal point there is no cents part at all.
		assertEquals("veintiun euros", ciflet._convertirnumeroenletras(ba, "21", 2, "euro", "centimo", false, false, "", ""));
		// With 2 decimals, ".5" reads as fifty; with an empty cents unit, the number after "con"
		// stands alone.
		assertEquals("siete metros con cincuenta", ciflet._convertirnumeroenletras(ba, "7.5", 2, "metro", "", false, false, "", ""));
		// Setting the first flag makes the 1 feminine, giving "una".
		assertEquals("una peseta", ciflet._convertirnumeroenletras(ba, "1", 2, "peseta", "", true, false, "", ""));
	}

	@Test
	public void imWritesTicketByColumns() throws Exception {
		// _nopedido names the file that im writes in the app's files folder.
		main._nopedido = "T01Imp";
		im._open(ba);
		// _print takes a column counted from 1, the text and whether the line ends there; the text
		// is padded with spaces to reach its column.
		im._print(ba, 1, "MESA", false);
		im._print(ba, 10, "5", false);
		im._print(ba, 20, "TOTAL", true);
		// Worked example: "Patatas bravas" is 14 characters, so the "2" at column 25 comes after
		// 10 spaces, and the "7.50" at column 30 comes after 4 more.
		im._print(ba, 1, "Patatas bravas", false);
		im._print(ba, 25, "2", false);
		// The trailing spaces of "7.50  " do not reach the file.
		im._print(ba, 30, "7.50  ", true);
		im._print(ba, 1, "ABCDEFGH", false);
		// A column left of the current end overwrites: "xy" at column 4 cuts "ABCDEFGH" to
		// "ABCxy".
		im._print(ba, 4, "xy", true);
		// Column 0 writes from the start of the line, just as column 1 does.
		im._print(ba, 0, "fin", true);
		im._close(ba);
		java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "T01Imp");
		assertEquals(Arrays.asList("MESA     5         TOTAL", "Patatas bravas          2    7.50", "ABCxy", "fin"),
				Files.readAllLines(f.toPath()));
	}

	@Test
	public void idioFillsEachLanguage() throws Exception {
		// Slot 8 holds the word for Yes, and it is checked after every call, so each language call
		// overwrites the previous one.
		idio._en(ba);
		assertEquals("Yes", main._ximes[8]);
		idio._fr(ba);
		assertEquals("Oui", main._ximes[8]);
		idio._de(ba);
		assertEquals("Ja", main._ximes[8]);
		assertEquals("Alles andere", main._ximes[72]);
		idio._it(ba);
		assertEquals("S\u00ec", main._ximes[8]);
		idio._sp(ba);
		assertEquals("Si", main._ximes[8]);
		assertEquals("Acepta", main._ximes[185]);
		assertEquals("Cancela", main._ximes[186]);
	}
}
