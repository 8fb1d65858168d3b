/*
 * Turns a decimal number written as text into Spanish words, optionally followed by singular or
 * plural unit labels, such as an amount in euros and centimos. _convertireurosenletras formats a
 * double and hands it to _convertirnumeroenletras, which checks the sign and point, splits the
 * integer and decimal parts and passes each through _procesarenletras. That method picks a gender
 * mode, has _convertircifrasenletras read the digits in six-digit groups down through
 * _convertirseiscifras, _convertirtrescifras and _convertirdoscifras to the word lists, then adds
 * the label. Errors come back as ordinary strings starting with _prefijo_error, so callers test
 * that prefix; _process_globals must set the shared strings first.
 */
package norradex.ast;

import anywheresoftware.b4a.BA;

/**
 * Static methods reach other modules, such as the _s helpers, through the single mostCurrent
 * instance.
 */
public class ciflet {static private ciflet mostCurrent = new ciflet();

/**
 * Always throws, as this static module has no object to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Start of every error text; callers detect a failed conversion by comparing the leading
 * characters of a result with it.
 */
public static String _prefijo_error = "";
/**
 * Minus sign recognised in the input, set by _process_globals.
 */
public static String _menos = "";
/**
 * Decimal point recognised in the input, set by _process_globals.
 */
public static String _sde = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public norradex.ast.main _main = null;
public norradex.ast.b4aserverservice _b4aserverservice = null;
public norradex.ast.serprinter _serprinter = null;
public norradex.ast.pedidos _pedidos = null;
public norradex.ast.configura _configura = null;
public norradex.ast.im _im = null;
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
/**
 * Reads a plain string of decimal digits as a whole number in words; _modomasculino sets the form
 * used for the lowest group only.
 */
public static String  _convertircifrasenletras(BA _ba,String _indicador,String _modomasculino,String _decimalsep) throws Exception{
long _r_parts = 0L;
long _r_partval = 0L;
int _n_parts = 0;
String _s_indicador = "";
String _s_result = "";
String _s_sep = "";
String _s_partresult = "";
int _i_indicador = 0;
int _pos = 0;
int _i = 0;
_s_indicador = mostCurrent._s._trim(_ba,_indicador);
// An input of only blanks is rejected here.
if (_s_indicador.length()==0) { 
return ciflet._prefijo_error+"No hay ningun numero";
 }
// Signs and decimal points must already be removed, since any character outside 0-9 fails the
// whole call.
for (_i = 1; _i <= _s_indicador.length(); _i++) {
if ("0123456789".indexOf(mostCurrent._s._mid(_ba,_s_indicador,_i,1))==-1) { 
return ciflet._prefijo_error+"Uno de los caracteres no es una cifra decimal";
 };
 }
// 126 digits make 21 groups of six, so the highest order index is 20, the last one
// _listaordenesmillones names.
if (_s_indicador.length()>126) { 
return ciflet._prefijo_error+"El numero es demasiado grande ya que tiene mas de 126 cifras";
 }
// The remainder is never negative, so _r_partval is 0 or 1 and _n_parts is the length divided by
// six rounded up; 7 digits give 1 + 1 = 2 groups, padded to 12 digits.
_r_parts = (long) (_s_indicador.length()%6);
if (_r_parts==0) { 
_r_partval = (long) (0);
 }else if(_r_parts>0) { 
_r_partval = (long) (+1);
 }else if(_r_parts<0) { 
_r_partval = (long) (-1);
 };
_n_parts = (int) (_r_partval+anywheresoftware.b4a.keywords.Common.Floor(_s_indicador.length()/(double)6));
// pad with leading zeros to whole groups of six digits
_s_indicador = mostCurrent._s._replicate(_ba,_n_parts*6-_s_indicador.length(),"0")+_s_indicador;
_s_result = "";
for (_pos = 0; _pos <= _n_parts-1; _pos++) {
_r_parts = (long) (mostCurrent._s._val(_ba,mostCurrent._s._mid(_ba,_s_indicador,_pos*6+1,6)));
// All-zero groups add nothing, so 1000000 gives "un millon" with no trailing words.
if (_r_parts!=(0)) { 
_s_sep = "";
if ((_s_result).equals("") == false) { 
_s_sep = " ";
 };
// number of million orders still to the right of this group
_i_indicador = (int) (_n_parts-_pos-1);
// Higher groups use mode "N" with a plural order, so 21000000 gives "veintiun millones".
if (_i_indicador==0) { 
_s_partresult = _convertirseiscifras(_ba,_r_parts,_modomasculino);
 }else if(_r_parts==1) { 
_s_partresult = "un "+_listaordenesmillones(_ba,_i_indicador,anywheresoftware.b4a.keywords.Common.False);
 }else {
_s_partresult = _convertirseiscifras(_ba,_r_parts,"N")+" "+_listaordenesmillones(_ba,_i_indicador,anywheresoftware.b4a.keywords.Common.True);
 };
_s_result = _s_result+_s_sep+_s_partresult;
 };
 }
// Digits that are all zeros, such as "000", leave the result empty and become "cero".
if ((_s_result).equals("")) { 
_s_result = _listaunidades(_ba,(int) (0),"M");};
return _s_result;
}
/**
 * Handles 0 to 99: values under 30 come whole from _listaunidades, higher ones are tens plus "y"
 * and units, so 35 gives "treinta y cinco" and 40 gives "cuarenta".
 */
public static String  _convertirdoscifras(BA _ba,int _n,String _modomasculino) throws Exception{
int _uni = 0;
int _dec = 0;
_uni = (int) (_n%10);
_dec = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n/(double)10));
if (_n<30) { 
return _listaunidades(_ba,_n,_modomasculino);
 }else if(_uni==0) { 
return _listadecenas(_ba,_dec);
 }else {
return _listadecenas(_ba,_dec)+" y "+_listaunidades(_ba,_uni,_modomasculino);
 }
}
/**
 * Formats the amount with at least one integer digit, exactly two decimals and no grouping, then
 * converts it with masculine labels whose plurals are built by adding "s".
 */
