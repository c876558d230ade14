/*
 * Runs a scored quiz of five rounds with the same picture-and-list layout as the practice mode,
 * then keeps the best score in SharedPreferences. onCreate takes the starting score from the
 * EXTRA_PUNKTE string extra and calls aufgabenfolge, which advances durchlauf and rebuilds task,
 * list, adapter and listener for each round. durchlauf, punkte and punkteZaehlen are shared
 * between the rounds and the dialog callbacks. The first correct pick in a round adds one point.
 * Every pick opens a dialog whose button either starts the next round or, after the last, writes
 * the statistics and opens Da9_statActivity.
 */
package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Da4_statTKZActivity extends AppCompatActivity {


    /**
     * Key of the string extra read in onCreate; its value must parse as an int.
     */
    public static final String EXTRA_PUNKTE = "ch.midavex.astrotraining.EXTRA_PUNKTE";
    private int punkte;
    /**
     * Starts at 5 because aufgabenfolge increments before each round, giving rounds 6 to 10. That
     * makes five rounds until the dialogs stop advancing at durchlauf 10.
     */
    private int durchlauf = 5;
    /**
     * True from the start of a round until its first correct pick or, in the last round, until the
     * wrong-answer dialog has written the statistics.
     */
    private boolean punkteZaehlen;

    private final List<Quote> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;
    private String korrekteAntwort = "";
    /**
     * Holds only the number of the next round as text; the full dialog label is built in a local
     * variable of the same name.
     */
    private String textdurchlauf = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.da4_activity_tkz);

        Toolbar toolbar = findViewById(R.id.da4_toolbar_tkz);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.da4_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Der bisherige Punktestand wird als Extra "EXTRA_PUNKTE" übergeben.

        Intent intent = getIntent();

        if (intent != null) {

            if (intent.hasExtra(EXTRA_PUNKTE)) {
                // The extra is read as a String and parsed. A missing extra leaves punkte at 0,
                // while a non-numeric value throws NumberFormatException here.
                punkte = Integer.parseInt(intent.getStringExtra(EXTRA_PUNKTE));
            }
        }
        // Starts the first round, which moves durchlauf from 5 to 6.
        aufgabenfolge();
    }


    //------------Methode zur Organisation der Aufgaben-Methoden-----------------
    private void aufgabenfolge() {

        // Incremented before the task is drawn, so durchlauf names the round now on screen.
        durchlauf = durchlauf + 1;
        // Re-arms scoring for the new round, whatever happened in the previous one.
        punkteZaehlen = true;
        setzeText();
        createQuoteList();
        // A fresh adapter is built each round over the just rebuilt mQuoteList. Registering the
        // listener again replaces the previous one, so only one stays active.
        bindAdapterToListView();
        registerListViewClickListener();

    }

     //----------------Methode zur Generierung der Text-Views------------------
    private void setzeText() {

        // Vorgehen: Über den zufälligen Wert erst das Bild einsetzen, dann die
        // Antwort auslesen. In Text-View B steht das Sternzeichen, in Text-
        // View C die Zusatz-Information.

        Random random = new Random();
        // Values run from 1 to 12, and each is matched by exactly one case below.
        int zufallsZahl = random.nextInt(12) + 1;
        ImageView image = findViewById(R.id.da4_imageview_a);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // Case n pairs a drawable with tierkreiszeichen[n-1]. The case order must follow the array
        // order used in createQuoteList so that the expected answer matches a list row.
        switch (zufallsZahl) { //diese Abfragelogik wählt das passende Bild und die Antwort
            case 1:
                image.setImageResource(R.drawable.wid);
                korrekteAntwort = tierkreiszeichen[0];
                break;
            case 2:
                image.setImageResource(R.drawable.sti);
                korrekteAntwort = tierkreiszeichen[1];
                break;
            case 3:
                image.setImageResource(R.drawable.zwi);
                korrekteAntwort = tierkreiszeichen[2];
                break;
            case 4:
                image.setImageResource(R.drawable.kre);
                korrekteAntwort = tierkreiszeichen[3];
                break;
            case 5:
                image.setImageResource(R.drawable.loe);
                korrekteAntwort = tierkreiszeichen[4];
                break;
            case 6:
                image.setImageResource(R.drawable.jun);
                korrekteAntwort = tierkreiszeichen[5];
                break;
            case 7:
                image.setImageResource(R.drawable.waa);
                korrekteAntwort = tierkreiszeichen[6];
                break;
            case 8:
                image.setImageResource(R.drawable.sko);
                korrekteAntwort = tierkreiszeichen[7];
                break;
            case 9:
                image.setImageResource(R.drawable.sch);
                korrekteAntwort = tierkreiszeichen[8];
                break;
            case 10:
                image.setImageResource(R.drawable.ste);
                korrekteAntwort = tierkreiszeichen[9];
                break;
            case 11:
                image.setImageResource(R.drawable.was);
                korrekteAntwort = tierkreiszeichen[10];
                break;
            case 12:
                image.setImageResource(R.drawable.fis);
                korrekteAntwort = tierkreiszeichen[11];
                break;
        }

        TextView textview_b = findViewById(R.id.da4_textview_b); //aktualisiert das aktuelle TextView B
        textview_b.setText(korrekteAntwort);

        TextView textview_c = findViewById(R.id.da4_textview_c); //aktualisiert das aktuelle TextView C
        textview_c.setText(getResources().getString(R.string.da4_text_c));

    }

    //--------------Methode, um die Quote-Liste zu erzeugen-------------------
    private void createQuoteList() {

        mQuoteList.clear(); //wird bei jedem Durchlauf neu aufgebaut

        // Both arrays must be parallel with at least twelve entries; list entry i pairs texte[i]
        // with tierkreiszeichen[i].
        String[] texte = getResources().getStringArray(R.array.da_array_tkztext);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        Quote widder = new Quote(texte[0], tierkreiszeichen[0]);
        mQuoteList.add(widder);
        Quote stier = new Quote(texte[1], tierkreiszeichen[1]);
        mQuoteList.add(stier);
        Quote zwillinge = new Quote(texte[2], tierkreiszeichen[2]);
        mQuoteList.add(zwillinge);
        Quote krebs = new Quote(texte[3], tierkreiszeichen[3]);
        mQuoteList.add(krebs);
        Quote loewe = new Quote(texte[4], tierkreiszeichen[4]);
        mQuoteList.add(loewe);
        Quote jungfrau = new Quote(texte[5], tierkreiszeichen[5]);
        mQuoteList.add(jungfrau);
        Quote waage = new Quote(texte[6], tierkreiszeichen[6]);
        mQuoteList.add(waage);
        Quote skorpion = new Quote(texte[7], tierkreiszeichen[7]);
        mQuoteList.add(skorpion);
        Quote schuetze = new Quote(texte[8], tierkreiszeichen[8]);
        mQuoteList.add(schuetze);
        Quote steinbock = new Quote(texte[9], tierkreiszeichen[9]);
        mQuoteList.add(steinbock);
        Quote wassermann = new Quote(texte[10], tierkreiszeichen[10]);
        mQuoteList.add(wassermann);
        Quote fische = new Quote(texte[11], tierkreiszeichen[11]);
        mQuoteList.add(fische);

    }

      //-----------Methode zum Verbinden Adapter mit ListView-------------------
    private void bindAdapterToListView() {
        QuoteCa2Adapter adapter = new QuoteCa2Adapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.da4_listview);
        mQuoteListView.setAdapter(adapter);
    }

    //--Methode zum Auswerten der Eingaben und Stellen des AlertDialog-Fensters--
    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener mListViewClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the rebuilt mQuoteList directly, in the order the adapter shows
                // it.
                Quote selectedQuote = mQuoteList.get(position);
                String selected = selectedQuote.getQuoteAntwort();

                //-----------Logik für alle Dialog-Fenster-------
                String bestaetigung = getResources().getString(R.string.da1_alertdialog_bestaetigung);

                //folgende Logik erzeugt den Text für den nächsten Durchlauf
                String durchlaufgesamt = getResources().getString(R.string.db2_durchlauf2);
                // Worked example: in round 6 the dialog offers round 7; in round 10 the value 11
                // is computed but not shown, because the final label replaces it.
                int naechsterDurchlauf = durchlauf + 1;
                textdurchlauf = Integer.toString(naechsterDurchlauf);
                String next = getResources().getString(R.string.alertdialog_next);
                // This local shadows the field and joins the next-label, the round number held in
                // the field and the total-label; for example, for durchlauf 8 it contains 9.
                String textdurchlauf = next + " " + Da4_statTKZActivity.this.textdurchlauf
                        + " " + durchlaufgesamt;

                if (korrekteAntwort.equals(selected)) {

                    //----------- Wenn die Antwort korrekt ist------------

                    if (punkteZaehlen == true) {
                        punkte = punkte + 1; //pro Aufgabe wird nur einmal gezählt
                        // Clearing the flag keeps any further correct pick in the same round from
                        // adding another point.
                        punkteZaehlen = false;
                    }

                    String positiv;

                    if (durchlauf > 9) { //so kann der letzte Durchlauf positiv erkannt werden

                        String punktepositiv = getResources().getString(R.string.alertdialog_punkte);
                        positiv = punkte + " " + punktepositiv; //verhindert, dass eine "Next"-Nachricht kommt

                    } else {
                        // Rounds 6 to 9 label the button with the next round's text.
                        positiv = textdurchlauf;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(Da4_statTKZActivity.this);
                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(bestaetigung + " " + korrekteAntwort);
                    // The button label is the score text in round 10 and the next-round text
                    // before it. The button's action below decides by the same round counter.
                    builder.setPositiveButton(positiv, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Below 10 the next round starts; in round 10 the results are stored
                            // and the statistics screen opens.
                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else {

                                schreibeStatistik(); //dieser eigene Methode aktualisiert das SharedPreferences-File
                                // Opens the statistics screen without finishing this activity.
                                Intent zurStat = new Intent(Da4_statTKZActivity.this, Da9_statActivity.class);
                                startActivity(zurStat);
                            }
                        }
                    });

                    builder.create().show();

                } else {

                    //-----------Wenn die Antwort nicht korrekt ist------------

                    String positiv;

                    if (durchlauf > 9) { //so kann der letzte Durchlauf positiv erkannt werden

                        String punktepositiv = getResources().getString(R.string.alertdialog_punkte);
                        positiv = punkte + " " + punktepositiv; //verhindert, dass eine "Next"-Nachricht kommt

                    } else {
                        positiv = textdurchlauf;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(Da4_statTKZActivity.this);
                    builder.setTitle(R.string.alertdialog_falsch);

                    String verneinung = getResources().getString(R.string.alertdialog_verneinung);
                    String korrektbezeichnung = bestaetigung + " " + korrekteAntwort + " " + verneinung;
                    // The message names the correct answer first and then the user's pick.
                    builder.setMessage(korrektbezeichnung + " " + selected);

                    builder.setPositiveButton(positiv, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else {

                                // Clearing the flag first keeps a further final dialog from
                                // writing again.
                                if (punkteZaehlen == true) {
                                    punkteZaehlen = false;
                                    schreibeStatistik(); //dieser eigene Methode aktualisiert das SharedPreferences-File
                                    Intent zurStat = new Intent(Da4_statTKZActivity.this, Da9_statActivity.class);
                                    startActivity(zurStat);
                                }
                            }
                        }
                    });

                    builder.create().show();

                } //-----End if/else-Verzweigung-----------------------
            } // - End onItemClick-Methode
        }; // - End AdapterView.OnItemClickListener
        mQuoteListView.setOnItemClickListener(mListViewClickListener);
    } // End zum Registrieren des Listeners für die "OnItemClickListener"-Elemente

    //--------------Methode zum Schreiben der PREF-Datei-------------------
    private void schreibeStatistik() {

        // The local shadows the field, which keeps the count: e.g. 5 points become 50 each call.
        int punkte = (this.punkte * 10); //Punkte mit Faktor 10 skalieren

        // The "GAME" file under key "DATEXT" holds the best score, stored scaled by 10.
        SharedPreferences preferences = getSharedPreferences("GAME", MODE_PRIVATE); //Lese-, Schreibmöglichkeit auf PREF-Datei
        SharedPreferences.Editor editor;
        String key = "DATEXT"; //key zur Kommunikation mit PREF-Datei

        editor = preferences.edit();
        // A missing key reads as 0, so a finished game with at least one point is always written
        // the first time.
        int stand = preferences.getInt(key, 0); //lesender Zugriff auf Prefs-Datei

        // Only a higher score replaces the stored one. With 40 stored, 5 points give 50 and are
        // written; with 60 stored nothing changes.
        if (punkte > stand) { //diese Verzweigung schreibt das Max. wieder in die Datei
            editor.putInt(key, punkte);
        }
        // apply commits asynchronously; when nothing was put, the file stays as it was.
        editor.apply();
    }
}
