/*
 * Loads the user-facing texts of one language at a time into the shared string array main._ximes,
 * with one static method per language: _de, _en, _fr, _it and _sp. Each of those methods writes
 * the same 100 indices in the same ascending order and overwrites whatever each slot held, so
 * switching language is just a matter of calling a different method. Indices outside the written
 * ranges are never touched by any method here. The methods reach the array only through the
 * private static instance current and its _main field. getObject and _process_globals do no
 * loading, so the five language methods are the only way texts get into the array.
 */
package norradex.ast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Apart from current, the class keeps no state of its own. The five language methods each take a
 * BA argument in the platform's code-module style, but all their effect lands on the array reached
 * through current._main. Adding a language means adding another method of the same shape. It must
 * cover all 100 indices, because any index it leaves out keeps the previous language's text after
 * a switch.
 */
public class idio {
    /**
     * Created once during class initialisation, before any static method of the class can run, and
     * never reassigned anywhere in this class. Because every method is static, this object is
     * their only route to the module references declared below. Pointing the methods at different
     * references would mean changing the values held by this instance, not the methods themselves.
     */
    private static idio current = new idio();
	
    public Common __c = null;
    public dateutils _dateutils = null;
    /**
     * Starts as null like the other references here, and it is the only one the methods below
     * read. They reach main's static _ximes through it, which has to be allocated before any
     * language method runs. Otherwise the first assignment throws NullPointerException and no
     * slot changes.
     */
    public main _main = null;
    /**
     * These references follow the same pattern as _main: public instance fields of current that
     * start null and are not assigned by any method shown here. Since current is a single static
     * instance, whatever values they are given are shared by every call in this class.
     */
    public b4aserverservice _b4aserverservice = null;
    public serprinter _serprinter = null;
    public pedidos _pedidos = null;
    public configura _configura = null;
    public im _im = null;
    public cobros _cobros = null;
    public mesas _mesas = null;
    public salas _salas = null;
    public starter _starter = null;
    public b4aserver _b4aserver = null;
    public s _s = null;
    public division _division = null;
    public ayuda _ayuda = null;
    public onoffcocina _onoffcocina = null;
    public ciflet _ciflet = null;

