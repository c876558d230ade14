package ch.midavex.astrotraining;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

// Activity für astrologischer A-B-C-Trainer
//
public class Ba_AstrologieActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ba_activity_astrologie);

		//Standard ToolBar und ActionBar
		//
		Toolbar myToolbar = findViewById(R.id.ba_toolbar_astro);
		// setSupportActionBar must come before getSupportActionBar. Only then does the latter
		// return this toolbar, and the null check guards the title and Home button calls.
		setSupportActionBar(myToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(R.string.ba_toolbartit));
			actionBar.setDisplayHomeAsUpEnabled(true); //zeigt Home-Button an
		}
	}


	// CreateOptionMenu = Collapsed Menu Overflow oben rechts
	//
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Returning true shows the menu inflated from menu_leer; returning false would hide it.
		inflater.inflate(R.menu.menu_leer, menu);   // ToolBar-Menu ist der Collapsed Overflow Menu
		return true;
	}

}
// Ende Activity für astrologischen A-B-C-Trainer