public static String  _convertireurosenletras(BA _ba,double _importe,String _euros,String _centimos) throws Exception{
return _convertirnumeroenletras(_ba,anywheresoftware.b4a.keywords.Common.NumberFormat2(_importe,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(int) (2),_euros,_centimos,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"","");
}
/**
 * Converts a signed decimal string with labels for the integer and decimal parts; an empty plural
 * label becomes the singular plus "s". For "12.50" with labels "euro" and "centimo" and two
 * decimals the result is "doce euros con cincuenta centimos".
 */
public static String  _convertirnumeroenletras(BA _ba,String _numero1,int _decimales,String _reslabel,String _decimlab,boolean _resfem,boolean _decimfem,String _reslabelpl,String _decimlabpl) throws Exception{
String _s_result = "";
String _s_result2 = "";
String _s_value_ent = "";
String _s_value_dec = "";
String _s_deccorte = "";
int _n_comma = 0;
boolean _bnegativo = false;
boolean _blnzero = false;
String _s_numero_valido = "";
int _n_menos = 0;
int _n_dcomas = 0;
if ((_reslabel).equals("") == false && _reslabelpl.length()==0) { 
_reslabelpl = _reslabel+"s";};
if ((_decimlab).equals("") == false && _decimlabpl.length()==0) { 
_decimlabpl = _decimlab+"s";};
// Characters other than digits, the point and the minus are silently dropped, so "1,234.5" is read
// as "1234.5".
_s_numero_valido = _dejarsolocaracteresdeseados(_ba,_numero1,"0123456789"+ciflet._sde+ciflet._menos);
_n_menos = _numerorepeticiones(_ba,_s_numero_valido,_menos);
_n_dcomas = _numerorepeticiones(_ba,_s_numero_valido,ciflet._sde);
// at most one minus sign, and only as the first character
if (_n_menos<=1 && (_n_menos==0 || (_n_menos==1 && mostCurrent._s._left(_ba,_s_numero_valido,(long) (1)).equals(ciflet._menos)))) { 
if (_n_dcomas>1) { 
return ciflet._prefijo_error+"Demasiadas comas decimales";
 }
// _bnegativo is true for a leading minus. The sign is then cut so that only digits and the point
// remain.
_bnegativo = mostCurrent._s._left(_ba,_s_numero_valido,(long) (1)).equals(ciflet._menos);
if (_bnegativo==anywheresoftware.b4a.keywords.Common.True) { 
_s_numero_valido = mostCurrent._s._mid(_ba,_s_numero_valido,(int) (2),_s_numero_valido.length()-1);};
_n_comma = _s_numero_valido.indexOf(ciflet._sde);
// For "12.50" the point is at index 2 and the decimal part starts at index 3; with no point, as in
// "125", the index becomes 4 and the substring bound caps at 3, giving an empty decimal part.
if (_n_comma==-1) { 
_n_comma = _s_numero_valido.length()+1;};
_s_value_ent = mostCurrent._s._left(_ba,_s_numero_valido,(long) (_n_comma));
// An empty integer part, as in ".5", is read as zero.
if ((_s_value_ent).equals("") || (_s_value_ent).equals(ciflet._menos)) { 
_s_value_ent = "0";};
// Every character after the point is read.
_s_value_dec = _s_numero_valido.substring(Math.min(_n_comma+1,_s_numero_valido.length()));
// A non-negative _decimales cuts or zero-pads the decimal digits to that count, so with 2 the
// digits "5" become "50" and "567" become "56"; a negative count keeps them all.
if (_decimales>=0) { 
_s_deccorte = mostCurrent._s._left(_ba,_s_value_dec,(long) (_decimales));
_s_value_dec = _s_deccorte+mostCurrent._s._replicate(_ba,_decimales-_s_deccorte.length(),"0");
 };
// The value is zero when neither part has a digit 1-9, as for "-0.00".
_blnzero = _dejarsolocaracteresdeseados(_ba,_s_value_ent,"123456789").equals("") && _dejarsolocaracteresdeseados(_ba,_s_value_dec,"123456789").equals("");
// a value of zero is never written as negative
_s_result2 = "";
if (_bnegativo==anywheresoftware.b4a.keywords.Common.True && !_blnzero) { 
_s_result2 = "menos ";
 };
_s_result = _procesarenletras(_ba,_s_value_ent,_reslabel,_reslabelpl,_resfem);
// An error in the integer part is returned alone, without any sign.
if (mostCurrent._s._left(_ba,_s_result,ciflet._prefijo_error.length()).equals(ciflet._prefijo_error)) { 
return _s_result;
 };
_s_result2 = _s_result2+_s_result;
// A zero decimal part adds nothing, so "7.00" reads like "7".
if (mostCurrent._s._val(_ba,_s_value_dec)==0.0) { 
return _s_result2;
 }
_s_result = _procesarenletras(_ba,_s_value_dec,_decimlab,_decimlabpl,_decimfem);
// If the decimal part fails, its error text replaces the whole result.
if (!mostCurrent._s._left(_ba,_s_result,ciflet._prefijo_error.length()).equals(ciflet._prefijo_error)) { 
_s_result = _s_result2+" con "+_s_result;
 };
return _s_result;
 }
// Reached for input such as "1-2" or "--3".
return ciflet._prefijo_error+"Simbolo negativo incorrecto o demasiados simbolos negativos";
}
/**
 * Handles 0 to 999999 as a thousands part and a units part, each read by _convertirtrescifras.
 */
public static String  _convertirseiscifras(BA _ba,long _n,String _modomasculino) throws Exception{
long _uni = 0L;
long _mil = 0L;
String _modomil = "";
_uni = (long) (_n%1000);
_mil = (long) (anywheresoftware.b4a.keywords.Common.Floor(_n/(double)1000));
// the thousands part is never written as "uno"
if ((_modomasculino).equals("M")) { 
_modomil = "N";
 }else {
_modomil = _modomasculino;
 };
if (_mil==0) { 
return _convertirtrescifras(_ba,(int) (_uni),_modomasculino);
 }else if(_mil==1) { 
if (_uni==0) { 
return "mil";
 }else {
return "mil "+_convertirtrescifras(_ba,(int) (_uni),_modomasculino);
 }
 }else {
// Because the thousands use _modomil, 21000 in mode "M" gives "veintiun mil".
if (_uni==0) { 
return _convertirtrescifras(_ba,(int) (_mil),_modomil)+" mil";
 }else {
return _convertirtrescifras(_ba,(int) (_mil),_modomil)+" mil "+_convertirtrescifras(_ba,(int) (_uni),_modomasculino);
 }
 }
}
/**
 * Handles 0 to 999 as hundreds plus a two-digit rest: exactly 100 is "cien", 101 to 199 use
 * "ciento", and 250 gives "doscientos cincuenta", or "doscientas cincuenta" in mode "F".
 */
public static String  _convertirtrescifras(BA _ba,int _n,String _modomasculino) throws Exception{
int _resto = 0;
int _c = 0;
_resto = (int) (_n%100);
_c = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n/(double)100));
if (_n<100) { 
return _convertirdoscifras(_ba,_n,_modomasculino);
 }else if(_resto==0) { 
return _listacentenas(_ba,_c,_modomasculino);
 }else {
if (_c==1) { 
return "ciento"+" "+_convertirdoscifras(_ba,_resto,_modomasculino);
 }else {
return _listacentenas(_ba,_c,_modomasculino)+" "+_convertirdoscifras(_ba,_resto,_modomasculino);
 }
 }
}
/**
 * Keeps, in order, each character of _value that occurs in _presencia and drops the rest.
 */
