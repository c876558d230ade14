/*
 * Offers an unscored practice drill. A random sign picture is shown together with its name from
 * d_array_tkz, and the user picks the matching entry from a list built from da_array_tkzstichworte
 * and d_array_tkz. setzeText sets korrekteAntwort and the views, while the list, adapter and click
 * listener are set up once in onCreate and then reused. A correct tap opens a dialog that either
 * draws a new picture in place or opens Da5_TKZActivity; a wrong tap only shows a toast with the
 * tapped entry's answer.
 */
package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Da6_TKZActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and shared by the adapter and the click handler, so a tapped
     * position is also the index of its entry.
     */
    private final List<Quote> mQuoteList = new ArrayList<>();
    private ListView mQuoteListView;

    /**
     * Sign name for the picture currently shown; setzeText writes it and the click handler reads
     * it.
     */
    private String korrekteAntwort = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da4_activity_tkz);

        Toolbar myToolbar = findViewById(R.id.da4_toolbar_tkz);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.da6_toolbartit_tkz);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // This must run before any tap is handled, because the handler compares against
        // korrekteAntwort, which starts empty.
        setzeText();
        // ListView konfigurieren
        createQuoteList();
        bindAdapterToListView();
        registerListViewClickListener();
    }

    private void setzeText() {
        Random zufallsGenerator = new Random();
        // Yields 1..12, so exactly one case below runs and korrekteAntwort is always set; for
        // example, 3 shows drawable zwi and takes index 2.
        int zufallszahl = zufallsGenerator.nextInt(12) + 1;
        ImageView view1 = findViewById(R.id.da4_imageview_a);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);

        // Case n pairs the n-th drawable with index n-1 of d_array_tkz, so the drawable order here
        // must follow the array order.
        switch (zufallszahl) {
            case 1:
                view1.setImageResource(R.drawable.wid);
                korrekteAntwort = tierkreiszeichen[0];
                break;
            case 2:
                view1.setImageResource(R.drawable.sti);
                korrekteAntwort = tierkreiszeichen[1];
                break;
            case 3:
                view1.setImageResource(R.drawable.zwi);
                korrekteAntwort = tierkreiszeichen[2];
                break;
            case 4:
                view1.setImageResource(R.drawable.kre);
                korrekteAntwort = tierkreiszeichen[3];
                break;
            case 5:
                view1.setImageResource(R.drawable.loe);
                korrekteAntwort = tierkreiszeichen[4];
                break;
            case 6:
                view1.setImageResource(R.drawable.jun);
                korrekteAntwort = tierkreiszeichen[5];
                break;
            case 7:
                view1.setImageResource(R.drawable.waa);
                korrekteAntwort = tierkreiszeichen[6];
                break;
            case 8:
                view1.setImageResource(R.drawable.sko);
                korrekteAntwort = tierkreiszeichen[7];
                break;
            case 9:
                view1.setImageResource(R.drawable.sch);
                korrekteAntwort = tierkreiszeichen[8];
                break;
            case 10:
                view1.setImageResource(R.drawable.ste);
                korrekteAntwort = tierkreiszeichen[9];
                break;
            case 11:
                view1.setImageResource(R.drawable.was);
                korrekteAntwort = tierkreiszeichen[10];
                break;
            case 12:
                view1.setImageResource(R.drawable.fis);
                korrekteAntwort = tierkreiszeichen[11];
                break;
        }


        // The expected name is also displayed as text alongside the picture.
        TextView view2 = findViewById(R.id.da4_textview_b);
        view2.setText(korrekteAntwort);
        TextView view3 = findViewById(R.id.da4_textview_c);
        view3.setText(getResources().getString(R.string.da6_text_c));

    }

    //Erstelle eine Liste von Quote-Objekten und initialisiere sie
    private void createQuoteList() {

        // Entry i pairs keyword i with name i, so both arrays need at least twelve items. The list
        // is not cleared here, so this must run only once, as onCreate does; a second call would
        // append another twelve entries.
        String[] grafikstichworte = getResources().getStringArray(R.array.da_array_tkzstichworte);
        String[] tierkreiszeichen = getResources().getStringArray(R.array.d_array_tkz);
        Quote quote = new Quote(grafikstichworte[0], tierkreiszeichen[0]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[1], tierkreiszeichen[1]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[2], tierkreiszeichen[2]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[3], tierkreiszeichen[3]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[4], tierkreiszeichen[4]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[5], tierkreiszeichen[5]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[6], tierkreiszeichen[6]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[7], tierkreiszeichen[7]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[8], tierkreiszeichen[8]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[9], tierkreiszeichen[9]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[10], tierkreiszeichen[10]);
        mQuoteList.add(quote);
        quote = new Quote(grafikstichworte[11], tierkreiszeichen[11]);
        mQuoteList.add(quote);
    }

    /**
     * Methode um das QuoteAdapter-Objekt zu erstellen und anlegen.
     */

    private void bindAdapterToListView() {
        // QuoteAdapter-Objekt erstellen
        QuoteCa2Adapter quoteAdapter = new QuoteCa2Adapter(this, mQuoteList);
        // Referenz erhalten auf ListView
        mQuoteListView = findViewById(R.id.da4_listview);
        // Adapter der ListView zuweisen
        mQuoteListView.setAdapter(quoteAdapter);
    }

    private void registerListViewClickListener() {
        // Item Click Listener implementieren
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto mQuoteList, since the QuoteCa2Adapter was built
                // on this same list.
                Quote quoteObject = mQuoteList.get(position);

                String tierkreiszeichen = quoteObject.getQuoteAntwort();

                // No score or round count is kept here, so any number of attempts is allowed on
                // the same picture until the right entry is tapped.
                if (korrekteAntwort.equals(tierkreiszeichen)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(Da6_TKZActivity.this);

                    builder.setTitle(R.string.alertdialog_richtig);
                    String alertdialog_text = getResources().getString(R.string.da3_alertdialog_bestaetigung);
                    builder.setMessage(alertdialog_text + " " + korrekteAntwort);
                    builder.setPositiveButton(R.string.da6_alertdialog_zuworten, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Draws a new picture and answer in place while the list and listener
                            // stay as they are. Each draw is independent, so the same sign can
                            // come up again, with a 1 in 12 chance.
                            setzeText();


                        }
                    });
                    builder.setNeutralButton(R.string.da5_alertdialog_vonworten, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The neutral button switches to Da5_TKZActivity instead of drawing a
                            // new picture.
                            Intent intent = new Intent(Da6_TKZActivity.this, Da5_TKZActivity.class);
                            startActivity(intent);

                        }
                    });

                    // Create the AlertDialog object and show it
                    builder.create().show();

                } else {
                    // A wrong tap leaves korrekteAntwort and the picture unchanged and only
                    // reports the tapped entry's answer in a long toast.
                    String toast_text = getResources().getString(R.string.da6_alertdialog_toast);
                    Toast.makeText(getApplicationContext(), toast_text + " " + tierkreiszeichen, Toast.LENGTH_LONG).show();
                }
            }
        };
        // Event Listener setzen
        mQuoteListView.setOnItemClickListener(itemClickListener);
    }
}