    /**
     * Throws RuntimeException on every call, whatever the state, so the class can never be handed
     * out as an object through this method. Callers must use the static methods directly. The
     * message is a fixed literal and carries nothing about the caller.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Writes indices 1–25, 41–47, 71–102, 121–140 and 181–196 of _ximes, in that order,
     * straight into the live array. If the array is shorter than 197, the first out-of-range index
     * throws ArrayIndexOutOfBoundsException after the lower slots have already changed. With a
     * length of 150, for example, slots 1–140 switch language, 181 throws, and 181–196 keep their
     * old texts.
     */
    public static String _de(BA ba) throws Exception {
        // Slot 0 is not written by any of the five language methods, so whatever the array holds
        // there survives every language switch. The texts in effect begin at index 1.
        current._main._ximes[1] = "Hilfe";
        // Slot 2 keeps an English word even in the German set. The assignment stores whatever
        // literal it is given, with no check that it matches the language, so a mixed set like
        // this loads without any error.
        current._main._ximes[2] = "About";
        current._main._ximes[3] = "Favorites";
        current._main._ximes[4] = "Set";
        current._main._ximes[5] = "Finish";
        // Non-ASCII letters such as the umlauts and the accented i here are plain Java string
        // literals. They only reach the array unchanged if the source is compiled with the same
        // character encoding it was saved in. Otherwise these characters are altered in every slot
        // that contains them.
        current._main._ximes[6] = "Wollen Sie den Service von MAîTRE 4 TABLET beenden?";
        current._main._ximes[7] = "Note:";
        // Slots 8 and 9 form a pair in every language method: Ja/Nein here, Yes/No, Oui/Non, Sì/No
        // and Si/No. After any single method runs, both slots therefore come from the same
        // language.
        current._main._ximes[8] = "Ja";
        current._main._ximes[9] = "Nein";
        // In this method slot 10 and slot 22 hold the same sentence, with 22 lacking only the
        // final full stop. _en and _sp keep the same relation, while _fr and _it word the two
        // slots slightly differently. Editing one of them does not update the other.
        current._main._ximes[10] = "Bitte lesen Sie einen QR-Code-Tabelle für die erste Konfiguration.";
        // Slots 11 and 17 carry identical text in all five language methods. A change to one of
        // them in any language needs the same change to the other, or the two slots stop matching.
        current._main._ximes[11] = "nicht verfügbar MAîTRE 4 TABLET, sorry.";
        current._main._ximes[12] = "Kann nicht finden die Datei auf Ihrem Server-Verbindung Daten.";
        current._main._ximes[13] = "Die Daten-Server ist nicht aktiv, sorry.";
        current._main._ximes[14] = "Gerade jetzt müssen Sie nicht eine aktive Verbindung zum Internet haben, prüfen Sie die Anschlüsse.";
        current._main._ximes[15] = "nicht das Menü oder bestellbar, sorry.";
        current._main._ximes[16] = "Keine Internetverbindung verfügbar ist, sorry.";
        current._main._ximes[17] = "nicht verfügbar MAîTRE 4 TABLET, sorry.";
        current._main._ximes[18] = "Wir sind derzeit geschlossen und nicht verfügbar Service-Aufträge, sorry.";
        current._main._ximes[19] = "Zugriff verweigert der Server muss ein neues anfordern, sorry.";
        current._main._ximes[20] = "Bitte lesen Sie den QR-Code auf dem Tisch";
        // Slot 21 is English even in the German set, and so are slots 23 and 24 below. Wherever
        // the program reads these slots after _de has run, it gets English text.
        current._main._ximes[21] = "Not available for Testversion";
        current._main._ximes[22] = "Bitte lesen Sie einen QR-Code-Tabelle für die erste Konfiguration";
        current._main._ximes[23] = "Continue";
        // Slot 24 holds the same English phrase in _de, _en, _fr and _it, and only _sp writes a
        // translated text here. The slot is rewritten on every switch, so its value always comes
        // from the most recent call.
        current._main._ximes[24] = "Select Language";
        // Limits written inside these texts are literal digits, not values read from anywhere.
        // Each language method therefore carries its own copy, linked neither to the other methods
        // nor to any limit enforced in code.
        current._main._ximes[25] = "Demo-Modus, werden die Preise nicht real sein, wie Sie maximal 6 Gruppen und jede Gruppe 6 Produkte finden Sie unter";
        // Slot 41 opens the second written range, 41–47. The gap 26–40 is not written by any
        // language method, so those slots keep whatever was stored in them before the call.
        current._main._ximes[41] = "Tabelle nicht.";
        current._main._ximes[42] = "Gruppen";
        current._main._ximes[43] = "Bestellung anzeigen";
        current._main._ximes[44] = "Generieren den Brief ....";
        current._main._ximes[45] = "Es gibt keine Daten, sorry";
        current._main._ximes[46] = "kein Produkt, sorry";
        current._main._ximes[47] = "DEMO COMMERCIAL USE VERBOTEN";
        // Indices 48–70 are skipped.
        current._main._ximes[71] = "Beenden";
        // Slot 72 lies inside 71–102, the longest contiguous run, 32 slots, that every language
        // method writes in full.
        current._main._ximes[72] = "Alles andere";
        // In each method, slots 73 and 74 hold the same words as slots 185 and 186, here Annehmen
        // and Abbrechen. Accept/Cancel, Accepter/Annuler, Accetta/Annulla and Acepta/Cancela
        // repeat the pattern. They are separate slots, so editing one pair leaves the other
        // unchanged.
        current._main._ximes[73] = "Annehmen";
        current._main._ximes[74] = "Abbrechen";
        // Slot 75 is written with the same literal in _de, _en and _fr, while _it and _sp use
        // their own word. The slot is still rewritten on each switch, so equal text across methods
        // does not make it skippable.
        current._main._ximes[75] = "Code:";
        current._main._ximes[76] = "Anfrage für den Tisch";
        current._main._ximes[77] = "Total Siehe Tabelle";
        // Slots 78, 84 and 85 are English in the German set. Slot 84 is also English in _fr and
        // _it, and slot 85 in _fr.
        current._main._ximes[78] = "Order in Progress";
        current._main._ximes[79] = "Wollen Sie den Auftrag annehmen?";
        // Several texts, like this one and slots 82 and 83, are fragments without closing
        // punctuation. They are stored exactly as written, with no space added at either end. Any
        // text placed next to one of them has to supply its own spacing.
        current._main._ximes[80] = "Sind Sie in";
        current._main._ximes[81] = "Der QR-Code-Lesung wurde vom Benutzer abgebrochen";
        current._main._ximes[82] = "Der QR-Code entspricht";
        current._main._ximes[83] = "ist nicht gültig";
        current._main._ximes[84] = "Customer ID";
        current._main._ximes[85] = "Employee ID";
        current._main._ximes[86] = "Sende Anfrage zur Küche ..";
        current._main._ximes[87] = "Das Gesuch ist in die Küche geschickt worden.";
        current._main._ximes[88] = "Die Anforderung an die Küche gesendet wurde, erhalten Sie eine E-Mail-Bestätigung.";
        // Slots 89 and 99 are separate entries. In _en both hold the single word Total, but
        // elsewhere 89 carries extra words, for example "Total ausstehende" here against plain
        // "Total" in 99. Merging them would change the other languages.
        current._main._ximes[89] = "Total ausstehende";
        current._main._ximes[90] = "Hallo";
        current._main._ximes[91] = "Willkommen";
        current._main._ximes[92] = "User ohne Erlaubnis, sorry für die Unannehmlichkeiten.";
        current._main._ximes[93] = "Sie haben gefragt";
        current._main._ximes[94] = "Wie gefällt Ihnen?";
        current._main._ximes[95] = "Total Beratung ausstehende Rechnung ..";
        current._main._ximes[96] = "Check-Client ....";
        current._main._ximes[97] = "Check Mitarbeiter ....";
        current._main._ximes[98] = "Bitte geben Sie Ihren Benutzernamen und PIN geheim";
        current._main._ximes[99] = "Total";
        current._main._ximes[100] = "Nicht zu Hause";
        current._main._ximes[101] = "Notes ...";
        // Slot 102 is the last write of the 71–102 range. Indices 103–120 are not written by any
        // language method.
        current._main._ximes[102] = "DEMO MODE 2 PRODUKTE MAXIMO VERSENDET";
        // Section headings in the 121–140 range are plain text with a numbering style that varies
        // by method: "1 -. " here and in _fr, "1. - " in _en, "1.- " in _sp, "1 - " in _it's first
        // heading. Nothing generates these numbers, so renumbering a section means editing the
        // digit in every method.
        current._main._ximes[121] = "1 -. READING";
        current._main._ximes[122] = "Wenn dies das erste Mal, wenn Sie MAîTRE 4 TABLET wird ein QR-Code oder Tisch BIDI auf System-Einstellungen gehen Sie zu lesen, wählen Sie dann die gewünschte Sprache.";
        // Some long texts, like this one, end with a space inside the quotes. That space is part
        // of the stored value, so it counts in any length check, comparison or concatenation done
        // on the slot. _sp's versions of these slots end without it.
        current._main._ximes[123] = "auch über das Menü-Taste kann die 'Favoriten' zugreifen, es wird eine Liste Ihrer Lieblings-Restaurants zu generieren, um ein hinzuzufügen, sollte man lesen Sie die QR-Code oder einen Tisch und BIDI Das System speichert die Login-Informationen. So wählen Sie einen von ihnen auf sie klicken, wenn Sie keine Notwendigkeit zu drücken und es zu halten und bestätigen, dass Sie löschen möchten beseitigen wollen. ";
        current._main._ximes[124] = "2 -. CONFIGURATION";
        current._main._ximes[125] = "aus dem Menü finden 'Set', zeigt das System die folgenden Optionen, die angepasst werden können:";
        current._main._ximes[126] = "- Sprachen, aktivieren / deaktivieren, können bis 4 TABLET MAîTRE anzuzeigen, wenn der Benutzer die Sprache der Arbeit wollen.";
        current._main._ximes[127] = "- Fonds zur Verfügung zu drei Bilder auf dem Bildschirm auswählen, um den Brief anzuzeigen und bis ins Detail.";
        current._main._ximes[128] = "- Farben der Buchstaben, können wir die Schriftfarbe für den Startbildschirm festlegen, wenn Sie die Auswahl der Sprache, die Schriftfarbe für die Beschreibung der Schale und für den Preis, die beide in der Liste zu Produkt und der Bildschirm Detail. ";
        current._main._ximes[129] = "-. Typenauswahl, kann angeben, ob wir in Gruppen und Objekte auf dem gleichen Bildschirm oder Bildschirm Arbeitsgruppen und anderen Produkten arbeiten wollen Mit der ersten Option im Programm funktioniert zeigt die Top-Gruppen im Querformat und unten Produkte in Hochformat, alles in einem einzigen Auswahlbildschirm, wenn Sie die zweite Option, eine Liste der Gruppen im Hoch-und Auswahl-Bildschirm wechselt und zeigt die Auswahl der Produkte im Hochformat, wird auf die einzige Gruppe Auswahl zurück an der Spitze (Name und Bild der Gruppe) oder die Schlüssel wieder zu drücken. ";
        current._main._ximes[130] = "3 -. Liste der Gruppen";
        current._main._ximes[131] = "Mit der Art der Arbeit Gruppen und Produkte , zeigt MAîTRE 4 TABLET, an der Spitze aller Gruppen in dem Brief, können Sie es, indem Sie nach links und rechts blättern und drücken Sie die wollen die Liste der Gerichte und Produkte zugeordnet angezeigt, wenn Sie kündigen wollen, müssen RETURN MAîTRE 4 TABLET BACK und ergänzt, mit der Art der Arbeit für 'Gruppen', zeigt das System einen Bildschirm mit allen Gruppen Vertical-Format, indem Sie eine Gruppe, die für das Screening Produkten zugeordnet geht, um die Gruppe zu wechseln kann auf dem oberen Rand des Bildschirms klicken oder Zurückdrehen der Schlüssel, damit MAîTRE 4 TABLET wieder die Liste der Gruppen, müssen, wenn Sie beenden möchten RETURN MENU BACK drücken und MAîTRE 4 Ausführung beendet. ";
        current._main._ximes[132] = "4 -. LISTE DER PLATTEN UND PRODUKTE";
        current._main._ximes[133] = "Auswahl einer Gruppe MAîTRE 4 TABLET zeigt die Liste der Gerichte und Produkte zugeordnet, es wird seine Beschreibung, ein kleines Detail mit seinen Funktionen und seinem Preis in Euro anzeigen lassen, können Sie durch sie navigieren und jetzt können Sie Folgendes tun: ";
        current._main._ximes[134] = "- Gruppe wechseln, um die Gruppe zu ändern, muss die neue Gruppe in der Liste der Top-drücken.";
        current._main._ximes[135] = "- Weitere Informationen eines Tellers oder Produkt, ob ein Ziel auswählen, muss auf sie klicken, zeigt MAîTRE 4 TABLET eine vergrößerte, detaillierte Beschreibung der Schale und der Preis in Euro, in diesem Bildschirm gleiten kann nach links und rechts um die nächste oder vorherige Produkt anzuzeigen, an der Unterseite ist ein Scroll-Bar, wo wir direkt mit dem ersten, vorherigen, nächsten, letzten, oder kehren Sie an Produkten und Gerichten Liste. ";
        current._main._ximes[136] = "5 -. MAîTRE 4 TABLET END";
        current._main._ximes[137] = "Jedes Mal, wenn MAîTRE 4 TABLET verlassen können, denn diese drücken Sie einfach wieder zurück, um die Anwendung zu beenden.";
        current._main._ximes[138] = "Zurück";
        current._main._ximes[139] = "Integrated Gastfreundschaft";
        // Slot 140 ends the 121–140 range, and the next write jumps to 181. Indices 141–180 are
        // therefore untouched by every language method.
        current._main._ximes[140] = "USER";
        // Slot 181 opens the last written range, 181–196, which holds 16 slots. With the four
        // earlier ranges (25 + 7 + 32 + 20) that makes the 100 slots each method writes.
        current._main._ximes[181] = "Sprachen";
        current._main._ximes[182] = "Start";
        current._main._ximes[183] = "Letter";
        current._main._ximes[184] = "Detail";
        current._main._ximes[185] = "Annehmen";
        current._main._ximes[186] = "Abbrechen";
        current._main._ximes[187] = "Standard";
        current._main._ximes[188] = "Gruppen und Produkte";
        current._main._ximes[189] = "Groups";
        current._main._ximes[190] = "Brief";
        // Slots 191 and 193 are English in the German set. Slot 191 is English in _en too, so
        // switching between those two languages leaves its text unchanged while still rewriting
        // it.
        current._main._ximes[191] = "name card";
        current._main._ximes[192] = "Name der Punkt";
        current._main._ximes[193] = "price chart";
        current._main._ximes[194] = "Preis detail";
        current._main._ximes[195] = "Farbe";
        // Once this last write completes, all 100 slots this method covers hold the German set.
        // Calling the method again writes equal strings into the same slots, so the array ends
        // with the same contents.
        current._main._ximes[196] = "Standardwerte MAîTRE 4 TABLET Revert?";
        // Every completed call of each language method returns the same constant. The result
        // therefore says nothing about which language was loaded, and tracking the active language
        // has to happen outside this class.
        return "";
    }

