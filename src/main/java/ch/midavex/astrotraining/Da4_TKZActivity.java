/*
 * Runs an open-ended practice quiz. A random picture is shown with its answer string, and the user
 * picks the matching entry from a twelve-row list. onCreate draws the task with setzeText, fills
 * mQuoteList, binds it through QuoteCa2Adapter and installs the click listener. korrekteAntwort is
 * the only state shared between drawing a task and checking a click. A right pick opens a dialog
 * offering a new task or a switch to Da3_TKZActivity; a wrong pick only shows a toast, so the same
 * task stays open.
 */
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
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*############################################################################
    Diese Klasse zeigt ein zufälliges TK-Symbol zusammen mit dem zugehörigen
    Sternzeichen an; der Benutzer wählt aus der Liste den passenden TK-Text.
    Die Liste wird über die Datenklasse Quote und den QuoteCa2Adapter
    dargestellt.
#############################################################################*/
public class Da4_TKZActivity extends AppCompatActivity {

    /**
     * Filled once in createQuoteList and never cleared here. Row positions of the ListView index
     * straight into it, so its order must match what the adapter shows.
     */
    private final List<Quote> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;
    /**
     * Answer string of the task on screen. setzeText overwrites it and the click listener compares
     * the picked row against it; it stays empty until the first setzeText call.
     */
    private String korrekteAntwort = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da4_activity_tkz);

        Toolbar toolbar = findViewById(R.id.da4_toolbar_tkz);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.da4_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Draws the first task, so korrekteAntwort is set before the user can click. The list and
        // listener set up below do not depend on it.
        setzeText();
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }


    //----------------Methode zur Generierung der Text-Views------------------
    private void setzeText() {

        // Vorgehen: Über den zufälligen Wert erst das Bild einsetzen, dann die
        // Antwort auslesen. In Text-View B steht das Sternzeichen, in Text-
        // View C die Zusatz-Information.

        Random random = new Random();
        // nextInt(12) yields 0 to 11, so the +1 gives 1 to 12 and every value hits exactly one
        // switch case; for example, 0 becomes case 1.
        int zufallsZahl = random.nextInt(12) + 1;
        ImageView image = findViewById(R.id.da4_imageview_a);
        // The array needs at least twelve entries, or the higher cases throw
        // ArrayIndexOutOfBoundsException.
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // Case n pairs one drawable with tierkreiszeichen[n-1]; for example, 3 sets zwi and the
        // third array entry. The case order must follow the array order also used by
        // createQuoteList, or picture and expected answer drift apart.
        switch (zufallsZahl) { //diese Abfragelogik wählt das passende Bild und die Antwort
            case 1:
                image.setImageResource(R.drawable.wid);
                korrekteAntwort = tierkreiszeichen[0];
                break;
            case 2:
                image.setImageResource(R.drawable.sti);
                korrekteAntwort = tierkreiszeichen[1];
                break;
            case 3:
                image.setImageResource(R.drawable.zwi);
                korrekteAntwort = tierkreiszeichen[2];
                break;
            case 4:
                image.setImageResource(R.drawable.kre);
                korrekteAntwort = tierkreiszeichen[3];
                break;
            case 5:
                image.setImageResource(R.drawable.loe);
                korrekteAntwort = tierkreiszeichen[4];
                break;
            case 6:
                image.setImageResource(R.drawable.jun);
                korrekteAntwort = tierkreiszeichen[5];
                break;
            case 7:
                image.setImageResource(R.drawable.waa);
                korrekteAntwort = tierkreiszeichen[6];
                break;
            case 8:
                image.setImageResource(R.drawable.sko);
                korrekteAntwort = tierkreiszeichen[7];
                break;
            case 9:
                image.setImageResource(R.drawable.sch);
                korrekteAntwort = tierkreiszeichen[8];
                break;
            case 10:
                image.setImageResource(R.drawable.ste);
                korrekteAntwort = tierkreiszeichen[9];
                break;
            case 11:
                image.setImageResource(R.drawable.was);
                korrekteAntwort = tierkreiszeichen[10];
                break;
            case 12:
                image.setImageResource(R.drawable.fis);
                korrekteAntwort = tierkreiszeichen[11];
                break;
        }

        TextView textview_b = findViewById(R.id.da4_textview_b); //aktualisiert das aktuelle TextView B
        textview_b.setText(korrekteAntwort);

        TextView textview_c = findViewById(R.id.da4_textview_c); //aktualisiert das aktuelle TextView C
        textview_c.setText(getResources().getString(R.string.da4_text_c));

    }


    //--------------Methode, um die Quote-Liste zu erzeugen-------------------
    private void createQuoteList() {

        // Both arrays are read by the same indices 0 to 11, so they must be parallel and hold at
        // least twelve entries each. Entry i of the list pairs texte[i] with tierkreiszeichen[i].
        String[] texte = getResources().getStringArray(R.array.da_array_tkztext);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // Rows are added in array order, which is the order the click listener relies on when it
        // maps a row position back to a Quote.
        Quote widder = new Quote(texte[0], tierkreiszeichen[0]);
        mQuoteList.add(widder);
        Quote stier = new Quote(texte[1], tierkreiszeichen[1]);
        mQuoteList.add(stier);
        Quote zwillinge = new Quote(texte[2], tierkreiszeichen[2]);
        mQuoteList.add(zwillinge);
        Quote krebs = new Quote(texte[3], tierkreiszeichen[3]);
        mQuoteList.add(krebs);
        Quote loewe = new Quote(texte[4], tierkreiszeichen[4]);
        mQuoteList.add(loewe);
        Quote jungfrau = new Quote(texte[5], tierkreiszeichen[5]);
        mQuoteList.add(jungfrau);
        Quote waage = new Quote(texte[6], tierkreiszeichen[6]);
        mQuoteList.add(waage);
        Quote skorpion = new Quote(texte[7], tierkreiszeichen[7]);
        mQuoteList.add(skorpion);
        Quote schuetze = new Quote(texte[8], tierkreiszeichen[8]);
        mQuoteList.add(schuetze);
        Quote steinbock = new Quote(texte[9], tierkreiszeichen[9]);
        mQuoteList.add(steinbock);
        Quote wassermann = new Quote(texte[10], tierkreiszeichen[10]);
        mQuoteList.add(wassermann);
        Quote fische = new Quote(texte[11], tierkreiszeichen[11]);
        mQuoteList.add(fische);

    }

    //-----------Methode zum Verbinden Adapter mit ListView-------------------
    private void bindAdapterToListView() {
        // The adapter is built over mQuoteList itself, so the rows shown and the positions
        // reported to the click listener follow that list.
        QuoteCa2Adapter adapter = new QuoteCa2Adapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.da4_listview);
        mQuoteListView.setAdapter(adapter);
    }

    //--Methode zum Auswerten der Eingaben und Stellen des AlertDialog-Fensters--
    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener mListViewClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position comes from the ListView and indexes mQuoteList directly; for example,
                // tapping the third row yields the entry built from index 2.
                Quote selectedQuote = mQuoteList.get(position);
                String selected = selectedQuote.getQuoteAntwort();

                // Plain string equality: a pick is right only when its answer text equals the one
                // drawn in setzeText, so two entries with identical text would both count as
                // correct.
                if (korrekteAntwort.equals(selected)) {

                    //----------- Wenn die Antwort korrekt ist------------

                    //Bestätigungsdialog mit zwei Wahlmöglichkeiten
                    String bestaetigung = getResources().getString(R.string.da3_alertdialog_bestaetigung);
                    AlertDialog.Builder builder = new AlertDialog.Builder(Da4_TKZActivity.this);
                    builder.setTitle(R.string.alertdialog_richtig);
                    builder.setMessage(bestaetigung + " " + korrekteAntwort);
                    builder.setPositiveButton(R.string.da4_alertdialog_zumtext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Draws a new task but keeps the list and listener, since the twelve
                            // rows are the same for every task.
                            setzeText();
                        }
                    });
                    builder.setNeutralButton(R.string.da3_alertdialog_vomtext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the other exercise without finishing this activity, so Back
                            // returns here.
                            Intent intent = new Intent(Da4_TKZActivity.this, Da3_TKZActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();

                } else {
                    //-----------Wenn die Antwort nicht korrekt ist------------

                    //Erzeugung einer Toast-Nachricht
                    String gewaehlt = getResources().getString(R.string.da4_alertdialog_toast);
                    String toast = gewaehlt + " " + selected;
                    // The wrong case leaves korrekteAntwort unchanged, so the user can try again
                    // on the same task.
                    Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_LONG).show();

                } //-----End if/else-Verzweigung-----------------------
            } // - End onItemClick-Methode
        }; // - End AdapterView.OnItemClickListener
        mQuoteListView.setOnItemClickListener(mListViewClickListener);
    }

} // ============================== E N D E von Da4_TKZActivity ==============================
