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

/**
 * Scored quiz of five rounds. A round earns its point only if no wrong tap came before the correct
 * one. After round 5 the total, 0..5, goes to Da4_statTKZActivity as a String extra.
 */
public class Da3_statTKZActivity extends AppCompatActivity {
    private ListView mQuoteListView; // Refers to the ListView resource in the UI
    private final List<Quote> mQuoteList = new ArrayList<>(); // List to hold the quotes
    private String korrekteAntwort = "";
    private String aufgabe = "";
    /**
     * Defaults to 0. The first aufgabenfolge call makes it 1, so the rounds run 1..5.
     */
    private int durchlauf;
    private String textdurchlauf = "";
    private int punkte = 0;
    private boolean punktZaehlen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Shares the layout and view ids with Da3_TKZActivity.
        setContentView(R.layout.da3_activity_tkz);
        Toolbar myToolBar = findViewById(R.id.da3_toolbar_tkz);
        setSupportActionBar(myToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setTitle(R.string.da3_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        aufgabenfolge();
    } // end of on create

    /**
     * Starts one round: it advances the counter, re-arms scoring, picks a task and rebuilds the
     * list, adapter and listener.
     */
    private void aufgabenfolge(){
        durchlauf++;
        punktZaehlen = true;
        setzeText();
        createQuoteList(); // Create the list of quotes from the resource string-array
        bindAdapterToListView(); // Bind the list of quote data to the ListView
        registerListViewClickListener(); // Register a click listener on the ListView items
    }
    //Der Text der aktuellen Aufgabe wird gesetzt.
    private void setzeText(){
        // nextInt(12) yields 0..11, and after ++ and -1 the index is again 0..11.
        int zufallszahl = new Random().nextInt(12);
        zufallszahl++;

        TextView tvDatkz = findViewById(R.id.da3_textview_a);
        // Read at the same index as d_array_tkz below, so both arrays must be in the same order
        // with at least 12 entries.
        String[] daArray = getResources().getStringArray(R.array.da_array_tkztext);
        tvDatkz.setText(daArray[zufallszahl-1]);
        String[] d2Array = getResources().getStringArray(R.array.d_array_tkz); // an array of strings
        korrekteAntwort = d2Array[zufallszahl-1];
        TextView tvBAstro = findViewById(R.id.da3_textview_b); // Refers to an individual view in the UI
        tvBAstro.setText(getResources().getString(R.string.da3_text_b));
    }

    /**
     * Creates the list of quotes using the quote resource arrays
     * Füllt eine ArrayList mit den von den Resourcen-Arrays gelieferten Werten.
     */
    private void createQuoteList() {
        // Cleared because this runs every round. Without it the list would grow by twelve items
        // per round.
        mQuoteList.clear();
        // Text der Antwort
        String quoteDbString[] = getResources().getStringArray(R.array.d_array_tkz);
        // Text der quote
        String quoteAstroString1[] = getResources().getStringArray(R.array.d_array_tkz);
        Quote widder = new Quote(quoteDbString[0],quoteAstroString1[0]);
        mQuoteList.add(widder); // adding a quote to the list
        Quote stier = new Quote(quoteDbString[1],quoteAstroString1[1]);
        mQuoteList.add(stier); // adding a quote to the list
        Quote zwillinge = new Quote(quoteDbString[2],quoteAstroString1[2]);
        mQuoteList.add(zwillinge); // adding a quote to the list
        Quote krebs = new Quote(quoteDbString[3],quoteAstroString1[3]);
        mQuoteList.add(krebs); // adding a quote to the list
        Quote loewe = new Quote(quoteDbString[4],quoteAstroString1[4]);
        mQuoteList.add(loewe); // adding a quote to the list
        Quote jungfrau = new Quote(quoteDbString[5],quoteAstroString1[5]);
        mQuoteList.add(jungfrau);
        Quote waage = new Quote(quoteDbString[6],quoteAstroString1[6]);
        mQuoteList.add(waage);
        Quote skorpion = new Quote(quoteDbString[7],quoteAstroString1[7]);
        mQuoteList.add(skorpion);
        Quote schuetze = new Quote(quoteDbString[8],quoteAstroString1[8]);
        mQuoteList.add(schuetze);
        Quote steinbock = new Quote(quoteDbString[9],quoteAstroString1[9]);
        mQuoteList.add(steinbock);
        Quote wassermann = new Quote(quoteDbString[10],quoteAstroString1[10]);
        mQuoteList.add(wassermann);

        Quote fische = new Quote(quoteDbString[11],quoteAstroString1[11]);
        mQuoteList.add(fische);
    }

    /**
     * Binds the Array Adapter to the ListView.
     */
    private void bindAdapterToListView() {
        // Create the Array Adapter bound to the activity and the list of quotes
        QuoteAdapter adapter
                = new QuoteAdapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.da3_listview);
        mQuoteListView.setAdapter(adapter);
    }

