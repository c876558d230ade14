package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Wir sehen einen Text, auf der ListView wählen wir die passende Antwort

public class Da7_TKZActivity extends AppCompatActivity {

    // Member variables
    private final List<Quote> mQuoteList = new ArrayList<>();
    private String korrekteAntwort = "";

    // View references
    private ListView mQuoteListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da3_activity_tkz);
        setSupportActionBar(findViewById(R.id.da3_toolbar_tkz));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.da3_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The order matters. The list must be filled before the adapter is bound, and the listener
        // needs mQuoteListView, which only bindAdapterToListView sets.
        setzeText();
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }

    // Programmteil zum Setzen der Textinhalte von zwei TextViews

    private void setzeText() {
        // Random Integer wird generiert, um den Text einer Texview zu wählen
        // Es wurde ein String Array angelegt, welches die Text mit den Symbolen beinhaltet
        // Weiter wurde ein zweites String Array erstellt, welches die korrekten Antworten hinterlegt
        // Die Information im TextView wird dem User angezeigt, die korrekte Antwort jedoch wird in einer Variablen gespeichert
        // um später die Antwort zu vergleichen.
        Random zufall = new Random();
        // nextInt(12) gives 0 to 11, so this is 1 to 12. The minus one below turns it back into an
        // index from 0 to 11. Both arrays need at least 12 entries, and entry k of
        // da_array_tkz3worte must belong to entry k of d_array_tkz.
        int zufallszahl = zufall.nextInt(12) + 1;
        TextView a = findViewById(R.id.da3_textview_a);
        String[] texte = getResources().getStringArray(R.array.da_array_tkz3worte);
        a.setText(texte[zufallszahl - 1]);
        String[] zeichen = getResources().getStringArray(R.array.d_array_tkz);
        // The stored answer is later compared with equals against the answer of the tapped list
        // entry, so the two strings must match exactly.
        korrekteAntwort = zeichen[zufallszahl - 1];
        TextView b = findViewById(R.id.da3_textview_b);
        b.setText(getResources().getString(R.string.da7_text_b));
    }

    /**
     * Builds twelve entries in array order, so list position k holds entry k. There is no clear
     * here, which works only because onCreate is the single caller.
     */
    private void createQuoteList() {

        // In Ressourcendatei arrays.xml sind die Listeninhalte definiert
        String[] namen = getResources().getStringArray(R.array.d_array_tkz);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // toDo This code needs to be cleaned up and made less hard coded

        // Create the Quote objects and add them to the quote list
        Quote quote1 = new Quote(namen[0], tierkreiszeichen[0]);
        mQuoteList.add(quote1);

        Quote quote2 = new Quote(namen[1], tierkreiszeichen[1]);
        mQuoteList.add(quote2);

        Quote quote3 = new Quote(namen[2], tierkreiszeichen[2]);
        mQuoteList.add(quote3);

        Quote quote4 = new Quote(namen[3], tierkreiszeichen[3]);
        mQuoteList.add(quote4);

        Quote quote5 = new Quote(namen[4], tierkreiszeichen[4]);
        mQuoteList.add(quote5);

        Quote quote6 = new Quote(namen[5], tierkreiszeichen[5]);
        mQuoteList.add(quote6);
        Quote quote7 = new Quote(namen[6], tierkreiszeichen[6]);
        mQuoteList.add(quote7);

        Quote quote8 = new Quote(namen[7], tierkreiszeichen[7]);
        mQuoteList.add(quote8);

        Quote quote9 = new Quote(namen[8], tierkreiszeichen[8]);
        mQuoteList.add(quote9);
        Quote quote10 = new Quote(namen[9], tierkreiszeichen[9]);
        mQuoteList.add(quote10);

        Quote quote11 = new Quote(namen[10], tierkreiszeichen[10]);
        mQuoteList.add(quote11);

        Quote quote12 = new Quote(namen[11], tierkreiszeichen[11]);
        mQuoteList.add(quote12);
    }

    /**
     * Binds a ListAdapter to the ListView
     */
    private void bindAdapterToListView() {
        QuoteAdapter adapter = new QuoteAdapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.da3_listview);
        mQuoteListView.setAdapter(adapter);
    }

    // Programmcode zur Überprüfung, ob die ausgewählte Antwort auch korrekt ist

    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mQuoteList directly, which holds because the adapter was built
                // on this same list.
                Quote quote = mQuoteList.get(position);
                String quoteAntwort = quote.getQuoteAntwort();

                // Wenn korrekt wurde geantwortet, wird dem User mit einem AlertDialog bestätigt,
                // dass er korrekt geantwortet hat und die korrekte Antwort wird angezeigt
                if (korrekteAntwort.equals(quoteAntwort)) {

                    AlertDialog.Builder aldialog = new AlertDialog.Builder(Da7_TKZActivity.this);
                    aldialog.setTitle(R.string.alertdialog_richtig);
                    aldialog.setMessage(getResources().getString(R.string.da7_alertdialog_bestaetigung) + " " + korrekteAntwort);

                    // Der User auswählen auch das nächste Symbol ansehen (Positive Button)
                    // oder zur Wortsuche übergehen (Neutral Button)
                    aldialog.setPositiveButton(R.string.da7_alertdialog_vonworten, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only a new task is drawn. The list and its listener stay as they
                            // are, and the same task can come up again.
                            setzeText();
                        }
                    });

                    aldialog.setNeutralButton(R.string.da8_alertdialog_zuworten, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This activity is not finished, so Back returns here.
                            Intent myIntent = new Intent(Da7_TKZActivity.this, Da8_TKZActivity.class);
                            startActivity(myIntent);
                        }
                    });

                    AlertDialog meindialog = aldialog.create();
                    meindialog.show();
                    // Mit einem Toast wird dem User dezent gezeigt, dass nicht korrekt geantwortet wurde
                }
                else {
                    // Zusammenfügen des vordefinierten Textes und der gewählten Antwort
                    String hinweistext = getResources().getString(R.string.da7_alertdialog_toast) + " " + quoteAntwort;
                    // A wrong answer keeps the current task, so the user can tap again.
                    Toast.makeText(getApplicationContext(), hinweistext, Toast.LENGTH_LONG).show();
                }

            }
        };

        // Attach the click listener to the ListView
        mQuoteListView.setOnItemClickListener(clickListener);
    }
}
