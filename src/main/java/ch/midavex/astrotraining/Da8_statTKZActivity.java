/*
 * Runs a five-round quiz in which each round picks one of twelve entries at random, shows its
 * picture and name, and lists twelve pairs built from two string arrays for the user to tap.
 * aufgabenfolge drives each round in a fixed order: it advances the counter, resets the scoring
 * flag, picks the target, rebuilds the list and adapter, and attaches the click listener. A tap
 * compares the tapped item's answer with korrekteAntwort and adds at most one point per round. It
 * then shows a dialog whose button either starts the next round or, once durchlauf has reached 10,
 * saves the best score under DA3WORT and opens Da9_statActivity. A starting score can arrive as a
 * string extra and counting continues from it.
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

public class Da8_statTKZActivity extends AppCompatActivity {

    /**
     * Key of the optional string extra that carries a score from the caller; onCreate parses it to
     * an int and the quiz keeps adding to it.
     */
    public static final String EXTRA_PUNKTE = "ch.midavex.astrotraining.EXTRA_PUNKTE";

    /**
     * Name from d_array_tkz for the current round's picture; setzeText replaces it each round and
     * the click listener compares against it at tap time.
     */
    private String korrekteAntwort = "";
    private String aufgabe = "";
    private String textdurchlauf = "";
    private ListView mQuoteListView;
    private final List<Quote> mQuoteList = new ArrayList<>();
    /**
     * Starts at 5 so the first aufgabenfolge call makes it 6; the dialogs treat 10 as the last
     * round, so rounds 6 to 10 make five rounds in all.
     */
    private int durchlauf = 5;
    /**
     * Score: the incoming extra, or 0 without it, plus one for each round answered correctly.
     */
    private int punkte;
    /**
     * True until a correct tap scores in the current round, and reset by aufgabenfolge, so a round
     * yields at most one point; a wrong tap does not clear it, so wrong then correct still scores.
     */
    private boolean punkteNochNichtVergeben;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da4_activity_tkz);

        Toolbar mToolbar = findViewById(R.id.da4_toolbar_tkz);
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(R.string.da8_toolbartit_tkz); // set your title
            bar.setDisplayHomeAsUpEnabled(true); //Enable ability to use up navigation
        }

        // empfange Intent
        Intent intentDa8 = getIntent();
        if (intentDa8 != null && intentDa8.hasExtra(EXTRA_PUNKTE)) {
            // parseInt throws NumberFormatException if the extra is not a decimal integer string,
            // and also when the extra is stored under a non-String type, because getStringExtra
            // then returns null.
            punkte = Integer.parseInt(intentDa8.getStringExtra(EXTRA_PUNKTE));
        }

        //mache alle Teile der Aufgabe
        aufgabenfolge();
    }


    private void aufgabenfolge() {
    //Reihenfolge aller Aufgaben
        durchlauf = durchlauf +1;
        // The counter moves first so the dialog label is computed from the new round;
        // bindAdapterToListView must run before registerListViewClickListener, which uses the
        // mQuoteListView it assigns.
        punkteNochNichtVergeben = true;
        setzeText();
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }


    private void setzeText() {

        // wähle zufällig Element aus Zahlen 1 bis 12
        Random random = new Random();
        // nextInt(12) yields 0 to 11, so zufallszahl is 1 to 12 and exactly one case below always
        // runs.
        int zufallszahl = random.nextInt(12) + 1;

        //Bild einfügen und korrekte Antwort identifizieren
        ImageView iv = findViewById(R.id.da4_imageview_a);
        String[] feld = getResources().getStringArray(R.array.d_array_tkz);

        // Case n shows a picture and takes feld[n-1]; for example, 3 shows zwi and takes feld[2],
        // so d_array_tkz needs at least twelve entries.
        switch (zufallszahl) {
            case 1: {
                iv.setImageResource(R.drawable.wid);
                korrekteAntwort = feld[0];
                break;
            }
            case 2: {
                iv.setImageResource(R.drawable.sti);
                korrekteAntwort = feld[1];
                break;
            }
            case 3: {
                iv.setImageResource(R.drawable.zwi);
                korrekteAntwort = feld[2];
                break;
            }
            case 4: {
                iv.setImageResource(R.drawable.kre);
                korrekteAntwort = feld[3];
                break;
            }
            case 5: {
                iv.setImageResource(R.drawable.loe);
                korrekteAntwort = feld[4];
                break;
            }
            case 6: {
                iv.setImageResource(R.drawable.jun);
                korrekteAntwort = feld[5];
                break;
            }
            case 7: {
                iv.setImageResource(R.drawable.waa);
                korrekteAntwort = feld[6];
                break;
            }
            case 8: {
                iv.setImageResource(R.drawable.sko);
                korrekteAntwort = feld[7];
                break;
            }
            case 9: {
                iv.setImageResource(R.drawable.sch);
                korrekteAntwort = feld[8];
                break;
            }
            case 10: {
                iv.setImageResource(R.drawable.ste);
                korrekteAntwort = feld[9];
                break;
            }
            case 11: {
                iv.setImageResource(R.drawable.was);
                korrekteAntwort = feld[10];
                break;
            }
            case 12: {
                iv.setImageResource(R.drawable.fis);
                korrekteAntwort = feld[11];
                break;
            }
        } // switch

        // The target's name is shown next to the picture.
        TextView tv_b = findViewById(R.id.da4_textview_b);
        tv_b.setText(korrekteAntwort);

        TextView tv_c = findViewById(R.id.da4_textview_c);
        tv_c.setText(getResources().getString(R.string.da6_text_c));

    }

    private void createQuoteList() {
        // Needed because each round calls this again; without the clear, every round would append
        // twelve more entries to the list the adapter shows.
        mQuoteList.clear();
        // Antworttext Symbol
        String[] dreiWorte = getResources().getStringArray(R.array.da_array_tkz3worte);


        // Füge Symbol zu Symbolname zusammen
        String[] namensarray = getResources().getStringArray(R.array.d_array_tkz);
        // dreiWorte and namensarray each need at least 12 entries, paired by index in the order
        // of d_array_tkz used in setzeText.
        Quote q1 = new Quote(dreiWorte[0],namensarray[0]);

        mQuoteList.add(q1);
        mQuoteList.add(new Quote(dreiWorte[1], namensarray[1]));
        mQuoteList.add(new Quote(dreiWorte[2], namensarray[2]));
        mQuoteList.add(new Quote(dreiWorte[3], namensarray[3]));
        mQuoteList.add(new Quote(dreiWorte[4], namensarray[4]));
        mQuoteList.add(new Quote(dreiWorte[5], namensarray[5]));
        mQuoteList.add(new Quote(dreiWorte[6], namensarray[6]));
        mQuoteList.add(new Quote(dreiWorte[7], namensarray[7]));
        mQuoteList.add(new Quote(dreiWorte[8], namensarray[8]));
        mQuoteList.add(new Quote(dreiWorte[9], namensarray[9]));
        mQuoteList.add(new Quote(dreiWorte[10], namensarray[10]));
        mQuoteList.add(new Quote(dreiWorte[11], namensarray[11]));

    }

    private void bindAdapterToListView() {
        // A new adapter is built each round over the refilled list and replaces the previous one
        // on the ListView.
        QuoteAdapter qArrayAdapter = new QuoteAdapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.da4_listview);
        mQuoteListView.setAdapter(qArrayAdapter);
    }

    private void registerListViewClickListener() {

        // The listener reads korrekteAntwort, durchlauf and punkteNochNichtVergeben when the tap
        // happens, so it always judges the current round; setOnItemClickListener below replaces
        // the previous round's listener.
        AdapterView.OnItemClickListener mQuoteListViewListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mQuoteList directly, since the adapter was built over the same
                // list in the same order.
                String quoteAntwort = mQuoteList.get(position).getQuoteAntwort();
                String bestaetigung = getResources().getString(R.string.da1_alertdialog_bestaetigung);
                // Label for the next-round button; in the first round durchlauf is 6, so the label
                // shows 7.
                int neuerdurchlauf = durchlauf +1;
                textdurchlauf = Integer.toString(neuerdurchlauf);
                String durchlaufstext = getResources().getString(R.string.db2_durchlauf2);
                String weitertext = getResources().getString(R.string.alertdialog_next);
                String textweiter = weitertext+" "+ textdurchlauf + " " + durchlaufstext;


                // korrekte Antwort angeklickt und weiter mit anderer Aufgabe
                if (korrekteAntwort.equals(quoteAntwort)) {
                    // Scores only once per round; a second correct tap in the same round leaves
                    // punkte unchanged.
                    if (punkteNochNichtVergeben) {
                        punkte = punkte + 1;
                        punkteNochNichtVergeben = false;
                    }

                    // beim letzten Durchlauf Punktestand anzeigen
                    if (durchlauf > 9) {
                        // In round 10 the label shows the score instead, so 8 points gives "8"
                        // followed by the points text.
                        String punktestext = getResources().getString(R.string.alertdialog_punkte);
                        textweiter = Integer.toString(punkte) + " " + punktestext;
                    }

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Da8_statTKZActivity.this);
                    builder1.setTitle(R.string.alertdialog_richtig);
                    builder1.setMessage(bestaetigung+" "+korrekteAntwort);

                    builder1.setPositiveButton(textweiter,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Below 10 the next round starts; at 10 the best score is
                                    // saved before the statistics screen is opened.
                                    if (durchlauf < 10) {
                                        aufgabenfolge();  //führe nächste Aufgabe durch
                                    } else {
                                        schreibeStatistik(); // schreibe Statistik
                                        Intent daStat = new Intent(Da8_statTKZActivity.this, Da9_statActivity.class); //Starte Da9_statActivity
                                        startActivity(daStat);
                                    }
                                }
                            });
                    AlertDialog alertDialog1 = builder1.create();
                    alertDialog1.show();
                } else { // falsche Antwort wurde angeklickt

                    // beim letzten Durchlauf Punktestand anzeigen
                    if (durchlauf > 9) {
                        // The wrong-answer dialog gets the same last-round score label as the
                        // correct branch.
                        String punktestext = getResources().getString(R.string.alertdialog_punkte);
                        textweiter = Integer.toString(punkte) + " " + punktestext;
                    }

                    AlertDialog.Builder builder0 = new AlertDialog.Builder(Da8_statTKZActivity.this);
                    builder0.setTitle(R.string.alertdialog_falsch);
                    String negativantwort = getResources().getString(R.string.alertdialog_verneinung);
                    String message = bestaetigung + " " + korrekteAntwort + " " + negativantwort;
                    // The message names both the correct answer and the tapped one.
                    builder0.setMessage(message + " " + quoteAntwort);

                    builder0.setPositiveButton(textweiter,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Same round check as in the correct-answer dialog.
                                    if (durchlauf < 10) {
                                        aufgabenfolge();  //führe nächste Aufgabe durch
                                    } else {
                                        // On the last round a wrong tap ends the quiz only while
                                        // nothing has scored in that round; clearing the flag
                                        // first keeps later wrong-answer dialogs from saving and
                                        // opening the screen again.
                                        if (punkteNochNichtVergeben) {
                                            punkteNochNichtVergeben = false;
                                            schreibeStatistik(); // schreibe Statistik
                                            Intent daStat = new Intent(Da8_statTKZActivity.this, Da9_statActivity.class); // Starte Da9_statActivity
                                            startActivity(daStat);
                                        }

                                    }
                                }
                            });

                    AlertDialog alertDialog0 = builder0.create();
                    alertDialog0.show();
                } // falsche Antwort

            }
        }; //AdapterView onItemClickListener mQuoteListViewListener
        mQuoteListView.setOnItemClickListener(mQuoteListViewListener);
    } //registerListViewClickListener

    /**
     * Keeps the best result: the tenfold score goes under DA3WORT in the GAME preferences only if
     * it beats the stored value, so stored 60 and new 70 writes 70, while new 50 writes nothing;
     * Da9_statActivity shows this key as a percentage.
     */
    private void schreibeStatistik() {

        // Punkte mal zehn rechnen
        // Scales punkte into a local, e.g. 7 points become 70; the field keeps the count.
        int punkte = this.punkte * 10;

        //Werte aus Speicher holen
        SharedPreferences prefGame = getSharedPreferences("GAME", MODE_PRIVATE);
        SharedPreferences.Editor prefGameEditor = prefGame.edit();

        // Defaults to 0 when no result was saved yet, so any positive score is written on the
        // first run, while a score of 0 never is.
        int da8stat = prefGame.getInt("DA3WORT", 0);

        // Neuer Wert besser als Rekord?
        if (punkte > da8stat) {
            prefGameEditor.putInt("DA3WORT", punkte);
        }

        // Änderungen speichern
        prefGameEditor.apply();
    }
}
