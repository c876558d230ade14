/*
 * Lists four entries built from resource string arrays and opens Ca2_elActivity for the one the
 * user taps. onCreate fills mQuoteList, hands it to a QuoteCa1Adapter on the list view, then
 * installs a click listener that reads the tapped entry back from the same list. The call order
 * matters: the listener is set on the view that bindAdapterToListView assigns.
 */
package ch.midavex.astrotraining;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class Ca1_elActivity extends AppCompatActivity {
    /**
     * The adapter and the click listener both use this list. It is final, so both keep referring
     * to the same instance, and it is filled once during onCreate.
     */
    private final List<Quote4> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca1_activity_el);

        Toolbar toolbar = findViewById(R.id.ca1_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ca1_toolbartit_el);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();

    }

    /**
     * Reads indexes 0 to 3 from three parallel arrays, so each array needs at least four items, or
     * an ArrayIndexOutOfBoundsException is thrown. Any further items are ignored. The fourth
     * constructor argument is a fixed literal per entry, not a resource.
     */
    private void createQuoteList() {

        String[] quoteArray = getResources().getStringArray(R.array.c_array_el);
        String[] quoteTkzArray = getResources().getStringArray(R.array.c_array_eltkz);
        String[] mottoArray = getResources().getStringArray(R.array.c_array_elmotto);
        Quote4 quote = new Quote4(quoteArray[0], quoteTkzArray[0],
                mottoArray[0], "el_fetrig");
        mQuoteList.add(quote);
        quote = new Quote4(quoteArray[1], quoteTkzArray[1],
                mottoArray[1], "el_ertrig");
        mQuoteList.add(quote);
        quote = new Quote4(quoteArray[2], quoteTkzArray[2],
                mottoArray[2], "el_lutrig");
        mQuoteList.add(quote);
        quote = new Quote4(quoteArray[3], quoteTkzArray[3],
                mottoArray[3], "el_watrig");
        mQuoteList.add(quote);

    }

    private void bindAdapterToListView() {
        QuoteCa1Adapter adapter = new QuoteCa1Adapter(this, mQuoteList);

        mQuoteListView = findViewById(R.id.ca1_listview);
        mQuoteListView.setAdapter(adapter);

    }

    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener itemClickListener =
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // position is used directly as an index into mQuoteList. This holds as
                        // long as the adapter shows that list unfiltered and in order; for
                        // example, tapping the third row sends entry 2's value to Ca2_elActivity.
                        Quote4 quote = mQuoteList.get(position);
                        String element = quote.getQuoteText_b();
                        Intent intent = new Intent(Ca1_elActivity.this, Ca2_elActivity.class);
                        intent.putExtra(Ca2_elActivity.EXTRA_QUOTE_TEXT, element);
                        startActivity(intent);
                    }
                };
        mQuoteListView.setOnItemClickListener(itemClickListener);
    }
}
