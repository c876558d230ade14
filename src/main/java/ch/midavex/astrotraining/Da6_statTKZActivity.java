/*
 * Plays rounds six to ten of the scored quiz started by Da5_statTKZActivity, taking over its
 * running score from the EXTRA_PUNKTE intent extra. Each round, run by aufgabenfolge, shows a
 * random sign picture with its name. The user picks the matching entry from a list built from
 * da_array_tkzstichworte and d_array_tkz, and the first correct tap of a round earns a point.
 * After round ten the dialog button shows the total; pressing it stores ten times the score in
 * SharedPreferences as a best value and opens Da9_statActivity.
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

public class Da6_statTKZActivity extends AppCompatActivity {

    /**
     * Intent key under which Da5_statTKZActivity passes the score as a decimal string.
     */
    public static final String EXTRA_PUNKTE =
            "ch.midavex.astrotraining.EXTRA_PUNKTE";
    private final List<Quote> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;
    /**
     * Armed at the start of each round and cleared by a scoring tap, which limits the score to one
     * point per round. In round ten it also gates the wrong-answer path to the statistics write.
     */
    private boolean zaehlePunkt;
    /**
     * Running score: the value read from the intent plus the points earned here.
     */
    private int punkte;
    private String korrekteAntwort = "";
    /**
     * Starts at 5 so the first aufgabenfolge call makes this round 6, continuing the count from
     * Da5_statTKZActivity; rounds therefore run from 6 to 10.
     */
    private int durchlauf = 5;
    private String aufgabe = "";
    private String textdurchlauf = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da4_activity_tkz);

        Toolbar myToolbar = findViewById(R.id.da4_toolbar_tkz);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.da6_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // loads the String of punkte
        Intent intent = getIntent();
        // Without the extra, punkte stays 0. With it, the value must parse as an int; otherwise
        // Integer.parseInt throws a NumberFormatException here.
        if (intent != null && intent.hasExtra(EXTRA_PUNKTE)) {
            punkte = Integer.parseInt(intent.getStringExtra(EXTRA_PUNKTE));
        }

        aufgabenfolge();
    }

    /**
     * Ordered so the list is refilled before a new adapter is bound to it, and korrekteAntwort is
     * set before the fresh listener compares against it.
     */
    private void aufgabenfolge() {
        durchlauf++;
        zaehlePunkt = true;
        setzeText();
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }

    private void setzeText() {
        Random zufallsGenerator = new Random();
        // Yields 1..12, so one switch case always runs; for example, 12 shows drawable fis and
        // takes index 11.
        int zufallszahl = zufallsGenerator.nextInt(12) + 1;
        ImageView view1 = findViewById(R.id.da4_imageview_a);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // The drawable order must match d_array_tkz, since case n uses index n-1.
        switch (zufallszahl) {
            case 1:
                view1.setImageResource(R.drawable.wid);
                korrekteAntwort = tierkreiszeichen[0];
                break;
            case 2:
                view1.setImageResource(R.drawable.sti);
                korrekteAntwort = tierkreiszeichen[1];
                break;
            case 3:
                view1.setImageResource(R.drawable.zwi);
                korrekteAntwort = tierkreiszeichen[2];
                break;
            case 4:
                view1.setImageResource(R.drawable.kre);
                korrekteAntwort = tierkreiszeichen[3];
                break;
            case 5:
                view1.setImageResource(R.drawable.loe);
                korrekteAntwort = tierkreiszeichen[4];
                break;
            case 6:
                view1.setImageResource(R.drawable.jun);
                korrekteAntwort = tierkreiszeichen[5];
                break;
            case 7:
                view1.setImageResource(R.drawable.waa);
                korrekteAntwort = tierkreiszeichen[6];
                break;
            case 8:
                view1.setImageResource(R.drawable.sko);
                korrekteAntwort = tierkreiszeichen[7];
                break;
            case 9:
                view1.setImageResource(R.drawable.sch);
                korrekteAntwort = tierkreiszeichen[8];
                break;
            case 10:
                view1.setImageResource(R.drawable.ste);
                korrekteAntwort = tierkreiszeichen[9];
                break;
            case 11:
                view1.setImageResource(R.drawable.was);
                korrekteAntwort = tierkreiszeichen[10];
                break;
            case 12:
                view1.setImageResource(R.drawable.fis);
                korrekteAntwort = tierkreiszeichen[11];
                break;
        }


        TextView view2 = findViewById(R.id.da4_textview_b);
        view2.setText(korrekteAntwort);
        TextView view3 = findViewById(R.id.da4_textview_c);
        view3.setText(getResources().getString(R.string.da6_text_c));

    }

    //Erstelle eine Liste von Quote-Objekten und initialisiere sie
    private void createQuoteList() {
        // Cleared each round so the list stays at twelve entries as rounds repeat.
        mQuoteList.clear();

        String[] grafikstichworte = getResources().getStringArray(R.array.da_array_tkzstichworte);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);
        Quote quote = new Quote(grafikstichworte[0], tierkreiszeichen[0]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[1], tierkreiszeichen[1]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[2], tierkreiszeichen[2]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[3], tierkreiszeichen[3]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[4], tierkreiszeichen[4]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[5], tierkreiszeichen[5]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[6], tierkreiszeichen[6]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[7], tierkreiszeichen[7]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[8], tierkreiszeichen[8]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[9], tierkreiszeichen[9]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[10], tierkreiszeichen[10]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[11], tierkreiszeichen[11]);
        mQuoteList.add(quote);
    }

    /**
     * Methode um das QuoteAdapter-Objekt zu erstellen und anlegen.
     */

    private void bindAdapterToListView() {
        // QuoteAdapter-Objekt erstellen
        QuoteCa2Adapter quoteAdapter = new QuoteCa2Adapter(this, mQuoteList);
        // Referenz erhalten auf ListView
        mQuoteListView = findViewById(R.id.da4_listview);
        // Adapter der ListView zuweisen
        mQuoteListView.setAdapter(quoteAdapter);
    }

    private void registerListViewClickListener() {
        // Item Click Listener implementieren
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto mQuoteList, as the adapter was built on this
                // same list.
                Quote quoteObject = mQuoteList.get(position);

                String tierkreiszeichen = quoteObject.getQuoteAntwort();

                String alertdialog_text = getResources().getString(R.string.da1_alertdialog_bestaetigung);

                // In rounds 6 to 9 the label names the next round, 7 to 10.
                int naechsterDurchlauf = durchlauf + 1;
                textdurchlauf = Integer.toString(naechsterDurchlauf);
                String nextText = getResources().getString(R.string.alertdialog_next) + " " + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);

                if (korrekteAntwort.equals(tierkreiszeichen)) {
                    if (zaehlePunkt) {

                        // At most one point per round, because only aufgabenfolge sets the flag
                        // again.
                        punkte++;
                        zaehlePunkt = false;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(Da6_statTKZActivity.this);

                    // In round ten there is no next round, so the label shows the total instead,
                    // for example 9 followed by the alertdialog_punkte text.
                    if (durchlauf > 9) {
                        nextText = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                    }

                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(alertdialog_text + " " + korrekteAntwort);
                    builder.setPositiveButton(nextText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Rounds below ten advance to the next question. In round ten the best
                            // score is updated and the statistics screen is opened.
                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else {

                                schreibeStatistik();
                                startActivity(new Intent(Da6_statTKZActivity.this, Da9_statActivity.class));
                            }

                        }
                    });
                    // Create the AlertDialog object and show it
                    builder.create().show();

                } else {
                    // The same label rule applies as in the correct branch: in round ten the
                    // button shows the total.
                    if (durchlauf > 9) {
                        nextText = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da6_statTKZActivity.this);

                    builder.setTitle(R.string.alertdialog_falsch);
                    String text = alertdialog_text + " " + korrekteAntwort + " " + getResources().getString(R.string.alertdialog_verneinung);
                    builder.setMessage(text + " " + tierkreiszeichen);
                    builder.setPositiveButton(nextText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else if (zaehlePunkt) {
                                zaehlePunkt = false;

                                schreibeStatistik();
                                startActivity(new Intent(Da6_statTKZActivity.this, Da9_statActivity.class));
                            }

                        }
                    });
                    // Create the AlertDialog object and show it
                    builder.create().show();
                }
            }
        };
        // Event Listener setzen
        mQuoteListView.setOnItemClickListener(itemClickListener);
    }

    private void schreibeStatistik() {
        // The score is stored as ten times the point count, so 7 points become 70. Five points
        // from each screen give 100.
        int punkte = this.punkte * 10;
        SharedPreferences gameStats = getSharedPreferences("GAME", MODE_PRIVATE);
        SharedPreferences.Editor statsEditor = gameStats.edit();
        // DAWORT in the GAME preferences holds the best stored value, read as 0 when absent. Only
        // a strictly higher score replaces it: 70 over 60 is written, 50 leaves it alone, and a
        // score of 0 is never written.
        int bestePunkte = gameStats.getInt("DAWORT", 0);
        if (punkte > bestePunkte) {
            statsEditor.putInt("DAWORT", punkte);
        }
        // apply saves asynchronously; when nothing was put, the editor has no changes to save.
        statsEditor.apply();
    }

}
