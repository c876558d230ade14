/*
 * Runs the first five rounds of a scored quiz. Each round shows a random keyword from
 * da_array_tkzstichworte, and the user picks the matching name from a list of the twelve names in
 * d_array_tkz. aufgabenfolge drives each round: it advances durchlauf, re-arms zaehlePunkt, draws
 * the question, and rebuilds the list, adapter and click listener. The click handler compares the
 * tapped entry with korrekteAntwort and counts at most one point per round. Its dialog button
 * either starts the next round or, after round five, passes the score as a string to
 * Da6_statTKZActivity.
 */
package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Da5_statTKZActivity extends AppCompatActivity {

    /**
     * Backing list shared by the adapter and the click handler. Position i holds the entry built
     * from index i of the arrays, which lets onItemClick map a tapped position straight back to an
     * answer.
     */
    private final List<Quote> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;

    /**
     * True from the start of a round until the first tap, which clears it whether right or wrong,
     * so only a correct first choice earns a point.
     */
    private boolean zaehlePunkt;
    /**
     * Correct first choices so far, at most one per round, so at most 5 when handed on after round
     * five.
     */
    private int punkte;
    /**
     * Current round number; it is 1 for the first question because aufgabenfolge increments it
     * before drawing.
     */
    private int durchlauf;
    /**
     * Name from d_array_tkz at the index drawn in setzeText, compared with the tapped entry's
     * answer.
     */
    private String korrekteAntwort = "";
    private String aufgabe = "";
    private String textdurchlauf = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da3_activity_tkz);

        Toolbar myToolbar = findViewById(R.id.da3_toolbar_tkz);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.da5_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

        // Starts round 1; every later round is started from a dialog button.
        aufgabenfolge();
    }

    /**
     * The order matters. createQuoteList must refill the list before the adapter is built on it,
     * and the listener reads the korrekteAntwort that setzeText sets. A new adapter and listener
     * replace the previous ones each round.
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
        // nextInt(12) yields 0..11, so zufallszahl is 1..12 and the index below is 0..11; for
        // example, 4 gives zufallszahl 5 and index 4.
        int zufallszahl = zufallsGenerator.nextInt(12) + 1; //fuer Arrays
        TextView view2 = findViewById(R.id.da3_textview_a);
        // Both arrays need at least twelve items in matching order, since the same index picks the
        // shown keyword and the expected name.
        String[] grafikstichworte = getResources().getStringArray(R.array.da_array_tkzstichworte);
        view2.setText(grafikstichworte[zufallszahl - 1]);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);
        korrekteAntwort = tierkreiszeichen[zufallszahl - 1];
        TextView view3 = findViewById(R.id.da3_textview_b);
        view3.setText(getResources().getString(R.string.da3_text_b));
    }

    //Erstelle eine Liste von Quote-Objekten und initialisiere sie
    private void createQuoteList() {
        // Clearing first keeps the list at twelve entries across rounds instead of growing by
        // twelve each round.
        mQuoteList.clear();

        // Both arguments come from the same array, so entry i carries the name at index i
        // whichever field getQuoteAntwort returns.
        String[] namen = getResources().getStringArray(R.array.d_array_tkz);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);
        Quote quote = new Quote(namen[0], tierkreiszeichen[0]);
        mQuoteList.add(quote);
        quote = new Quote(namen[1], tierkreiszeichen[1]);
        mQuoteList.add(quote);
        quote = new Quote(namen[2], tierkreiszeichen[2]);
        mQuoteList.add(quote);
        quote = new Quote(namen[3], tierkreiszeichen[3]);
        mQuoteList.add(quote);
        quote = new Quote(namen[4], tierkreiszeichen[4]);
        mQuoteList.add(quote);
        quote = new Quote(namen[5], tierkreiszeichen[5]);
        mQuoteList.add(quote);
        quote = new Quote(namen[6], tierkreiszeichen[6]);
        mQuoteList.add(quote);
        quote = new Quote(namen[7], tierkreiszeichen[7]);
        mQuoteList.add(quote);
        quote = new Quote(namen[8], tierkreiszeichen[8]);
        mQuoteList.add(quote);
        quote = new Quote(namen[9], tierkreiszeichen[9]);
        mQuoteList.add(quote);
        quote = new Quote(namen[10], tierkreiszeichen[10]);
        mQuoteList.add(quote);
        quote = new Quote(namen[11], tierkreiszeichen[11]);
        mQuoteList.add(quote);
    }

    /**
     * Methode um das QuoteAdapter-Objekt zu erstellen und anlegen.
     */
    private void bindAdapterToListView() {
        // QuoteAdapter-Objekt erstellen
        QuoteAdapter quoteAdapter = new QuoteAdapter(this, mQuoteList);
        // Referenz erhalten auf ListView
        mQuoteListView = findViewById(R.id.da3_listview);
        // Adapter der ListView zuweisen
        mQuoteListView.setAdapter(quoteAdapter);
    }

    /**
     * Methode um den EventListener zu definieren und zu registriern, um die ListView zu bedienen.
     */
    private void registerListViewClickListener() {
        // Item Click Listener implementieren
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mQuoteList directly, which holds because the adapter was
                // built on this same list.
                Quote quoteObject = mQuoteList.get(position);

                String tierkreiszeichen = quoteObject.getQuoteAntwort();

                String alertdialog_text = getResources().getString(R.string.da1_alertdialog_bestaetigung);

                // The button label announces the following round; in round 5 it reads 6, the round
                // Da6_statTKZActivity plays first.
                int naechsterDurchlauf = durchlauf + 1;
                textdurchlauf = Integer.toString(naechsterDurchlauf);
                String nextText = getResources().getString(R.string.alertdialog_next) + " " + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);

                if (korrekteAntwort.equals(tierkreiszeichen)) {
                    // A point counts only if no earlier tap this round has cleared the flag; for
                    // example, a wrong tap followed by the correct one shows the richtig dialog
                    // but adds nothing.
                    if (zaehlePunkt) {

                        punkte++;
                        zaehlePunkt = false;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da5_statTKZActivity.this);

                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(alertdialog_text + " " + korrekteAntwort);
                    builder.setPositiveButton(nextText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Rounds 1 to 4 continue here. After round 5 the score is sent as a
                            // decimal string, which Da6_statTKZActivity reads back with
                            // Integer.parseInt.
                            if (durchlauf < 5) {
                                aufgabenfolge();
                            } else {
                                String text2 = Integer.toString(punkte);
                                Intent intent = new Intent(Da5_statTKZActivity.this, Da6_statTKZActivity.class);
                                                                intent.putExtra(Da6_statTKZActivity.EXTRA_PUNKTE, text2);
                                                                startActivity(intent);
                            }

                        }
                    });
                    // Create the AlertDialog object and show it
                    builder.create().show();

                } else {
                    // Clearing the flag means a later correct tap in this round can no longer
                    // score.
                    zaehlePunkt = false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da5_statTKZActivity.this);

                    builder.setTitle(R.string.alertdialog_falsch);
                    // The message names the expected answer first, then the tapped one.
                    String text2 = alertdialog_text + " " + korrekteAntwort + " " + getResources().getString(R.string.alertdialog_verneinung);
                    builder.setMessage(text2 + " " + tierkreiszeichen);
                    builder.setPositiveButton(nextText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // As in the correct case, a wrong answer still advances the round, and
                            // the total handed on is unchanged.
                            if (durchlauf < 5) {
                                aufgabenfolge();
                            } else {
                                String text3 = Integer.toString(punkte);
                                Intent intent = new Intent(Da5_statTKZActivity.this, Da6_statTKZActivity.class);
                                                                intent.putExtra(Da6_statTKZActivity.EXTRA_PUNKTE, text3);
                                                                startActivity(intent);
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

}