public static String  _dejarsolocaracteresdeseados(BA _ba,String _value,String _presencia) throws Exception{
int _pos = 0;
String _s = "";
String _snew = "";
for (_pos = 1; _pos <= _value.length(); _pos++) {
_s = mostCurrent._s._mid(_ba,_value,_pos,(int) (1));
if (_presencia.indexOf(_s)!=-1) { 
_snew = _snew+_s;
 };
 }
return _snew;
}
/**
 * Hundreds word for a digit 0-9: feminine forms in mode "F", masculine in any other mode; 1 gives
 * "cien" in both and 0 gives an empty string.
 */
public static String  _listacentenas(BA _ba,int _n,String _modomasculino) throws Exception{
String _s = "";
if ((_modomasculino).equals("F")) { 
switch (_n) {
case 0: {
_s = "";
 break; }
case 1: {
_s = "cien";
 break; }
case 2: {
_s = "doscientas";
 break; }
case 3: {
_s = "trescientas";
 break; }
case 4: {
_s = "cuatrocientas";
 break; }
case 5: {
_s = "quinientas";
 break; }
case 6: {
_s = "seiscientas";
 break; }
case 7: {
_s = "setecientas";
 break; }
case 8: {
_s = "ochocientas";
 break; }
case 9: {
_s = "novecientas";
 break; }
}
;
 }else {
switch (_n) {
case 0: {
_s = "";
 break; }
case 1: {
_s = "cien";
 break; }
case 2: {
_s = "doscientos";
 break; }
case 3: {
_s = "trescientos";
 break; }
case 4: {
_s = "cuatrocientos";
 break; }
case 5: {
_s = "quinientos";
 break; }
case 6: {
_s = "seiscientos";
 break; }
case 7: {
_s = "setecientos";
 break; }
case 8: {
_s = "ochocientos";
 break; }
case 9: {
_s = "novecientos";
 break; }
}
;
 };
return _s;
}
/**
 * Tens word for a digit 0-9, with an empty string for 0 and for any other value.
 */
