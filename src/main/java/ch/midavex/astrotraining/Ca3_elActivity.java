/*
 * Shows the best quiz score for each element, read from the GAME preferences that Ca2_elActivity
 * writes, along with their average and a star image. It also offers buttons to repeat the quiz or
 * go on. onCreate wires the two buttons to Ca1_elActivity and Cb1_elActivity, then calls
 * createQuoteList and bindAdapterToListView. createQuoteList turns the four scores into labelled
 * list items and the average text, stores the average under CA and picks the image;
 * bindAdapterToListView shows the items.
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

/* ************************************************************************************************************************************ */
/** Ca3: Auswertung Aufgabe-Elemente
 */
public class Ca3_elActivity extends AppCompatActivity {

    //******************************************************************************
    // Klassenweite Variablen
    //******************************************************************************
    private final List<Quote3> mQuoteList = new ArrayList<>(); // Speichern Name, Logo, Bewertung
    //******************************************************************************
    // Activity-Methoden
    //******************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca3_activity_el);
        // Einrichten der ActionBar
        Toolbar toolbar = findViewById(R.id.ca3_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ca3_toolbartit_stat);
            actionBar.setDisplayHomeAsUpEnabled(true);
            }
        TextView einleit = findViewById(R.id.ca3_textview_el1);
        einleit.setText(getResources().getString(R.string.ca3_titel_el1));

        // The repeat button reopens the element selection (Ca1_elActivity), and the other button
        // opens the type-description selection (Cb1_elActivity).
        Button wiederholen = findViewById(R.id.ca3_btn_dieseaufgabe);
        Button weiter = findViewById(R.id.ca3_btn_weiter);

        wiederholen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Ca3_elActivity.this, Ca1_elActivity.class);
                startActivity(intent);
            }
        });

        weiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Ca3_elActivity.this, Cb1_elActivity.class);
                startActivity(intent);
            }
        });

        createQuoteList();
        bindAdapterToListView();
    }
    //******************************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_leer the options menu shown in the toolbar.
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        return true;
    }

    //******************************************************************************
    private void createQuoteList() {
        // Each element name gets its score appended, e.g. a stored 70 gives the name followed by "
        // 70%".
        String[] elemente = getResources().getStringArray(R.array.c_array_el);        // Name

        // Zusatztext
        SharedPreferences pref = getSharedPreferences("GAME", MODE_PRIVATE);
        // A missing key reads as 0, so an element that has not been played yet shows 0%.
        int feuer = pref.getInt("CAFEUER", 0);
        elemente[0] = elemente[0] + " "+ feuer+"%";

        int erde = pref.getInt("CAERDE", 0);
        elemente[1] = elemente[1] + " "+ erde+"%";

        int luft = pref.getInt("CALUFT", 0);
        elemente[2] = elemente[2] + " "+ luft+"%";

        int wasser = pref.getInt("CAWASSER", 0);
        elemente[3] = elemente[3] + " "+ wasser+"%";

        // Each item holds the labelled name and a drawable name given as a string, in element
        // order.
        Quote3 quote = new Quote3(elemente[0], "el_fetrig");

        mQuoteList.add(quote);
        quote = new Quote3(elemente[1], "el_ertrig");
        mQuoteList.add(quote);
        quote = new Quote3(elemente[2], "el_lutrig");
        mQuoteList.add(quote);
        quote = new Quote3(elemente[3], "el_watrig");
        mQuoteList.add(quote);

        // Integer average that truncates: 70+80+50+0 = 200 gives 50, and 70+80+55+0 = 205 gives
        // 51.
        int i = (feuer + erde + luft + wasser)/4;

        // elemente[0] is reused as a scratch string; the Quote3 built earlier still holds its own
        // reference to the labelled name, so the list item does not change.
        elemente[0]=getResources().getString(R.string.ca3_stat_durchschnitt)+": "+i+"%";

        TextView statweit = findViewById(R.id.ca3_textview2_el1);
        statweit.setText(elemente[0]);

        SharedPreferences.Editor editor = pref.edit();

        // Each run of this screen overwrites CA with the average of the four current best scores.
        editor.putInt("CA",i);                                              // Notenvergabe für Aufgabentyp A ist nun im File
        editor.apply();

        // Rounds to the nearest ten: 45 gives 5, 44 gives 4 and 100 gives 10. Ca2 stores at most
        // 10 points times 10, so i falls in 0..10 and every non-zero value hits a case.
        i=(i+5)/10;
        // When the average rounds to 0, the image view keeps whatever visibility and image it
        // already had.
        if (i > 0) {
            ImageView uebersicht = findViewById(R.id.ca3_imageview_el1);    // Übersicht
            uebersicht.setVisibility(View.VISIBLE);
            switch(i) {
                case 1: uebersicht.setImageResource(R.drawable.stern10);
                break;
                case 2: uebersicht.setImageResource(R.drawable.stern20);
                break;
                case 3: uebersicht.setImageResource(R.drawable.stern30);
                break;
                case 4: uebersicht.setImageResource(R.drawable.stern40);
                break;
                case 5: uebersicht.setImageResource(R.drawable.stern50);
                break;
                case 6: uebersicht.setImageResource(R.drawable.stern60);
                break;
                case 7: uebersicht.setImageResource(R.drawable.stern70);
                break;
                case 8: uebersicht.setImageResource(R.drawable.stern80);
                break;
                case 9: uebersicht.setImageResource(R.drawable.stern90);
                break;
                case 10: uebersicht.setImageResource(R.drawable.stern100);
                break;
                }
        }
    }

    //******************************************************************************
    private void bindAdapterToListView() {
        QuoteCa3Adapter mAdapter = new QuoteCa3Adapter(this, mQuoteList);
        ListView mQuoteListView = findViewById(R.id.ca3_listview);
        mQuoteListView.setAdapter(mAdapter);
    }

    //******************************************************************************

}
