/*
 * Runs a scored quiz of five rounds, each showing a random image and asking the user to tap the
 * matching entry in the list. aufgabenfolge starts each round: it raises durchlauf, resets
 * ersterVersuch, draws the image and rebuilds the list, adapter and listener. A point is added
 * only when the first tap of a round is correct. After round five, the dialog button starts
 * Da2_statTKZActivity with the score as an extra instead of starting another round.
 */
package ch.midavex.astrotraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Da1_statTKZActivity extends AppCompatActivity {
	private final List<Quote> mQuoteList = new ArrayList<>();
	
	private ListView mQuoteListView;

	/**
	 * Array entry for the image of the current round, replaced by setzeBild at the start of each
	 * round.
	 */
	private String korrekteAntwort = "";
	
	private String aufgabe = ""; 
	/**
	 * Text form of the next round number, written by the click listener and used in the dialog
	 * button label.
	 */
	private String textdurchlauf = "";
	
	/**
	 * Stays true until the first tap of a round is handled; any tap, right or wrong, clears it, so
	 * only the first tap can score.
	 */
	private boolean ersterVersuch;
	
	/**
	 * Round counter that starts at 0 and is raised to 1 by the first aufgabenfolge call; new
	 * rounds start only while it is below 5, so it stops at 5.
	 */
	private int durchlauf; 
	/**
	 * Ends between 0 and 5, since at most one point is added per round.
	 */
	private int punkte = 0;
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
		// Starts round 1.
		aufgabenfolge();
	}
	private void aufgabenfolge(){
		 // The counter is raised first, so the checks in the dialog buttons see the number of the
		 // round just played.
		 durchlauf++;  
		 ersterVersuch = true; // für die Punktzählung
		 setzeBild();
		 createQuoteList();
		 bindAdapterToListView();
		 registerListViewClickListener();
	}
	private void setzeBild(){
		Random zufall = new Random();
		// Gives 1 to 12, and case n stores d_arrayDa1[n-1]; for example 12 shows fis and stores
		// index 11. Draws are independent, so an image can repeat within the five rounds.
		int zufallsNummer = zufall.nextInt(12)+1;		
   		ImageView da1_image = findViewById(R.id.da1_imageview_a);
		String[] d_arrayDa1 = getResources().getStringArray(R.array.d_array_tkz);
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

	private void createQuoteList() {
		// Liste bei jedem Durchlauf neu aufbauen
		mQuoteList.clear();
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
	/**
	 * A new listener is built each round, and setOnItemClickListener replaces the previous one, so
	 * only one listener is active at a time.
	 */
	private void registerListViewClickListener() {
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Quote quote = mQuoteList.get(position);
                String quoteAntwort = quote.getQuoteAntwort();
				String re = getResources().getString(R.string.da1_alertdialog_bestaetigung);
				// The button label names the round that follows. For example, after round 2 it
				// reads the alertdialog_next text, then "3", then the db2_durchlauf2 text.
				int naechsterDurchlauf = durchlauf + 1;
				textdurchlauf = Integer.toString(naechsterDurchlauf); // Nummer des nächsten Durchlaufs in String verwandeln
				String aufgabe = getResources().getString(R.string.alertdialog_next) + " " + textdurchlauf + " " + getResources().getString(R.string.db2_durchlauf2);
				if (korrekteAntwort.equals(quoteAntwort)){
					// Scores only if no earlier tap in this round was handled; clearing the flag
					// stops a second correct tap from adding another point.
					if (ersterVersuch == true) {
						punkte = punkte + 1;
						ersterVersuch = false;
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(Da1_statTKZActivity.this);      
					builder.setTitle(R.string.alertdialog_richtig); //Fenstertitel
					String text = re + " " + korrekteAntwort;					
					builder.setMessage(text);   // Meldungstext		
					builder.setPositiveButton(aufgabe, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// While fewer than five rounds are done, the button starts the next
							// round in this same activity; at durchlauf 5 it sends the score on
							// instead.
							if (durchlauf < 5) {aufgabenfolge();}
							else {String endPunkte = Integer.toString(punkte);	
								  Intent intent = new Intent(Da1_statTKZActivity.this, Da2_statTKZActivity.class);									
							      // The score is sent as a String, so the receiver must read it as
							      // a string extra.
							      intent.putExtra(Da2_statTKZActivity.EXTRA_PUNKTE, endPunkte);
							      startActivity(intent);
							}
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();				
				}
				else  {
					// A wrong first tap forfeits the round's point, even if the user later taps
					// the right entry.
					ersterVersuch = false;
					AlertDialog.Builder builder = new AlertDialog.Builder(Da1_statTKZActivity.this);         //Alertdialog erzeugen.
					builder.setTitle(R.string.alertdialog_falsch); //Fenstertitel
					String nein = getResources().getString(R.string.alertdialog_verneinung);		
					// The message joins the confirmation text, the right entry, the negation text
					// and the tapped entry, separated by spaces.
					String re2 = re + " " + korrekteAntwort + " "  + nein;
					String text = re2 + " " + quoteAntwort;		
					builder.setMessage(text); 
					builder.setPositiveButton(aufgabe, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
	                           // Uses the same round control as the correct-answer dialog, so a
	                           // wrong answer also moves on to the next round or to the result
	                           // screen.
	                           if (durchlauf < 5) {aufgabenfolge(); }
							   else {String endPunkte = Integer.toString(punkte);	
									  Intent intent = new Intent(Da1_statTKZActivity.this, Da2_statTKZActivity.class);									
								      intent.putExtra(Da2_statTKZActivity.EXTRA_PUNKTE, endPunkte);
								      startActivity(intent);
	                            }
						}
					});         
					AlertDialog alertDialog = builder.create();   
					alertDialog.show();   				
				}			
			}
		};                    
	mQuoteListView.setOnItemClickListener(listener);
	}
}
