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
import java.util.List;
import java.util.Random;

/**
 * Quiz of five scored rounds. It continues a point count passed in through EXTRA_PUNKTE. At the
 * end it stores the best result scaled by ten and opens Da9_statActivity.
 */
public class Da2_statTKZActivity extends AppCompatActivity {
    /**
     * Intent extra key. The value must be a decimal String, not an int, because onCreate reads it
     * with getStringExtra and Integer.parseInt. A missing or non-numeric String makes parseInt
     * throw NumberFormatException.
     */
    public static final String EXTRA_PUNKTE = "ch.midavex.astrotraining.EXTRA_PUNKTE";
    private ListView mQuoteListView; // Refers to the ListView resource in the UI
    private final List<Quote3> mQuoteList = new ArrayList<>(); // List to hold the quotes
    private String korrekteAntwort = "";
    /**
     * Starts at 5, so the first aufgabenfolge call makes it 6 and the rounds run 6 to 10. The
     * checks against 9 and 10 below depend on this start value.
     */
    private int durchlauf = 5;
    private String textdurchlauf = "";
    /**
     * Incoming points plus at most one per round here. Example: 3 incoming and 4 correct rounds
     * give 7.
     */
    private int punkte = 0;
    /**
     * True until this round's point has been counted.
     */
    private boolean punktZaehlen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.da2_activity_tkz);
        Toolbar myToolBar = findViewById(R.id.da2_toolbar_tkz);
        setSupportActionBar(myToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setTitle(R.string.da2_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
// Hole das Intent, der diese ausführende Aktivität gestartet hat
        Intent intent = getIntent();
        // Prüfe, ob das Intent-Objekt eine Zusatzinformation hat
        if (intent != null
                && intent.hasExtra(EXTRA_PUNKTE)) {
            // get number of points from previous activity
            punkte = Integer.parseInt(intent.getStringExtra(EXTRA_PUNKTE));
        }
        aufgabenfolge();
    } // end of on create

    /**
     * Starts one round: it advances the counter, re-arms scoring, picks a task and rebuilds the
     * list, adapter and listener. It runs from onCreate and from the dialog button.
     */
    private void aufgabenfolge(){
        durchlauf++;
        // Must be reset before the next tap so that each round can earn its one point.
        punktZaehlen = true;
        setzeText();
        createQuoteList(); // Create the list of quotes from the resource string-array
        bindAdapterToListView(); // Bind the list of quote data to the ListView
        registerListViewClickListener(); // Register a click listener on the ListView items
    }
    //Der Text der aktuellen Aufgabe wird gesetzt.
    private void setzeText(){
        // nextInt(12) yields 0..11. After ++ and the -1 below, the index is again 0..11, so
        // d_array_tkz needs at least 12 entries.
        int zufallszahl = new Random().nextInt(12);
        zufallszahl++;

        TextView tvDatkz = findViewById(R.id.da2_textview_a);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);
        // The shown text and the expected answer are the same entry of d_array_tkz.
        tvDatkz.setText(tierkreiszeichen[zufallszahl-1]);
        korrekteAntwort = tierkreiszeichen[zufallszahl-1];
    }

    /**
     * Creates the list of quotes using the quote resource arrays
     * Füllt eine ArrayList mit den von den Resourcen-Arrays gelieferten Werten.
     */
    private void createQuoteList() {
        // Cleared because this runs every round. Without it the list would grow by twelve items
        // per round.
        mQuoteList.clear();
        // List order follows the array index, so tap position 0..11 maps to
        // quoteDbString[position].
        String quoteDbString[] = getResources().getStringArray(R.array.d_array_tkz);
        Quote3 widder = new Quote3(quoteDbString[0],"wid");
        mQuoteList.add(widder);
        Quote3 stier = new Quote3(quoteDbString[1],"sti");
        mQuoteList.add(stier);
        Quote3 zwillinge = new Quote3(quoteDbString[2],"zwi");
        mQuoteList.add(zwillinge);
        Quote3 krebs = new Quote3(quoteDbString[3],"kre");
        mQuoteList.add(krebs);
        Quote3 loewe = new Quote3(quoteDbString[4],"loe");
        mQuoteList.add(loewe); // adding a quote to the list
        Quote3 jungfrau = new Quote3(quoteDbString[5],"jun");
        mQuoteList.add(jungfrau);
        Quote3 waage = new Quote3(quoteDbString[6],"waa");
        mQuoteList.add(waage);
        Quote3 skorpion = new Quote3(quoteDbString[7],"sko");
        mQuoteList.add(skorpion);
        Quote3 schuetze = new Quote3(quoteDbString[8],"sch");
        mQuoteList.add(schuetze);
        Quote3 steinbock = new Quote3(quoteDbString[9],"ste");
        mQuoteList.add(steinbock);
        Quote3 wassermann = new Quote3(quoteDbString[10],"was");
        mQuoteList.add(wassermann);

        Quote3 fische = new Quote3(quoteDbString[11],"fis");
        mQuoteList.add(fische);
    }

    /**
     * Binds the Array Adapter to the ListView.
     */
    private void bindAdapterToListView() {
        // Create the Array Adapter bound to the activity and the list of quotes
        QuoteDa2Adapter adapter
                = new QuoteDa2Adapter(this, mQuoteList);
        // A fresh adapter over the same mQuoteList is set each round.
        mQuoteListView = findViewById(R.id.da2_listview);
        mQuoteListView.setAdapter(adapter);
    }

    /**
     * Registers a method to be executed when an item in the ListView is clicked
     * Methode wird ausgeführt, wenn ein Element im Liste(ListView) angeklikt wird.
     */
    private void registerListViewClickListener() {

        // Registered anew each round. setOnItemClickListener keeps only the latest listener, so
        // earlier ones no longer fire.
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
                Quote3 quote = mQuoteList.get(position);
                String quoteAntwort = quote.getQuoteAntwort();
                String korrektheit = getResources().getString(R.string.da1_alertdialog_bestaetigung);
                // Number of the following round for the button label. Example: durchlauf 6 gives
                // "7".
                int ausgabe = durchlauf + 1;
                textdurchlauf = Integer.toString(ausgabe);
                String auswahl = getResources().getString(R.string.alertdialog_next)
                        + " "  + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);
                // A wrong tap leaves punktZaehlen true in this class, so a later correct tap in
                // the same round still scores.
                if(korrekteAntwort.equals(quoteAntwort)){
                    if(punktZaehlen){
                        // Pro Aufgabe wird höchstens ein Punkt gezählt.
                        punkte = punkte + 1;
                        punktZaehlen = false;
                    }
                    // durchlauf above 9 means round 10, the last one. The button then shows the
                    // unscaled point total instead of a next round number.
                    if(durchlauf > 9){
                        auswahl = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da2_statTKZActivity.this);
                    // Set the title.
                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(korrektheit+ " "+korrekteAntwort);
                    builder.setPositiveButton(auswahl,
                            new DialogInterface.OnClickListener() {
                                // OnClick-Funktion für den positiven Button
                                public void onClick(DialogInterface dialog, int which) {
                                    // Rounds below 10 continue. Round 10 writes the score and
                                    // opens the statistics screen.
                                    if(durchlauf < 10){
                                        aufgabenfolge();
                                    }
                                    else{
                                        schreibeStatistik();
                                        Intent i=new Intent(Da2_statTKZActivity.this, Da9_statActivity.class);
                                        startActivity(i);
                                    }
                                }
                            });
                    // Get the AlertDialog from create()
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
                else{
                    if(durchlauf > 9){
                        auswahl = punkte + " " + getResources().getString(R.string.alertdialog_punkte);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da2_statTKZActivity.this);
                    // Set the title.
                    builder.setTitle(R.string.alertdialog_falsch);
                    String verneinung = getResources().getString(R.string.alertdialog_verneinung);
                    String richtigeAntwort = korrektheit + " " + korrekteAntwort + " " + verneinung;
                    builder.setMessage(richtigeAntwort + " "+ quoteAntwort);

                    builder.setPositiveButton(auswahl,
                            new DialogInterface.OnClickListener() {
                                // OnClick-Funktion for the button
                                public void onClick(DialogInterface dialog, int which) {
                                    if(durchlauf < 10){
                                        aufgabenfolge();
                                    }
                                    else{
                                        // In the last round the score is written only while
                                        // punktZaehlen is still true. It is cleared first so that
                                        // a repeated tap does not call schreibeStatistik again.
                                        if(punktZaehlen) {
                                            punktZaehlen = false;
                                            schreibeStatistik();
                                            Intent i = new Intent(Da2_statTKZActivity.this, Da9_statActivity.class);
                                            startActivity(i);
                                        }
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

    /**
     * Scales punkte by ten into a local, so the field keeps the count. The result is
     * stored under "DASYMBOL" only if it beats the stored value. Example: 7 points become 70,
     * which replaces a stored 60 but not a stored 80.
     */
    private void schreibeStatistik(){
        int punkte = this.punkte * 10;
        SharedPreferences settings = getSharedPreferences("GAME", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A missing key reads as 0, so any positive first result is written.
        int daSymbol = settings.getInt("DASYMBOL", 0);
        if(punkte > daSymbol){
            editor.putInt("DASYMBOL", punkte);
        }
        // Commit the edits!
        editor.apply();
    }
}
