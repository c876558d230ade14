/*
 * Info screen that loads ac_activity_info and shows a toolbar with a resource title and an up
 * button.
 */
package ch.midavex.astrotraining;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

// Activity für Info
//
public class Ac_InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_info);

        //Standard ToolBar und ActionBar
        //
        Toolbar myToolbar = findViewById(R.id.ac_toolbar_info);
        // The toolbar is installed as the action bar first, so getSupportActionBar below can
        // return it.
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.ac_toolbartit));
            actionBar.setDisplayHomeAsUpEnabled(true); //zeigt Home-Button an
        }

    }

}
// Ende Activity für Info