    /**
     * Writes the same 100 indices as _de in the same ascending order. A switch from German to
     * English therefore replaces every German text in those slots and leaves every other slot as
     * it was.
     */
    public static String _en(BA ba) throws Exception {
        current._main._ximes[1] = "Help";
        current._main._ximes[2] = "About";
        current._main._ximes[3] = "Favorites";
        // Slot 4 differs across sets: "Config" here, "Set" in _de, _fr and _it, and "Configura" in
        // _sp. The word stored there depends only on which method ran last.
        current._main._ximes[4] = "Config";
        current._main._ximes[5] = "End";
        current._main._ximes[6] = "Do you want to end the service of MAîTRE 4 TABLET?";
        // Slot 7 is "Attention:" here and in _sp's Spanish form, but "Note:" in _de and _fr and
        // "Nota:" in _it. The trailing colon is kept in all five.
        current._main._ximes[7] = "Attention:";
        current._main._ximes[8] = "Yes";
        current._main._ximes[9] = "No";
        current._main._ximes[10] = "Please read a QR code of table for the first configuration.";
        current._main._ximes[11] = "not available MAîTRE 4 TABLET, sorry.";
        current._main._ximes[12] = "Can not find the file on your server connection data.";
        current._main._ximes[13] = "The data server is not active, sorry.";
        current._main._ximes[14] = "Right now you do not have an active connection to the Internet, check your connections.";
        current._main._ximes[15] = "does not have the menu or order available, sorry.";
        current._main._ximes[16] = "No internet connection available, sorry.";
        current._main._ximes[17] = "not available MAîTRE 4 TABLET, sorry.";
        current._main._ximes[18] = "We are currently closed and unavailable service orders, sorry.";
        current._main._ximes[19] = "Access denied to the server must request a new code, sorry.";
        current._main._ximes[20] = "Please read the QR code of the table";
        current._main._ximes[21] = "Not available for trial version";
        current._main._ximes[22] = "Please read a QR code of table for the first configuration";
        current._main._ximes[23] = "Continue";
        current._main._ximes[24] = "Select Language";
        current._main._ximes[25] = "Demo Mode, prices will not be real, as you will see maximum 6 groups and each group 6 products";
        current._main._ximes[41] = "Table no.";
        current._main._ximes[42] = "GROUPS";
        current._main._ximes[43] = "View Order";
        current._main._ximes[44] = "Generating the menu ....";
        current._main._ximes[45] = "There are no data, sorry";
        current._main._ximes[46] = "no product, sorry";
        current._main._ximes[47] = "DEMO COMMERCIAL USE PROHIBITED";
        current._main._ximes[71] = "Finalize Order";
        current._main._ximes[72] = "Something else ..";
        current._main._ximes[73] = "Accept";
        current._main._ximes[74] = "Cancel";
        current._main._ximes[75] = "Code:";
        current._main._ximes[76] = "Order to table";
        current._main._ximes[77] = "Total table";
        current._main._ximes[78] = "Order in Progress";
        current._main._ximes[79] = "Do you want to accept the order?";
        current._main._ximes[80] = "Are you in";
        current._main._ximes[81] = "The QR code reading has been canceled by the user";
        current._main._ximes[82] = "The QR code corresponds to";
        current._main._ximes[83] = "is not valid";
        current._main._ximes[84] = "Customer ID";
        current._main._ximes[85] = "Employee ID";
        current._main._ximes[86] = "Sending order to kitchen ..";
        current._main._ximes[87] = "The order has been sent to the kitchen.";
        current._main._ximes[88] = "The order has been sent to the kitchen, you will receive an email confirmation.";
        // Here slot 89 is plain "Total", the same literal as slot 99. _de, _fr, _it and _sp add
        // further words to 89.
        current._main._ximes[89] = "Total";
        current._main._ximes[90] = "Hello";
        current._main._ximes[91] = "Welcome";
        current._main._ximes[92] = "User without permission, sorry.";
        current._main._ximes[93] = "You have asked";
        current._main._ximes[94] = "How do you like?";
        current._main._ximes[95] = "Total bill ..";
        current._main._ximes[96] = "Check client ....";
        current._main._ximes[97] = "Check employee ....";
        current._main._ximes[98] = "Please enter your user code and PIN secret";
        current._main._ximes[99] = "Total";
        current._main._ximes[100] = "At home";
        current._main._ximes[101] = "Notes ...";
        current._main._ximes[102] = "DEMO MODE 2 PRODUCTS SHIPPED MAXIMO";
        current._main._ximes[121] = "1. - READING";
        current._main._ximes[122] = "If this is the first time you use MAîTRE 4 TABLET will read a QR code or table BIDI to proceed to system settings, then select the language you want.";
        current._main._ximes[123] = "Also from the MENU key can access the 'Favorites', it will generate a list of your favorite restaurants, to add one, one should read the QR code or a table and BIDI The system stores the login information. To select one of them click on it, if you want to eliminate any need to press and hold on it and confirm that you want to delete. ";
        current._main._ximes[124] = "2. - CONFIGURATION";
        current._main._ximes[125] = "from the menu, find 'Set', the system displays the following options that can be customized:";
        current._main._ximes[126] = "- languages, enable / disable, allows to Maître 4 TABLET indicate if you want the user specify the language of work.";
        current._main._ximes[127] = "- Funds available to select three images to the screen, to display the letter and to the detail.";
        current._main._ximes[128] = "- colors of letters, we can specify the font color for the home screen if you want the language selection, the font color for the description of the dish and for the price, both in the list Product and screen detail. ";
        current._main._ximes[129] = "- type selection, can indicate whether we want to work in groups and items on the same screen, or screen work groups and other products. With the first option in the program works showing the top groups in landscape format and bottom products in vertical format, all in a single selection screen, if you select the second option, a list of groups in portrait and selecting screen changes and shows the selection of products in vertical format, to return to the only group selection will press on top (name and image of the group) or the key back. ";
        current._main._ximes[130] = "3. - LIST OF GROUPS";
        current._main._ximes[131] = "With the kind of work 'Groups and products', MAîTRE 4 TABLET, shows at the top all groups in the letter, you can browse it by sliding left and right and you press the want to display the list of dishes and products associated with it, if you want to terminate must press RETURN MAîTRE 4 TABLET BACK and completes, with the type of work for 'Groups', the system displays a screen with all groups Vertical format by selecting a group, the system goes to screen products associated with it, to change the group can click on the top of the screen or turning back the key, thus MAîTRE 4 TABLET, again display the list of groups, if you want to terminate must press RETURN MENU BACK and MAîTRE 4 finishes running. ";
        current._main._ximes[132] = "4. - LIST OF PRODUCTS";
        current._main._ximes[133] = "Selecting a group MAîTRE 4 TABLET displays the list of dishes and products associated with it, it will display its description, a small detail with its features and its price in euros, you can navigate through it and now you can do the following: ";
        current._main._ximes[134] = "- Change group, to change the group must press the new group in the list of the top.";
        current._main._ximes[135] = "- Further information of a dish or product, whether to select a target must click on it, MAîTRE 4 TABLET shows an enlarged, detailed description of the dish and its price in euros, in this screen can slide left and right to view the next or previous product, at the bottom is a scroll bar where we can go directly to the first, previous, next, last, or return to list of products and dishes. ";
        current._main._ximes[136] = "5. - END";
        current._main._ximes[137] = "Any time you can leave MAîTRE 4 TABLET, for this just press RETURN BACK to exit the application.";
        current._main._ximes[138] = "Back";
        current._main._ximes[139] = "Application restaurants";
        current._main._ximes[140] = "USER MANUAL";
        current._main._ximes[181] = "Languages";
        current._main._ximes[182] = "Start";
        current._main._ximes[183] = "Menu";
        current._main._ximes[184] = "Detail";
        current._main._ximes[185] = "Accept";
        current._main._ximes[186] = "Cancel";
        current._main._ximes[187] = "Standard";
        current._main._ximes[188] = "Groups and Products";
        current._main._ximes[189] = "Groups";
        // Slot 190 holds a Spanish word even in the English set. The method copies literals
        // exactly as written, with no language check.
        current._main._ximes[190] = "carta";
        current._main._ximes[191] = "name card";
        current._main._ximes[192] = "Name of item";
        current._main._ximes[193] = "price chart";
        current._main._ximes[194] = "price detail";
        current._main._ximes[195] = "Color";
        current._main._ximes[196] = "Revert to default values \u200b\u200bMAîTRE 4 TABLET?";
        return "";
    }

