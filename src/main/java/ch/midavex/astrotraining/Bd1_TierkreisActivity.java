package ch.midavex.astrotraining;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

// Activity für  Tierkreiszeichen (D) Einleitungstext
//
public class Bd1_TierkreisActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bd1_activity_tierkreis);

        //Standard ToolBar und ActionBar
        //
        Toolbar myToolbar = findViewById(R.id.bd1_toolbar_tk);
        // The toolbar must be set first; getSupportActionBar returns it only afterwards, and the
        // null check guards the following calls.
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.bd1_toolbartit));
            actionBar.setDisplayHomeAsUpEnabled(true); //zeigt Home-Button an
        }

        //Button 'Weiter zu Tierkreiszeichen'
        //
        Button buttonweiter = findViewById(R.id.bd1_button_weiterzutkz);
        // setting onClick behavior to the button Anonym
       buttonweiter.setOnClickListener(new View.OnClickListener(){
           public void onClick(View view) {
               // Starts the sign list with no extras. This activity is not finished, so Back from
               // the list returns to this intro text.
               Intent i = new Intent(Bd1_TierkreisActivity.this, Bd2_TierkreisActivity.class);
               startActivity(i);
           }
        });

    }

    // CreateOptionMenu = Collapsed Menu Overflow oben rechts (ToolBar)
    //
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Returning true shows the menu inflated from menu_leer; returning false would hide it.
        inflater.inflate(R.menu.menu_leer, menu);   // ToolBar-Menu ist der Collapsed Overflow Menu
        return true;
    }



}
// Ende Activity für Tierkreiszeichen (D) Einleitungstext
