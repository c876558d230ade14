/*
 * The reverse of the image exercise: shows one d_array_tkz entry as text and asks the user to pick
 * the matching item in a list of Quote3 entries, each paired with a short code. onCreate sets the
 * text and korrekteAntwort first, then builds the list, adapter and listener. A pick whose
 * getQuoteAntwort value equals korrekteAntwort opens a dialog offering new text or a switch to
 * Da1_TKZActivity. Any other pick shows a toast.
 */
package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

public class Da2_TKZActivity extends AppCompatActivity {
	
	/**
	 * Twelve entries in array order, so list positions match array indices.
	 */
	private final List<Quote3> mQuoteList = new ArrayList<>();
	
	private ListView mQuoteListView;

	
	/**
	 * The array entry currently shown as text; a pick counts as correct when its getQuoteAntwort
	 * result equals this string.
	 */
	private String korrekteAntwort = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.da2_activity_tkz);
		
		Toolbar toolbar = findViewById(R.id.da2_toolbar_tkz);
		setSupportActionBar(toolbar);
		// überprüft, ob die ActionBar unterstützt wird
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			// setzt den Titel
			ab.setTitle(R.string.da2_toolbartit_tkz);
			// zeigt den UP-Button an
			ab.setDisplayHomeAsUpEnabled(true);
		}
		
		setzeText(); 	 
		createQuoteList();
		// Adapter an ListView binden
		bindAdapterToListView();
		// Listener registrieren
		registerListViewClickListener();
	}
	

	private void setzeText(){
		Random zufall = new Random();
		// Gives 1 to 12, and subtracting 1 gives indices 0 to 11; for example 7 shows
		// d_arrayDa2[6] and stores that same entry as the answer, so the text and the answer
		// always agree.
		int zufallsNummer = zufall.nextInt(12) + 1;		
        TextView da2_text = findViewById(R.id.da2_textview_a);
		String[] d_arrayDa2 = getResources().getStringArray(R.array.d_array_tkz);
		da2_text.setText(d_arrayDa2[zufallsNummer-1]);
		korrekteAntwort = d_arrayDa2[zufallsNummer-1];
	}
	
	private void createQuoteList() {	
		// Quotes aus String-Arrays in der Liste speichern
		String[] d_arrayQuotes = getResources().getStringArray(R.array.d_array_tkz);
	
		
		// Each entry pairs an array string with a fixed short code, in the same order as the
		// drawables in Da1_TKZActivity.setzeBild; both orders must stay aligned with d_array_tkz.
		Quote3 quote = new Quote3(d_arrayQuotes[0], "wid");        
		mQuoteList.add(quote);
		mQuoteList.add(new Quote3(d_arrayQuotes[1], "sti"));
		mQuoteList.add(new Quote3(d_arrayQuotes[2], "zwi"));
		mQuoteList.add(new Quote3(d_arrayQuotes[3], "kre"));
		mQuoteList.add(new Quote3(d_arrayQuotes[4], "loe"));
		mQuoteList.add(new Quote3(d_arrayQuotes[5], "jun"));
		mQuoteList.add(new Quote3(d_arrayQuotes[6], "waa"));
		mQuoteList.add(new Quote3(d_arrayQuotes[7], "sko"));
		mQuoteList.add(new Quote3(d_arrayQuotes[8], "sch"));
		mQuoteList.add(new Quote3(d_arrayQuotes[9], "ste"));
		mQuoteList.add(new Quote3(d_arrayQuotes[10], "was"));
		mQuoteList.add(new Quote3(d_arrayQuotes[11], "fis"));

	}
	private void bindAdapterToListView() {
		// Adapter erzeugen und mit Liste verknüpfen
		QuoteDa2Adapter adapter = new QuoteDa2Adapter(this, mQuoteList);
		// Adapter an ListView binden
		mQuoteListView = findViewById(R.id.da2_listview);
		mQuoteListView.setAdapter(adapter);
	}
	private void registerListViewClickListener() {
		// Listener für ListView erzeugen
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ausgewähltes Quote-Objekt aus Liste ermitteln
                Quote3 quote = mQuoteList.get(position);
                // The position indexes mQuoteList directly, because the adapter is built on this
                // same list.
                String quoteAntwort = quote.getQuoteAntwort();
                // Dialog erzeugen und anzeigen
				if (korrekteAntwort.equals(quoteAntwort)){
					
					AlertDialog.Builder builder = new AlertDialog.Builder(Da2_TKZActivity.this);      
					builder.setTitle(R.string.alertdialog_richtig); //Fenstertitel
					String re = getResources().getString(R.string.da2_alertdialog_bestaetigung);
					String text = re + " " + korrekteAntwort; 
					builder.setMessage(text); 

					builder.setPositiveButton(R.string.da2_alertdialog_zumsymbol,
							new DialogInterface.OnClickListener() {
								public void onClick
								(DialogInterface dialog, int which) {
									// Draws new text in place; the list and listener stay as they
									// are.
									setzeText();
								}
							});
					
					builder.setNeutralButton(R.string.da1_alertdialog_vomsymbol,
							new DialogInterface.OnClickListener() {
								public void onClick
								(DialogInterface dialog, int which) {
									// Starts the image exercise; this activity is not finished
									// here.
									startActivity(new Intent(Da2_TKZActivity.this, Da1_TKZActivity.class)); 
								}
							});
					AlertDialog alertDialog = builder.create();   
					alertDialog.show();   		
				}				
				else  {
			          
				    String aw = getResources().getString(R.string.da2_alertdialog_toast);
				    String text = aw + " " + quoteAntwort;
				    // On a wrong pick the toast names the tapped entry's answer, and the shown
				    // text stays, so the user can try again.
				    Toast toastText = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG); 
		            toastText.show();					            
				}	
			}
		};
		// Listener registrieren
		mQuoteListView.setOnItemClickListener(listener);
	}	
}