    /**
     * Registers a method to be executed when an item in the ListView is clicked
     * Methode wird ausgeführt, wenn ein Element im Liste(ListView) angeklikt wird.
     */
    private void registerListViewClickListener() {

        AdapterView.OnItemClickListener adapterViewListener
                = new AdapterView.OnItemClickListener() {

            /**
             * Dialog wird bei Klick auf ein Listenelement angezeigt
             * @param parent      The AdapterView where the click happened
             * @param view        The view within the AdapterView that was clicked
             * @param position    The position of the view in the list
             * @param id          The row id of the item that was clicked
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Get the quote for the position clicked
                Quote quote = mQuoteList.get(position);
                String quoteAntwort = quote.getQuoteAntwort();
                String korrektheit = getResources().getString(R.string.da1_alertdialog_bestaetigung);
                // Number of the following round for the button label. Example: durchlauf 1 gives
                // "2".
                int ausgabe = durchlauf + 1;
                textdurchlauf = Integer.toString(ausgabe);
                String auswahl = getResources().getString(R.string.alertdialog_next)
                        + " "  + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);
                if(korrekteAntwort.equals(quoteAntwort)){
                    if(punktZaehlen){
                        // Ein Punkt zählt nur, wenn die Aufgabe nicht zuvor falsch beantwortet wurde.
                        punkte = punkte + 1;
                        punktZaehlen = false;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da3_statTKZActivity.this);
                    // Set the title.
                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(korrektheit+ " "+ korrekteAntwort);
                    builder.setPositiveButton(auswahl,
                            new DialogInterface.OnClickListener() {
                                // OnClick-Funktion for the button
                                public void onClick(DialogInterface dialog, int which) {
                                    // Rounds 1..4 continue. After round 5 the total goes on to
                                    // Da4_statTKZActivity.
                                    if(durchlauf < 5){
                                        aufgabenfolge();
                                    }
                                    else{
                                        String punktzahl = Integer.toString(punkte);
                                        Intent i=new Intent(Da3_statTKZActivity.this, Da4_statTKZActivity.class);
                                        // Sent as a String because Da4_statTKZActivity reads it
                                        // with getStringExtra and parseInt.
                                        i.putExtra(Da4_statTKZActivity.EXTRA_PUNKTE, punktzahl);
                                        startActivity(i);
                                    }
                                }
                            });
                    // Get the AlertDialog from create()
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
                else{
                    // A wrong tap forfeits this round's point even if the correct item is tapped
                    // afterwards.
                    punktZaehlen = false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da3_statTKZActivity.this);
                    // Set the title.
                    builder.setTitle(R.string.alertdialog_falsch);
                    String verneinung = getResources().getString(R.string.alertdialog_verneinung);
                    String richtigeAntwort = korrektheit + " " + korrekteAntwort + " " + verneinung;
                    builder.setMessage(richtigeAntwort + " "+ quoteAntwort);

                    builder.setPositiveButton(auswahl,
                            new DialogInterface.OnClickListener() {
                                // OnClick-Funktion for the button
                                public void onClick(DialogInterface dialog, int which) {
                                    if(durchlauf < 5){
                                        aufgabenfolge();
                                    }
                                    else{
                                        String punktzahl = Integer.toString(punkte);
                                        Intent i=new Intent(Da3_statTKZActivity.this, Da4_statTKZActivity.class);
                                        i.putExtra(Da4_statTKZActivity.EXTRA_PUNKTE, punktzahl);
                                        startActivity(i);
                                    }
                                }
                            });
                    // Get the AlertDialog from create()
                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
            }
        };

        // Attach the listener to the ListView
        mQuoteListView.setOnItemClickListener(adapterViewListener);
    }
}
