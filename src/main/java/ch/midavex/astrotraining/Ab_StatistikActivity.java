/*
 * Shows a statistics screen of saved percentage scores. onCreate sets up the toolbar and then
 * calls createQuoteList before bindAdapterToListView; that order is required because the adapter
 * is handed mQuoteList as it stands at that moment. createQuoteList reads integers from the "GAME"
 * preferences file, appends each as "n%" to a label from R.array.ab_statistik, and wraps every
 * entry in a Quote3 together with a tag string. The list is then passed to a QuoteCa3Adapter that
 * is set on the ListView.
 */
package ch.midavex.astrotraining;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

// Activity für die Übersicht der erreichten Prozent-Werte
//
public class Ab_StatistikActivity extends AppCompatActivity {

    /**
     * Holds one Quote3 per entry of R.array.ab_statistik, indices 0 to 50, in array order. It is
     * filled only by createQuoteList and is read by the adapter built in bindAdapterToListView.
     */
    private final List<Quote3> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, both the toolbar lookup and
        // the ListView lookup in bindAdapterToListView.
        setContentView(R.layout.ab_activity_statistik);

        //Standard ToolBar und ActionBar
        //
        Toolbar myToolbar = findViewById(R.id.ab_toolbar_stat);
        setSupportActionBar(myToolbar);
        // Can be null if no action bar is present, so the title and the up button are only set
        // inside the null check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //zeigt Home-Button (zurück) an
            actionBar.setTitle(getString(R.string.ab_toolbartit_stat));
        }

        // This must run first so that the list is already filled when the adapter receives it on
        // the next line.
        createQuoteList();      //QuoteList wird mit Daten gefüllt
        bindAdapterToListView();//Adapter wird mit QuoteList verbunden und mit ListView verlinkt
    }


    //Quote Objekt Liste wird hier erstellt
    //Text-Elemente mit Daten ergänzen
    //
    private void createQuoteList() {

        //die Texte sind in R.array.ab_statistik abgespeichert
        Resources res = getResources();
        // The array must hold at least 51 entries, since indices up to 50 are read below; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        String[] statData = res.getStringArray(R.array.ab_statistik);

        //hole die sharedPreferences Daten (ab 0; 0 ist default)
        //
        SharedPreferences sharedPrefs = getSharedPreferences("GAME", MODE_PRIVATE);

        // A key that was never written returns the default 0. For example, if "CAFEUER" holds 75
        // and statData[1] is the label L, the entry becomes five spaces + L + " 75%".
        int ca_feuer = sharedPrefs.getInt("CAFEUER", 0);
        statData[1] = "     " + statData[1] + " " + ca_feuer + "%";

        int ca_erde = sharedPrefs.getInt("CAERDE", 0);
        statData[2] = "     " + statData[2] + " " + ca_erde + "%";

        int ca_luft = sharedPrefs.getInt("CALUFT", 0);
        statData[3] = "     " + statData[3] + " " + ca_luft + "%";

        int ca_wasser = sharedPrefs.getInt("CAWASSER", 0);
        statData[4] = "     " + statData[4] + " " + ca_wasser + "%";

        int ca = sharedPrefs.getInt("CA", 0);
        // The group key "CA" is appended without the five-space indent, so this row sits flush
        // left below the indented rows 1 to 4.
        statData[5] = statData[5] + " " + ca + "%";

        int cb_feuer = sharedPrefs.getInt("CBFEUER", 0);
        statData[8] = "     " + statData[8] + " " + cb_feuer + "%";

        int cb_erde = sharedPrefs.getInt("CBERDE", 0);
        statData[9] = "     " + statData[9] + " " + cb_erde + "%";

        int cb_luft = sharedPrefs.getInt("CBLUFT", 0);
        statData[10] = "     " + statData[10] + " " + cb_luft + "%";

        int cb_wasser = sharedPrefs.getInt("CBWASSER", 0);
        statData[11] = "     " + statData[11] + " " + cb_wasser + "%";

        int cb = sharedPrefs.getInt("CB", 0);
        statData[12] = statData[12] + " " + cb + "%";

        // Same scheme for the "DA" keys at indices 15 to 18, with the unindented group value at
        // 19. Indices 13, 14, 20 and 21 keep their plain resource text.
        int da_symbol = sharedPrefs.getInt("DASYMBOL", 0);
        statData[15] = "     " + statData[15] + " " + da_symbol + "%";

        int da_text = sharedPrefs.getInt("DATEXT", 0);
        statData[16] = "     " + statData[16] + " " + da_text + "%";

        int da_worte = sharedPrefs.getInt("DAWORT", 0);
        statData[17] = "     " + statData[17] + " " + da_worte + "%";

        int da_3wort = sharedPrefs.getInt("DA3WORT", 0);
        statData[18] = "     " + statData[18] + " " + da_3wort + "%";

        int da = sharedPrefs.getInt("DA", 0);
        statData[19] = statData[19] + " " + da + "%";

        // Twelve "DB…" keys fill indices 22 to 33, followed by the unindented "DB" value at 34.
        // The "DC…" block further down repeats this pattern at 37 to 49.
        int db_wid = sharedPrefs.getInt("DBWID", 0);
        statData[22] = "     " + statData[22] + " " + db_wid + "%";

        int db_sti = sharedPrefs.getInt("DBSTI", 0);
        statData[23] = "     " + statData[23] + " " + db_sti + "%";

        int db_zwi = sharedPrefs.getInt("DBZWI", 0);
        statData[24] = "     " + statData[24] + " " + db_zwi + "%";

        int db_kre = sharedPrefs.getInt("DBKRE", 0);
        statData[25] = "     " + statData[25] + " " + db_kre + "%";

        int db_loe = sharedPrefs.getInt("DBLOE", 0);
        statData[26] = "     " + statData[26] + " " + db_loe + "%";

        int db_jun = sharedPrefs.getInt("DBJUN", 0);
        statData[27] = "     " + statData[27] + " " + db_jun + "%";

        int db_waa = sharedPrefs.getInt("DBWAA", 0);
        statData[28] = "     " + statData[28] + " " + db_waa + "%";

        int db_sko = sharedPrefs.getInt("DBSKO", 0);
        statData[29] = "     " + statData[29] + " " + db_sko + "%";

        int db_sch = sharedPrefs.getInt("DBSCH", 0);
        statData[30] = "     " + statData[30] + " " + db_sch + "%";

        int db_ste = sharedPrefs.getInt("DBSTE", 0);
        statData[31] = "     " + statData[31] + " " + db_ste + "%";

        int db_was = sharedPrefs.getInt("DBWAS", 0);
        statData[32] = "     " + statData[32] + " " + db_was + "%";

        int db_fis = sharedPrefs.getInt("DBFIS", 0);
        statData[33] = "     " + statData[33] + " " + db_fis + "%";

        int db = sharedPrefs.getInt("DB", 0);
        statData[34] = statData[34] + " " + db + "%";

        // Uses the same twelve suffixes in the same order as the DB block, so index 37+k pairs
        // with the same suffix as 22+k.
        int dc_wid = sharedPrefs.getInt("DCWID", 0);
        statData[37] = "     " + statData[37] + " " + dc_wid + "%";

        int dc_sti = sharedPrefs.getInt("DCSTI", 0);
        statData[38] = "     " + statData[38] + " " + dc_sti + "%";

        int dc_zwi = sharedPrefs.getInt("DCZWI", 0);
        statData[39] = "     " + statData[39] + " " + dc_zwi + "%";

        int dc_kre = sharedPrefs.getInt("DCKRE", 0);
        statData[40] = "     " + statData[40] + " " + dc_kre + "%";

        int dc_loe = sharedPrefs.getInt("DCLOE", 0);
        statData[41] = "     " + statData[41] + " " + dc_loe + "%";

        int dc_jun = sharedPrefs.getInt("DCJUN", 0);
        statData[42] = "     " + statData[42] + " " + dc_jun + "%";

        int dc_waa = sharedPrefs.getInt("DCWAA", 0);
        statData[43] = "     " + statData[43] + " " + dc_waa + "%";

        int dc_sko = sharedPrefs.getInt("DCSKO", 0);
        statData[44] = "     " + statData[44] + " " + dc_sko + "%";

        int dc_sch = sharedPrefs.getInt("DCSCH", 0);
        statData[45] = "     " + statData[45] + " " + dc_sch + "%";

        int dc_ste = sharedPrefs.getInt("DCSTE", 0);
        statData[46] = "     " + statData[46] + " " + dc_ste + "%";

        int dc_was = sharedPrefs.getInt("DCWAS", 0);
        statData[47] = "     " + statData[47] + " " + dc_was + "%";

        int dc_fis = sharedPrefs.getInt("DCFIS", 0);
        statData[48] = "     " + statData[48] + " " + dc_fis + "%";

        int dc = sharedPrefs.getInt("DC", 0);
        statData[49] = statData[49] + " " + dc + "%";


        //Quote-Instanz wird erstellt
        //und in mQuoteList eingefügt
        //
        Quote3 quote;
        // Entry k of statData becomes list item k. The second argument is a fixed tag string per
        // row; rows without a specific tag use "leer".
        quote = new Quote3(statData[0], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[1], "el_fetrig");
        mQuoteList.add(quote);
        quote = new Quote3(statData[2], "el_ertrig");
        mQuoteList.add(quote);
        quote = new Quote3(statData[3], "el_lutrig");
        mQuoteList.add(quote);
        quote = new Quote3(statData[4], "el_watrig");
        mQuoteList.add(quote);
        quote = new Quote3(statData[5], "leer");
        mQuoteList.add(quote);
        // Indices 6 and 7 were not modified above, so they appear exactly as stored in the
        // resource array.
        quote = new Quote3(statData[6], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[7], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[8], "el_fe");
        mQuoteList.add(quote);
        quote = new Quote3(statData[9], "el_er");
        mQuoteList.add(quote);
        quote = new Quote3(statData[10], "el_lu");
        mQuoteList.add(quote);
        quote = new Quote3(statData[11], "el_wa");
        mQuoteList.add(quote);
        quote = new Quote3(statData[12], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[13], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[14], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[15], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[16], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[17], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[18], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[19], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[20], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[21], "leer");
        mQuoteList.add(quote);

        // The twelve tags here follow the same order as the DB keys above (wid for DBWID, through
        // fis for DBFIS), so each row's tag matches its score key.
        quote = new Quote3(statData[22], "wid");
        mQuoteList.add(quote);
        quote = new Quote3(statData[23], "sti");
        mQuoteList.add(quote);
        quote = new Quote3(statData[24], "zwi");
        mQuoteList.add(quote);
        quote = new Quote3(statData[25], "kre");
        mQuoteList.add(quote);
        quote = new Quote3(statData[26], "loe");
        mQuoteList.add(quote);
        quote = new Quote3(statData[27], "jun");
        mQuoteList.add(quote);
        quote = new Quote3(statData[28], "waa");
        mQuoteList.add(quote);
        quote = new Quote3(statData[29], "sko");
        mQuoteList.add(quote);
        quote = new Quote3(statData[30], "sch");
        mQuoteList.add(quote);
        quote = new Quote3(statData[31], "ste");
        mQuoteList.add(quote);
        quote = new Quote3(statData[32], "was");
        mQuoteList.add(quote);
        quote = new Quote3(statData[33], "fis");
        mQuoteList.add(quote);

        quote = new Quote3(statData[34], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[35], "leer");
        mQuoteList.add(quote);
        quote = new Quote3(statData[36], "leer");
        mQuoteList.add(quote);

        // The same tag sequence is repeated for the DC rows at indices 37 to 48.
        quote = new Quote3(statData[37], "wid");
        mQuoteList.add(quote);
        quote = new Quote3(statData[38], "sti");
        mQuoteList.add(quote);
        quote = new Quote3(statData[39], "zwi");
        mQuoteList.add(quote);
        quote = new Quote3(statData[40], "kre");
        mQuoteList.add(quote);
        quote = new Quote3(statData[41], "loe");
        mQuoteList.add(quote);
        quote = new Quote3(statData[42], "jun");
        mQuoteList.add(quote);
        quote = new Quote3(statData[43], "waa");
        mQuoteList.add(quote);
        quote = new Quote3(statData[44], "sko");
        mQuoteList.add(quote);
        quote = new Quote3(statData[45], "sch");
        mQuoteList.add(quote);
        quote = new Quote3(statData[46], "ste");
        mQuoteList.add(quote);
        quote = new Quote3(statData[47], "was");
        mQuoteList.add(quote);
        quote = new Quote3(statData[48], "fis");
        mQuoteList.add(quote);

        quote = new Quote3(statData[49], "leer");
        mQuoteList.add(quote);
        // Index 50 is the last entry read and keeps its plain resource text. It is the reason the
        // array needs at least 51 entries.
        quote = new Quote3(statData[50], "leer");
        mQuoteList.add(quote);



    }

    //Adapter wird mit QuoteList verbunden
    //und mit der ListView verlinkt
    //
    private void bindAdapterToListView() {
        // The adapter receives the already filled mQuoteList. This method must therefore run after
        // createQuoteList, or the list will be shown empty.
        QuoteCa3Adapter adapter = new QuoteCa3Adapter(this,mQuoteList);
        // R.id.ab_listview must exist in ab_activity_statistik; otherwise this returns null and
        // setAdapter throws.
        mQuoteListView = findViewById(R.id.ab_listview);
        mQuoteListView.setAdapter(adapter);
    }



}
// Ende Activity für Übersicht
