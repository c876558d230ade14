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
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Practice mode without scoring. A correct tap offers another task or moves on to Da4_TKZActivity.
 * A wrong tap only shows a toast, and the task stays open for another try.
 */
public class Da3_TKZActivity extends AppCompatActivity {
    private ListView mQuoteListView; // Refers to the ListView resource in the UI
    private final List<Quote> mQuoteList = new ArrayList<>(); // List to hold the quotes
    private String korrekteAntwort = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da3_activity_tkz);
        Toolbar myToolBar = findViewById(R.id.da3_toolbar_tkz);
        setSupportActionBar(myToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setTitle(R.string.da3_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Sets korrekteAntwort, which is empty until here and then matches no item.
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
        // da_array_tkztext and d_array_tkz are read at the same index. They must be in the same
        // order and hold at least 12 entries each.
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
        // Text der Antwort
        String quoteDbString[] = getResources().getStringArray(R.array.d_array_tkz);
        // Text der quote
        String quoteAstroString1[] = getResources().getStringArray(R.array.d_array_tkz);
        // Both constructor arguments come from d_array_tkz at the same index, and list position
        // equals array index. There is no clear(), because this runs only once from onCreate.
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
             * Bei Klick auf ein Listenelement wird die Antwort geprüft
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
                if(korrekteAntwort.equals(quoteAntwort)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da3_TKZActivity.this);
                    // Set the title.
                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(getResources().getString(R.string.da3_alertdialog_bestaetigung)+ " "+korrekteAntwort);
                    //Weiter mit Fragen:
                    builder.setPositiveButton(R.string.da3_alertdialog_vomtext,
                            new DialogInterface.OnClickListener() {
                                // OnClick-Funktion for the button
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only picks a new task. The list, adapter and listener from
                                    // onCreate stay in place.
                                    setzeText();
                                }
                            });
                    //zu der nächsten Activity:
                    builder.setNeutralButton(R.string.da4_alertdialog_zumtext,
                            new DialogInterface.OnClickListener() {
                                // OnClick-Funktion for the button
                                public void onClick(DialogInterface dialog, int which) {
                                    // Starts Da4_TKZActivity without finishing this one, so Back
                                    // returns here.
                                    startActivity(new Intent(Da3_TKZActivity.this, Da4_TKZActivity.class));
                                }

                            });
                    // Get the AlertDialog from create()
                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
                else{
                    // A wrong tap shows no dialog and keeps the current task.
                    String toastMessage
                            = getResources().getString(R.string.da3_alertdialog_toast) + " " +  quoteAntwort;
                    // Display a toast message on the screen
                    Toast.makeText(getApplicationContext(),
                            toastMessage, Toast.LENGTH_LONG).show();
                }
            }
        };

        // Attach the listener to the ListView
        mQuoteListView.setOnItemClickListener(adapterViewListener);
    }
}