    /**
     * Writes the same 100 indices as the other language methods in the same order. Slot 24 stays
     * English here, slot 84 and slot 85 are English too, and the rest is French text.
     */
    public static String _fr(BA ba) throws Exception {
        current._main._ximes[1] = "Aide";
        current._main._ximes[2] = "A propos";
        current._main._ximes[3] = "Favoris";
        current._main._ximes[4] = "Set";
        current._main._ximes[5] = "Terminer";
        current._main._ximes[6] = "Voulez-vous mettre fin au service de MAîTRE 4 TABLET?";
        current._main._ximes[7] = "Note:";
        current._main._ximes[8] = "Oui";
        current._main._ximes[9] = "Non";
        current._main._ximes[10] = "S'il vous plaît lire une table de code QR pour la première configuration.";
        current._main._ximes[11] = "non disponible MAîTRE 4 TABLET, désolé.";
        current._main._ximes[12] = "Impossible de trouver le fichier de vos données de connexion au serveur.";
        current._main._ximes[13] = "Le serveur de données n'est pas active, désolé.";
        current._main._ximes[14] = "A présent, vous n'avez pas une connexion active à Internet, vérifiez vos connexions.";
        current._main._ximes[15] = "n'a pas le menu ou commande disponible, désolé.";
        current._main._ximes[16] = "Aucune connexion Internet disponible, désolé.";
        current._main._ximes[17] = "non disponible MAîTRE 4 TABLET, désolé.";
        current._main._ximes[18] = "Nous sommes actuellement fermés et les ordres de service disponible, désolé.";
        current._main._ximes[19] = "Accès refusé au serveur doit demander un nouveau code, désolé.";
        current._main._ximes[20] = "S'il vous plaît lire le code QR sur la table";
        current._main._ximes[21] = "Non disponible pour la version d'essai";
        current._main._ximes[22] = "S'il vous plaît lire une table de code pour la première configuration";
        current._main._ximes[23] = "Continuer";
        current._main._ximes[24] = "Select Language";
        current._main._ximes[25] = "Mode Démo, les prix ne sera pas réelle, comme vous le verrez maximum 6 groupes et chaque groupe 6 produits";
        // Slot 41 here ends with no punctuation, while _en stores "Table no." and _sp "Mesa
        // nro.:". Text placed right after this slot therefore joins differently per language.
        current._main._ximes[41] = "table non";
        current._main._ximes[42] = "GROUPE";
        current._main._ximes[43] = "Afficher la commande";
        current._main._ximes[44] = "Génération de la lettre ....";
        current._main._ximes[45] = "Il n'y a pas de données, désolé";
        current._main._ximes[46] = "aucun produit, désolé";
        current._main._ximes[47] = "UTILISATION COMMERCIALE INTERDIT DEMO";
        current._main._ximes[71] = "Finalizer";
        current._main._ximes[72] = "Autre chose...";
        current._main._ximes[73] = "Accepter";
        current._main._ximes[74] = "Annuler";
        current._main._ximes[75] = "Code:";
        current._main._ximes[76] = "Commande de la table";
        current._main._ximes[77] = "Total Voir tableau";
        current._main._ximes[78] = "Commande en cours";
        current._main._ximes[79] = "Voulez-vous accepter la commande?";
        current._main._ximes[80] = "Etes-vous en";
        current._main._ximes[81] = "La lecture de code QR a été annulée par l'utilisateur";
        current._main._ximes[82] = "Le code QR correspond à";
        current._main._ximes[83] = "n'est pas valide";
        current._main._ximes[84] = "Customer ID";
        current._main._ximes[85] = "Employee ID";
        current._main._ximes[86] = "Envoi d'une requête à la cuisine ..";
        current._main._ximes[87] = "La demande a été envoyée à la cuisine.";
        current._main._ximes[88] = "La demande a été envoyée à la cuisine, vous recevrez une confirmation par e-mail.";
        current._main._ximes[89] = "Total exceptionnel";
        current._main._ximes[90] = "Bonjour";
        current._main._ximes[91] = "Bienvenue";
        current._main._ximes[92] = "Utilisateur sans autorisation, désolé pour la gêne occasionnée.";
        current._main._ximes[93] = "Vous avez demandé";
        current._main._ximes[94] = "Comment aimez-vous?";
        current._main._ximes[95] = "Conseils facture totale exceptionnelle ..";
        current._main._ximes[96] = "Client Check ....";
        current._main._ximes[97] = "Vérifier employé ....";
        current._main._ximes[98] = "S'il vous plaît entrer votre code d'utilisateur et un NIP secret";
        current._main._ximes[99] = "Total";
        current._main._ximes[100] = "Pas à la maison";
        current._main._ximes[101] = "Notes ...";
        current._main._ximes[102] = "DEMO MODE 2 PRODUITS EXPEDIES MAXIMO";
        current._main._ximes[121] = "1 -. INITIATION";
        current._main._ximes[122] = "Si c'est la première fois que vous utilisez MAîTRE 4 TABLET vais lire un code QR ou BIDI tableau de procéder à des réglages système, puis sélectionnez la langue que vous voulez.";
        // The quotes in these long French texts mix typographic « » with plain ASCII apostrophes,
        // as in slot 131. The characters are stored as given, and an ASCII apostrophe needs no
        // escaping inside a Java double-quoted literal.
        current._main._ximes[123] = "également de la touche MENU permet d'accéder aux« Favoris », il va générer une liste de vos restaurants préférés, en ajouter un, il faut lire le code QR ou une table et BIDI Le système stocke les informations de connexion. Pour sélectionner l'un d'entre eux de cliquer dessus, si vous voulez éliminer le besoin de maintenir la touche sur elle et confirmez que vous souhaitez supprimer. ";
        current._main._ximes[124] = "2 -. CONFIGURATION";
        current._main._ximes[125] = "dans le menu, trouver« Set », le système affiche les options suivantes qui peuvent être personnalisés:";
        current._main._ximes[126] = "- langues, activer / désactiver, permet de MAîTRE 4 TABLET indiquer si vous voulez que l'utilisateur de spécifier la langue de travail.";
        current._main._ximes[127] = "- Les fonds disponibles pour sélectionner trois images à l'écran, pour afficher la lettre et dans le moindre détail.";
        current._main._ximes[128] = "- couleurs de lettres, on peut spécifier la couleur de la police de l'écran d'accueil si vous voulez que le choix de la langue, la couleur de police pour la description du plat et pour le prix, à la fois dans la liste détail du produit et de l'écran. ";
        current._main._ximes[129] = "-. Sélection du type, peut indiquer si nous voulons travailler dans des groupes et des articles sur le même écran, écran ou groupes de travail et autres produits Avec la première option dans le programme fonctionne montrant l' meilleurs groupes au format paysage et produits de fond en format vertical, le tout dans un écran de sélection unique, si vous sélectionnez la deuxième option, une liste des groupes en mode portrait et en sélectionnant écran change et affiche la sélection des produits en format vertical, pour revenir à la sélection de groupe seulement appuyez sur le dessus (nom et l'image du groupe) ou la touche Retour. ";
        current._main._ximes[130] = "3 - liste des groupes.";
        current._main._ximes[131] = "Avec le genre de« Groupes et produits 'de travail, MAÎTRE 4 TABLET, montre les premiers tous les groupes de la lettre, vous pouvez y accéder en glissant à gauche et à droite et vous appuyez sur la Pour afficher la liste des plats et des produits qui lui sont associés, si vous voulez mettre fin devez appuyer sur RETOUR MAîTRE 4 TABLET RETOUR et complète, avec le type de travail pour «Groupes», le système affiche un écran avec tous les groupes Format vertical en sélectionnant un groupe, le système passe à l'écran des produits qui lui sont associés, pour changer le groupe peut cliquer sur le haut de l'écran ou en tournant la clef, ainsi MAîTRE 4 TABLET, encore une fois afficher la liste des groupes, si vous voulez mettre fin devez appuyer sur MENU RETOUR RETOUR MAîTRE et 4 finitions en cours d'exécution. ";
        current._main._ximes[132] = "4 -. LISTE DES PRODUITS";
        current._main._ximes[133] = "Sélection d'un groupe de MAîTRE 4 TABLET affiche la liste des plats et des produits qui lui sont associés, il affiche sa description, un petit détail avec ses caractéristiques et son prix en euros, vous pouvez naviguer à travers elle et maintenant vous pouvez faire ce qui suit: ";
        current._main._ximes[134] = "- Changement de groupe, de changer le groupe doit appuyer sur le nouveau groupe dans la liste du haut.";
        current._main._ximes[135] = "- Complément d'information d'un plat ou d'un produit, que ce soit pour sélectionner une cible doit cliquer dessus, MAîTRE 4 TABLET représente une vue agrandie, une description détaillée de l'assiette et son prix en euros, dans ce écran peut glisser à gauche et à droite pour voir le produit suivant ou précédent, au fond est une barre de défilement où l'on peut aller directement à la première, précédent, suivant, précédent, ou retourner à la liste des produits et des plats. ";
        current._main._ximes[136] = "5 -. FIN";
        current._main._ximes[137] = "Chaque fois que vous pouvez laisser MAîTRE 4 TABLET, appuyez simplement sur cette RETOUR RETOUR pour quitter l'application.";
        current._main._ximes[138] = "Retour";
        current._main._ximes[139] = "intégré hospitalité";
        // Slot 140 stays the English word USER here, as in _de and _it, while _en and _sp store a
        // longer two-word heading.
        current._main._ximes[140] = "USER";
        current._main._ximes[181] = "Langues";
        current._main._ximes[182] = "Démarrer";
        current._main._ximes[183] = "Menu";
        current._main._ximes[184] = "Détail";
        current._main._ximes[185] = "Accepter";
        current._main._ximes[186] = "Annuler";
        current._main._ximes[187] = "Standard";
        current._main._ximes[188] = "Groupes et produits";
        current._main._ximes[189] = "Groupes";
        current._main._ximes[190] = "Menu";
        current._main._ximes[191] = "carte de visite";
        current._main._ximes[192] = "Nom de l'objet";
        current._main._ximes[193] = "graphique des prix";
        current._main._ximes[194] = "détail des prix";
        current._main._ximes[195] = "Couleur";
        current._main._ximes[196] = "Rétablir les valeurs par défaut MAîTRE 4 TABLET?";
        return "";
    }

