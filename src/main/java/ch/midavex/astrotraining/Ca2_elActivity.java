/*
 * Runs a ten-round multiple-choice quiz for the element passed in EXTRA_QUOTE_TEXT, then saves the
 * result and opens Ca3_elActivity. onCreate reads the element, shows an intro dialog and starts
 * round one through aufgabenfolge. Each call to aufgabenfolge advances durchlauf, rebuilds and
 * shuffles four choices from that round's string array, and rebinds the list and its click
 * handler. A tap compares the item's answer with aufgabe and scores at most one point per round
 * through pointPending. A right or wrong dialog follows, and its button starts the next round or,
 * after round ten, calls schreibeStatistik and launches the statistics screen.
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

/* ************************************************************************************************************************************ */
/**
 * Ca2: Aufgaben mit Mehrfachauswahl
 *
 */

public class Ca2_elActivity extends AppCompatActivity {

    //******************************************************************************
    // Konstanten
    //******************************************************************************
    public static final String EXTRA_QUOTE_TEXT = "ch.midavex.astrotraining.EXTRA_QUOTE_TEXT";
    //******************************************************************************
    // Klassenweite Variablen
    //******************************************************************************
    private final List<Quote> mQuoteList = new ArrayList<>();

    private ListView mQuoteListView;
    /**
     * Stays "" when the intent has no extra; the title, the question and the comparisons then use
     * the empty string, and schreibeStatistik stores the score under CAWASSER.
     */
    private String aufgabe = "";
    /**
     * Round counter: 0 until onCreate's first aufgabenfolge call, then 1..10. It selects the
     * round's string array and decides whether a dialog button continues the quiz or ends it.
     */
    private int durchlauf;
    /**
     * Count of scored rounds; with one point per round over ten rounds it never exceeds 10.
     */
    private int punkte;
    /**
     * True until the round's first pick. A round therefore scores at most one point, and none
     * if the correct item is tapped after a wrong one whose dialog was closed.
     */
    private boolean pointPending;
    /**
     * Scratch text reused for the intro title, the round label and the next-round number in the
     * answer dialogs.
     */
    private String textdurchlauf="";

