package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Wir sehen das Symbol, auf der ListView wählen wir den passenden Text

public class Da8_TKZActivity extends AppCompatActivity {

    // Member variables
    private final List<Quote> mQuoteList = new ArrayList<>();
    private String korrekteAntwort = "";

    // View references
    private ListView mQuoteListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da4_activity_tkz);
        setSupportActionBar(findViewById(R.id.da4_toolbar_tkz));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.da8_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The order matters. setzeText and createQuoteList read the arrays, and the listener needs
        // mQuoteListView, which bindAdapterToListView sets.
        setzeText();
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }

    // Programmteil zum Setzen des Bildes und der Textinhalte von zwei TextViews

    private void setzeText() {
        // Random Integer wird generiert, um ein Imageview und einen Text einer Texview zu wählen
        // Es wurde ein String Array angelegt, welches die korrekte Antworten hinterlegt
        // Die Information im TextView wird dem User angezeigt, die korrekte Antwort jedoch wird in einer Variablen gespeichert
        // um später die Antwort zu vergleichen.
        Random zufall = new Random();
        // The result is 1 to 12, and each value has a case in the switch below, so korrekteAntwort
        // is always set. Case k shows its drawable and uses tierkreiszeichen[k - 1], so the drawable
        // order must follow the order of d_array_tkz.
        int zufallszahl = zufall.nextInt(12) + 1;
        ImageView a = findViewById(R.id.da4_imageview_a);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);
        switch (zufallszahl) {
            case 1:
                a.setImageResource(R.drawable.wid);
                korrekteAntwort = tierkreiszeichen[0];
                break;
            case 2:
                a.setImageResource(R.drawable.sti);
                korrekteAntwort = tierkreiszeichen[1];
                break;
            case 3:
                a.setImageResource(R.drawable.zwi);
                korrekteAntwort = tierkreiszeichen[2];
                break;
            case 4:
                a.setImageResource(R.drawable.kre);
                korrekteAntwort = tierkreiszeichen[3];
                break;
            case 5:
                a.setImageResource(R.drawable.loe);
                korrekteAntwort = tierkreiszeichen[4];
                break;
            case 6:
                a.setImageResource(R.drawable.jun);
                korrekteAntwort = tierkreiszeichen[5];
                break;
            case 7:
                a.setImageResource(R.drawable.waa);
                korrekteAntwort = tierkreiszeichen[6];
                break;
            case 8:
                a.setImageResource(R.drawable.sko);
                korrekteAntwort = tierkreiszeichen[7];
                break;
            case 9:
                a.setImageResource(R.drawable.sch);
                korrekteAntwort = tierkreiszeichen[8];
                break;
            case 10:
                a.setImageResource(R.drawable.ste);
                korrekteAntwort = tierkreiszeichen[9];
                break;
            case 11:
                a.setImageResource(R.drawable.was);
                korrekteAntwort = tierkreiszeichen[10];
                break;
            case 12:
                a.setImageResource(R.drawable.fis);
                korrekteAntwort = tierkreiszeichen[11];
                break;
        }
        TextView b = findViewById(R.id.da4_textview_b);
        // Runs after the switch, so it shows the answer chosen for this image.
        b.setText(korrekteAntwort);
        TextView c = findViewById(R.id.da4_textview_c);
        c.setText(getResources().getString(R.string.da6_text_c));
    }

    /**
     * Fills the list in array order, so position k is entry k. No clear is done, and onCreate is
     * the only caller.
     */
    private void createQuoteList() {

        // In Ressourcendatei arrays.xml sind die Listeninhalte definiert
        String[] dreiWorte = getResources().getStringArray(R.array.da_array_tkz3worte);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // toDo This code needs to be cleaned up and made less hard coded

        // Create the Quote objects and add them to the quote list
        Quote quote1 = new Quote(dreiWorte[0], tierkreiszeichen[0]);
        mQuoteList.add(quote1);

        Quote quote2 = new Quote(dreiWorte[1], tierkreiszeichen[1]);
        mQuoteList.add(quote2);

        Quote quote3 = new Quote(dreiWorte[2], tierkreiszeichen[2]);
        mQuoteList.add(quote3);

        Quote quote4 = new Quote(dreiWorte[3], tierkreiszeichen[3]);
        mQuoteList.add(quote4);

        Quote quote5 = new Quote(dreiWorte[4], tierkreiszeichen[4]);
        mQuoteList.add(quote5);

        Quote quote6 = new Quote(dreiWorte[5], tierkreiszeichen[5]);
        mQuoteList.add(quote6);

        Quote quote7 = new Quote(dreiWorte[6], tierkreiszeichen[6]);
        mQuoteList.add(quote7);

        Quote quote8 = new Quote(dreiWorte[7], tierkreiszeichen[7]);
        mQuoteList.add(quote8);

        Quote quote9 = new Quote(dreiWorte[8], tierkreiszeichen[8]);
        mQuoteList.add(quote9);
        Quote quote10 = new Quote(dreiWorte[9], tierkreiszeichen[9]);
        mQuoteList.add(quote10);

        Quote quote11 = new Quote(dreiWorte[10], tierkreiszeichen[10]);
        mQuoteList.add(quote11);

        Quote quote12 = new Quote(dreiWorte[11], tierkreiszeichen[11]);
        mQuoteList.add(quote12);
    }

    /**
     * Binds a ListAdapter to the ListView
     */
    private void bindAdapterToListView() {
        QuoteAdapter adapter = new QuoteAdapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.da4_listview);
        mQuoteListView.setAdapter(adapter);
    }

    // Programmcode zur Überprüfung, ob die ausgewählte Antwort auch korrekt ist

    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mQuoteList directly, which is valid because the adapter wraps
                // this same list.
                Quote quote = mQuoteList.get(position);
                String quoteAntwort = quote.getQuoteAntwort();

                // Wenn korrekt wurde geantwortet, wird dem User mit einem AlertDialog bestätigt,
                // dass er korrekt geantwortet hat und die korrekte Antwort wird angezeigt
                if (korrekteAntwort.equals(quoteAntwort)) {

                    AlertDialog.Builder aldialog = new AlertDialog.Builder(Da8_TKZActivity.this);
                    aldialog.setTitle(R.string.alertdialog_richtig);
                    aldialog.setMessage(getResources().getString(R.string.da8_alertdialog_bestaetigung) + " " + korrekteAntwort);

                    // Der User auswählen auch das nächste Symbol ansehen (Positive Button)
                    // oder zur Wortsuche übergehen (Neutral Button)
                    aldialog.setPositiveButton(R.string.da8_alertdialog_zuworten, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Draws a new image only. The list is kept, and the same image may
                            // come up again.
                            setzeText();
                        }
                    });

                    aldialog.setNeutralButton(R.string.da7_alertdialog_vonworten, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Starts the text-to-symbol exercise without finishing this one, so
                            // Back returns here.
                            Intent myIntent = new Intent(Da8_TKZActivity.this, Da7_TKZActivity.class);
                            startActivity(myIntent);
                        }
                    });

                    AlertDialog meindialog = aldialog.create();
                    meindialog.show();
                    // Mit einem Toast wird dem User dezent gezeigt, dass nicht korrekt geantwortet wurde
                }
                else {
                    // Zusammenfügen des vordefinierten Textes und der gewählten Antwort
                    String hinweistext = getResources().getString(R.string.da8_alertdialog_toast) + " " + quoteAntwort;
                    // A wrong answer only shows a toast. The task stays, and the user can try
                    // again.
                    Toast.makeText(getApplicationContext(), hinweistext, Toast.LENGTH_LONG).show();
                }

            }
        };

        // Attach the click listener to the ListView
        mQuoteListView.setOnItemClickListener(clickListener);
    }
}
