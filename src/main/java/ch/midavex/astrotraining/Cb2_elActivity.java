/*
 * Runs a ten-round odd-one-out quiz for one element, which the calling intent passes in. Each
 * round, aufgabenfolge fills mQuoteList with seven shuffled terms of the chosen element plus one
 * term from another element, binds the list to the view and attaches the click handler. A tap
 * opens a dialog. Picking a term of the task's own element counts as wrong. Picking the stray term
 * counts as right, but it scores only if it is the round's first tap. After round ten the dialog
 * button saves the best percentage to the "GAME" preferences and opens Cb3_elActivity.
 */
package ch.midavex.astrotraining;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Cb2_elActivity extends AppCompatActivity {

    /**
     * Intent key for the element name. Its value is compared with the c_array_el entries, and any
     * value that matches none of the first three leads to the water round.
     */
    public static final String EXTRA_QUOTE_TEXT = "ch.midavex.astrotraining.EXTRA_QUOTE_TEXT";

    private final List<Quote> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;

    /**
     * Current round number. It starts at 0 and aufgabenfolge raises it before each round, so the
     * first round is 1 and the quiz ends after round 10.
     */
    private int durchlauf;
    /**
     * Number of rounds answered correctly, 0 to 10.
     */
    private int punkte;
    /**
     * True until this round's first pick, so only a right first pick scores.
     */
    private boolean punktMoeglich;
    /**
     * Element name taken from the intent. It selects the round's list and is compared with each
     * tapped Quote's answer. If the extra is missing it stays empty, which selects the water list.
     */
    private String aufgabe = "";
    private String textdurchlauf = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb2_activity_el);

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.cb2_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);  // arrow back
        }

        // Übergabe der Auswahl
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_QUOTE_TEXT)) {
            this.aufgabe = intent.getStringExtra(EXTRA_QUOTE_TEXT);
            if (ab != null) ab.setTitle("Element " + aufgabe);
        }

        // Alert Dialog, Startbild
        Resources res = getResources();
        // The round number 1 is fixed here because durchlauf is still 0 at this point;
        // aufgabenfolge below raises it to 1 while this dialog is already on screen.
        textdurchlauf = res.getString(R.string.cb2_durchlauf1) + " " + 1 + " " + res.getString(R.string.cb2_durchlauf2);
        final AlertDialog.Builder adb = new AlertDialog.Builder(Cb2_elActivity.this);
        adb.setTitle(textdurchlauf);
        adb.setMessage(res.getString(R.string.cb2_text_frage1) + " " + aufgabe + " " + res.getString(R.string.cb2_text_frage2));
        // The button only closes the dialog, because the first round is already built by the
        // aufgabenfolge call that follows.
        adb.setPositiveButton(R.string.cb2_alertdialog_weiter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }});
        Dialog dialog = adb.create();
        dialog.show();

        aufgabenfolge();
    }

    /**
     * Starts the next round: it raises the counter, reopens scoring, shows the round text, refills
     * mQuoteList for the task element and rebinds the adapter and listener. onCreate calls it
     * once, and after that the dialog buttons call it while durchlauf is below 10.
     */
    private void aufgabenfolge() {
        this.durchlauf = durchlauf + 1;
        // Reset here so that the first tap of the new round can score again.
        this.punktMoeglich = true;
        this.textdurchlauf = Integer.toString(durchlauf);
        this.textdurchlauf = getResources().getString(R.string.cb2_durchlauf1) + " " + textdurchlauf;
        this.textdurchlauf = textdurchlauf + " " + getResources().getString(R.string.cb2_durchlauf2);

        TextView tv = findViewById(R.id.cb2_textview_a);
        tv.setText(textdurchlauf);

        // Elemente. WICHTIG: Reihenfolge wie in strings.xml, c_array_el
        Resources res = getResources();
        // Indices 0 to 3 are taken as fire, earth, air and water in that order. The create*List
        // methods, the icon choice and the click check all rely on the same order.
        String[] satz5 = res.getStringArray(R.array.c_array_el);
        final String feuer = satz5[0];
        final String erde = satz5[1];
        final String luft = satz5[2];

        if (feuer.equals(aufgabe)) {
            createFeuerList();
        }
        else if (erde.equals(aufgabe)) {
            createErdeList();
        }
        else if (luft.equals(aufgabe)) {
            createLuftList();
        }
        else {  // wasser
            // Any other value ends up here, including an empty aufgabe.
            createWasserList();
        }

        // A new adapter is made each round, but it wraps the same mQuoteList object that the click
        // listener reads by position.
        bindAdapterToListView();
        registerListViewClickListener();
    }

    /**
     * Builds a fire round of eight Quotes: seven fire terms paired with the fire name and one term
     * from another element paired with that element's name. cb2_feuer must hold at least seven
     * strings.
     */
    private void createFeuerList() {
        // Mit Random Werte alle Arrays mischen
        Resources res = getResources();
        String[] satz1 = res.getStringArray(R.array.cb2_feuer);
        // Arrays.asList is backed by the array, so this shuffle reorders satz1 itself. Indices 0
        // to 6 are therefore a random pick of seven terms in random order.
        Collections.shuffle(Arrays.asList(satz1));

        String[] satz5 = res.getStringArray(R.array.c_array_el);

        // Cleared because the same list object is refilled every round.
        mQuoteList.clear();
        // Werte übernehmen
        Quote quote = new Quote(satz1[0], satz5[0]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[1], satz5[0]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[2], satz5[0]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[3], satz5[0]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[4], satz5[0]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[5], satz5[0]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[6], satz5[0]);
        mQuoteList.add(quote);

        // Mit Random ein anderes Element wählen, davon den 6. Wert als falsche Antwort
        int anderesElement = new Random().nextInt(3) + 1;
        switch (anderesElement) {
            case 1:
                // Erde 6.Wert
                satz1 = res.getStringArray(R.array.cb2_erde);
                Collections.shuffle(Arrays.asList(satz1));
                // Index 5 of the freshly shuffled array is a random term of that element; this
                // needs at least six entries.
                quote = new Quote(satz1[5], satz5[1]);
                mQuoteList.add(quote);
                break;
            case 2:
                // Luft 6.Wert
                satz1 = res.getStringArray(R.array.cb2_luft);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[2]);
                mQuoteList.add(quote);
                break;
            case 3:
                // Wasser 6.Wert
                satz1 = res.getStringArray(R.array.cb2_wasser);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[3]);
                mQuoteList.add(quote);
                break;
        }
        // ListArray mischen
        Collections.shuffle(mQuoteList);
    }

    /**
     * Same pattern as createFeuerList, with earth (index 1) as the task and fire, air or water as
     * the stray element.
     */
    private void createErdeList() {
        // Mit Random Werte alle Arrays mischen
        Resources res = getResources();
        String[] satz1 = res.getStringArray(R.array.cb2_erde);
        Collections.shuffle(Arrays.asList(satz1));

        String[] satz5 = res.getStringArray(R.array.c_array_el);

        mQuoteList.clear();
        // Werte übernehmen
        Quote quote = new Quote(satz1[0], satz5[1]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[1], satz5[1]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[2], satz5[1]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[3], satz5[1]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[4], satz5[1]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[5], satz5[1]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[6], satz5[1]);
        mQuoteList.add(quote);

        // Mit Random ein anderes Element wählen, davon den 6. Wert als falsche Antwort
        int anderesElement = new Random().nextInt(3) + 1;
        switch (anderesElement) {
            case 1:
                // Feuer 6.Wert
                satz1 = res.getStringArray(R.array.cb2_feuer);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[0]);
                mQuoteList.add(quote);
                break;
            case 2:
                // Luft 6.Wert
                satz1 = res.getStringArray(R.array.cb2_luft);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[2]);
                mQuoteList.add(quote);
                break;
            case 3:
                // Wasser 6.Wert
                satz1 = res.getStringArray(R.array.cb2_wasser);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[3]);
                mQuoteList.add(quote);
                break;
        }
        // ListArray mischen
        Collections.shuffle(mQuoteList);
    }

    /**
     * Same pattern with air (index 2) as the task; the stray term comes from fire, earth or water.
     */
    private void createLuftList() {
        // Mit Random Werte alle Arrays mischen
        Resources res = getResources();
        String[] satz1 = res.getStringArray(R.array.cb2_luft);
        Collections.shuffle(Arrays.asList(satz1));

        String[] satz5 = res.getStringArray(R.array.c_array_el);

        mQuoteList.clear();
        // Werte übernehmen
        Quote quote = new Quote(satz1[0], satz5[2]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[1], satz5[2]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[2], satz5[2]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[3], satz5[2]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[4], satz5[2]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[5], satz5[2]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[6], satz5[2]);
        mQuoteList.add(quote);

        // Mit Random ein anderes Element wählen, davon den 6. Wert als falsche Antwort
        int anderesElement = new Random().nextInt(3) + 1;
        switch (anderesElement) {
            case 1:
                // Feuer 6.Wert
                satz1 = res.getStringArray(R.array.cb2_feuer);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[0]);
                mQuoteList.add(quote);
                break;
            case 2:
                // Erde 6.Wert
                satz1 = res.getStringArray(R.array.cb2_erde);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[1]);
                mQuoteList.add(quote);
                break;
            case 3:
                // Wasser 6.Wert
                satz1 = res.getStringArray(R.array.cb2_wasser);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[3]);
                mQuoteList.add(quote);
                break;
        }
        // ListArray mischen
        Collections.shuffle(mQuoteList);
    }

    /**
     * Same pattern with water (index 3) as the task; the stray term comes from fire, earth or air.
     */
    private void createWasserList() {
        // Mit Random Werte alle Arrays mischen
        Resources res = getResources();
        String[] satz1 = res.getStringArray(R.array.cb2_wasser);
        Collections.shuffle(Arrays.asList(satz1));

        String[] satz5 = res.getStringArray(R.array.c_array_el);

        mQuoteList.clear();
        // Werte übernehmen
        Quote quote = new Quote(satz1[0], satz5[3]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[1], satz5[3]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[2], satz5[3]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[3], satz5[3]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[4], satz5[3]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[5], satz5[3]);
        mQuoteList.add(quote);
        quote = new Quote(satz1[6], satz5[3]);
        mQuoteList.add(quote);

        // Mit Random ein anderes Element wählen, davon den 6. Wert als falsche Antwort
        int anderesElement = new Random().nextInt(3) + 1;
        switch (anderesElement) {
            case 1:
                // Feuer 6.Wert
                satz1 = res.getStringArray(R.array.cb2_feuer);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[0]);
                mQuoteList.add(quote);
                break;
            case 2:
                // Erde 6.Wert
                satz1 = res.getStringArray(R.array.cb2_erde);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[1]);
                mQuoteList.add(quote);
                break;
            case 3:
                // Luft 6.Wert
                satz1 = res.getStringArray(R.array.cb2_luft);
                Collections.shuffle(Arrays.asList(satz1));
                quote = new Quote(satz1[5], satz5[2]);
                mQuoteList.add(quote);
                break;
        }
        // ListArray mischen
        Collections.shuffle(mQuoteList);
    }

    /**
     * The found view is kept in mQuoteListView so that registerListViewClickListener can attach to
     * it.
     */
    private void bindAdapterToListView() {

        QuoteAdapter adapter = new QuoteAdapter(Cb2_elActivity.this, mQuoteList);
        mQuoteListView = findViewById(R.id.cb2_listview);
        mQuoteListView.setAdapter(adapter);
    }

    /**
     * Sets the listener that judges a tap by list position. Every tap, even a repeated one in the
     * same round, opens a dialog whose button leads to the next round or, after round 10, to the
     * statistics.
     */
    private void registerListViewClickListener() {

        final AdapterView.OnItemClickListener mQuoteListViewListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The answer is the element name that the term was paired with in the create*List
                // methods.
                String text = mQuoteList.get(i).getQuoteAntwort();  // Antwort
                String meldung = mQuoteList.get(i).getQuoteFrage() + " " + getResources().getString(R.string.alertdialog_bestaetigung);  // Frage - Wort
                // The button names the following round. For example, a tap in round 3 gives a
                // label for round 4. In round 10 the score replaces it.
                int naechsterDurchlauf = durchlauf + 1;
                textdurchlauf = Integer.toString(naechsterDurchlauf);
                String buttontext = getResources().getString(R.string.alertdialog_next) + " " + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);  // 'nächstes'
                final Resources res = getResources();


                // A term from the task's own element is the wrong pick, because the round asks for
                // the one term that does not belong.
                if (aufgabe.equals(text)) {
                    // A wrong first tap uses up the round's chance to score, so a right tap
                    // afterwards adds nothing.
                    punktMoeglich = false;
                    // Button: nach dem letzten Durchlauf die Punkte, sonst der nächste Durchlauf
                    if (durchlauf > 9) {
                        // In round 10 the button shows the final count instead, for example "7"
                        // followed by the points text.
                        buttontext = punkte + " " + res.getString(R.string.alertdialog_punkte);
                    }
                    final AlertDialog.Builder adb = new AlertDialog.Builder(Cb2_elActivity.this);
                    adb.setTitle(R.string.alertdialog_falsch);
                    adb.setMessage(meldung + " " + text);
                    adb.setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Below round 10 the next round is built in this same activity. In
                            // round 10 the results are saved first, so Cb3_elActivity reads the
                            // updated values.
                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else {
                                schreibeStatistik();
                                Intent intent = new Intent(Cb2_elActivity.this, Cb3_elActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    Dialog dialog = adb.create();
                    dialog.show();
                }
                else {
                    if (punktMoeglich) {    // nur einmal Punkte +1
                        punkte = punkte + 1;
                        punktMoeglich = false;
                    }
                    if (durchlauf > 9) {
                        buttontext = punkte + " " + res.getString(R.string.alertdialog_punkte);
                    }
                    final AlertDialog.Builder adb = new AlertDialog.Builder(Cb2_elActivity.this);
                    adb.setTitle(R.string.alertdialog_richtig);

                    // The icon is chosen with the same index order as in aufgabenfolge, so it
                    // shows the task element.
                    String[] satz5 = res.getStringArray(R.array.c_array_el);
                    final String feuer = satz5[0];
                    final String erde = satz5[1];
                    final String luft = satz5[2];

                    if (feuer.equals(aufgabe)) {
                        adb.setIcon(R.drawable.el_fe);
                    }
                    else if (erde.equals(aufgabe)) {
                        adb.setIcon(R.drawable.el_er);
                    }
                    else if (luft.equals(aufgabe)) {
                        adb.setIcon(R.drawable.el_lu);
                    }
                    else {  // wasser
                        adb.setIcon(R.drawable.el_wa);
                    }

                    // The message joins the tapped term, its element, the negation text and then
                    // the task element.
                    meldung = meldung + " " + text + " " + getResources().getString(R.string.alertdialog_verneinung);   // verneinung
                    adb.setMessage(meldung + " " + aufgabe);  // aufgabe ist richtig
                    adb.setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (durchlauf < 10) {
                                aufgabenfolge();
                            } else {
                                schreibeStatistik();
                                Intent intent = new Intent(Cb2_elActivity.this, Cb3_elActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    Dialog dialog = adb.create();
                    dialog.show();
                }
            }
        };
        mQuoteListView.setOnItemClickListener(mQuoteListViewListener);
    }

    /**
     * Stores only the best result per element. The preference key is chosen by comparing aufgabe
     * with fixed names, and any name other than the first three goes to CBWASSER.
     */
    private void schreibeStatistik(){
        // Turns the count of ten rounds into a percentage, for example 7 correct gives 70. The
        // local leaves the field's count as it is, so a repeated call stores the same result.
        int punkte = 10 * this.punkte;

        // Shared Preferences
        SharedPreferences prefs = getSharedPreferences("GAME", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // A stored value is replaced only by a higher one. For example, stored 60 and new 50 keeps
        // 60; an element never played reads as 0, so any score above 0 is written.
        switch (aufgabe) {
            case "Feuer":
                int pf = prefs.getInt("CBFEUER", 0);
                if (punkte > pf) editor.putInt("CBFEUER", punkte);
                break;
            case "Erde":
                int pe = prefs.getInt("CBERDE", 0);
                if (punkte > pe) editor.putInt("CBERDE", punkte);
                break;
            case "Luft":
                int pl = prefs.getInt("CBLUFT", 0);
                if (punkte > pl) editor.putInt("CBLUFT", punkte);
                break;
            default:
                int pw = prefs.getInt("CBWASSER", 0);
                if (punkte > pw) editor.putInt("CBWASSER", punkte);
                break;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next activity's read sees the new value.
        editor.apply();
    }
}