public static String  _listadecenas(BA _ba,int _n) throws Exception{
String _s = "";
switch (_n) {
case 0: {
_s = "";
 break; }
case 1: {
_s = "diez";
 break; }
case 2: {
_s = "veinte";
 break; }
case 3: {
_s = "treinta";
 break; }
case 4: {
_s = "cuarenta";
 break; }
case 5: {
_s = "cincuenta";
 break; }
case 6: {
_s = "sesenta";
 break; }
case 7: {
_s = "setenta";
 break; }
case 8: {
_s = "ochenta";
 break; }
case 9: {
_s = "noventa";
 break; }
}
;
return _s;
}
/**
 * Name of the order 10^(6 x _onumer); plural adds "es", turning "millon" into "millones". Only
 * indexes 0 to 20 have names.
 */
public static String  _listaordenesmillones(BA _ba,int _onumer,boolean _plural) throws Exception{
String _s_orden = "";
switch (_onumer) {
case 0: {
_s_orden = "";
 break; }
case 1: {
_s_orden = "millon";
 break; }
case 2: {
_s_orden = "billon";
 break; }
case 3: {
_s_orden = "trillon";
 break; }
case 4: {
_s_orden = "cuatrillon";
 break; }
case 5: {
_s_orden = "quintillon";
 break; }
case 6: {
_s_orden = "sextillon";
 break; }
case 7: {
_s_orden = "septillon";
 break; }
case 8: {
_s_orden = "octillon";
 break; }
case 9: {
_s_orden = "nonillon";
 break; }
case 10: {
_s_orden = "decillon";
 break; }
case 11: {
_s_orden = "undecillon";
 break; }
case 12: {
_s_orden = "duodecillon";
 break; }
case 13: {
_s_orden = "tridecillon";
 break; }
case 14: {
_s_orden = "cuatridecillon";
 break; }
case 15: {
_s_orden = "quidecillon";
 break; }
case 16: {
_s_orden = "sexdecillon";
 break; }
case 17: {
_s_orden = "septidecillon";
 break; }
case 18: {
_s_orden = "octodecillon";
 break; }
case 19: {
_s_orden = "nonidecillon";
 break; }
case 20: {
_s_orden = "vigillon";
 break; }
}
;
if (_plural==anywheresoftware.b4a.keywords.Common.True) { 
_s_orden = _s_orden+"es";
 };
return _s_orden;
}
/**
 * Word for 0 to 29. Modes "M" and "F" give the stand-alone "uno"/"una" and
 * "veintiuno"/"veintiuna"; any other mode gives the short "un" and "veintiun" used before a noun
 * or "mil". Other values give an empty string.
 */
