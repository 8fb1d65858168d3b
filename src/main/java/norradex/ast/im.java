/*
 * Builds printed lines piece by piece in main's shared _im_linea buffer and writes each finished
 * line to a file in internal storage through main's _twimpresora writer. _open must run first to
 * attach the writer to a file named after main._nopedido, _print then adds text and sends the line
 * when asked, and _close ends the output after the last line.
 */
package norradex.ast;

import anywheresoftware.b4a.BA;

public class im {
    static private im mostCurrent = new im();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public b4a.example.dateutils _dateutils = null;
    public norradex.ast.main _main = null;
    public norradex.ast.b4aserverservice _b4aserverservice = null;
    public norradex.ast.serprinter _serprinter = null;
    public norradex.ast.pedidos _pedidos = null;
    public norradex.ast.configura _configura = null;

    public norradex.ast.idio _idio = null;
    public norradex.ast.cobros _cobros = null;
    public norradex.ast.mesas _mesas = null;
    public norradex.ast.salas _salas = null;
    public norradex.ast.starter _starter = null;
    public norradex.ast.b4aserver _b4aserver = null;
    public norradex.ast.s _s = null;
    public norradex.ast.division _division = null;
    public norradex.ast.ayuda _ayuda = null;
    public norradex.ast.onoffcocina _onoffcocina = null;
    public norradex.ast.ciflet _ciflet = null;

    /**
     * Flushes before closing so buffered lines reach the file; the writer must be opened again
     * with _open before any further _print.
     */
    public static String _close(BA ba) throws Exception {
        mostCurrent._main._twimpresora.Flush();
        mostCurrent._main._twimpresora.Close();
        return "";
    }

    /**
     * Opens the file with append false, so an existing file of that name is overwritten.
     */
    public static String _open(BA ba) throws Exception {
        mostCurrent._main._twimpresora.Initialize((java.io.OutputStream) (anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), mostCurrent._main._nopedido, anywheresoftware.b4a.keywords.Common.False).getObject()));
        return "";
    }

    /**
     * Adds _texto to the pending line at position _n; only a call with _final_linea true writes
     * the line and empties the buffer, so several calls can fill one line.
     */
    public static String _print(BA ba, int _n, String _texto, boolean _final_linea) throws Exception {
        // An empty buffer, on the first call or after a written line, is built afresh.
        if (mostCurrent._main._im_linea.length() == 0) {
            mostCurrent._main._im_linea = mostCurrent._s._space(ba, (int) (150));
        }
        // Positions below 1 are treated as 1.
        if (_n < 1) {
            _n = (int) (1);
        }
        // place the text at column n of the line buffer
        mostCurrent._main._im_linea = mostCurrent._s._mid(ba, mostCurrent._main._im_linea, (int) (1), (int) (_n - 1)) + _texto + mostCurrent._s._space(ba, (int) (150));
        if (_final_linea == anywheresoftware.b4a.keywords.Common.True) {
            mostCurrent._main._twimpresora.WriteLine(mostCurrent._s._rtrim(ba, mostCurrent._main._im_linea));
            // Emptied so the next call starts a new line through the check above.
            mostCurrent._main._im_linea = "";
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
