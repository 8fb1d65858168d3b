/*
 * Static text and number helpers that build on each other. _rtrim, _stuff and _val are made from
 * _left, _right, _len and _at, so changing how those clamp or index changes the composed helpers
 * too. _mid counts positions from 1, while _at returns a 0-based index. _buscagrupo reads the
 * parallel group arrays held in main. _mte and _mtept110 walk a string one character at a time
 * through _mid and swap selected characters, giving exactly one output character per input
 * character.
 */
package norradex.ast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Code module holding shared text and number helpers; every sub is static and takes the BA
 * context.
 */
public class s {
    private static s mostCurrent = new s();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public b4aserverservice _b4aserverservice = null;
    public serprinter _serprinter = null;
    public pedidos _pedidos = null;
    public configura _configura = null;
    public im _im = null;
    public idio _idio = null;
    public cobros _cobros = null;
    public mesas _mesas = null;
    public salas _salas = null;
    public starter _starter = null;
    public b4aserver _b4aserver = null;
    public division _division = null;
    public ayuda _ayuda = null;
    public onoffcocina _onoffcocina = null;
    public ciflet _ciflet = null;

    /**
     * A code module has no instance to hand out, so every call ends in this exception.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Searches indices 0 to 99 of main._cogrupos and returns the name at the same index of
     * main._nogrupos. If a code appears twice, the lower index wins. Both arrays must hold at
     * least 100 entries for a miss to get through the loop without an index error.
     */
    public static String _buscagrupo(BA ba, long _ccod) throws Exception {
        int _i = 0;
        _i = (int) (0);
        while (true) {
            if (!(_i <= 99)) break;
            if (_ccod == main._cogrupos[_i]) {
                return main._nogrupos[_i];
            }
            _i = _i + 1;
        }
        // Fallback label for an unknown code. For example, code 7 with no match gives "Grupo 7".
        return "Grupo " + BA.NumberToString(_ccod);
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * True when the quotient is a whole number: (10, 5) gives 2 == 2.0, so true; (10, 4) gives 2
     * vs 2.5, so false. Division by zero yields infinity or NaN, which never equals the long cast,
     * so the result is false.
     */
    public static boolean _fix(BA ba, double _num, double _div) throws Exception {
        return (long) (_num / _div) == _num / _div;
    }

    /**
     * Clamps the count to the string length: ("abc", 5) gives "abc". A negative count makes
     * substring throw.
     */
    public static String _left(BA ba, String _txt, long _nchar) throws Exception {
        return _txt.substring((int) (0), (int) ((_nchar > _txt.length() ? _txt.length() : _nchar)));
    }

    public static long _len(BA ba, String _txt) throws Exception {
        return _txt.length();
    }

    /**
     * Takes a 1-based start and a length: ("abcdef", 2, 3) gives "bcd". An out-of-range request is
     * recorded through setLastException instead of thrown, and the input comes back unchanged.
     */
    public static String _mid(BA ba, String _strtest, int _start, int _chars) throws Exception {
        try {
            _strtest = _strtest.substring(_start - 1, _start - 1 + _chars);
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _strtest;
    }

    /**
     * Clamps like _left: ("abc", 2) gives "bc", and a count past the length returns the whole
     * string.
     */
    public static String _right(BA ba, String _txt, long _nchar) throws Exception {
        if (_nchar > _txt.length())
            _nchar = _txt.length();
        return _txt.substring((int) (_txt.length() - _nchar));
    }

    /**
     * Removes only trailing ASCII spaces, not tabs. On an empty string _right returns "", which
     * ends the loop.
     */
    public static String _rtrim(BA ba, String _txt) throws Exception {
        while (_right(ba, _txt, 1).equals(" ")) {
            _txt = _left(ba, _txt, _len(ba, _txt) - 1);
        }
        return _txt;
    }

    /**
     * Appends one space per pass until the length reaches the count. Zero or a negative count
     * returns "".
     */
    public static String _space(BA ba, int _numchars) throws Exception {
        String _txt = "";
        while (_len(ba, _txt) < _numchars) {
            _txt = _txt + " ";
        }
        return _txt;
    }

    /**
     * Returns a 0-based index, or -1 when the text is absent. _stuff feeds this straight into
     * _left and _right.
     */
    public static int _at(BA ba, String _txt, String _searchtext) throws Exception {
        return _txt.indexOf(_searchtext);
    }

    public static String _stuff(BA ba, String _txt1, String _txt2, String _busca) throws Exception {
        // Replaces the first occurrence of _busca with _txt2: ("abcXYdef", "--", "XY") gives
        // "abc--def". _busca must be present; a -1 position makes _left throw.
        return _left(ba, _txt1, _at(ba, _txt1, _busca)) + _txt2 + _right(ba, _txt1, _len(ba, _txt1) - _at(ba, _txt1, _busca) - _len(ba, _busca));
    }

    /**
     * Repeats the text the given number of times: (3, "ab") gives "ababab". A count of zero or
     * less returns "".
     */
    public static String _replicate(BA ba, int _repeticion, String _letra) throws Exception {
        String _txt = "";
        int _i = 0;
        _i = (int) (0);
        while (_i <= _repeticion - 1) {
            _txt = _txt + _letra;
            _i = _i + 1;
        }
        return _txt;
    }

    public static String _trim(BA ba, String _txt) throws Exception {
        return _txt.trim();
    }

    public static String _upper(BA ba, String _txt) throws Exception {
        return _txt.toUpperCase();
    }

    /**
     * The single int is turned into four bytes, and those four bytes are decoded as one UTF-32
     * character.
     */
    public static String _unicodetostring(BA ba, int _code) throws Exception {
        ByteConverter _bc = null;
        _bc = new ByteConverter();
        return Common.BytesToString(_bc.IntsToBytes(new int[]{_code}), (int) (0), (int) (4), "UTF32");
    }

    // Converts accented characters and currency signs to their code page 850 equivalents (858 for the euro sign).
    public static String _mte(BA ba, String _txt) throws Exception {
        String _newtext = "";
        int _largo = 0;
        int _z = 0;
        String _ch = "";
        _newtext = "" + _txt;
        _largo = _newtext.length();
        _txt = "";
        // Starts at 1 because _mid counts positions from 1.
        _z = (int) (1);
        while (_z <= _largo) {
            _ch = _mid(ba, _newtext, _z, 1);
            // switchObjectToInt returns the 0-based position of the matching code in the list, or
            // -1 when none matches. The case number therefore picks the list entry at that
            // position. Any character not in the list skips every case and is appended unchanged.
            switch (BA.switchObjectToInt(Common.Asc(BA.ObjectToChar(_ch)), 241, 209, 231, 199, 8364, 163, 165, 225, 233, 237, 243, 250, 224, 232, 236, 242, 249, 226, 234, 238, 244, 251, 228, 235, 239, 246, 252, 193, 201, 205, 211, 218, 196, 203, 207, 214, 220, 192, 200, 204, 210, 217, 194, 202, 206, 212, 219)) {
                case 0:
                    _ch = BA.ObjectToString(Common.Chr(164));
                    break;
                case 1:
                    _ch = BA.ObjectToString(Common.Chr(165));
                    break;
                case 2:
                    _ch = BA.ObjectToString(Common.Chr(135));
                    break;
                case 3:
                    _ch = BA.ObjectToString(Common.Chr(128));
                    break;
                case 4:
                    _ch = BA.ObjectToString(Common.Chr(213));
                    break;
                case 5:
                    _ch = BA.ObjectToString(Common.Chr(156));
                    break;
                case 6:
                    _ch = BA.ObjectToString(Common.Chr(190));
                    break;
                case 7:
                    _ch = BA.ObjectToString(Common.Chr(160));
                    break;
                case 8:
                    _ch = BA.ObjectToString(Common.Chr(130));
                    break;
                case 9:
                    _ch = BA.ObjectToString(Common.Chr(161));
                    break;
                case 10:
                    _ch = BA.ObjectToString(Common.Chr(162));
                    break;
                case 11:
                    _ch = BA.ObjectToString(Common.Chr(163));
                    break;
                case 12:
                    _ch = BA.ObjectToString(Common.Chr(133));
                    break;
                case 13:
                    _ch = BA.ObjectToString(Common.Chr(138));
                    break;
                case 14:
                    _ch = BA.ObjectToString(Common.Chr(141));
                    break;
                case 15:
                    _ch = BA.ObjectToString(Common.Chr(149));
                    break;
                case 16:
                    _ch = BA.ObjectToString(Common.Chr(151));
                    break;
                case 17:
                    _ch = BA.ObjectToString(Common.Chr(131));
                    break;
                case 18:
                    _ch = BA.ObjectToString(Common.Chr(136));
                    break;
                case 19:
                    _ch = BA.ObjectToString(Common.Chr(140));
                    break;
                case 20:
                    _ch = BA.ObjectToString(Common.Chr(147));
                    break;
                case 21:
                    _ch = BA.ObjectToString(Common.Chr(150));
                    break;
                case 22:
                    _ch = BA.ObjectToString(Common.Chr(132));
                    break;
                case 23:
                    _ch = BA.ObjectToString(Common.Chr(137));
                    break;
                case 24:
                    _ch = BA.ObjectToString(Common.Chr(139));
                    break;
                case 25:
                    _ch = BA.ObjectToString(Common.Chr(148));
                    break;
                case 26:
                    _ch = BA.ObjectToString(Common.Chr(129));
                    break;
                case 27:
                    _ch = BA.ObjectToString(Common.Chr(181));
                    break;
                case 28:
                    _ch = BA.ObjectToString(Common.Chr(144));
                    break;
                case 29:
                    _ch = BA.ObjectToString(Common.Chr(214));
                    break;
                case 30:
                    _ch = BA.ObjectToString(Common.Chr(224));
                    break;
                case 31:
                    _ch = BA.ObjectToString(Common.Chr(233));
                    break;
                case 32:
                    _ch = BA.ObjectToString(Common.Chr(142));
                    break;
                case 33:
                    _ch = BA.ObjectToString(Common.Chr(211));
                    break;
                case 34:
                    _ch = BA.ObjectToString(Common.Chr(216));
                    break;
                case 35:
                    _ch = BA.ObjectToString(Common.Chr(153));
                    break;
                case 36:
                    _ch = BA.ObjectToString(Common.Chr(154));
                    break;
                case 37:
                    _ch = BA.ObjectToString(Common.Chr(183));
                    break;
                case 38:
                    _ch = BA.ObjectToString(Common.Chr(212));
                    break;
                case 39:
                    _ch = BA.ObjectToString(Common.Chr(222));
                    break;
                case 40:
                    _ch = BA.ObjectToString(Common.Chr(227));
                    break;
                case 41:
                    _ch = BA.ObjectToString(Common.Chr(235));
                    break;
                case 42:
                    _ch = BA.ObjectToString(Common.Chr(182));
                    break;
                case 43:
                    _ch = BA.ObjectToString(Common.Chr(210));
                    break;
                case 44:
                    _ch = BA.ObjectToString(Common.Chr(215));
                    break;
                case 45:
                    _ch = BA.ObjectToString(Common.Chr(226));
                    break;
                case 46:
                    _ch = BA.ObjectToString(Common.Chr(234));
                    break;
            }
            // Exactly one character is appended per input position, so the result has the same
            // length as the input.
            _txt = _txt + _ch;
            _z = _z + 1;
        }
        return _txt;
    }

    // Strips trailing non-numeric characters and parses what is left; 0 when nothing remains.
    public static double _val(BA ba, String _txt) throws Exception {
        // The empty check comes after IsNumber, and _right on "" returns "", so an emptied string
        // also stops the loop. Example: "12.5 kg" loses "g", "k" and the space, and stops at "5".
        while (!Common.IsNumber(_right(ba, _txt, 1)) && _len(ba, _txt) > 0) {
            _txt = _left(ba, _txt, _len(ba, _txt) - 1);
        }
        if (_txt.length() > 0) {
            // Only trailing characters are checked, so input such as "x12" reaches parseDouble and
            // makes it throw.
            return 0.0 + Double.parseDouble(_txt);
        } else {
            return 0;
        }
    }

    // Replaces accented letters with plain ones and currency signs with a space.
    public static String _mtept110(BA ba, String _stext) throws Exception {
        int _i;
        int _n;
        String _sch;
        String _srep = "";
        String _ssrc = "" + _stext;
        _n = _ssrc.length();
        _i = 1;
        while (_i <= _n) {
            _sch = _mid(ba, _ssrc, _i, 1);
            // Same lookup scheme as _mte but with a different code order. Runs of cases fall
            // through to one shared replacement, so each group of accented variants becomes a
            // single plain letter.
            switch (BA.switchObjectToInt(Common.Asc(BA.ObjectToChar(_sch)), 241, 209, 231, 199, 8364, 163, 165, 225, 224, 226, 228, 233, 232, 234, 235, 237, 236, 238, 239, 243, 242, 244, 246, 250, 249, 251, 252, 193, 196, 192, 194, 201, 203, 200, 202, 205, 207, 204, 206, 211, 214, 210, 212, 218, 220, 217, 219)) {
                case 0:
                    _sch = "n";
                    break;
                case 1:
                    _sch = "N";
                    break;
                case 2:
                    _sch = "c";
                    break;
                case 3:
                    _sch = "C";
                    break;
                // Cases 4 to 6 each become a space rather than being dropped, which keeps the
                // output length equal to the input length.
                case 4:
                    _sch = " ";
                    break;
                case 5:
                    _sch = " ";
                    break;
                case 6:
                    _sch = " ";
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                    _sch = "a";
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                    _sch = "e";
                    break;
                case 15:
                case 16:
                case 17:
                case 18:
                    _sch = "i";
                    break;
                case 19:
                case 20:
                case 21:
                case 22:
                    _sch = "o";
                    break;
                case 23:
                case 24:
                case 25:
                case 26:
                    _sch = "u";
                    break;
                case 27:
                case 28:
                case 29:
                case 30:
                    _sch = "A";
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    _sch = "E";
                    break;
                case 35:
                case 36:
                case 37:
                case 38:
                    _sch = "I";
                    break;
                case 39:
                case 40:
                case 41:
                case 42:
                    _sch = "O";
                    break;
                case 43:
                case 44:
                case 45:
                case 46:
                    _sch = "U";
                    break;
            }
            _srep = _srep + _sch;
            _i++;
        }
        return _srep;
    }
}