public static String  _listaunidades(BA _ba,int _n,String _modomasculino) throws Exception{
String _s = "";
if (_n==1 && (_modomasculino).equals("M")) { 
_s = "uno";
 }else if(_n==1 && (_modomasculino).equals("F")) { 
_s = "una";
 }else if(_n==21 && (_modomasculino).equals("M")) { 
_s = "veintiuno";
 }else if(_n==21 && (_modomasculino).equals("F")) { 
_s = "veintiuna";
 }else {
switch (_n) {
case 0: {
_s = "cero";
 break; }
case 1: {
_s = "un";
 break; }
case 2: {
_s = "dos";
 break; }
case 3: {
_s = "tres";
 break; }
case 4: {
_s = "cuatro";
 break; }
case 5: {
_s = "cinco";
 break; }
case 6: {
_s = "seis";
 break; }
case 7: {
_s = "siete";
 break; }
case 8: {
_s = "ocho";
 break; }
case 9: {
_s = "nueve";
 break; }
case 10: {
_s = "diez";
 break; }
case 11: {
_s = "once";
 break; }
case 12: {
_s = "doce";
 break; }
case 13: {
_s = "trece";
 break; }
case 14: {
_s = "catorce";
 break; }
case 15: {
_s = "quince";
 break; }
case 16: {
_s = "dieciseis";
 break; }
case 17: {
_s = "diecisiete";
 break; }
case 18: {
_s = "dieciocho";
 break; }
case 19: {
_s = "diecinueve";
 break; }
case 20: {
_s = "veinte";
 break; }
case 21: {
_s = "veintiun";
 break; }
case 22: {
_s = "veintidos";
 break; }
case 23: {
_s = "veintitres";
 break; }
case 24: {
_s = "veinticuatro";
 break; }
case 25: {
_s = "veinticinco";
 break; }
case 26: {
_s = "veintiseis";
 break; }
case 27: {
_s = "veintisiete";
 break; }
case 28: {
_s = "veintiocho";
 break; }
case 29: {
_s = "veintinueve";
 break; }
}
;
 };
return _s;
}
/**
 * Counts the characters of _stext that contain _ch; for a one-character _ch this is the number of
 * times it occurs.
 */
