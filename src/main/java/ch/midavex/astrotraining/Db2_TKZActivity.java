/*
 * Runs one quiz of ten rounds for the sign name passed in the launching intent. onCreate stores
 * that name in aufgabe and starts round one. Each call to aufgabenfolge raises durchlauf, fills
 * mQuoteList with twelve shuffled pairs from that round's string array and d_array_tkz, and
 * rebinds the list. A tap compares the tapped entry's answer with aufgabe and scores at most once
 * per round through punktErlaubt. It then shows a dialog whose button either starts the next round
 * or, after round ten, saves the best score with schreibeStatistik and opens Db3_TKZActivity.
 */
package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.Collections;
import java.util.List;

/**
 * Antworten aus Array lesen
 * Die Aufgabe bestimmt das Sternzeichen
 * Die Antworten mischen
 * durchlauf hochzaehlen
 * punkte zaehlen
 */

public class Db2_TKZActivity extends AppCompatActivity {
    
        /**
         * Reused for every round: createQuoteList clears and refills it, and the click listener
         * reads the tapped entry from it by position.
         */
        private final List<Quote> mQuoteList = new ArrayList<>();
        private ListView mQuoteListView;
        /**
         * Sign name from the intent extra. It stays empty when the extra is missing, and then
         * schreibeStatistik matches no case and saves nothing.
         */
        private String aufgabe = "";
        /**
         * Current round, 1 to 10 once onCreate has run; it starts at 0 so that the first
         * aufgabenfolge call makes it 1.
         */
        private int durchlauf = 0;
        /**
         * Count of scoring taps over the whole quiz, 0 to 10, because punktErlaubt caps each round
         * at one point.
         */
        private int punkte;
        /**
         * Shared by aufgabenfolge, which uses it for the round heading, and the click listener,
         * which overwrites it with the dialog button label.
         */
        private String textdurchlauf = "";
        /**
         * Allows at most one point per round. aufgabenfolge sets it to true and the first tap
         * clears it, so a correct tap after a wrong one does not score.
         */
        private boolean punktErlaubt;
        /**
         * Any caller must put the sign name under this exact key. Without it the toolbar title is
         * not set and aufgabe stays empty.
         */
        public static final String EXTRA_QUOTE_TKZ = "ch.midavex.astrotraining.EXTRA_QUOTE_TKZ*";
    
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.db2_activity_tkz);
            Toolbar toolbar = findViewById(R.id.db2_toolbar_tkz);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true); // back button
            }
        
            Intent intent=getIntent();
            if (intent != null && intent.hasExtra(EXTRA_QUOTE_TKZ)){
                String quoteText = intent.getStringExtra(EXTRA_QUOTE_TKZ);
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.db2_toolbartit1_tkz) + " " + quoteText + " " + getString(R.string.db2_toolbartit2_tkz));
                }
                aufgabe = quoteText;
            }
            // Must run after aufgabe is set, because the listener it registers compares every tap
            // against aufgabe.
            aufgabenfolge();

        }

    // Methode Aufgabenfolge
    private void aufgabenfolge() {
        // Raised before createQuoteList so that method picks the array for the new round; for
        // example, 0 becomes 1 and selects db2_array_tkz_01.
        durchlauf++; // Rundenzaehler hochsetzen
        punktErlaubt = true; // Punktvergabe erlauben
        // The heading is built as db2_durchlauf1, the round number and db2_durchlauf2; in round 3
        // it reads "<db2_durchlauf1> 3 <db2_durchlauf2>".
        textdurchlauf= Integer.toString(durchlauf);
        textdurchlauf = getResources().getString(R.string.db2_durchlauf1)+ " " + textdurchlauf;
        textdurchlauf = textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);
        TextView textView = findViewById(R.id.db2_textview_a);
        textView.setText(textdurchlauf);
        // The list, adapter and listener are all rebuilt each round, and the new listener replaces
        // the previous one on the same ListView.
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }

    /**
     * Both string arrays need at least twelve entries, otherwise the fixed indexes below throw
     * ArrayIndexOutOfBoundsException.
     */
    private void createQuoteList() {
        // Aufgaben und Loesungen zuordnen
        String[] quotes = getResources().getStringArray(R.array.db2_array_tkz_01);
        // The same d_array_tkz is used in every round; only quotes changes with durchlauf.
        String[] quotes2 = getResources().getStringArray(R.array.d_array_tkz);
        // Without the clear, each round would append twelve more entries to the previous round's
        // list.
        mQuoteList.clear();
        // Rounds 1 to 10 each pick their own array. Any other value keeps the round-one array
        // loaded above.
        switch (durchlauf) {
            case 1:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_01);
                break;
            case 2:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_02);
                break;
            case 3:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_03);
                break;
            case 4:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_04);
                break;
            case 5:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_05);
                break;
            case 6:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_06);
                break;
            case 7:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_07);
                break;
            case 8:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_08);
                break;
            case 9:
                quotes = getResources().getStringArray(R.array.db9_array_tkz_09);
                break;
            case 10:
                quotes = getResources().getStringArray(R.array.db2_array_tkz_10);
                break;
         }

        // Pairing is by index alone, so entry i of the round array is joined with entry i of
        // d_array_tkz.
        Quote quote = new Quote(quotes[0], quotes2[0]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[1], quotes2[1]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[2], quotes2[2]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[3], quotes2[3]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[4], quotes2[4]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[5], quotes2[5]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[6], quotes2[6]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[7], quotes2[7]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[8], quotes2[8]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[9], quotes2[9]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[10], quotes2[10]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[11], quotes2[11]);
        mQuoteList.add(quote);

        // Shuffling after pairing moves each pair as a unit. A question keeps its answer while the
        // display order changes each round.
        Collections.shuffle(mQuoteList);  // Reihenfolge der Sternzeichem zufaellig waehlen
    }
    
        /**
         * A new adapter is built over mQuoteList each round. The listener's lookup by position
         * relies on this adapter showing the list in its shuffled order.
         */
        private void bindAdapterToListView() {
            QuoteAdapter quoteArrayAdapter = new QuoteAdapter(this, mQuoteList);
            mQuoteListView = findViewById(R.id.db2_listview);
            mQuoteListView.setAdapter(quoteArrayAdapter);
        }
    
        private void registerListViewClickListener() {
            
            AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    
                    // The tapped entry's answer is what gets compared with aufgabe, and its
                    // question starts the dialog text.
                    String antwort = mQuoteList.get(position).getQuoteAntwort();
                    String antwort2 = mQuoteList.get(position).getQuoteFrage();
                    antwort2 = antwort2 + " " + getResources().getString(R.string.alertdialog_bestaetigung);
                    antwort2 = antwort2 + " " + antwort;
                    // The button label announces the next round; after round 3 it reads
                    // "<alertdialog_next> 4 <db2_durchlauf2>".
                    int folgerunde = durchlauf + 1;
                    textdurchlauf= Integer.toString(folgerunde);
                    textdurchlauf = getResources().getString(R.string.alertdialog_next)+ " " + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);
                    if (aufgabe.equals(antwort)) {
                        // A second matching tap in the same round shows the dialog again but adds
                        // no point. Such a tap is possible if the dialog is dismissed without
                        // pressing its button.
                        if (punktErlaubt) {
                            punkte ++;
                            punktErlaubt = false;
                        }
                        // Round 10 has no next round, so the label shows the total instead, for
                        // example "7 <alertdialog_punkte>".
                        if (durchlauf > 9) {
                            textdurchlauf = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(Db2_TKZActivity.this);
                        builder.setTitle(R.string.alertdialog_richtig);
                        builder.setMessage(antwort2);
                        builder.setPositiveButton(textdurchlauf, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // durchlauf still holds the round just answered: below 10 another
                                // round follows, and at 10 the quiz ends.
                                if (durchlauf < 10  ) {
                                    aufgabenfolge();
                                }
                                else {
                                    // The score is saved before the statistics screen opens, and
                                    // that screen reads the same GAME preferences.
                                    schreibeStatistik();
                                    Intent intent = new Intent(Db2_TKZActivity.this, Db3_TKZActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        // A wrong tap also uses up the round's chance to score, so a later correct
                        // tap in the same round cannot earn the point.
                        punktErlaubt = false;
                        if (durchlauf > 9) {
                            textdurchlauf = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(Db2_TKZActivity.this);
                        builder.setTitle(R.string.alertdialog_falsch);
                        // The wrong-answer message adds alertdialog_verneinung and the expected
                        // sign name to the tapped pair's text.
                        antwort2 = antwort2 + " " + getResources().getString(R.string.alertdialog_verneinung);
                        antwort2 = antwort2 + " " + aufgabe;
                        builder.setMessage(antwort2);
                        builder.setPositiveButton(textdurchlauf, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (durchlauf < 10  ) {
                                aufgabenfolge();
                                }
                                else {
                                    schreibeStatistik();
                                    Intent intent = new Intent(Db2_TKZActivity.this, Db3_TKZActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            };
            mQuoteListView.setOnItemClickListener(itemClickListener);
        }

        /**
         * Keeps the best result for each sign. The percentage replaces the stored value only when
         * it is higher, and a result of 0 is never written because 0 > 0 is false.
         */
        private void schreibeStatistik() {
            // Ten rounds of at most one point each become a percentage from 0 to 100, e.g. 7
            // points → 70. The local leaves the field's count as it is.
            int punkte = this.punkte * 10;
            // This file name must match the one used in Db3_TKZActivity.
            SharedPreferences settings = getSharedPreferences("GAME", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Case labels must equal the sign name from the intent exactly, including the umlauts
            // in "Löwe" and "Schütze". Each case maps to the key that Db3_TKZActivity reads back
            // for its list and average.
            switch (aufgabe) {
                case "Wassermann":
                    if (punkte > settings.getInt("DBWAS", 0)) {
                        editor.putInt("DBWAS", punkte);
                    }
                    break;
                case "Fische":
                    if (punkte > settings.getInt("DBFIS", 0)) {
                        editor.putInt("DBFIS", punkte);
                    }
                    break;
                case "Widder":
                    if (punkte > settings.getInt("DBWID", 0)) {
                        editor.putInt("DBWID", punkte);
                    }
                    break;
                case "Stier":
                    if (punkte > settings.getInt("DBSTI", 0)) {
                        editor.putInt("DBSTI", punkte);
                    }
                    break;
                case "Zwillinge":
                    if (punkte > settings.getInt("DBZWI", 0)) {
                        editor.putInt("DBZWI", punkte);
                    }
                    break;
                case "Krebs":
                    if (punkte > settings.getInt("DBKRE", 0)) {
                        editor.putInt("DBKRE", punkte);
                    }
                    break;
                case "Löwe":
                    if (punkte > settings.getInt("DBLOE", 0)) {
                        editor.putInt("DBLOE", punkte);
                    }
                    break;
                case "Jungfrau":
                    if (punkte > settings.getInt("DBJUN", 0)) {
                        editor.putInt("DBJUN", punkte);
                    }
                    break;
                case "Waage":
                    if (punkte > settings.getInt("DBWAA", 0)) {
                        editor.putInt("DBWAA", punkte);
                    }
                    break;
                case "Skorpion":
                    if (punkte > settings.getInt("DBSKO", 0)) {
                        editor.putInt("DBSKO", punkte);
                    }
                    break;
                case "Schütze":
                    if (punkte > settings.getInt("DBSCH", 0)) {
                        editor.putInt("DBSCH", punkte);
                    }
                    break;
                case "Steinbock":
                    if (punkte > settings.getInt("DBSTE", 0)) {
                        editor.putInt("DBSTE", punkte);
                    }
                    break;
            }
            // apply writes asynchronously. When no case matched, it commits an empty edit.
            editor.apply();
        }
    }
