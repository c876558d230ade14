/*
 * Lists the four elements and opens Cb2_elActivity for the one tapped. Each item carries a name,
 * tkz and motto from resource arrays plus a drawable name. onCreate reuses the ca1 layout and
 * toolbar ids, builds the list in array order, binds it through QuoteCb1Adapter and registers a
 * click handler that reads mQuoteList by position.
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

/* ************************************************************************************************************************************ */
/**
 *  Auswahl Element für Typbeschreibung
 */
public class Cb1_elActivity extends AppCompatActivity {

    //******************************************************************************
    // Klassenweite Variablen
    //******************************************************************************
    private final List<Quote4> mQuoteList = new ArrayList<>();      // hält Name, Tkz, Motto
    /**
     * The view is kept as a field because registerListViewClickListener works on the view that
     * bindAdapterToListView looked up.
     */
    private ListView mQuoteListView;
    //******************************************************************************
    // Activity-Methoden
    //******************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca1_activity_el);
        // Einrichten der ActionBar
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

    //******************************************************************************
    private void createQuoteList() {
        // All three arrays need at least four entries, and index k in each one describes the same
        // element.
        String[] elemente = getResources().getStringArray(R.array.c_array_el);       // Name
        String[] tkz = getResources().getStringArray(R.array.c_array_eltkz);         // Tierkreiszeichen
        String[] motto = getResources().getStringArray(R.array.c_array_elmotto2);     // Motto

        // Quote

        Quote4 quote = new Quote4(elemente[0],tkz[0],motto[0], "el_feuer");

        // The list is not shuffled, so list position k matches array index k and the drawable
        // named alongside it.
        mQuoteList.add(quote);
        quote = new Quote4(elemente[1],tkz[1],motto[1], "el_erde");
        mQuoteList.add(quote);
        quote = new Quote4(elemente[2],tkz[2],motto[2], "el_luft");
        mQuoteList.add(quote);
        quote = new Quote4(elemente[3],tkz[3],motto[3], "el_wasser");
        mQuoteList.add(quote);
    }
    //******************************************************************************
    private void bindAdapterToListView() {
        QuoteCb1Adapter mAdapter = new QuoteCb1Adapter(this, mQuoteList);
        mQuoteListView = findViewById(R.id.ca1_listview);
        mQuoteListView.setAdapter(mAdapter);
    }
    //******************************************************************************
    private void registerListViewClickListener() {
        AdapterView.OnItemClickListener quoteClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The tapped item's getQuoteText_b value is passed on under the key
                // Ca2_elActivity.EXTRA_QUOTE_TEXT, a constant from that class rather than one
                // declared here.
                String quoteText = mQuoteList.get(position).getQuoteText_b();
                Intent intent = new Intent(Cb1_elActivity.this, Cb2_elActivity.class);
                intent.putExtra(Ca2_elActivity.EXTRA_QUOTE_TEXT, quoteText);
                startActivity(intent);
            }
        };
        mQuoteListView.setOnItemClickListener(quoteClickListener);
    }
    //******************************************************************************
}
