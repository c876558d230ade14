package ch.midavex.astrotraining;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

// Activity für Tierkreiszeichen (D) Liste mit Motto
//
public class Bd2_TierkreisActivity extends AppCompatActivity {

    /**
     * This list is filled once per instance in onCreate. Click positions index straight into it,
     * so its order must match the rows shown.
     */
    private final List<Quote2> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the view IDs used below carry the db1 prefix, not bd2.
        setContentView(R.layout.db1_activity_tkz);

        //Standard ToolBar und ActionBar
        //
        Toolbar myToolbar = findViewById(R.id.db1_toolbar_tkz);
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
           actionBar.setTitle(getResources().getString(R.string.bd2_toolbartit));
           actionBar.setDisplayHomeAsUpEnabled(true); //zeigt Home-Button an
        }

        ((TextView) findViewById(R.id.db1_textview_a))
                .setText(getResources().getString(R.string.bd2_text_tk));

        createQuoteList();      //QuoteList wird mit Daten gefüllt
        bindAdapterToListView();//Adapter wird mit QuoteList verbunden und mit ListView verlinkt
        // registerListViewClickListener must run after bindAdapterToListView, because
        // mQuoteListView is only assigned there. Called earlier, it throws NullPointerException.
        registerListViewClickListener();
    }

    // CreateOptionMenu = Collapsed Menu Overflow oben rechts (ToolBar)
        //
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_leer, menu);   // ToolBar-Menu ist der Collapsed Overflow Menu
            return true;
        }



    //Quote Objekt Liste wird hier erstellt
    //Text-Elemente mit Daten ergänzen
    //
    private void createQuoteList() {

        //Tierkreiszeichen und Mottos sind als Arrays in den Ressourcen abgespeichert
        Resources res = getResources();
        // Both arrays need at least twelve entries in the same order, since entry i of one is
        // paired with entry i of the other. Fewer entries throw ArrayIndexOutOfBoundsException.
        String[] mTkz = res.getStringArray(R.array.d_array_tkz);
        String[] mMt = res.getStringArray(R.array.d_array_tkzmotto);


        //Quote2-Instanz wird erstellt
        //und in mQuoteList eingefügt
        //
        Quote2 quote;
        // The tags follow the array order from index 0 to 11. The same twelve tags appear in the
        // same order in Ab_StatistikActivity.
        quote = new Quote2(mTkz[0],mMt[0],"wid");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[1],mMt[1],"sti");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[2],mMt[2],"zwi");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[3],mMt[3],"kre");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[4],mMt[4],"loe");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[5],mMt[5],"jun");
        mQuoteList.add(quote);

        quote = new Quote2(mTkz[6],mMt[6],"waa");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[7],mMt[7],"sko");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[8],mMt[8],"sch");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[9],mMt[9],"ste");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[10],mMt[10],"was");
        mQuoteList.add(quote);
        quote = new Quote2(mTkz[11],mMt[11],"fis");
        mQuoteList.add(quote);
    }

    //Adapter wird mit QuoteList verbunden
    //und mit der ListView verlinkt
    //
    private void bindAdapterToListView() {
        QuoteDb1Adapter adapter = new QuoteDb1Adapter(this,mQuoteList);
        mQuoteListView = findViewById(R.id.listview_activity_tkz);
        mQuoteListView.setAdapter(adapter);
    }


    // register ListViewClicklistener (needed for Intents what happen when clicking on any listview item)
    // Here: the sign name is passed to Bd3_TierkreisActivity
    //
    private void registerListViewClickListener() {

        // onItemClick(), the first param = the ListView that actually was clicked,
        //                ,including the second for which Item  of this ListView and third pos of Item
        //
        AdapterView.OnItemClickListener myClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int i, long id) {
                // Position i maps directly to mQuoteList, because no header views are added to the
                // ListView and the adapter is built on this list.
                String tierkreiszeichen;

                //get Quote-String out of the Quote object (mQuoteList)
                tierkreiszeichen = mQuoteList.get(i).getQuoteText_b();

                //start next Tkz Activity with tierkreiszeichen
                Intent intent = new Intent(Bd2_TierkreisActivity.this, Bd3_TierkreisActivity.class);
                // getQuoteText_b holds the sign name (the first field of each Quote2 in
                // createQuoteList), which Bd3's switch matches.
                intent.putExtra(Bd3_TierkreisActivity.EXTRA_QUOTE_TK3, tierkreiszeichen);

                //Explicit start of Activity (inside this App)
                startActivity(intent);
            }
        };

        // with the listener for clicking, ready to be deployed
        mQuoteListView.setOnItemClickListener(myClickListener);
    }

}
// Ende Activity für Tierkreiszeichen (D) Liste mit Motto
