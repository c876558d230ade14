/*
 * Builds the score summary screen for the twelve zodiac signs from the best results that
 * Dc2_TKZActivity stores in the "GAME" preferences. onCreate sets up the toolbar and two
 * navigation buttons, then calls createQuoteList, which reads the twelve stored percentages,
 * labels each sign with its value, computes and saves their average and picks a star image.
 * bindAdapterToListView then shows the labelled list. The list is filled once per activity
 * instance, so the order inside onCreate matters: the list must be built before the adapter is
 * attached.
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

public class Dc3_TKZActivity extends AppCompatActivity {



    // die ArrayListe, die wir
    // als Verbindung zwischen ListView und der Items-Liste benötigen
    private final List<Quote3> mQuoteList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca3_activity_el);

// Toolbar als Actionbar
        Toolbar toolbar = findViewById(R.id.ca3_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
// Actionbartitel setzen
            actionBar.setTitle(R.string.dc3_toolbartit_stat);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

// Buttons und Textviews
        TextView headline = findViewById(R.id.ca3_textview_el1);

        headline.setText(getResources().getString(R.string.a_buttontext_tkzschwer));

        Button dieseAufgabe = findViewById(R.id.ca3_btn_dieseaufgabe);

        dieseAufgabe.setText(getResources().getString(R.string.dc3_btn_dieseaufgabe));
        Button main = findViewById(R.id.ca3_btn_weiter);
        main.setText(getResources().getString(R.string.dc3_btn_weiter));


        // Restarts the game at its first screen; this activity is not finished here, so it stays
        // on the back stack.
        dieseAufgabe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dc3_TKZActivity.this, Dc1_TKZActivity.class);
                startActivity(intent);
            }
        });

        // Leaves the game and returns to the main screen; this activity is likewise not finished.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dc3_TKZActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });


        // Fills mQuoteList before bindAdapterToListView hands that list to the adapter.
        createQuoteList();
        bindAdapterToListView();

    }

    // fügt das Actionbar-Menu hinzu
    @Override
    public boolean onCreateOptionsMenu(Menu ca3_menu) {
        // Inflates the menu_leer resource; returning true lets the action bar show it.
        getMenuInflater().inflate(R.menu.menu_leer, ca3_menu);
        return true;
    }


    /**
     * Reads one stored best percentage per sign and appends it to that sign's name, e.g. a stored
     * 80 turns an entry into "name 80%". It averages the twelve values into the summary line and
     * the "DC" key, and maps the average to a star image.
     */
    private void createQuoteList() {

        // die Quotes sind in einer Resource auf deutsch im String-Array zu holen
        String[] quotes = getResources().getStringArray(R.array.d_array_tkz);
        SharedPreferences preferences = getSharedPreferences("GAME", MODE_PRIVATE);


        // Keys never written yet default to 0. Each of them pulls the average down as a round that
        // scored nothing would.
        int speicher1 = preferences.getInt("DCWID", 0);
        quotes[0] = quotes[0] + " " + speicher1 + "%";
        int speicher2 = preferences.getInt("DCSTI", 0);
        quotes[1] = quotes[1] + " " + speicher2 + "%";
        int speicher3 = preferences.getInt("DCZWI", 0);
        quotes[2] = quotes[2] + " " + speicher3 + "%";
        int speicher4 = preferences.getInt("DCKRE", 0);
        quotes[3] = quotes[3] + " " + speicher4 + "%";
        int speicher5 = preferences.getInt("DCLOE", 0);
        quotes[4] = quotes[4] + " " + speicher5 + "%";
        int speicher6 = preferences.getInt("DCJUN", 0);
        quotes[5] = quotes[5] + " " + speicher6 + "%";
        int speicher7 = preferences.getInt("DCWAA", 0);
        quotes[6] = quotes[6] + " " + speicher7 + "%";

        int speicher8 = preferences.getInt("DCSKO", 0);
        quotes[7] = quotes[7] + " " + speicher8 + "%";
        int speicher9 = preferences.getInt("DCSCH", 0);
        quotes[8] = quotes[8] + " " + speicher9 + "%";
        int speicher10 = preferences.getInt("DCSTE", 0);
        quotes[9] = quotes[9] + " " + speicher10 + "%";
        int speicher11 = preferences.getInt("DCWAS", 0);
        quotes[10] = quotes[10] + " " + speicher11 + "%";
        int speicher12 = preferences.getInt("DCFIS", 0);
        quotes[11] = quotes[11] + " " + speicher12 + "%";

        // Every stored value is at most 100, because Dc2_TKZActivity stores correct answers times
        // ten. The sum therefore stays at most 1200.
        int ergebnis1 = speicher1 + speicher2 + speicher3 + speicher4 + speicher5 + speicher6 + speicher7;
        int ergebnis2 = speicher8 + speicher9 + speicher10 + speicher11 + speicher12;
        int ergebnis3 = ergebnis1 + ergebnis2;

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

        // Integer division truncates. For example, a sum of 845 gives 70, not 70.4.
        ergebnis3 = ergebnis3 / 12;
        String festQuote = getResources().getString(R.string.dc3_stat_durchschnitt) + ": " + ergebnis3 + "%";
        TextView ergebnis = findViewById(R.id.ca3_textview2_el1);
        ergebnis.setText(festQuote);
        SharedPreferences.Editor editor = preferences.edit();
        // Overwrites the previous average on every visit, even when the new average is lower.
        editor.putInt("DC", ergebnis3);
        editor.apply();

        // Rounds the average to the nearest ten and keeps only the tens digit. For example, 64
        // gives 6 and 65 gives 7. The result runs from 0 to 10.
        ergebnis3 = (ergebnis3 + 5) / 10;

        // An average below 5 rounds to 0. In that case the image's visibility and source are left
        // as the layout defines them.
        if (ergebnis3 > 0) {
            ImageView proficiency = findViewById(R.id.ca3_imageview_el1);
            proficiency.setVisibility(View.VISIBLE);
            switch (ergebnis3) {
                case 1:
                    proficiency.setImageResource(R.drawable.stern10);
                    break;
                case 2:
                    proficiency.setImageResource(R.drawable.stern20);
                    break;
                case 3:
                    proficiency.setImageResource(R.drawable.stern30);
                    break;
                case 4:
                    proficiency.setImageResource(R.drawable.stern40);
                    break;
                case 5:
                    proficiency.setImageResource(R.drawable.stern50);
                    break;
                case 6:
                    proficiency.setImageResource(R.drawable.stern60);
                    break;
                case 7:
                    proficiency.setImageResource(R.drawable.stern70);
                    break;
                case 8:
                    proficiency.setImageResource(R.drawable.stern80);
                    break;
                case 9:
                    proficiency.setImageResource(R.drawable.stern90);
                    break;
                case 10:
                    proficiency.setImageResource(R.drawable.stern100);
                    break;
            }
        }

    }

    //der Adapter
    private void bindAdapterToListView() {

        // The adapter receives the list already filled by createQuoteList.
        QuoteCa3Adapter quoteAdapter = new QuoteCa3Adapter(this, mQuoteList);

        ListView quoteListView = findViewById(R.id.ca3_listview);
        quoteListView.setAdapter(quoteAdapter);

    }


}
