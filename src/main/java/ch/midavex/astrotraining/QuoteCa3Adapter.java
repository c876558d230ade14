/*
 * Shows one row per Quote3 with its answer text and a symbol image, using the listrow_ca3 layout.
 * The constructor turns each name in the ab_symbole string array into a drawable once and stores
 * it by name, so that getView only inflates or reuses a row, sets the text and fetches the item's
 * image from the map. Names without a matching drawable are skipped, and rows whose id has no
 * entry get no image set.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteCa3Adapter extends ArrayAdapter<Quote3> {

    /**
     * Holds the drawables found for ab_symbole, keyed by their resource name; built once, read on
     * every getView call.
     */
    private final Map<String, Drawable> mQuoteZeichenDrawables = new HashMap<>();
    private final Context mContext;
    private final List<Quote3> mQuoteList;
    private final LayoutInflater mLayoutInflater;
    private final Resources mResources;
    private final String mPackageName;


    public QuoteCa3Adapter(@NonNull Context context, List<Quote3> quoteList) {
        super(context, R.layout.listrow_ca3, quoteList);
        mContext = context;
        mQuoteList = quoteList;
        mLayoutInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        mPackageName = context.getPackageName();

        // Needs mContext, mResources and mPackageName to be assigned first, as the lookup loop
        // uses them.
        createQuoteZeichenDrawables();
    }

    private void createQuoteZeichenDrawables() {
        // Zunächst alle ab_symbole Einträge durchwandern und in HashMap packen
        String[] quoteZeichenArray = mResources.getStringArray(R.array.ab_symbole);
        for (String bildName: quoteZeichenArray) {
            // A result of 0 means no drawable of that name exists in this package; such names get
            // no entry instead of a failed lookup by id 0.
            int res = mResources.getIdentifier(bildName, "drawable", mPackageName);
            if (res > 0)
                mQuoteZeichenDrawables.put(bildName, ContextCompat.getDrawable(mContext, res));
        }
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Erzeuge einen neuen View für diese Liste, wenn noch kein recyclebarer vorhanden ist
            view = mLayoutInflater.inflate(R.layout.listrow_ca3, parent, false);
        }

        // Aktuelles Quote-Item
        Quote3 currentItem = mQuoteList.get(position);
        // Both ids are in listrow_ca3, the only layout this adapter inflates, so they are present
        // in new and reused rows.
        TextView quoteTextViewB = view.findViewById(R.id.listca3_textview_b);
        ImageView quoteImageViewA = view.findViewById(R.id.listca3_imageview_a);
        quoteTextViewB.setText(currentItem.getQuoteAntwort());

        // A missing entry yields null and leaves the ImageView as it was, so a reused row may keep
        // the image of the item it showed last.
        Drawable d = mQuoteZeichenDrawables.get(currentItem.getImageId());
        if (d != null)
            quoteImageViewA.setImageDrawable(d);

        return view;
    }
}
