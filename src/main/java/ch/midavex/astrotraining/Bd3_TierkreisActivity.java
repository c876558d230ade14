/*
 * Shows one of twelve fixed detail pages, chosen by a string passed in the starting Intent.
 * onCreate sets up the toolbar and reads the string stored under EXTRA_QUOTE_TK3. It then looks up
 * one image view and eight text views, and a switch fills them with a drawable and eight string
 * resources for the matching case. No state is kept in fields; the page is rebuilt from the Intent
 * each time the activity is created. The options menu comes from a fixed menu resource.
 */
package ch.midavex.astrotraining;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Bd3_TierkreisActivity extends AppCompatActivity {
    /**
     * Intent key under which senders put the selecting string. Its value must equal one of the
     * case labels in onCreate exactly. Prefixing the key with the package name keeps it apart from
     * extras used by other components.
     */
    public static final String EXTRA_QUOTE_TK3 =
            "ch.midavex.astrotraining.EXTRA_QUOTE_TK3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so AppCompat is initialised before setContentView and the
        // toolbar calls below.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, since those lookups search this
        // content view.
        setContentView(R.layout.bd3_activity_tierkreis);
        Toolbar toolbar = findViewById(R.id.bd3_toolbar_tk);
        // The toolbar has to be installed as the action bar before getSupportActionBar is called.
        // The null check skips the title and up-arrow setup if no action bar is available.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title comes from a string resource, and the home-as-up flag shows the back arrow
            // in the toolbar.
            actionBar.setTitle(getResources().getString(R.string.bd3_toolbartit));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //get tierkreis from Intent
        Intent intent = getIntent();
        // Without the extra, the whole block is skipped and the views keep whatever the layout XML
        // defines.
        if (intent != null && intent.hasExtra(EXTRA_QUOTE_TK3)) {
            // getStringExtra returns null if the extra holds an explicit null or a non-String
            // value. A switch on a null String throws NullPointerException, so senders must put a
            // real String.
            String tierkreiszeichen = intent.getStringExtra(EXTRA_QUOTE_TK3);

            // The ids must exist in bd3_activity_tierkreis, or these lookups return null and the
            // setText calls below fail. Views a and b receive title strings (bd3_tit_*), while
            // views c through h receive body strings (bd3_text_*).
            ImageView tkimage = findViewById(R.id.bd3_imageview_tk);
            TextView tkawidget = findViewById(R.id.bd3_textview_a);
            TextView tkbwidget = findViewById(R.id.bd3_textview_b);
            TextView tkcwidget = findViewById(R.id.bd3_textview_c);
            TextView tkdwidget = findViewById(R.id.bd3_textview_d);
            TextView tkewidget = findViewById(R.id.bd3_textview_e);
            TextView tkfwidget = findViewById(R.id.bd3_textview_f);
            TextView tkgwidget = findViewById(R.id.bd3_textview_g);
            TextView tkhwidget = findViewById(R.id.bd3_textview_h);

            // Matching uses String.equals, so the extra must equal a label exactly, including case
            // and the non-ASCII letters in two labels. A value matching no label falls through,
            // since there is no default branch, and the views stay unchanged.
            switch (tierkreiszeichen) {
                // Every case follows one pattern: a three-letter tag selects R.drawable.<tag>, the
                // strings bd3_tit_<tag>_a and _b, and the strings bd3_text_<tag>_c to _h. For
                // example, "Widder" uses tag wid, loading R.drawable.wid and the strings
                // bd3_tit_wid_a through bd3_text_wid_h. Adding a case needs one image and eight
                // strings with a new tag.
                case "Widder":
                    tkimage.setImageResource(R.drawable.wid);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_wid_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_wid_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_wid_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_wid_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_wid_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_wid_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_wid_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_wid_h));
                    // Each case ends with break. Dropping one would fall through and overwrite
                    // these views with the next case's resources.
                    break;
                case "Stier":
                    tkimage.setImageResource(R.drawable.sti);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_sti_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_sti_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_sti_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_sti_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_sti_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_sti_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_sti_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_sti_h));
                    break;
                case "Zwillinge":
                    tkimage.setImageResource(R.drawable.zwi);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_zwi_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_zwi_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_zwi_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_zwi_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_zwi_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_zwi_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_zwi_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_zwi_h));
                    break;
                case "Krebs":
                    tkimage.setImageResource(R.drawable.kre);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_kre_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_kre_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_kre_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_kre_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_kre_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_kre_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_kre_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_kre_h));
                    break;
                // This label contains a non-ASCII letter. A visually equal string built from a
                // different character sequence, such as a decomposed umlaut, would not match.
                case "Löwe":
                    tkimage.setImageResource(R.drawable.loe);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_loe_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_loe_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_loe_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_loe_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_loe_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_loe_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_loe_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_loe_h));
                    break;
                case "Jungfrau":
                    tkimage.setImageResource(R.drawable.jun);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_jun_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_jun_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_jun_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_jun_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_jun_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_jun_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_jun_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_jun_h));
                    break;
                case "Waage":
                    tkimage.setImageResource(R.drawable.waa);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_waa_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_waa_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_waa_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_waa_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_waa_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_waa_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_waa_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_waa_h));
                    break;
                case "Skorpion":
                    tkimage.setImageResource(R.drawable.sko);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_sko_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_sko_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_sko_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_sko_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_sko_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_sko_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_sko_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_sko_h));
                    break;
                case "Schütze":
                    tkimage.setImageResource(R.drawable.sch);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_sch_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_sch_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_sch_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_sch_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_sch_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_sch_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_sch_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_sch_h));
                    break;
                case "Steinbock":
                    tkimage.setImageResource(R.drawable.ste);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_ste_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_ste_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_ste_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_ste_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_ste_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_ste_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_ste_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_ste_h));
                    break;
                case "Wassermann":
                    tkimage.setImageResource(R.drawable.was);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_was_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_was_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_was_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_was_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_was_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_was_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_was_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_was_h));
                    break;
                // This is the last case, and nothing runs after the switch, so an unmatched value
                // ends onCreate without any feedback to the user.
                case "Fische":
                    tkimage.setImageResource(R.drawable.fis);
                    tkawidget.setText(getResources().getString(R.string.bd3_tit_fis_a));
                    tkbwidget.setText(getResources().getString(R.string.bd3_tit_fis_b));
                    tkcwidget.setText(getResources().getString(R.string.bd3_text_fis_c));
                    tkdwidget.setText(getResources().getString(R.string.bd3_text_fis_d));
                    tkewidget.setText(getResources().getString(R.string.bd3_text_fis_e));
                    tkfwidget.setText(getResources().getString(R.string.bd3_text_fis_f));
                    tkgwidget.setText(getResources().getString(R.string.bd3_text_fis_g));
                    tkhwidget.setText(getResources().getString(R.string.bd3_text_fis_h));
                    break;
            }
        }

    }

    /**
     * Returning true tells the framework to display the menu inflated from menu_leer in the
     * toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leer, menu);
        return true;
    }

}
