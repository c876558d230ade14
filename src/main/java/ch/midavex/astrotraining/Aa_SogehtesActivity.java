package ch.midavex.astrotraining;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

// Activity für "So geht es"
//
public class Aa_SogehtesActivity extends AppCompatActivity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aa_activity_sogehtes);

		//Standard ToolBar und ActionBar
		//
		Toolbar myToolbar = findViewById(R.id.aa_toolbar_sogehtes);
		// The toolbar has to be set as support action bar first; getSupportActionBar only returns
		// it after that call, and the null check covers the case where none is set.
		setSupportActionBar(myToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(R.string.aa_toolbartit));
			actionBar.setDisplayHomeAsUpEnabled(true); //zeigt Home-Button an
		}

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Returning true shows the menu inflated from menu_leer in the toolbar.
		inflater.inflate(R.menu.menu_leer, menu);   // ToolBar-Menu ist der Collapsed Overflow Menu
		return true;
	}


}
// Ende Activity für "So geht es"