public static int  _numerorepeticiones(BA _ba,String _stext,String _ch) throws Exception{
int _n_count = 0;
int _n_len = 0;
int _i = 0;
_n_count = (int) (0);
_n_len = _stext.length();
for (_i = 1; _i <= _n_len; _i++) {
if (mostCurrent._s._mid(_ba,_stext,_i,(int) (1)).indexOf(_ch)!=-1) { 
_n_count = (int) (_n_count+1);
 };
 }
return _n_count;
}
/**
 * Converts one part and appends its label, choosing mode "F" when feminine, "M" when there is no
 * label so the number stands alone, and "N" otherwise so 1 with "euro" gives "un euro".
 */
public static String  _procesarenletras(BA _ba,String _s_value,String _reslabel,String _reslabelpl,boolean _resfem) throws Exception{
String _s_result = "";
boolean _blnula = false;
boolean _blnuno = false;
int _i_mill = 0;
String _etiqueta = "";
String _modo = "";
_modo = "N";
if (_resfem==anywheresoftware.b4a.keywords.Common.True) { 
_modo = "F";};
if (_resfem==anywheresoftware.b4a.keywords.Common.False && (_reslabel).equals("")) { 
_modo = "M";};
_s_result = _convertircifrasenletras(_ba,_s_value,_modo,"");
// An error from the digits is passed back unchanged, without a label.
if (!mostCurrent._s._left(_ba,_s_result,ciflet._prefijo_error.length()).equals(ciflet._prefijo_error)) {
_blnula = anywheresoftware.b4a.keywords.Common.False;
_blnuno = anywheresoftware.b4a.keywords.Common.False;
_i_mill = (int) (0);
// A zero part never counts as one, so it takes the plural: "0" with "euro" gives "cero euros".
if (_s_result.equals("cero") || _s_result.equals("")) { 
_blnula = anywheresoftware.b4a.keywords.Common.True;};
if (_s_result.equals("un") || _s_result.equals("una") || _s_result.equals("uno")) { 
_blnuno = anywheresoftware.b4a.keywords.Common.True;};
// whole millions take "de" before the label
if (_blnula==anywheresoftware.b4a.keywords.Common.False && mostCurrent._s._right(_ba,_s_value,(long) (6)).equals("000000")) { 
_i_mill = (int) (1);};
// singular label for one or when no plural is given, plural otherwise
if ((_reslabel).equals("") == false) { 
_etiqueta = _reslabelpl;
if (_blnuno==anywheresoftware.b4a.keywords.Common.True || (_reslabelpl).equals("")) { 
_etiqueta = _reslabel;};
 }else {
_etiqueta = "";
 };
// For "2000000" with "euro" this gives "dos millones de euros"; "21" gives "veintiun euros", since
// only "un", "una" and "uno" count as one.
if ((_etiqueta).equals("") == false) { 
if (_i_mill==1) { 
_s_result = _s_result+" de "+_etiqueta;
 }else {
_s_result = _s_result+" "+_etiqueta;
 };
 };
 };
return _s_result;
}
/**
 * Sets the error prefix, minus sign and decimal point that every conversion reads; it has to run
 * before any of them.
 */
public static String  _process_globals() throws Exception{
_prefijo_error = "";
_menos = "";
_sde = "";
_prefijo_error = "ERROR: ";
_menos = "-";
_sde = ".";
return "";
}
}
