/*
 * Builds a statistics screen from the GAME shared preferences. It reads the stored results of four
 * exercises under DASYMBOL, DATEXT, DAWORT and DA3WORT, lists each with a label and a percent
 * sign, and shows their average. The average is also written back under DA and turned into a star
 * picture in steps of ten. Two buttons open Da_TKZActivity to repeat and Db1_TKZActivity to go on.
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

public class Da9_statActivity extends AppCompatActivity {


    /**
     * Filled once in onCreate; createQuoteList must run before bindAdapterToListView so the
     * adapter sees all four rows.
     */
    private final List<Quote3> mQuoteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca3_activity_el);

        Toolbar mToolbar = findViewById(R.id.ca3_toolbar);
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(R.string.cb3_toolbartit_stat); // set your title
            bar.setDisplayHomeAsUpEnabled(true); //Enable ability to use up navigation
        }


        TextView tv1 = findViewById(R.id.ca3_textview_el1);
        tv1.setText(getResources().getString(R.string.a_buttontext_tkzleicht));

        Button btn_dl = findViewById(R.id.ca3_btn_dieseaufgabe);
        String trainText = getResources().getString(R.string.da9_btn_dieseaufgabe);
        btn_dl.setText(trainText);

        Button btn_weiter = findViewById(R.id.ca3_btn_weiter);
        String weiterText = getResources().getString(R.string.da9_btn_weiter);
        btn_weiter.setText(weiterText);

        // Training wiederholen
        btn_dl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent zuDaIntent = new Intent(Da9_statActivity.this, Da_TKZActivity.class);
                startActivity(zuDaIntent);
            }
        });

         // Weiter zum nächsten Training
        btn_weiter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent zuDb1 = new Intent(Da9_statActivity.this, Db1_TKZActivity.class);
                startActivity(zuDb1);
            }
        });

        // Besides the rows, this call also sets the average text, the DA value and the star
        // picture.
        createQuoteList();
        bindAdapterToListView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    private void createQuoteList() {


        // Großes Array füllen, welches dann in mQuoteList zum Anzeigen kommt
        String[] namensarray = getResources().getStringArray(R.array.c_array_el);

        // c_array_el needs at least four entries; only the first four are overwritten and listed.
        namensarray[0] = getResources().getString(R.string.da9_stat_symbole);
        namensarray[1] = getResources().getString(R.string.da9_stat_text);
        namensarray[2] = getResources().getString(R.string.da9_stat_stichworte);
        namensarray[3] = getResources().getString(R.string.da9_stat_3stichworte);




        // Statistik für jede der vier Aufgaben aus Speicher lesen
        SharedPreferences prefGame = getSharedPreferences("GAME", MODE_PRIVATE);
        // Each key defaults to 0 when that exercise has no saved result yet.
        int da1stat = prefGame.getInt("DASYMBOL", 0);
        namensarray[0] = namensarray[0] + " " +da1stat+"%";
        int da2stat = prefGame.getInt("DATEXT", 0);
        namensarray[1] = namensarray[1] + " " +da2stat+"%";
        int da3stat = prefGame.getInt("DAWORT", 0);
        namensarray[2] = namensarray[2] + " " +da3stat+"%";
        int da4stat = prefGame.getInt("DA3WORT", 0);
        namensarray[3] = namensarray[3] + " " +da4stat+"%";


        // Arrays in Liste kopieren
        Quote3 q0 = new Quote3(namensarray[0], "leer");
        mQuoteList.add(q0);
        mQuoteList.add(new Quote3(namensarray[1], "leer"));
        mQuoteList.add(new Quote3(namensarray[2], "leer"));
        mQuoteList.add(new Quote3(namensarray[3], "leer"));


        // Durchschnitt der Statistik aller vier Möglichkeiten bestimmen und anzeigen
        int da1da4stat = da1stat + da2stat + da3stat + da4stat;
        // Integer division truncates, so 70+80+90+65=305 gives 76.
        int da1da4stat2 = da1da4stat / 4;
        TextView da1da4statview = findViewById(R.id.ca3_textview2_el1);
        String durchschnitt = getResources().getString(R.string.cb3_stat_durchschnitt);
        String durchschnitt2 = durchschnitt + ": " + da1da4stat2 + "%";
        da1da4statview.setText(durchschnitt2);

        //durchschnittlichen Stand in Da-Speicher schreiben
        SharedPreferences.Editor prefGameEditor = prefGame.edit();
        // Rewritten each time this screen is built, from the four values just read.
        prefGameEditor.putInt("DA", da1da4stat2);

        // Änderungen speichern
        prefGameEditor.apply();




        // Bilder der Sterne anzeigen

        int da1da4prozente = da1da4stat2 + 5; //Prozente um 5 Prozent erhöht, damit nächster Stern auf den Weg gebracht wird.
        // Adding 5 before dividing by 10 rounds to the nearest ten: 76 gives 81 and then 8, which
        // selects stern80, while 74 gives 79 and then 7.
        int sterne = da1da4prozente / 10;

        // An average of 4 or less gives 0, so the block is skipped and the image view's visibility
        // is left untouched here.
        if (sterne > 0) {
            ImageView iv = findViewById(R.id.ca3_imageview_el1);
            iv.setVisibility(View.VISIBLE);
            switch (sterne) {
                case 1: {
                    iv.setImageResource(R.drawable.stern10);
                    break;
                }
                case 2: {
                    iv.setImageResource(R.drawable.stern20);
                    break;
                }
                case 3: {
                    iv.setImageResource(R.drawable.stern30);
                    break;
                }
                case 4: {
                    iv.setImageResource(R.drawable.stern40);
                    break;
                }
                case 5: {
                    iv.setImageResource(R.drawable.stern50);
                    break;
                }
                case 6: {
                    iv.setImageResource(R.drawable.stern60);
                    break;
                }
                case 7: {
                    iv.setImageResource(R.drawable.stern70);
                    break;
                }
                case 8: {
                    iv.setImageResource(R.drawable.stern80);
                    break;
                }
                case 9: {
                    iv.setImageResource(R.drawable.stern90);
                    break;
                }
                case 10: {
                    iv.setImageResource(R.drawable.stern100);
                    break;
                }
            } //switch
        } //if


    } //createQuoteList

    private void bindAdapterToListView() {
        // Binds the four rows that createQuoteList has already added.
        QuoteCa3Adapter mQuoteArrayAdapter = new QuoteCa3Adapter(this, mQuoteList);
        ListView mQuoteListView = findViewById(R.id.ca3_listview);
        mQuoteListView.setAdapter(mQuoteArrayAdapter);


    }


}
