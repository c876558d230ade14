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
import java.util.Random;

/**
 * One training run of ten rounds for the sign passed in EXTRA_QUOTE_TKZ. Each round lists twelve
 * statements, and a pick counts as correct when its answer equals aufgabe. After the tenth round
 * the best score is saved and Dc3_TKZActivity is opened.
 */
public class Dc2_TKZActivity extends AppCompatActivity {


    // neue Quote zum Quoteliste-Extra
    public static final String EXTRA_QUOTE_TKZ = "ch.midavex.astrotraining.EXTRA_QUOTE_TKZ*";

    // wir legen die ListView mit den Items an…
    private ListView mQuoteListView;
    // … und die ArrayListe, die wir
    // als Verbindung zwischen ListView und der Items-Liste benötigen
    private final List<Quote> mQuoteList = new ArrayList<>();

    /**
     * Stays "" when the intent has no EXTRA_QUOTE_TKZ. In that case no case in schreibeStatistik
     * matches and no score is stored.
     */
    private String aufgabe = "";

    /**
     * Round counter. It starts at 0 and aufgabenfolge raises it before each round, so the first
     * round is 1 and the last is 10.
     */
    private int durchlauf;
    private int punkte;
    private String textdurchlauf = "";
    /**
     * Reset to true at the start of every round and cleared by its first pick. A round
     * therefore scores at most once, and not after a wrong pick, even if the dialog is closed
     * without its button and another row is clicked.
     */
    private boolean punktMoeglich;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.db2_activity_tkz);

        Toolbar toolbar = findViewById(R.id.db2_toolbar_tkz);
        // die Toolbar wird als "Actionbar" bestimmt
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra(EXTRA_QUOTE_TKZ)) {

                String astro = intent.getStringExtra(EXTRA_QUOTE_TKZ);
                // in der Toolbar wird die gewählte Aufgabe angezeigt
                if (actionBar != null)
                    actionBar.setTitle(getString(R.string.db2_toolbartit1_tkz) + " " + astro + " " + getString(R.string.db2_toolbartit2_tkz));
                aufgabe = astro;
            }
        }

        aufgabenfolge();
    }

    // nach jeder Aufgabe geht es hier weiter …

    private void aufgabenfolge() {

        // The counter must go up before the round is drawn, because the click listener and the end
        // check both read the current round from it.
        durchlauf += 1;
        punktMoeglich = true;
        textdurchlauf = Integer.toString(durchlauf);
        textdurchlauf = getResources().getString(R.string.dc2_durchlauf1) + " " + textdurchlauf;
        textdurchlauf = textdurchlauf + " " + getResources().getString(R.string.dc2_durchlauf2);
        TextView currentDurchlauf = findViewById(R.id.db2_textview_a);
        currentDurchlauf.setText(textdurchlauf);


        // wir bauen die Quote-Liste auf, mischen sie
        // daraus holen wir uns die zwölf Quotes
        // dann verbinden wir das Mehrfachliste-Layout und die Daten
        // und im XML die Listview damit
        createQuoteList();
        // A new adapter is built every round over the same mQuoteList instance, which
        // createQuoteList has just refilled.
        bindAdapterToListView();

        // als Nächstes implementieren wir einen Click-Listener,
        // um auf einen Klick auf eine Zeile reagieren zu können
        registerListViewClickListener();



    }

    /**
     * dc_tkz120 needs at least 120 entries in twelve blocks of ten, and d_array_tkz at least
     * twelve. Block i is paired with tierkreiszeichen[i] as its answer. The list is shuffled
     * afterwards so the row order no longer follows the block order.
     */
    private void createQuoteList() {

        // die Quotes sind in einer Resource auf deutsch im String-Array zu holen
        String[] aussagen = getResources().getStringArray(R.array.dc_tkz120);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // mQuoteList für's erste löschen
        mQuoteList.clear();

        Random zufall = new Random();
        // nextInt(10) gives 0..9, so "+ 1 - 1" keeps 0..9. In the block using "+ 31 - 1", a draw
        // of 7 gives index 37.
        int index = zufall.nextInt(10) + 1 - 1;
        Quote quote = new Quote(aussagen[index], tierkreiszeichen[0]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 11 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[1]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 21 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[2]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 31 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[3]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 41 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[4]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 51 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[5]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 61 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[6]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 71 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[7]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 81 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[8]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 91 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[9]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 101 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[10]);
        mQuoteList.add(quote);
        index = zufall.nextInt(10) + 111 - 1;
        quote = new Quote(aussagen[index], tierkreiszeichen[11]);
        mQuoteList.add(quote);

        // Liste mixen
        Collections.shuffle(mQuoteList);

    }

    //der Adapter
    private void bindAdapterToListView() {

        QuoteAdapter quoteAdapter = new QuoteAdapter(this, mQuoteList);

        // mit findViewById() lässt sich jedes Element im Layout ansprechen

        mQuoteListView = findViewById(R.id.db2_listview);

        mQuoteListView.setAdapter(quoteAdapter);

    }

    // der Listener

    // Es reicht, wenn du dir zwei Methoden merkst – onItemClick und onItemLongClick.
    // In diesem Abschnitt beschäftigen wir uns hauptsächlich mit onItemClick,
    // weitere Informationen zum OnLongClickListener findest du
    // unter Context Menu.

    private void registerListViewClickListener() {

        // position indexes mQuoteList directly. This works because the adapter was built on that
        // same list. Both branches move on only when the dialog button is pressed.
        AdapterView.OnItemClickListener mListViewClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 'position' ist dank AdapterView.OnItemClickListener()
                // der Index der numerischen Liste

                String quoteAntwort = mQuoteList.get(position).getQuoteAntwort();
                String quoteBestaetigung = mQuoteList.get(position).getQuoteFrage() + " " + getResources().getString(R.string.alertdialog_bestaetigung);
                String quoteBestaetigung2 = quoteBestaetigung + " " + quoteAntwort;

                // durchlauf still holds the current round, so the button label for the next round
                // shows durchlauf + 1.
                textdurchlauf = Integer.toString(durchlauf + 1);
                String quoteBestaetigung3 = getResources().getString(R.string.alertdialog_next);
                quoteBestaetigung3 = quoteBestaetigung3 + " " + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);

                // Exact, case-sensitive comparison between the row's sign and the sign
                // from the intent.
                if (aufgabe.equals(quoteAntwort)) {
                    if (punktMoeglich){
                        punkte = punkte + 1;
                        punktMoeglich = false;
                    }
                    // In round ten the button shows the raw count of correct answers (0..10). The
                    // percentage is computed later in schreibeStatistik.
                    if (durchlauf > 9){
                        quoteBestaetigung3 = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Dc2_TKZActivity.this);
                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(quoteBestaetigung2);
                    builder.setPositiveButton(quoteBestaetigung3, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ten rounds in total. Earlier rounds start the next draw, and the
                            // last one saves the score and opens the statistics.
                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else {
                                schreibeStatistik();
                                Intent intent = new Intent(Dc2_TKZActivity.this, Dc3_TKZActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                } else {
                    punktMoeglich = false;
                    if (durchlauf > 9){
                        quoteBestaetigung3 = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Dc2_TKZActivity.this);
                    builder.setTitle(R.string.alertdialog_falsch);
                    // The message for a wrong pick ends with the sign that was being asked for.
                    quoteBestaetigung = quoteBestaetigung2 + " " + getResources().getString(R.string.alertdialog_verneinung);
                    quoteBestaetigung = quoteBestaetigung + " " + aufgabe;
                    builder.setMessage(quoteBestaetigung);
                    builder.setPositiveButton(quoteBestaetigung3, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else {
                                schreibeStatistik();
                                Intent intent = new Intent(Dc2_TKZActivity.this, Dc3_TKZActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }

            }
        };
        mQuoteListView.setOnItemClickListener(mListViewClickListener);

    }


    private void schreibeStatistik(){
        // Turns the count into a percentage, e.g. 7 correct gives 70. The local leaves the
        // field's count as it is, so a repeated call stores the same result.
        int punkte = this.punkte * 10;
        // Dc3_TKZActivity reads the same "GAME" file and the same keys.
        SharedPreferences preferences = getSharedPreferences("GAME", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Case labels must match aufgabe exactly. Only a score above the stored best is written,
        // and a sign without a case writes nothing.
        switch (aufgabe) {
            case "Wassermann": {
                int speicher = preferences.getInt("DCWAS", 0);
                if(punkte > speicher) {
                    editor.putInt("DCWAS", punkte);
                }
                break;
            }
            case "Fische": {
                int speicher = preferences.getInt("DCFIS", 0);
                if(punkte > speicher) {
                    editor.putInt("DCFIS", punkte);
                }
                break;
            }
            case "Widder": {
                int speicher = preferences.getInt("DCWID", 0);
                if(punkte > speicher) {
                    editor.putInt("DCWID", punkte);
                }
                break;
            }
            case "Stier": {
                int speicher = preferences.getInt("DCSTI", 0);
                if(punkte > speicher) {
                    editor.putInt("DCSTI", punkte);
                }
                break;
            }
            case "Zwillinge": {
                int speicher = preferences.getInt("DCZWI", 0);
                if(punkte > speicher) {
                    editor.putInt("DCZWI", punkte);
                }
                break;
            }
            case "Krebs": {
                int speicher = preferences.getInt("DCKRE", 0);
                if(punkte > speicher) {
                    editor.putInt("DCKRE", punkte);
                }
                break;
            }
            case "Löwe": {
                int speicher = preferences.getInt("DCLOE", 0);
                if(punkte > speicher) {
                    editor.putInt("DCLOE", punkte);
                }
                break;
            }
            case "Jungfrau": {
                int speicher = preferences.getInt("DCJUN", 0);
                if(punkte > speicher) {
                    editor.putInt("DCJUN", punkte);
                }
                break;
            }
            case "Waage": {
                int speicher = preferences.getInt("DCWAA", 0);
                if(punkte > speicher) {
                    editor.putInt("DCWAA", punkte);
                }
                break;
            }
            case "Skorpion": {
                int speicher = preferences.getInt("DCSKO", 0);
                if(punkte > speicher) {
                    editor.putInt("DCSKO", punkte);
                }
                break;
            }
            case "Schütze": {
                int speicher = preferences.getInt("DCSCH", 0);
                if(punkte > speicher) {
                    editor.putInt("DCSCH", punkte);
                }
                break;
            }
            case "Steinbock": {
                int speicher = preferences.getInt("DCSTE", 0);
                if(punkte > speicher) {
                    editor.putInt("DCSTE", punkte);
                }
                break;
            }
        }

        // apply() updates the in-memory preferences at once, so the statistics screen opened next
        // already sees the new value.
        editor.apply();

    }

}
