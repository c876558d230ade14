/*
 * Shows four exercises, each with a practice button and an evaluation button, and starts the
 * matching activity when one is tapped. Practice buttons 1 to 4 open Da1, Da3, Da5 and
 * Da7_TKZActivity. Evaluation buttons 1 to 4 open Da1, Da3, Da5 and Da7_statTKZActivity. The
 * screen keeps no state of its own.
 */
package ch.midavex.astrotraining;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Da_TKZActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da_activity_tkz);

        Toolbar mToolbar = findViewById(R.id.da_toolbar_tkz);
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(R.string.da_toolbartit_aufgabe); // set your title
            bar.setDisplayHomeAsUpEnabled(true); //Enable ability to use up navigation
        }


        // Buttons anlegen
        Button btn_ueben1 = findViewById(R.id.da_button_ueben1);
        // All eight ids must exist in da_activity_tkz; findViewById returns null for a missing id,
        // and setting a listener on it then throws a NullPointerException.
        Button btn_ueben2 = findViewById(R.id.da_button_ueben2);
        Button btn_ueben3 = findViewById(R.id.da_button_ueben3);
        Button btn_ueben4 = findViewById(R.id.da_button_ueben4);
        Button btn_auswerten1 = findViewById(R.id.da_button_auswerten1);
        Button btn_auswerten2 = findViewById(R.id.da_button_auswerten2);
        Button btn_auswerten3 = findViewById(R.id.da_button_auswerten3);
        Button btn_auswerten4 = findViewById(R.id.da_button_auswerten4);


        // Click Button Übung 1
        btn_ueben1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each tap starts a new activity without finishing this one, so Back returns here.
                Intent weiterintent = new Intent(Da_TKZActivity.this, Da1_TKZActivity.class);
                startActivity(weiterintent);
            }
        });

        // Click Button Übung 2
        btn_ueben2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Practice button 2 opens Da3, not Da2; the buttons step through odd-numbered
                // activities.
                Intent weiterintent = new Intent(Da_TKZActivity.this, Da3_TKZActivity.class);
                startActivity(weiterintent);
            }
        });

        // Click Button Übung 3
        btn_ueben3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Button 3 maps to Da5_TKZActivity.
                Intent weiterintent = new Intent(Da_TKZActivity.this, Da5_TKZActivity.class);
                startActivity(weiterintent);
            }
        });

         // Click Button Übung 4
        btn_ueben4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Button 4 maps to Da7_TKZActivity.
                Intent weiterintent = new Intent(Da_TKZActivity.this, Da7_TKZActivity.class);
                startActivity(weiterintent);
            }
        });

        // Auswerten für Übung 1
        btn_auswerten1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Evaluation buttons go straight to the statistics activity and skip the practice
                // screen.
                Intent statintent = new Intent(Da_TKZActivity.this, Da1_statTKZActivity.class);
                startActivity(statintent);
            }
        });

        // Auswerten für Übung 2
        btn_auswerten2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pairs with practice button 2 through the same number, Da3.
                Intent statintent = new Intent(Da_TKZActivity.this, Da3_statTKZActivity.class);
                startActivity(statintent);
            }
        });

        // Auswerten für Übung 3
        btn_auswerten3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pairs with practice button 3 through Da5.
                Intent statintent = new Intent(Da_TKZActivity.this, Da5_statTKZActivity.class);
                startActivity(statintent);
            }
        });

        // Auswerten für Übung 4
        btn_auswerten4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pairs with practice button 4 through Da7.
                Intent statintent = new Intent(Da_TKZActivity.this, Da7_statTKZActivity.class);
                startActivity(statintent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }



}