    //******************************************************************************
    // Activity Methoden
    //******************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca2_activity_el);
        Toolbar toolbar = findViewById(R.id.ca2_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_QUOTE_TEXT)) {
                aufgabe = intent.getStringExtra(EXTRA_QUOTE_TEXT);
                if (actionBar != null){
                    actionBar.setTitle("Element "+ aufgabe);
                }
            }
        }
        // The intro title is fixed to round 1 because durchlauf is still 0 here and only
        // aufgabenfolge increments it.
        textdurchlauf = getResources().getString(R.string.ca2_durchlauf1)+" ";
        textdurchlauf += "1"+" ";
        textdurchlauf += getResources().getString(R.string.ca2_durchlauf2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(textdurchlauf);
        String infotext;
        infotext=getResources().getString(R.string.ca2_text_frage1)+" "+ aufgabe +" ";
        infotext +=getResources().getString(R.string.ca2_text_fragebe2);
        builder.setMessage(infotext);
        // The empty listener means the button only closes the dialog; AlertDialog dismisses itself
        // on a button press.
        builder.setPositiveButton(R.string.ca2_alertdialog_weiter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // show does not block, so round one's list is built and clickable behind the intro dialog
        // straight away.
        aufgabenfolge();
        }

    //******************************************************************************
    // private Methoden
    //******************************************************************************
    private void aufgabenfolge() {
        // Incrementing before anything else makes the first call produce round 1, and resetting
        // pointPending makes each new round worth a point again.
        durchlauf ++;
        pointPending=true;
        textdurchlauf = Integer.toString(durchlauf);
        textdurchlauf = getResources().getString(R.string.ca2_durchlauf1)+" "+textdurchlauf;
        textdurchlauf +=" "+getResources().getString(R.string.ca2_durchlauf2);
        TextView anzeige = findViewById(R.id.ca2_textview_a);
        anzeige.setText(textdurchlauf);
        // The list is filled and shuffled before the adapter wraps it, because the click handler
        // looks items up by position in this same shuffled list.
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }
    //******************************************************************************
    private void createQuoteList() {
        // el_09 is only a fallback that stays in place for a durchlauf outside 1..10; rounds 1 to
        // 10 each replace it below.
        String[] quotes = getResources().getStringArray(R.array.ca2_array_el_09);
        switch (durchlauf) {
            case 1:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_01);
            break;
            case 2:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_02);
            break;
            case 3:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_03);
            break;
            case 4:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_04);
            break;
            case 5:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_05);
            break;
            case 6:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_06);
            break;
            case 7:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_07);
            break;
            case 8:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_08);
            break;
            case 9:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_09);
            break;
            case 10:
                 quotes = getResources().getStringArray(R.array.ca2_array_el_10);
            break;
        }

        // Each round array needs at least five entries (index 0 for the question, 1 to 4 for the
        // choices) and c_array_el at least four, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] quoteAr = getResources().getStringArray(R.array.c_array_el);   // Elemente

        // Clearing keeps exactly the current round's four items rather than adding them to the
        // previous round's.
        mQuoteList.clear();                                                         // aufräumen

        // Quote die Auswahlmöglichkeiten

        Quote quote = new Quote(quotes[1], quoteAr[0]);
        // Choice k of the round array is paired with element k-1, so quotes[3] goes with
        // quoteAr[2]; the click handler compares the tapped item's getQuoteAntwort with aufgabe.
        mQuoteList.add(quote);
        quote = new Quote(quotes[2], quoteAr[1]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[3], quoteAr[2]);
        mQuoteList.add(quote);
        quote = new Quote(quotes[4], quoteAr[3]);
        mQuoteList.add(quote);

        TextView tit = findViewById(R.id.ca2_textview_b);
        // The question reads quotes[0], then the element, then "?".
        tit.setText(quotes[0] + " " + aufgabe +"?");
        // Shuffling after pairing changes only the display order; each text stays with its
        // element.
        Collections.shuffle(mQuoteList);
    }

    //******************************************************************************
    private void bindAdapterToListView() {
        QuoteCa2Adapter mAdapter = new QuoteCa2Adapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.ca2_listview);
        mQuoteListView.setAdapter(mAdapter);
    }

    //******************************************************************************
    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener quoteClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // position indexes mQuoteList in its shuffled order, which is the order the
                // adapter shows.
                String aw = mQuoteList.get(position).getQuoteAntwort();
                String alerttexta = getResources().getString(R.string.alertdialog_bestaetigung);
                String alerttextb = getResources().getString(R.string.alertdialog_next)+" ";
                // The button label names the following round, so a tap in round 3 offers round 4.
                // In round 10 the text is replaced below by the score.
                int naechsterDurchlauf = durchlauf+1;
                textdurchlauf = Integer.toString(naechsterDurchlauf);
                alerttextb += textdurchlauf+" ";
                alerttextb += getResources().getString(R.string.db2_durchlauf2);
                if (aufgabe.equals(aw)) {
                    if (pointPending){
                        punkte ++;
                        pointPending=false;
                    }
                    // durchlauf > 9 only in the last round, where the label shows the total
                    // instead, e.g. "7 " followed by alertdialog_punkte.
                    if (durchlauf > 9){
                        alerttextb = punkte+" ";
                        alerttextb += getResources().getString(R.string.alertdialog_punkte);
                        }
                    AlertDialog.Builder alertrichtig = new AlertDialog.Builder(Ca2_elActivity.this);
                    alertrichtig.setTitle(R.string.alertdialog_richtig);

                    // The icon is chosen by matching aufgabe against the first three element
                    // names; any other value, including the fourth name or "", gets el_wa.
                    String[] elemente = getResources().getStringArray(R.array.c_array_el);   // Elemente
                    String feu = elemente[0];
                    String erd = elemente[1];
                    String luf = elemente[2];
                    if (feu.equals(aufgabe)) {
                        alertrichtig.setIcon(R.drawable.el_fe);
                        }
                    else if (erd.equals(aufgabe)){
                            alertrichtig.setIcon(R.drawable.el_er);
                        }
                    else if (luf.equals(aufgabe)){
                            alertrichtig.setIcon(R.drawable.el_lu);
                        }
                    else{
                        alertrichtig.setIcon(R.drawable.el_wa);
                        }

                    alertrichtig.setMessage(alerttexta+" "+aw);
                    alertrichtig.setPositiveButton(alerttextb, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Before round 10 the button starts the next round; in round
                                    // 10 it saves the score and opens Ca3. Closing the dialog any
                                    // other way leaves the current round open for another tap.
                                    if (durchlauf < 10) aufgabenfolge();
                                    else {
                                        // The score is saved before Ca3 starts, and apply updates
                                        // the in-memory preferences at once, so Ca3's onCreate
                                        // sees the new value.
                                        schreibeStatistik();
                                        Intent intent = new Intent(Ca2_elActivity.this, Ca3_elActivity.class);
                                        startActivity(intent);
                                        }
                                    }
                                });
                    AlertDialog alert = alertrichtig.create();
                    alert.show();
                    }
                else{
                    // A wrong pick forfeits the round's point even if the correct item is tapped
                    // after this dialog is dismissed.
                    pointPending=false;
                    String alerttextc = alerttextb;
                    if (durchlauf > 9){
                        alerttextc = punkte+" ";
                        alerttextc += getResources().getString(R.string.alertdialog_punkte);
                        }
                    AlertDialog.Builder alertfalsch = new AlertDialog.Builder(Ca2_elActivity.this);
                    alertfalsch.setTitle(R.string.alertdialog_falsch);
                    // The message names the answer that was picked, then the string
                    // alertdialog_verneinung, then the element being asked about.
                    String infotext=alerttexta+" "+aw+" ";
                    infotext +=getResources().getString(R.string.alertdialog_verneinung);
                    infotext +=" "+aufgabe;
                    alertfalsch.setMessage(infotext);
                    alertfalsch.setPositiveButton(alerttextc, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A wrong answer advances exactly like a right one; there is no retry
                            // within the round once the button is pressed.
                            if (durchlauf < 10) aufgabenfolge();
                            else {
                                schreibeStatistik();
                                Intent intent = new Intent(Ca2_elActivity.this, Ca3_elActivity.class);
                                startActivity(intent);
                                }
                            }
                        });
                    AlertDialog alert1 = alertfalsch.create();
                    alert1.show();
                }
            }
        };
        // Each round sets a new listener on the same ListView, replacing the one from the previous
        // round.
        mQuoteListView.setOnItemClickListener(quoteClickListener);
    }

    //******************************************************************************
    private void schreibeStatistik() {
        // Punkte statt Richtige Antworten
        int punkte = this.punkte * 10;

        // The line above scales correct answers to a percentage over 10 rounds, e.g. 7 correct
        // gives 70. The local leaves the field's count as it is, so a repeated final dialog
        // stores the same result. The GAME file and keys here are the ones Ca3 reads.
        SharedPreferences sharedPrefs = getSharedPreferences("GAME",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        // Only the best result per element is kept: a key is written only when the new score beats
        // the stored one, which defaults to 0, so a score of 0 never writes. Any aufgabe other
        // than the three names listed lands under CAWASSER.
        switch (aufgabe) {
            case "Feuer": int best = sharedPrefs.getInt("CAFEUER", 0);
                if(punkte > best)
                    editor.putInt("CAFEUER",punkte);
                break;
            case "Erde": best = sharedPrefs.getInt("CAERDE", 0);
                if(punkte > best)
                    editor.putInt("CAERDE",punkte);
                break;
            case "Luft": best = sharedPrefs.getInt("CALUFT", 0);
              if(punkte > best)
                    editor.putInt("CALUFT",punkte);
                break;
            default: best = sharedPrefs.getInt("CAWASSER", 0);
                    if(punkte > best)
                    editor.putInt("CAWASSER",punkte);
                break;
        }
        // apply writes to disk in the background; the in-memory values change immediately.
        editor.apply();
    }

    //******************************************************************************

}
