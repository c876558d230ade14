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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Da7_statTKZActivity extends AppCompatActivity {

    // Member variables
    private final List<Quote> mQuoteList = new ArrayList<>();
    private String korrekteAntwort = "";
    private String aufgabe = "";
    private String textdurchlauf = "";
    /**
     * durchlauf and punkte live only in this instance. If the activity is recreated, they start
     * again at zero.
     */
    private int durchlauf;
    private int punkte;
    // Nur die erste Antwort einer Aufgabe zählt für die Punkte
    private boolean ersteAntwort;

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
        aufgabenfolge();
    }

    // Programmteil für die Aufgabenfolge

    private void aufgabenfolge() {
        // Incremented before the task is set up, so durchlauf equals the number of the task on
        // screen: 1 for the first, 5 for the last.
        durchlauf++;
        // Reset for every task, so only the first tap of each task can score.
        ersteAntwort = true;
        setzeText();
        createQuoteList();
        // A new adapter and a new listener are set for every task, and setOnItemClickListener
        // replaces the previous listener.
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
        // Each task is drawn independently, so the same text may appear more than once in the five
        // tasks.
        int zufallszahl = zufall.nextInt(12) + 1;
        TextView a = findViewById(R.id.da3_textview_a);
        String[] texte = getResources().getStringArray(R.array.da_array_tkz3worte);
        a.setText(texte[zufallszahl - 1]);
        String[] zeichen = getResources().getStringArray(R.array.d_array_tkz);
        korrekteAntwort = zeichen[zufallszahl - 1];
        TextView b = findViewById(R.id.da3_textview_b);
        b.setText(getResources().getString(R.string.da7_text_b));
    }

    /**
     * Runs once per task. The clear below is needed because aufgabenfolge calls this again each
     * round. Without it the list would grow by twelve entries per task.
     */
    private void createQuoteList() {

        // In Ressourcendatei arrays.xml sind die Listeninhalte definiert
        String[] namen = getResources().getStringArray(R.array.d_array_tkz);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // toDo This code needs to be cleaned up and made less hard coded

        mQuoteList.clear();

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
                Quote quote = mQuoteList.get(position);
                String quoteAntwort = quote.getQuoteAntwort();

                // Generierung der Ausgabe im AlertDialog
                String bestaetigung = getResources().getString(R.string.da1_alertdialog_bestaetigung);
                // Used only for the button label: after task 2 it reads 3. durchlauf itself is
                // advanced in aufgabenfolge.
                int nextdurchlauf = durchlauf + 1;
                textdurchlauf = Integer.toString(nextdurchlauf);
                String altext = getResources().getString(R.string.alertdialog_next) + " " + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);

                if (korrekteAntwort.equals(quoteAntwort)) {
                    // A wrong tap sets ersteAntwort to false. A later correct tap in the same
                    // task, after the dialog is dismissed, then adds no point, so punkte ranges
                    // from 0 to 5.
                    if (ersteAntwort) {
                        punkte = punkte + 1;
                        ersteAntwort = false;
                    }
                    AlertDialog.Builder aldialog = new AlertDialog.Builder(Da7_statTKZActivity.this);
                    aldialog.setTitle(R.string.alertdialog_richtig);
                    aldialog.setMessage(bestaetigung + " " + korrekteAntwort);

                    aldialog.setPositiveButton(altext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Five tasks in total. While durchlauf is 1 to 4 the next task
                            // follows, and after task 5 the score is handed on.
                            if (durchlauf < 5) {
                                aufgabenfolge();
                            } else {
                                String punkteausgabe = Integer.toString(punkte);
                                Intent myIntent = new Intent(Da7_statTKZActivity.this, Da8_statTKZActivity.class);
                                // The score is sent as a String, for example "3". The receiving
                                // activity must read it as a String.
                                myIntent.putExtra(Da8_statTKZActivity.EXTRA_PUNKTE, punkteausgabe);
                                startActivity(myIntent);
                            }
                        }
                    });

                    AlertDialog meindialog = aldialog.create();
                    meindialog.show();
                } else {
                    ersteAntwort = false;
                    AlertDialog.Builder aldialog = new AlertDialog.Builder(Da7_statTKZActivity.this);
                    aldialog.setTitle(R.string.alertdialog_falsch);
                    String verneinung = getResources().getString(R.string.alertdialog_verneinung);
                    String falsch_intext = bestaetigung + " " + korrekteAntwort + " " + verneinung;
                    aldialog.setMessage(falsch_intext + " " + quoteAntwort);

                    aldialog.setPositiveButton(altext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (durchlauf < 5) {
                                aufgabenfolge();
                            } else {
                                String punkteausgabe = Integer.toString(punkte);
                                Intent myIntent = new Intent(Da7_statTKZActivity.this, Da8_statTKZActivity.class);
                                myIntent.putExtra(Da8_statTKZActivity.EXTRA_PUNKTE, punkteausgabe);
                                startActivity(myIntent);
                            }
                        }
                    });

                    AlertDialog meindialog = aldialog.create();
                    meindialog.show();
                }
            }
        };

        // Attach the click listener to the ListView
        mQuoteListView.setOnItemClickListener(clickListener);
    }
}
