/*
 * Builds the start screen: a toolbar, a button that opens a popup menu leading to four further
 * screens, five buttons that each start a quiz screen, and an overflow menu leading to three more.
 * Every screen is reached through an explicit Intent to a fixed activity class, with no extras
 * attached. On each resume, five private helpers each read one stored score from the private
 * "GAME" preferences, round it to the nearest ten and pick one of ten star images for their own
 * ImageView. The activity keeps no fields of its own, so those preferences are the only state it
 * shares with the screens it starts.
 */
package ch.midavex.astrotraining;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MainActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; without it every lookup
        // returns null and the first setOnClickListener throws.
        setContentView(R.layout.a_activity_main);

        Toolbar toolbar = findViewById(R.id.a_toolbar_main);
        // The toolbar has to be installed as the support action bar first, otherwise
        // getSupportActionBar below has no toolbar to return.
        setSupportActionBar(toolbar);

        // Sort das richtige Icon auf der Toolbar angezeigt wird
        ActionBar ab = getSupportActionBar();

        // getSupportActionBar may return null, so the title and icon are only set when an action
        // bar exists.
        if(ab != null) {
            ab.setTitle("ASTROTRAINING");
            ab.setIcon(R.drawable.ic_toolbar);
        }

        Button btnShow = findViewById(R.id.btnShow);
        // A new PopupMenu is built on each tap and anchored to the tapped view; selections go to
        // onMenuItemClick because the activity itself is the listener, which is set before show.
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(MainActivity.this, view);
                popup.setOnMenuItemClickListener(MainActivity.this);
                popup.inflate(R.menu.a_menu_popup);
                popup.show();
            }
        });

        // Each of these five buttons starts one quiz screen on top of this one; returning from it
        // calls onResume, which redraws the star images from whatever scores were saved meanwhile.
        Button btnEl1 = findViewById(R.id.a_button_el1);
        Button btnEl2 = findViewById(R.id.a_button_el2);
        Button btnTkzLeicht = findViewById(R.id.a_button_tkzleicht);
        Button btnTkzMittel = findViewById(R.id.a_button_tkzmittel);
        Button btnTkzSchwer = findViewById(R.id.a_button_tkzschwer);

        btnEl1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i;
                // The Intent carries no extras, so the started screen gets no data from here and
                // chooses its own content.
                i = new Intent(MainActivity.this, Ca1_elActivity.class);
                startActivity(i);
            }
        });

        btnEl2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i;
                i = new Intent(MainActivity.this, Cb1_elActivity.class);
                startActivity(i);
            }
        });

        btnTkzLeicht.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i;
                i = new Intent(MainActivity.this, Da_TKZActivity.class);
                startActivity(i);
            }
        });

        btnTkzMittel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i;
                i = new Intent(MainActivity.this, Db1_TKZActivity.class);
                startActivity(i);
            }
        });

        btnTkzSchwer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i;
                i = new Intent(MainActivity.this, Dc1_TKZActivity.class);
                startActivity(i);
            }
        });
    }

    // Star images are set on every resume, so a score saved while this activity stays alive
    // shows when the user comes back to it.
    @Override
    protected void onResume() {
        // The superclass call comes first, as the framework requires, before any views are
        // touched.
        super.onResume();
        // The five calls are independent and may run in any order: helper 1 to 5 read the keys
        // "CA", "CB", "DA", "DB" and "DC" and each updates only its own ImageView, stat1 to stat5.
        waehleStern1();
        waehleStern2();
        waehleStern3();
        waehleStern4();
        waehleStern5();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent i;
        // Each handled item starts its screen and returns true to mark the click as consumed; any
        // other id returns false, leaving it unhandled.
        switch (item.getItemId()) {
            case R.id.a_item1:
                i = new Intent(MainActivity.this, Ba_AstrologieActivity.class);
                startActivity(i);
                return true;
            case R.id.a_item2:
                i = new Intent(MainActivity.this, Bb_HoroskopActivity.class);
                startActivity(i);
                return true;
            case R.id.a_item3:
                i = new Intent(MainActivity.this, Bc_ElementeActivity.class);
                startActivity(i);
                return true;
            case R.id.a_item4:
                i = new Intent(MainActivity.this, Bd1_TierkreisActivity.class);
                startActivity(i);
                return true;
            default:
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating menu_main into the given menu adds the overflow entries; returning true lets
        // the menu be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        // Ids not listed here go to the superclass, so items the framework adds to the action bar
        // keep their standard handling.
        switch (item.getItemId()) {
            case R.id.overflow1:
                i = new Intent(MainActivity.this, Aa_SogehtesActivity.class);
                startActivity(i);
                return true;
            case R.id.overflow2:
                i = new Intent(MainActivity.this, Ab_StatistikActivity.class);
                startActivity(i);
                return true;
            case R.id.overflow3:
                i = new Intent(MainActivity.this, Ac_InfoActivity.class);
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the star rating for the score stored under "CA" in the stat1 image; the other four
     * helpers repeat these steps with another key and view.
     */
    private void waehleStern1() {
        // MODE_PRIVATE keeps the file to this app; getInt returns 0 when the key has never been
        // written, which leads to no star at all.
        SharedPreferences prefs2 = getSharedPreferences("GAME", Context.MODE_PRIVATE);
        int score1 = prefs2.getInt("CA", 0);
        // Adding 5 before the integer division rounds to the nearest ten: 74 gives 79 / 10 = 7 and
        // shows stern70, 75 gives 8, and 0 to 4 give 0; negative values down to -14 also give 0,
        // because Java division truncates toward zero.
        score1 = (score1+5)/10;

        // For 0 or less the view is neither touched nor made visible; nothing here hides it again,
        // so once it has been shown it stays visible with its last image even if the stored score
        // later drops below 5.
        if(score1 > 0){
            ImageView sternImageview = findViewById(R.id.a_imageview_stat1);
            sternImageview.setVisibility(View.VISIBLE);
            // Only 1 to 10 have a case; a stored score of 105 or more gives 11 or more, which
            // matches none, so the view is made visible but keeps the image it already had.
            switch(score1) {
                case  1:  sternImageview.setImageResource(R.drawable.stern10);
                    break;
                case  2:  sternImageview.setImageResource(R.drawable.stern20);
                    break;
                case  3:  sternImageview.setImageResource(R.drawable.stern30);
                    break;
                case  4:  sternImageview.setImageResource(R.drawable.stern40);
                    break;
                case  5:  sternImageview.setImageResource(R.drawable.stern50);
                    break;
                case  6:  sternImageview.setImageResource(R.drawable.stern60);
                    break;
                case  7:  sternImageview.setImageResource(R.drawable.stern70);
                    break;
                case  8:  sternImageview.setImageResource(R.drawable.stern80);
                    break;
                case  9:  sternImageview.setImageResource(R.drawable.stern90);
                    break;
                case  10:  sternImageview.setImageResource(R.drawable.stern100);
                    break;
            }
        }
    }

    /**
     * Same steps as waehleStern1, reading the key "CB" and drawing into the stat2 image.
     */
    private void waehleStern2() {

        SharedPreferences prefs2 = getSharedPreferences("GAME", Context.MODE_PRIVATE);
        int score1 = prefs2.getInt("CB", 0);
        score1 = (score1+5)/10;

        if(score1 > 0){
            ImageView sternImageview = findViewById(R.id.a_imageview_stat2);
            sternImageview.setVisibility(View.VISIBLE);
            switch(score1) {
                case  1:  sternImageview.setImageResource(R.drawable.stern10);
                    break;
                case  2:  sternImageview.setImageResource(R.drawable.stern20);
                    break;
                case  3:  sternImageview.setImageResource(R.drawable.stern30);
                    break;
                case  4:  sternImageview.setImageResource(R.drawable.stern40);
                    break;
                case  5:  sternImageview.setImageResource(R.drawable.stern50);
                    break;
                case  6:  sternImageview.setImageResource(R.drawable.stern60);
                    break;
                case  7:  sternImageview.setImageResource(R.drawable.stern70);
                    break;
                case  8:  sternImageview.setImageResource(R.drawable.stern80);
                    break;
                case  9:  sternImageview.setImageResource(R.drawable.stern90);
                    break;
                case  10:  sternImageview.setImageResource(R.drawable.stern100);
                    break;
            }
        }
    }

    /**
     * Same steps as waehleStern1, reading the key "DA" and drawing into the stat3 image.
     */
    private void waehleStern3() {

        SharedPreferences prefs2 = getSharedPreferences("GAME", Context.MODE_PRIVATE);
        int score1 = prefs2.getInt("DA", 0);
        score1 = (score1+5)/10;

        if(score1 > 0){
            ImageView sternImageview = findViewById(R.id.a_imageview_stat3);
            sternImageview.setVisibility(View.VISIBLE);
            switch(score1) {
                case  1:  sternImageview.setImageResource(R.drawable.stern10);
                    break;
                case  2:  sternImageview.setImageResource(R.drawable.stern20);
                    break;
                case  3:  sternImageview.setImageResource(R.drawable.stern30);
                    break;
                case  4:  sternImageview.setImageResource(R.drawable.stern40);
                    break;
                case  5:  sternImageview.setImageResource(R.drawable.stern50);
                    break;
                case  6:  sternImageview.setImageResource(R.drawable.stern60);
                    break;
                case  7:  sternImageview.setImageResource(R.drawable.stern70);
                    break;
                case  8:  sternImageview.setImageResource(R.drawable.stern80);
                    break;
                case  9:  sternImageview.setImageResource(R.drawable.stern90);
                    break;
                case  10:  sternImageview.setImageResource(R.drawable.stern100);
                    break;
            }
        }
    }

    /**
     * Same steps as waehleStern1, reading the key "DB" and drawing into the stat4 image.
     */
    private void waehleStern4() {
        SharedPreferences prefs2 = getSharedPreferences("GAME", Context.MODE_PRIVATE);
        int score1 = prefs2.getInt("DB", 0);
        score1 = (score1+5)/10;

        if(score1 > 0){
            ImageView sternImageview = findViewById(R.id.a_imageview_stat4);
            sternImageview.setVisibility(View.VISIBLE);
            switch(score1) {
                case  1:  sternImageview.setImageResource(R.drawable.stern10);
                    break;
                case  2:  sternImageview.setImageResource(R.drawable.stern20);
                    break;
                case  3:  sternImageview.setImageResource(R.drawable.stern30);
                    break;
                case  4:  sternImageview.setImageResource(R.drawable.stern40);
                    break;
                case  5:  sternImageview.setImageResource(R.drawable.stern50);
                    break;
                case  6:  sternImageview.setImageResource(R.drawable.stern60);
                    break;
                case  7:  sternImageview.setImageResource(R.drawable.stern70);
                    break;
                case  8:  sternImageview.setImageResource(R.drawable.stern80);
                    break;
                case  9:  sternImageview.setImageResource(R.drawable.stern90);
                    break;
                case  10:  sternImageview.setImageResource(R.drawable.stern100);
                    break;
            }
        }
    }


    /**
     * Same steps as waehleStern1, reading the key "DC" and drawing into the stat5 image.
     */
    private void waehleStern5() {

        SharedPreferences prefs2 = getSharedPreferences("GAME", Context.MODE_PRIVATE);
        int score1 = prefs2.getInt("DC", 0);
        score1 = (score1+5)/10;

        if(score1 > 0){
            ImageView sternImageview = findViewById(R.id.a_imageview_stat5);
            sternImageview.setVisibility(View.VISIBLE);
            switch(score1) {
                case  1:  sternImageview.setImageResource(R.drawable.stern10);
                    break;
                case  2:  sternImageview.setImageResource(R.drawable.stern20);
                    break;
                case  3:  sternImageview.setImageResource(R.drawable.stern30);
                    break;
                case  4:  sternImageview.setImageResource(R.drawable.stern40);
                    break;
                case  5:  sternImageview.setImageResource(R.drawable.stern50);
                    break;
                case  6:  sternImageview.setImageResource(R.drawable.stern60);
                    break;
                case  7:  sternImageview.setImageResource(R.drawable.stern70);
                    break;
                case  8:  sternImageview.setImageResource(R.drawable.stern80);
                    break;
                case  9:  sternImageview.setImageResource(R.drawable.stern90);
                    break;
                case  10:  sternImageview.setImageResource(R.drawable.stern100);
                    break;
            }
        }
    }
}
