/*
 * Lists the twelve signs with their mottos and passes the tapped sign on to Dc2_TKZActivity.
 * onCreate builds the list, binds it and then registers the listener, which looks entries up in
 * mQuoteList by the tapped position.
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

public class Dc1_TKZActivity extends AppCompatActivity {

    /**
     * The list is not shuffled, so a list position equals the index in both string arrays.
     */
    private List<Quote2> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;
    private QuoteDb1Adapter mQuoteArrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.db1_activity_tkz);
        Toolbar toolbar = findViewById(R.id.db1_toolbar_tkz);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.dc1_toolbartit_tkz); // Toolbar Text
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = findViewById(R.id.db1_textview_a);
        textView.setText(getResources().getString(R.string.dc1_schwierigkeit_schwer));
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }

// Methoden //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_leer and returns true, so the options menu is shown.
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        return true;
    }

    /**
     * d_array_tkz and d_array_tkzmotto each need at least twelve entries. They are paired by index
     * and carry the same sign codes, in the same order, as in Db3_TKZActivity.
     */
    private void createQuoteList() {
        // Sternzeichen und Motto zuordnen
        String[] quotes = getResources().getStringArray(R.array.d_array_tkz);
        String[] quotes2 = getResources().getStringArray(R.array.d_array_tkzmotto);

        Quote2 quote = new Quote2(quotes[0], quotes2[0], "wid");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[1], quotes2[1], "sti");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[2], quotes2[2], "zwi");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[3], quotes2[3], "kre");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[4], quotes2[4], "loe");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[5], quotes2[5], "jun");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[6], quotes2[6], "waa");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[7], quotes2[7], "sko");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[8], quotes2[8], "sch");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[9], quotes2[9], "ste");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[10], quotes2[10], "was");
        mQuoteList.add(quote);
        quote = new Quote2(quotes[11], quotes2[11], "fis");
        mQuoteList.add(quote);
    }

    private void bindAdapterToListView() {
        // create the array adapter to bind the array to the list view

        mQuoteArrayAdapter = new QuoteDb1Adapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.listview_activity_tkz);
        mQuoteListView.setAdapter(mQuoteArrayAdapter);
    }

    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry's getQuoteText_b value is passed on. The key is
                // Dc2_TKZActivity's own constant, so sender and target refer to one definition of
                // it.
                String sternbild = mQuoteList.get(position).getQuoteText_b();
                Intent intent = new Intent(Dc1_TKZActivity.this, Dc2_TKZActivity.class);
                intent.putExtra(Dc2_TKZActivity.EXTRA_QUOTE_TKZ, sternbild);
                startActivity(intent);
            }
        };
        mQuoteListView.setOnItemClickListener(itemClickListener);
    }
}
