/*
 * Fills list rows from Quote2 objects: each row's two text views get the quote's b and c texts,
 * and its image view gets a drawable looked up by the quote's image key. The drawables are
 * resolved once in the constructor from a string array of drawable resource names and cached by
 * name, so getView only does map lookups. Rows reuse the view that ListView passes back when one
 * exists.
 */
package ch.midavex.astrotraining;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteDb1Adapter extends ArrayAdapter<Quote2> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater; // Um XML-Layout in View-Objekt umzuwandeln
    private final Resources mResources;
    private final String mPackageName; // Wird für Resources-Zugriff benötigt
    private final List<Quote2> mQuoteList; // Liste enthält alle Zitate
    /**
     * Keys are the resource names from the array; names that don't resolve to a drawable are
     * absent.
     */
    private final Map<String, Drawable> mQuoteZeichenDrawables = new HashMap<>();

    public QuoteDb1Adapter (Context context, List<Quote2> quotes) {
        super(context, R.layout.listrow_db1, quotes);
        mContext = context;
        mQuoteList = quotes;
        mLayoutInflater = LayoutInflater.from(mContext);
        mResources = context.getResources();
        mPackageName = context.getPackageName();

        // Must run after mContext, mResources and mPackageName are set, since the loader reads all
        // three.
        createQuoteZeichenDrawables();
    }

    /** Erstellt Zeichen zum Unterscheiden der Sprüche */
    private void createQuoteZeichenDrawables() {
        String[] quoteZeichenStrings = mResources.getStringArray(R.array.d_array_tkzbilder);
        int imageId;
        for (String quoteZeichenString : quoteZeichenStrings) {
            //noinspection ConstantConditions
            imageId = mResources.getIdentifier(quoteZeichenString, "drawable", mPackageName);
            // getIdentifier returns 0 when no drawable of that name exists, so such names are
            // skipped; a duplicate name overwrites the same entry.
            if (imageId > 0) {
                mQuoteZeichenDrawables.put(quoteZeichenString, ContextCompat.getDrawable(mContext, imageId));
            }
        }
    }


    /** Neue View mit Infos oder alte View updaten um ListViewarbeit zu sparen */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View quoteView;
        Quote2 quote;

        quoteView = convertView;
        // convertView is null when no recycled row is available.
        if (quoteView == null) {
            // Erstelle neue View wenn noch keine da
            quoteView = mLayoutInflater.inflate(R.layout.listrow_db1, parent, false);
        }

        // Hol das Zitat an dieser Position der Liste
        quote = mQuoteList.get(position);

        // Referenzen auf Elemente der View holen
        TextView quoteTextViewB = quoteView.findViewById(R.id.listdb1_textview_b);
        TextView quoteTextViewC = quoteView.findViewById(R.id.listdb1_textview_c);
        ImageView quoteImageViewA = quoteView.findViewById(R.id.listdb1_imageview_a);

        quoteTextViewB.setText(quote.getQuoteText_b());
        quoteTextViewC.setText(quote.getQuoteText_c());

        // HashMap.get returns null for a key not in the map, including a null key, so the image is
        // only set when a drawable was loaded.
        Drawable picA = mQuoteZeichenDrawables.get(quote.getImageId_a());
        if (picA != null) {
            quoteImageViewA.setImageDrawable(picA);
        }

        return quoteView;
    }


}