    /**
     * Writes the same 100 indices in the same order as the other methods. Slot 24 stays English
     * and slot 84 is English, while the remaining slots are Italian text.
     */
    public static String _it(BA ba) throws Exception {
        current._main._ximes[1] = "Aiuto";
        current._main._ximes[2] = "Informazioni su";
        current._main._ximes[3] = "Preferiti";
        current._main._ximes[4] = "Set";
        current._main._ximes[5] = "Fine";
        current._main._ximes[6] = "Vuoi terminare il servizio di MAîTRE 4 TABLET?";
        current._main._ximes[7] = "Nota:";
        current._main._ximes[8] = "Sì";
        current._main._ximes[9] = "No";
        // Unlike most other methods, slot 10 and slot 22 here are worded differently: 10 starts
        // without the "Si prega di" that 22 has. An edit meant for both must be made twice.
        current._main._ximes[10] = "leggere una tabella codici QR per la prima configurazione.";
        current._main._ximes[11] = "non disponibile MAîTRE 4 TABLET, mi dispiace.";
        current._main._ximes[12] = "Impossibile trovare il file di dati del server la connessione.";
        current._main._ximes[13] = "Il server di dati non è attivo, mi dispiace.";
        current._main._ximes[14] = "Al momento non si dispone di una connessione attiva a Internet, controllare i collegamenti.";
        current._main._ximes[15] = "non ha il menu o ordine disponibile, mi dispiace.";
        current._main._ximes[16] = "Nessuna connessione internet, mi dispiace.";
        current._main._ximes[17] = "non disponibile MAîTRE 4 TABLET, mi dispiace.";
        current._main._ximes[18] = "Ci sono attualmente chiusi e ordini di servizio non disponibile, mi dispiace.";
        current._main._ximes[19] = "Accesso negato al server deve richiedere un nuovo codice, mi dispiace.";
        current._main._ximes[20] = "Si prega di leggere il codice QR sul tavolo";
        current._main._ximes[21] = "Non disponibile per la versione di prova";
        current._main._ximes[22] = "Si prega di leggere una tabella Codice QR per la prima configurazione";
        current._main._ximes[23] = "Continua";
        current._main._ximes[24] = "Select Language";
        current._main._ximes[25] = "Demo Mode, i prezzi non sarà reale, come si vedrà un massimo di 6 gruppi e ad ogni gruppo 6 prodotti";
        current._main._ximes[41] = "Tabella n.";
        current._main._ximes[42] = "Gruppi";
        current._main._ximes[43] = "Visualizza ordine";
        current._main._ximes[44] = "Generazione la lettera ....";
        current._main._ximes[45] = "Non ci sono dati, mi dispiace";
        current._main._ximes[46] = "nessun prodotto, mi dispiace";
        current._main._ximes[47] = "DEMO USO COMMERCIALE PROIBITO";
        current._main._ximes[71] = "Ultimare";
        current._main._ximes[72] = "Nient'altro...";
        current._main._ximes[73] = "Accetta";
        current._main._ximes[74] = "Annulla";
        current._main._ximes[75] = "Codice:";
        current._main._ximes[76] = "Richiesta per la tabella";
        current._main._ximes[77] = "Totale Vedi tabella";
        current._main._ximes[78] = "Ordine in corso";
        current._main._ximes[79] = "Vuoi accettare l'ordine?";
        current._main._ximes[80] = "Sei in";
        current._main._ximes[81] = "La lettura del codice a barre è stato annullato dall'utente";
        current._main._ximes[82] = "Il codice QR corrisponde a";
        current._main._ximes[83] = "non è valido";
        current._main._ximes[84] = "Customer ID";
        // Slot 85 combines an Italian word with the English abbreviation, while slot 84 above
        // stays fully English.
        current._main._ximes[85] = "Dipendente ID";
        current._main._ximes[86] = "Invio della richiesta alla cucina ..";
        current._main._ximes[87] = "La richiesta è stata inviata in cucina.";
        current._main._ximes[88] = "La richiesta è stata inviata in cucina, si riceverà una e-mail di conferma.";
        current._main._ximes[89] = "Totale eccezionale";
        current._main._ximes[90] = "Ciao";
        current._main._ximes[91] = "Benvenuto";
        current._main._ximes[92] = "utente senza permesso, mi spiace per l'inconveniente.";
        current._main._ximes[93] = "È stato richiesto";
        current._main._ximes[94] = "Ti piace?";
        current._main._ximes[95] = "bill Consulting totale eccezionale ..";
        current._main._ximes[96] = "client check ....";
        current._main._ximes[97] = "Controlla dipendente ....";
        current._main._ximes[98] = "Inserisci il tuo codice utente e PIN segreto";
        current._main._ximes[99] = "Totale";
        current._main._ximes[100] = "A casa";
        current._main._ximes[101] = "Note ...";
        current._main._ximes[102] = "DEMO MODE 2 PRODOTTI SPEDITI MAXIMO";
        current._main._ximes[121] = "1 - LETTURA";
        current._main._ximes[122] = "Se questa è la prima volta che usate MAîTRE 4 TABLET leggerà un codice QR o BIDI tavolo per procedere alle impostazioni di sistema, quindi selezionare la lingua che si desidera.";
        current._main._ximes[123] = "Anche dal tasto MENU è possibile accedere ai Preferiti, verrà generato un elenco dei tuoi ristoranti preferiti, aggiungere uno, si dovrebbe leggere il codice QR o un tavolo e BIDI Il sistema memorizza le informazioni di accesso. Per selezionare uno di loro clic su di esso, se si vuole eliminare ogni necessità di premere e tenere premuto su di esso e confermare che si desidera eliminare. ";
        current._main._ximes[124] = "2 -. CONFIGURAZIONE";
        current._main._ximes[125] = "dal menu, trovare 'Set', il sistema visualizza le seguenti opzioni che possono essere personalizzati:";
        current._main._ximes[126] = "- lingue, abilitare / disabilitare, permette di Maître 4 TABLET indicare se si desidera che l'utente specificare la lingua di lavoro.";
        current._main._ximes[127] = "- Fondi a disposizione per scegliere tre immagini sullo schermo, per visualizzare la lettera e al dettaglio.";
        current._main._ximes[128] = "- colori di lettere, è possibile specificare il colore del carattere per la schermata iniziale, se si desidera che la selezione della lingua, il colore del carattere per la descrizione del piatto e per il prezzo, sia nella lista Prodotto e schermata di dettaglio. ";
        current._main._ximes[129] = "-. Selezione del tipo, è possibile indicare se si vuole lavorare in gruppo e gli elementi sullo stesso schermo, o gruppi di lavoro dello schermo e altri prodotti con la prima opzione nel programma funziona mostra la primi gruppi in formato orizzontale e prodotti di fondo in formato verticale, il tutto in una schermata di selezione singola, se si seleziona la seconda opzione, un elenco di gruppi in verticale e selezionando schermata cambia e mostra la selezione di prodotti in formato verticale, per tornare alla selezione solo gruppo si stampa sulla parte superiore (nome e l'immagine del gruppo) o il tasto indietro. ";
        current._main._ximes[130] = "3 -. ELENCO DEI GRUPPI";
        current._main._ximes[131] = "Con il tipo di 'Gruppi e dei prodotti' di lavoro, MAîTRE 4 TABLET, mostra le prime tutti i gruppi nella lettera, è possibile navigare facendo scorrere a destra ea sinistra e si preme il Per visualizzare l'elenco dei piatti e dei prodotti ad esso associati, se si vuole risolvere il necessario premere RETURN MAîTRE 4 TABLET BACK e completa, con il tipo di lavoro per «gruppi», il sistema visualizza una schermata con tutti i gruppi Formato verticale selezionando un gruppo, il sistema va in schermo prodotti ad esso associati, di cambiare il gruppo può fare clic sulla parte superiore dello schermo o tornare indietro la chiave, così MAîTRE 4 TABLET, di nuovo visualizzare l'elenco dei gruppi, se si vuole risolvere il necessario premere MENU RETURN BACK e MAîTRE 4 termina l'esecuzione. ";
        current._main._ximes[132] = "4 -. ELENCO DEI PIATTI E PRODOTTI";
        current._main._ximes[133] = "Selezione di un gruppo di MAîTRE 4 TABLET visualizza l'elenco dei piatti e dei prodotti ad esso associati, verrà visualizzata la sua descrizione, un piccolo dettaglio con le sue caratteristiche e il suo prezzo in euro, è possibile navigare attraverso di essa e ora si può procedere come segue: ";
        current._main._ximes[134] = "- Cambia gruppo, di cambiare il gruppo deve premere il nuovo gruppo nella lista dei primi.";
        current._main._ximes[135] = "- Altre informazioni di un piatto o di un prodotto, se selezionare un bersaglio necessario fare clic su di esso, MAîTRE 4 TABLET mostra una vista ingrandita, descrizione dettagliata del piatto e il suo prezzo in euro, in questo schermo può scorrere a sinistra ea destra per visualizzare il prodotto successivo o precedente, in fondo è una barra di scorrimento dove si può andare direttamente alla prima, precedente, successivo, l'ultima, o indietro alla lista dei prodotti e dei piatti. ";
        current._main._ximes[136] = "5 -. MAîTRE 4 END MENU";
        current._main._ximes[137] = "Ogni volta che è possibile lasciare MAîTRE 4 TABLET, per questo è sufficiente premere RETURN BACK per chiudere l'applicazione.";
        current._main._ximes[138] = "Indietro";
        current._main._ximes[139] = "Integrated ospitalità";
        current._main._ximes[140] = "USER";
        current._main._ximes[181] = "Lingue";
        current._main._ximes[182] = "Avvio";
        current._main._ximes[183] = "Lettera";
        current._main._ximes[184] = "Dettagli";
        current._main._ximes[185] = "Accetta";
        current._main._ximes[186] = "Annulla";
        current._main._ximes[187] = "Standard";
        current._main._ximes[188] = "Gruppi e Prodotti";
        current._main._ximes[189] = "Gruppi";
        current._main._ximes[190] = "lettera";
        current._main._ximes[191] = "biglietto da visita";
        current._main._ximes[192] = "Nome della voce";
        current._main._ximes[193] = "Tabella prezzi";
        current._main._ximes[194] = "dettaglio prezzo";
        current._main._ximes[195] = "Colore";
        current._main._ximes[196] = "Ripristina valori predefiniti MAîTRE 4 TABLET?";
        return "";
    }

