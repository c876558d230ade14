/*
 * Shows the saved best percentage for each of the twelve signs, their average and a star image for
 * that average. createQuoteList reads one key per sign from the GAME preferences that
 * Db2_TKZActivity writes. It appends each value to the sign name at the matching index of
 * d_array_tkz, stores the average under DB and chooses the image. bindAdapterToListView then shows
 * the entries. One button opens Db1_TKZActivity and the other opens Dc1_TKZActivity.
 */
package ch.midavex.astrotraining;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Text auswerten und anzeigen
 * sternbild
 * Sternrating
 * Rating speichern
 * tkz speichern
 * Button dieseaufgabe
 * Button weiter DC
 */


public class Db3_TKZActivity extends AppCompatActivity {
    /**
     * Filled once per onCreate with twelve Quote3 entries in the order of d_array_tkz.
     */
    private final List<Quote3> mQuoteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca3_activity_el);
        Toolbar toolbar = findViewById(R.id.ca3_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.db3_toolbartit_stat); // title for toolbar
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView textView = findViewById(R.id.ca3_textview_el1);
        textView.setText(getResources().getString(R.string.a_buttontext_tkzmittel));

        Button dieseaufgabewiederholen = findViewById(R.id.ca3_btn_dieseaufgabe);
        dieseaufgabewiederholen.setText(getResources().getString(R.string.db3_btn_dieseaufgabe));

        Button weiter = findViewById(R.id.ca3_btn_weiter);
        weiter.setText(getResources().getString(R.string.db3_btn_weiter));

        // Calling startActivity without finish leaves this screen on the back stack beneath the
        // new one.
        dieseaufgabewiederholen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Db3_TKZActivity.this, Db1_TKZActivity.class);
                startActivity(intent);
            }
        });

        weiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Db3_TKZActivity.this, Dc1_TKZActivity.class);
                startActivity(intent);
            }
        });
        createQuoteList();
        bindAdapterToListView();
    }

    // Methoden

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        return true;
    }

    private void createQuoteList() {
        int sw1=0;
        int sw2=0;
        int sw3=0;
        int sw4=0;
        int sw5=0;
        int sw6=0;
        int sw7=0;
        int sw8=0;
        int sw9=0;
        int sw10=0;
        int sw11=0;
        int sw12=0;
        int sumprozent=0;
        int durchschnitt=0;
        int roundrating;
        // Aufgaben und Loesungen zuordnen
        String[] quotes = getResources().getStringArray(R.array.d_array_tkz);
        // Missing keys read as 0, so a sign never completed counts as 0% and lowers the average.
        SharedPreferences settings = getSharedPreferences("GAME", MODE_PRIVATE);
        // Each key's value is appended to the entry at a fixed index, so d_array_tkz must list its
        // signs in this key order, from DBWID at index 0 to DBFIS at index 11.
        sw1=settings.getInt("DBWID", 0);
        quotes[0] = quotes[0] + " " + sw1 + "%";
        sw2=settings.getInt("DBSTI", 0);
        quotes[1] = quotes[1] + " " + sw2 + "%";
        sw3=settings.getInt("DBZWI", 0);
        quotes[2] = quotes[2] + " " + sw3 + "%";
        sw4=settings.getInt("DBKRE", 0);
        quotes[3] = quotes[3] + " " + sw4 + "%";
        sw5=settings.getInt("DBLOE", 0);
        quotes[4] = quotes[4] + " " + sw5 + "%";
        sw6=settings.getInt("DBJUN", 0);
        quotes[5] = quotes[5] + " " + sw6 + "%";
        sw7=settings.getInt("DBWAA", 0);
        quotes[6] = quotes[6] + " " + sw7 + "%";
        sw8=settings.getInt("DBSKO", 0);
        quotes[7] = quotes[7] + " " + sw8 + "%";
        sw9=settings.getInt("DBSCH", 0);
        quotes[8] = quotes[8] + " " + sw9 + "%";
        sw10=settings.getInt("DBSTE", 0);
        quotes[9] = quotes[9] + " " + sw10 + "%";
        sw11=settings.getInt("DBWAS", 0);
        quotes[10] = quotes[10] + " " + sw11 + "%";
        sw12=settings.getInt("DBFIS", 0);
        quotes[11] = quotes[11] + " " + sw12 + "%";

        // With Db2_TKZActivity's values of 0 to 100 per sign, the sum stays between 0 and 1200.
        sumprozent = sw1 + sw2 + sw3 + sw4 + sw5 + sw6 + sw7 + sw8 + sw9 + sw10 + sw11 + sw12;

        // The short code passed with each entry follows the same sign order as the keys above.
        Quote3 quote = new Quote3(quotes[0], "wid");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[1], "sti");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[2], "zwi");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[3], "kre");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[4], "loe");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[5], "jun");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[6], "waa");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[7], "sko");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[8], "sch");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[9], "ste");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[10], "was");
        mQuoteList.add(quote);
        quote = new Quote3(quotes[11], "fis");
        mQuoteList.add(quote);

        // Integer division truncates; a sum of 790 gives 65 rather than 65.8.
        durchschnitt = sumprozent/12;
        String durchschnittstring = getResources().getString(R.string.db3_stat_durchschnitt) + ": " + durchschnitt + "%";
        TextView textView2 = findViewById(R.id.ca3_textview2_el1);
        textView2.setText(durchschnittstring);

        SharedPreferences.Editor editor = settings.edit();
        // DB is overwritten with the current average on every visit, whereas Db2_TKZActivity only
        // ever raises the per-sign keys.
        editor.putInt("DB", durchschnitt);
        editor.apply();

        // Durchschnitt auf Zehner runden
        roundrating = (durchschnitt + 5)/10;

        // Adding 5 before dividing by 10 rounds half up: an average of 65 gives 7 and the stern70
        // image, while 64 gives 6. Averages below 5 give 0, and the image is then left as the
        // layout defines it.
        if (roundrating > 0) {
            ImageView imageView = findViewById(R.id.ca3_imageview_el1);
            imageView.setVisibility(View.VISIBLE);

            // With averages of 0 to 100, the value here is 1 to 10, so every value in range has a
            // case.
            switch (roundrating) {
                case 1:
                    imageView.setImageResource(R.drawable.stern10);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.stern20);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.stern30);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.stern40);
                    break;
                case 5:
                    imageView.setImageResource(R.drawable.stern50);
                    break;
                case 6:
                    imageView.setImageResource(R.drawable.stern60);
                    break;
                case 7:
                    imageView.setImageResource(R.drawable.stern70);
                    break;
                case 8:
                    imageView.setImageResource(R.drawable.stern80);
                    break;
                case 9:
                    imageView.setImageResource(R.drawable.stern90);
                    break;
                case 10:
                    imageView.setImageResource(R.drawable.stern100);
                    break;
            }
        }
    }

    private void bindAdapterToListView() {
        QuoteCa3Adapter quoteArrayAdapter = new QuoteCa3Adapter(this, mQuoteList);
        ListView mQuoteListView = findViewById(R.id.ca3_listview);
        mQuoteListView.setAdapter(quoteArrayAdapter);
    }
}
