/*
 * Lists twelve entries, each pairing a name from d_array_tkz with a motto from d_array_tkzmotto
 * and a short code, and opens Db2_TKZActivity for the tapped entry. onCreate sets the difficulty
 * heading, fills the list, binds the adapter and then registers the click listener. The listener
 * needs mQuoteListView, which only the binding step assigns.
 */
package ch.midavex.astrotraining;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class Db1_TKZActivity extends AppCompatActivity {

    private ListView mQuoteListView;
    /**
     * Holds entries in the same order as both arrays, so a tapped position indexes it directly.
     */
    private List<Quote2> mQuoteList = new ArrayList<>();
    private QuoteDb1Adapter mQuoteArrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.db1_activity_tkz);

        Toolbar mToolbar = findViewById(R.id.db1_toolbar_tkz);
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(R.string.db1_toolbartit_tkz); // set your title
            bar.setDisplayHomeAsUpEnabled(true); //Enable ability to use up navigation
        }

        // überschrift Schwierigkeitsgrad einfügen
        TextView tv_a = findViewById(R.id.db1_textview_a);
        String schwierigkeit = getResources().getString(R.string.db1_schwierigkeit_mittel);
        tv_a.setText(schwierigkeit);

        //zeige Symbolliste
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        return true;
    }

    private void createQuoteList()  {
        // Namen und Mottos laden
        String[] namensarray = getResources().getStringArray(R.array.d_array_tkz);
        // Both arrays need at least twelve entries paired by index; a shorter one makes the
        // indexing below throw ArrayIndexOutOfBoundsException.
        String[] motto = getResources().getStringArray(R.array.d_array_tkzmotto);

        // Füge Symbolnamen zum Symbol zusammen
        Quote2 q1 = new Quote2(namensarray[0], motto[0],"wid" );
        // The third arguments are the same short codes as the drawable names in
        // Da8_statTKZActivity, in the same order; index 0 pairs with wid.
        mQuoteList.add(q1);
        mQuoteList.add(new Quote2(namensarray[1], motto[1], "sti"));
        mQuoteList.add(new Quote2(namensarray[2], motto[2], "zwi"));
        mQuoteList.add(new Quote2(namensarray[3], motto[3], "kre"));
        mQuoteList.add(new Quote2(namensarray[4], motto[4], "loe"));
        mQuoteList.add(new Quote2(namensarray[5], motto[5], "jun"));
        mQuoteList.add(new Quote2(namensarray[6], motto[6], "waa"));
        mQuoteList.add(new Quote2(namensarray[7], motto[7], "sko"));
        mQuoteList.add(new Quote2(namensarray[8], motto[8], "sch"));
        mQuoteList.add(new Quote2(namensarray[9], motto[9], "ste"));
        mQuoteList.add(new Quote2(namensarray[10], motto[10], "was"));
        mQuoteList.add(new Quote2(namensarray[11], motto[11], "fis"));

    }

    private void bindAdapterToListView() {
         mQuoteArrayAdapter = new QuoteDb1Adapter(this, mQuoteList);
        // Assigned here and used by registerListViewClickListener, so this must run first.
        mQuoteListView = findViewById(R.id.listview_activity_tkz);
        mQuoteListView.setAdapter(mQuoteArrayAdapter);
    }

    private void registerListViewClickListener() {

        AdapterView.OnItemClickListener mQuoteListViewListener = new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Quote Auswahl für Symbol treffen
                String tierkreiszeichen = mQuoteList.get(position).getQuoteText_b();

                // starte Db2_TKZActivity
                Intent intent = new Intent(Db1_TKZActivity.this, Db2_TKZActivity.class);

                // Only the tapped entry's getQuoteText_b value is handed on, under the key
                // Db2_TKZActivity defines.
                intent.putExtra(Db2_TKZActivity.EXTRA_QUOTE_TKZ, tierkreiszeichen);


                startActivity(intent);
            }
        }; //AdapterView onItemClickListener mQuoteListViewListener
        // Set once in onCreate; the list never changes afterwards, so positions stay valid.
        mQuoteListView.setOnItemClickListener(mQuoteListViewListener);

    } //registerListViewClickListener

}