    /**
     * Returns the constant immediately without reading or writing any field. The language methods
     * do not depend on it having run, and calling it does not reset any slot.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Writes the same 100 indices in the same order as the other language methods. This is the
     * only set that translates slot 24 and slots 84 and 85, and it also differs from the others in
     * punctuation and spacing in several slots.
     */
    public static String _sp(BA ba) throws Exception {
        current._main._ximes[1] = "Ayuda";
        current._main._ximes[2] = "Acerca de";
        current._main._ximes[3] = "Favoritos";
        current._main._ximes[4] = "Configura";
        current._main._ximes[5] = "Finalizar";
        // Questions here open with the inverted mark as part of the literal. Like the other
        // accented letters, it is only stored intact if the source is compiled with its saved
        // encoding.
        current._main._ximes[6] = "¿Deseas finalizar el servicio de MAîTRE 4 TABLET?";
        current._main._ximes[7] = "Atención:";
        current._main._ximes[8] = "Si";
        current._main._ximes[9] = "No";
        current._main._ximes[10] = "Por favor lea un código QR de mesa para realizar la primera configuración.";
        current._main._ximes[11] = "no dispone de MAîTRE 4 TABLET, perdonen las molestias.";
        current._main._ximes[12] = "No se encuentra el archivo de conexión en su servidor de datos.";
        current._main._ximes[13] = "El servidor de datos no se encuentra activo, perdonen las molestias.";
        current._main._ximes[14] = "En estos momentos no dispone de una conexión activa, revise sus conexiones.";
        current._main._ximes[15] = "no dispone de la opción de menú o pedidos disponibles, perdonen las molestias.";
        current._main._ximes[16] = "No dispone de conexión con internet, perdonen las molestias.";
        current._main._ximes[17] = "no dispone de MAîTRE 4 TABLET, perdonen las molestias.";
        current._main._ximes[18] = "En estos momentos estamos cerrados y no está disponible el servicio de pedidos, perdonen las molestias.";
        current._main._ximes[19] = "Acceso denegado al servidor debe solicitar una nueva clave, perdonen las molestias.";
        current._main._ximes[20] = "Por favor lea el código QR de la mesa";
        current._main._ximes[21] = "No disponible para versión de pruebas";
        current._main._ximes[22] = "Por favor lea un código QR de mesa para realizar la primera configuración";
        current._main._ximes[23] = "Continua";
        current._main._ximes[24] = "Seleccione idioma";
        // The counts in this text are literal digits, here 4 groups and 4 products per group.
        // Nothing links them to any limit in code or to the other methods' copies of slot 25.
        current._main._ximes[25] = "Modo demostración, los precios NO serán reales y como maximo verá 4 grupos y 4 productos por cada grupo";
        current._main._ximes[41] = "Mesa nro.:";
        current._main._ximes[42] = "GRUPOS";
        current._main._ximes[43] = "Ver pedido";
        current._main._ximes[44] = "Generando la carta....";
        current._main._ximes[45] = "No existen datos, perdonen las molestias";
        current._main._ximes[46] = "sin productos, perdonen las molestias";
        current._main._ximes[47] = "DEMO, PROHIBIDO USO COMERCIAL";
        current._main._ximes[71] = "Finalizar pedido";
        current._main._ximes[72] = "Algo más..";
        current._main._ximes[73] = "Acepta";
        current._main._ximes[74] = "Cancela";
        current._main._ximes[75] = "Código:";
        current._main._ximes[76] = "Pedido para la mesa";
        current._main._ximes[77] = "Ver total mesa";
        current._main._ximes[78] = "Pedido en curso";
        current._main._ximes[79] = "¿Deseas aceptar el pedido?";
        current._main._ximes[80] = "¿Te encuentras en";
        current._main._ximes[81] = "La lectura del código QR ha sido cancelada por el usuario";
        current._main._ximes[82] = "El código QR corresponde a";
        current._main._ximes[83] = "no es válido para";
        current._main._ximes[84] = "Identificación de cliente";
        current._main._ximes[85] = "Identificación de empleado";
        current._main._ximes[86] = "Enviando su pedido a cocina..";
        current._main._ximes[87] = "El pedido ha sido enviado a cocina.";
        current._main._ximes[88] = "El pedido ha sido enviado a cocina, en breve recibirá un e-Mail de confirmación.";
        // Slot 89 ends with a colon here, while _de, _fr and _it store it without one. Any text
        // appended after it inherits that difference.
        current._main._ximes[89] = "Total pendiente:";
        current._main._ximes[90] = "Hola";
        // This slot starts with a comma and a space, which are part of the stored value. Code that
        // joins slot 90 and slot 91 gets that punctuation only while the Spanish set is loaded.
        current._main._ximes[91] = ", bienvenido";
        current._main._ximes[92] = "Usuario sin permiso, perdone las molestias.";
        current._main._ximes[93] = "Ha pedido";
        current._main._ximes[94] = "¿Cómo lo desea?";
        current._main._ximes[95] = "Consultando total factura pendiente..";
        current._main._ximes[96] = "Comprueba cliente....";
        current._main._ximes[97] = "Comprueba empleado....";
        current._main._ximes[98] = "Por favor indique su código de usuario y su PIN secreto";
        current._main._ximes[99] = "Total";
        current._main._ximes[100] = "No, en domicilio";
        current._main._ximes[101] = "Notas...";
        current._main._ximes[102] = "MODO DEMO SE ENVIA MAXIMO 2 PRODUCTOS";
        current._main._ximes[121] = "1.- LECTURA DE LA CARTA";
        current._main._ximes[122] = "Si es la primera vez que usa MAîTRE 4 TABLET deberá leer un código QR o BIDI de mesa para proceder a la configuración del sistema, a continuación seleccione el idioma que desee.";
        // Unlike the same slot in the other methods, this long text has no trailing space before
        // the closing quote, so its stored length differs by that character as well as by wording.
        current._main._ximes[123] = "Así mismo desde la tecla MENU podrá acceder a la opción 'Favoritos', en ella podrá generar la lista de sus restaurantes favoritos, para agregar uno, solo debe leer el código QR o BIDI de una mesa y el sistema guarda la información de acceso. Para seleccionar uno de ellos pulse sobre él, si desea eliminar alguno debe pulsar prolongadamente sobre él y confirmar que desea eliminarlo.";
        current._main._ximes[124] = "2.- CONFIGURACION";
        // This text uses typographic single quotes and contains two spaces in a row after the
        // first word. Both are stored exactly as written, and no trimming or normalising is
        // applied on assignment.
        current._main._ximes[125] = "Desde el MENU, encontrará  ‘Configura’, el sistema le muestra las siguientes opciones que puede personalizar:";
        // Slots 126–129 in this set start with a hyphen followed by four spaces. The indentation
        // lives inside the string, so it shows wherever the slot is displayed as-is.
        current._main._ximes[126] = "-    Idiomas, activar/desactivar, permite indicar a MAîTRE 4 TABLET si deseamos que el usuario indique el idioma de trabajo.";
        current._main._ximes[127] = "-    Fondos, disponemos de tres imágenes para seleccionar, para la pantalla inicial, para la pantalla de la carta y para la pantalla de detalle.";
        current._main._ximes[128] = "-    Colores de letras, podemos indicar el color de la letra para la pantalla inicial si deseamos la selección de idiomas, el color de la letra para la descripción del plato y para el precio, tanto en la lista de productos como en la pantalla detalle.";
        current._main._ximes[129] = "-    Tipo de selección, podemos indicar si deseamos trabajar por grupos y productos en la misma pantalla, o trabajar  con una pantalla de grupos y otra de productos. Con la primera opción el programa trabaja mostrando en la parte superior los grupos en formato horizontal y en la inferior los productos en formato vertical, todo ello en una sola pantalla de selección, si seleccionamos la segunda opción, muestra una lista de grupos en formato vertical y al seleccionar cambia de pantalla y muestra la selección de productos en formato vertical, para volver a la selección de grupos solo pulsaremos en la parte superior (nombre e imagen del grupo) o en la tecla VUELTA ATRAS.";
        current._main._ximes[130] = "3.- LISTA DE GRUPOS";
        current._main._ximes[131] = "Con el tipo de trabajo de ‘Grupos y productos’, MAîTRE 4 TABLET, le muestra en la parte superior todos los grupos disponibles en la carta, podrá navegar por ella deslizando derecha e izquierda y pulsar el que desee para visualizar la lista de platos y productos asociados a él, si Ud. desea finalizar deberá pulsar VUELTA ATRÁS y MAîTRE 4 TABLET finaliza su ejecución, con el tipo de trabajo por ‘Grupos’, el sistema le muestra una pantalla con todos los grupos en formato vertical al seleccionar un grupo, el sistema pasa a la pantalla de los productos asociados al él, para cambiar de grupo podemos pulsar en la parte superior de la pantalla o en la tecla VUELTA ATRAS, con ello , MAîTRE 4 TABLET, vuelve a mostrar la lista de grupos, si Ud. desea finalizar deberá pulsar VUELTA ATRÁS y MAîTRE 4 TABLET finaliza su ejecución.";
        current._main._ximes[132] = "4.- LISTA DE PLATOS Y PRODUCTOS";
        current._main._ximes[133] = "Al seleccionar un grupo MAîTRE 4 TABLET le muestra la lista de platos y productos asociados a él, en ella podrá visualizar su descripción, un pequeño detalle con sus características y su precio en euros, podrá navegar por ella y en este momento podrá realizar las siguientes acciones:";
        // Slots 134 and 135 here put a tab escape after the hyphen instead of the spaces used in
        // 126–129. How wide it appears depends on how the displaying code renders tabs.
        current._main._ximes[134] = "-\tCambiar de grupo, sí desea cambiar de grupo deberá pulsar el nuevo grupo en la lista de la parte superior.";
        current._main._ximes[135] = "-\tAmpliar la información de un plato o producto, si desea seleccionar un plato debe pulsar sobre él, MAîTRE 4 TABLET le muestra una imagen ampliada, la descripción detallada del plato y su precio en euros, en esta pantalla podrá deslizar derecha e izquierda para ver el producto siguiente o el anterior,  en la parte inferior se encuentra una barra de desplazamiento donde podemos ir directamente al primero, anterior, siguiente, ultimo o volver a lista de productos y platos.";
        current._main._ximes[136] = "5.- FINALIZAR MAîTRE 4 TABLET";
        current._main._ximes[137] = "En cualquier momento Ud. podrá salir de MAîTRE 4 TABLET, para ello solo debe pulsar VUELTA ATRÁS hasta salir de la aplicación.";
        current._main._ximes[138] = "Volver";
        current._main._ximes[139] = "Gestión integrada de hostelería";
        current._main._ximes[140] = "MANUAL DE USUARIO";
        current._main._ximes[181] = "Idiomas";
        // Slot 182 differs in every set: Start in _de and _en, Démarrer, Avvio, and Inicial here.
        // It is rewritten on each switch like the rest of the 181–196 range.
        current._main._ximes[182] = "Inicial";
        current._main._ximes[183] = "Carta";
        current._main._ximes[184] = "Detalle";
        current._main._ximes[185] = "Acepta";
        current._main._ximes[186] = "Cancela";
        current._main._ximes[187] = "Standard";
        current._main._ximes[188] = "Grupos y Productos";
        current._main._ximes[189] = "Grupos";
        // Slot 190 here is a two-word phrase, while the other methods store a single word in the
        // same slot. Any fixed-width space reserved for it must allow for the longest set.
        current._main._ximes[190] = "letra inicial";
        current._main._ximes[191] = "nombre carta";
        current._main._ximes[192] = "nombre detalle";
        current._main._ximes[193] = "precio carta";
        current._main._ximes[194] = "precio detalle";
        current._main._ximes[195] = "Color";
        // The last write of the Spanish set. Once it completes, all 100 covered slots hold
        // Spanish-set text, and every other slot keeps the value it had before the call.
        current._main._ximes[196] = "¿Deseas recuperar los valores por defecto de MAîTRE 4 TABLET?";
        // Like the other language methods, this returns the same constant on every completed call,
        // so the caller learns nothing about the loaded language from it.
        return "";
    }
}
