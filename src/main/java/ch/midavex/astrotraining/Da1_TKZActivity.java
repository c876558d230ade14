/*
 * Shows one of twelve images picked at random and lets the user find the matching entry in a list
 * built from the d_array_tkz string array. onCreate sets up the toolbar and then runs setzeBild
 * before the list, adapter and click listener are built, because the listener reads both
 * mQuoteList and korrekteAntwort. A correct pick opens a dialog that either draws a new image in
 * place or starts Da2_TKZActivity. A wrong pick shows a toast naming the tapped entry's answer.
 */
package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Da1_TKZActivity extends AppCompatActivity {
	
	/**
	 * Holds the twelve list entries in array order, so a ListView position is also the array
	 * index; the click listener relies on this to look up the tapped entry.
	 */
	private final List<Quote> mQuoteList = new ArrayList<>();
	
	private ListView mQuoteListView;

	
	/**
	 * Array entry belonging to the image now shown; it starts as an empty string and is replaced
	 * each time setzeBild draws a new image.
	 */
	private String korrekteAntwort = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.da1_activity_tkz);
		
		Toolbar toolbar = findViewById(R.id.da1_toolbar_tkz);
		setSupportActionBar(toolbar);
		// überprüft, ob die ActionBar unterstützt wird
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			// setzt den Titel
			ab.setTitle(R.string.da1_toolbartit_tkz);
			// zeigt den UP-Button an
			ab.setDisplayHomeAsUpEnabled(true);
		}
		
		// Must run before the listener is registered, since every click is compared against
		// korrekteAntwort.
		setzeBild(); 
	
		createQuoteList();
		// Adapter an ListView binden
		bindAdapterToListView();
		// Listener registrieren
		registerListViewClickListener();
	}
	
	
	private void setzeBild(){
		Random zufall = new Random();
		// nextInt(12) returns 0 to 11, so the result is 1 to 12, and case n stores
		// d_arrayDa1[n-1]; for example 5 shows the loe drawable and stores d_arrayDa1[4].
		int zufallsNummer = zufall.nextInt(12) + 1;		// +1, um die Zufallszahl 0 auszuklammern
   		ImageView da1_image = findViewById(R.id.da1_imageview_a);  
  		String[] d_arrayDa1 = getResources().getStringArray(R.array.d_array_tkz);
		// Each drawable is paired with a fixed index, so the image order here must match the order
		// of entries in d_array_tkz, and the array needs at least twelve entries.
		switch (zufallsNummer) {
			case 1:
				da1_image.setImageResource(R.drawable.wid);
				korrekteAntwort = d_arrayDa1[0];
				break;
			case 2:
				da1_image.setImageResource(R.drawable.sti);
				korrekteAntwort = d_arrayDa1[1];
				break;
			case 3:
				da1_image.setImageResource(R.drawable.zwi);
				korrekteAntwort = d_arrayDa1[2];
				break;
			case 4:
				da1_image.setImageResource(R.drawable.kre);
				korrekteAntwort = d_arrayDa1[3];
				break;
			case 5:
				da1_image.setImageResource(R.drawable.loe);
				korrekteAntwort = d_arrayDa1[4];
				break;
			case 6:
				da1_image.setImageResource(R.drawable.jun );
				korrekteAntwort = d_arrayDa1[5];
				break;
			case 7:
				da1_image.setImageResource(R.drawable.waa);
				korrekteAntwort = d_arrayDa1[6];
				break;
			case 8:
				da1_image.setImageResource(R.drawable.sko);
				korrekteAntwort = d_arrayDa1[7];
				break;
			case 9:
				da1_image.setImageResource(R.drawable.sch);
				korrekteAntwort = d_arrayDa1[8];
				break;
			case 10:  
				da1_image.setImageResource(R.drawable.ste);
				korrekteAntwort = d_arrayDa1[9];
				break;	
			case 11:
				da1_image.setImageResource(R.drawable.was);
				korrekteAntwort = d_arrayDa1[10];
				break;
				
			case 12:
				da1_image.setImageResource(R.drawable.fis);
				korrekteAntwort = d_arrayDa1[11];
				break;
		
		}
	}
	
	/**
	 * Both arrays come from the same resource, so each Quote gets the same string in both
	 * constructor arguments. The list is filled once per activity instance without being cleared
	 * first.
	 */
	private void createQuoteList() {
		
		// Quotes aus String-Arrays in der Liste speichern
		String[] d_arrayquotes = getResources().getStringArray(R.array.d_array_tkz);
		String[] d_arrayAnswers = getResources().getStringArray(R.array.d_array_tkz);
		
		Quote quote = new Quote(d_arrayquotes[0], d_arrayAnswers[0]);
		mQuoteList.add(quote);
		mQuoteList.add(new Quote(d_arrayquotes[1], d_arrayAnswers[1]));
		mQuoteList.add(new Quote(d_arrayquotes[2], d_arrayAnswers[2]));
		mQuoteList.add(new Quote(d_arrayquotes[3], d_arrayAnswers[3]));
		mQuoteList.add(new Quote(d_arrayquotes[4], d_arrayAnswers[4]));
		mQuoteList.add(new Quote(d_arrayquotes[5], d_arrayAnswers[5]));
		mQuoteList.add(new Quote(d_arrayquotes[6], d_arrayAnswers[6]));
		mQuoteList.add(new Quote(d_arrayquotes[7], d_arrayAnswers[7]));
		mQuoteList.add(new Quote(d_arrayquotes[8], d_arrayAnswers[8]));
		mQuoteList.add(new Quote(d_arrayquotes[9], d_arrayAnswers[9]));
		mQuoteList.add(new Quote(d_arrayquotes[10], d_arrayAnswers[10]));
		mQuoteList.add(new Quote(d_arrayquotes[11], d_arrayAnswers[11]));
		
	}
	private void bindAdapterToListView() {
		// Adapter erzeugen und mit Liste verknüpfen
		QuoteAdapter adapter = new QuoteAdapter(this, mQuoteList);
		// Adapter an ListView binden
		mQuoteListView = findViewById(R.id.da1_listview);
		mQuoteListView.setAdapter(adapter);
	}
	private void registerListViewClickListener() {
		// Listener für ListView erzeugen
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ausgewähltes Quote-Objekt aus Liste ermitteln
                Quote quote = mQuoteList.get(position);
                String quoteAntwort = quote.getQuoteAntwort();
                // Dialog erzeugen und anzeigen
				if (korrekteAntwort.equals(quoteAntwort)){
					AlertDialog.Builder builder = new AlertDialog.Builder(Da1_TKZActivity.this);      
					builder.setTitle(R.string.alertdialog_richtig); //Fenstertitel
					String re = getResources().getString(R.string.da1_alertdialog_bestaetigung);
					String text = re + " " + korrekteAntwort;
					builder.setMessage(text); 
					builder.setPositiveButton(R.string.da1_alertdialog_vomsymbol,
							new DialogInterface.OnClickListener() {
								public void onClick
								(DialogInterface dialog, int which) {
									// Keeps the list and listener and only draws a new image and
									// answer; each draw is independent, so the same image can come
									// up again.
									setzeBild();
								}
							});
					
					builder.setNeutralButton(R.string.da2_alertdialog_zumsymbol,
							new DialogInterface.OnClickListener() {
								public void onClick
								(DialogInterface dialog, int which) {
									// Starts the text-based exercise; this activity is not
									// finished here.
									startActivity(new Intent(Da1_TKZActivity.this, Da2_TKZActivity.class));
								}
							});
					
					AlertDialog alertDialog = builder.create();   
					alertDialog.show();   
				}
				else  {
			            String aw = getResources().getString(R.string.da1_alertdialog_toast);
			            String text = aw + " " + quoteAntwort;
			             
						// A wrong pick only shows a toast, and korrekteAntwort stays unchanged, so
						// the user can try again on the same image.
						Toast toastText = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
			            toastText.show();
					}	
			}
		};
	// Listener registrieren
    mQuoteListView.setOnItemClickListener(listener);
	}
	
}
