/*
 * Runs an open-ended practice quiz. A random entry of a keyword array is shown as text, and the
 * user picks the matching entry of d_array_tkz from a twelve-row list. onCreate draws the task,
 * fills mQuoteList, binds it through QuoteAdapter and installs the listener, which compares the
 * pick with the korrekteAntwort set by setzeText. A right pick opens a dialog offering a new task
 * or a switch to Da6_TKZActivity. A wrong pick shows a toast and leaves the task open.
 */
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

public class Da5_TKZActivity extends AppCompatActivity {

    private final List<Quote> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;
    private String korrekteAntwort = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the da3 layout, so every view lookup below must take da3 ids.
        setContentView(R.layout.da3_activity_tkz);

        Toolbar toolbar = findViewById(R.id.da3_toolbar_tkz);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.da5_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

            setzeText();
            createQuoteList();
            bindAdapterToListView();
            registerListViewClickListener();
        }


    //----------------Methode zur Generierung der Text-Views------------------
    private void setzeText() {

        // Vorgehen: Über den zufälligen Wert erst die Antwort auslesen und dann die
        // Aufgabe erzeugen.


        Random random = new Random();
        int zufallsZahl = random.nextInt(12) + 1;

        TextView textview_a = findViewById(R.id.da3_textview_a); //aktualisiert das aktuelle TextView A
        String[] aufgabentext = getResources().getStringArray(R.array.da_array_tkzstichworte);

        // Shifts 1 to 12 back to the array index 0 to 11; for example, 1 gives position 0.
        int position = zufallsZahl-1;
        textview_a.setText(aufgabentext[position]);

        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);
        // Both arrays are read at the same position, so keyword entry i must belong to entry i
        // here, and each array needs at least twelve entries.
        korrekteAntwort = tierkreiszeichen[position];

        TextView textview_b = findViewById(R.id.da3_textview_b); //aktualisiert das aktuelle TextView B
        textview_b.setText(getResources().getString(R.string.da3_text_b));

    }


    //--------------Methode, um die Quote-Liste zu erzeugen-------------------
    private void createQuoteList() {

        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // Each Quote carries the same text in both fields, so whichever field getQuoteAntwort
        // returns, it equals the entry drawn as answer.
        Quote first = new Quote(tierkreiszeichen[0], tierkreiszeichen[0]);
        mQuoteList.add(first);
        Quote second = new Quote(tierkreiszeichen[1], tierkreiszeichen[1]);
        mQuoteList.add(second);
        Quote third= new Quote(tierkreiszeichen[2], tierkreiszeichen[2]);
        mQuoteList.add(third);
        Quote fourth = new Quote(tierkreiszeichen[3], tierkreiszeichen[3]);
        mQuoteList.add(fourth);
        Quote fifth = new Quote(tierkreiszeichen[4], tierkreiszeichen[4]);
        mQuoteList.add(fifth);
        Quote sixth = new Quote(tierkreiszeichen[5], tierkreiszeichen[5]);
        mQuoteList.add(sixth);
        Quote seventh = new Quote(tierkreiszeichen[6], tierkreiszeichen[6]);
        mQuoteList.add(seventh);
        Quote eighth= new Quote(tierkreiszeichen[7], tierkreiszeichen[7]);
        mQuoteList.add(eighth);
        Quote ninth = new Quote(tierkreiszeichen[8], tierkreiszeichen[8]);
        mQuoteList.add(ninth);
        Quote tenth = new Quote(tierkreiszeichen[9], tierkreiszeichen[9]);
        mQuoteList.add(tenth);
        Quote eleventh = new Quote(tierkreiszeichen[10], tierkreiszeichen[10]);
        mQuoteList.add(eleventh);
        Quote twelth = new Quote(tierkreiszeichen[11], tierkreiszeichen[11]);
        mQuoteList.add(twelth);

    }

    //-----------Methode zum Verbinden Adapter mit ListView-------------------
    private void bindAdapterToListView() {
        // The adapter is built over mQuoteList, so row positions follow the list order.
        QuoteAdapter adapter = new QuoteAdapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.da3_listview);
        mQuoteListView.setAdapter(adapter);
    }

    //--Methode zum Auswerten der Eingaben und Stellen des AlertDialog-Fensters--
    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener mListViewClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes mQuoteList directly; for example, the first row maps to the
                // entry from index 0.
                Quote selectedQuote = mQuoteList.get(position);
                String selected = selectedQuote.getQuoteAntwort();

                // Plain string equality against the text stored in korrekteAntwort by setzeText.
                if (korrekteAntwort.equals(selected)) {

                    //----------- Wenn die Antwort korrekt ist------------

                    //Bestätigungsdialog mit zwei Wahlmöglichkeiten
                    String bestaetigung = getResources().getString(R.string.da5_alertdialog_bestaetigung);
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da5_TKZActivity.this);
                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(bestaetigung + " " + korrekteAntwort);
                    builder.setPositiveButton(R.string.da5_alertdialog_vonworten, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Draws a new keyword only; the twelve-row list stays as built in
                            // onCreate.
                            setzeText();
                        }
                    });
                    builder.setNeutralButton(R.string.da6_alertdialog_zuworten, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens Da6_TKZActivity without finishing this one, so Back returns
                            // here.
                            Intent intent = new Intent(Da5_TKZActivity.this, Da6_TKZActivity.class);
                            startActivity(intent);
                        }
                    });

                    builder.create().show();

                } else {
                    //-----------Wenn die Antwort nicht korrekt ist------------

                    //Erzeugung einer Toast-Nachricht
                    String gewaehlt = getResources().getString(R.string.da5_alertdialog_toast);
                    String toast = gewaehlt + " " + selected;
                    // korrekteAntwort stays unchanged, so the user can retry on the same keyword.
                    Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_LONG).show();

                } //-----End if/else-Verzweigung-----------------------
            } // - End onItemClick-Methode
        }; // - End AdapterView.OnItemClickListener
        mQuoteListView.setOnItemClickListener(mListViewClickListener);
    }

} // ============================== E N D E von Da5_TKZ ==============================
