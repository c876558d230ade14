/*
 * Shows the saved best scores for the four elements from the "GAME" preferences as a list, their
 * average as text and a star image for the rounded average. It also saves that average under "CB".
 * Two buttons lead to Cb1_elActivity or Da_TKZActivity.
 */
package ch.midavex.astrotraining;

import android.content.Context;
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

public class Cb3_elActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate with one row per element, in c_array_el order.
     */
    private final List<Quote3> mQuoteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca3_activity_el);

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.ca3_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.cb3_toolbartit_stat);
            ab.setDisplayHomeAsUpEnabled(true);  // arrow back
        }

        // Titel
        TextView tv = findViewById(R.id.ca3_textview_el1);
        tv.setText(getResources().getString(R.string.cb3_titel_el2) );

        // Buttons benennen
        Button btn1 = findViewById(R.id.ca3_btn_dieseaufgabe);
        btn1.setText(getResources().getString(R.string.cb3_btn_dieseaufgabe));

        Button btn2 = findViewById(R.id.ca3_btn_weiter);
        btn2.setText(getResources().getString(R.string.cb3_btn_weiter));

        // Button wechselt zu Activity "Diese Aufgabe lösen" Cb1_elActivity
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Cb3_elActivity.this, Cb1_elActivity.class);
                startActivity(i);
            }
        });

        // Button wechselt zur Activity "Weiter" Da_TKZActivity
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Cb3_elActivity.this, Da_TKZActivity.class);
                startActivity(i);
            }
        });

        createQuoteList();
        bindAdapterToListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        return true;
    }

    /**
     * Reads the four best scores, appends each as a percentage to its element name, builds the
     * rows, then works out, shows and stores their average. Elements that were never played count
     * as 0.
     */
    private void createQuoteList() {
        // Elemente

        String[] satz5 = getResources().getStringArray(R.array.c_array_el);

        // Statistik
        final SharedPreferences myPreferences = getSharedPreferences("GAME", Context.MODE_PRIVATE);

        int pf = myPreferences.getInt("CBFEUER", 0);
        satz5[0] = satz5[0] + " " + pf + "%";

        int pe = myPreferences.getInt("CBERDE", 0);
        satz5[1] = satz5[1] + " " + pe + "%";

        int pl = myPreferences.getInt("CBLUFT", 0);
        satz5[2] = satz5[2] + " " + pl + "%";

        int pw = myPreferences.getInt("CBWASSER", 0);
        satz5[3] = satz5[3] + " " + pw + "%";

        Quote3 quote = new Quote3(satz5[0], "el_fe");
        mQuoteList.add(quote);
        quote = new Quote3(satz5[1], "el_er");
        mQuoteList.add(quote);
        quote = new Quote3(satz5[2], "el_lu");
        mQuoteList.add(quote);
        quote = new Quote3(satz5[3], "el_wa");
        mQuoteList.add(quote);

        // Durchschnitt der Statistik
        int durchschnitt = (pf + pe + pl + pw) / 4;
        String durchs = getResources().getString(R.string.cb3_stat_durchschnitt) + ": " + durchschnitt + "%";
        TextView tv2 = findViewById(R.id.ca3_textview2_el1);
        tv2.setText(durchs);


        // Durchschnitt speichern
        final SharedPreferences.Editor preferenceEditor = myPreferences.edit();
        // Overwritten with the current average every time this screen is built.
        preferenceEditor.putInt("CB", durchschnitt);
        preferenceEditor.apply();

        // Bilder zu den Sternen
        int d = (durchschnitt + 5) / 10;   // 0 - 10
        // d rounds the average to the nearest ten: 64 gives 6 and 65 gives 7. An average below 5
        // gives 0, so the image keeps its layout visibility.
        if (d > 0){
            ImageView iv1 = findViewById(R.id.ca3_imageview_el1);
            iv1.setVisibility(View.VISIBLE);

            switch (d) {    // 0 ist ausgeschlossen
                case 1: iv1.setImageResource(R.drawable.stern10); break;
                case 2: iv1.setImageResource(R.drawable.stern20); break;
                case 3: iv1.setImageResource(R.drawable.stern30); break;
                case 4: iv1.setImageResource(R.drawable.stern40); break;
                case 5: iv1.setImageResource(R.drawable.stern50); break;
                case 6: iv1.setImageResource(R.drawable.stern60); break;
                case 7: iv1.setImageResource(R.drawable.stern70); break;
                case 8: iv1.setImageResource(R.drawable.stern80); break;
                case 9: iv1.setImageResource(R.drawable.stern90); break;
                case 10: iv1.setImageResource(R.drawable.stern100); break;
            }
        }
    }

    private void bindAdapterToListView() {
        QuoteCa3Adapter adapter = new QuoteCa3Adapter(Cb3_elActivity.this, mQuoteList);
        ListView lv = findViewById(R.id.ca3_listview);
        lv.setAdapter(adapter);
    }

}
