package ch.midavex.astrotraining;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

// Activity für Horoskop-Einleitung
//
public class Bb_HoroskopActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bb_activity_horoskop);

		//Standard ToolBar und ActionBar
		//
		Toolbar myToolbar = findViewById(R.id.bb_toolbar_hor);
		// setSupportActionBar must come before getSupportActionBar, which returns this toolbar
		// only afterwards. The null check guards the title and Home button calls.
		setSupportActionBar(myToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(R.string.bb_toolbartit));
			actionBar.setDisplayHomeAsUpEnabled(true); //zeigt Home-Button an
		}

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
// Ende Activity für Horoskop-Einleitung
