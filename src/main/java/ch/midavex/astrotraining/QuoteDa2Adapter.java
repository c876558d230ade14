/*
 * Shows one row per Quote3 holding only an image, taken from the listrow_da2 layout. The
 * constructor resolves each name in the d_array_tkzbilder string array to a drawable once and
 * caches it by name; getView then inflates or reuses a row and sets the image found under the
 * item's image id. The item's answer text is not shown by this adapter, and an id with no cached
 * drawable leaves the row's image unchanged.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteDa2Adapter extends ArrayAdapter<Quote3> {

    /**
     * Cache of drawables keyed by resource name, built once in the constructor and read in
     * getView.
     */
    private Map<String, Drawable> mQuoteZeichenDrawables = new HashMap<>();
    private Context mContext;
    private List<Quote3> mQuoteList;
    private LayoutInflater mLayoutInflater;
    private Resources mResources;
    private String mPackageName;


    public QuoteDa2Adapter(@NonNull Context context, List<Quote3> quoteList) {
        super(context, R.layout.listrow_da2, quoteList);
        mContext = context;
        mQuoteList = quoteList;
        mLayoutInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        mPackageName = context.getPackageName();

        // Must follow the field assignments above, because the lookup reads the context, resources
        // and package name.
        createQuoteZeichenDrawables();
    }

    private void createQuoteZeichenDrawables() {
        // Zunächst alle d_array_tkzbilder Einträge durchwandern und in HashMap packen
        String[] quoteZeichenArray = mResources.getStringArray(R.array.d_array_tkzbilder);
        for (String bildName: quoteZeichenArray) {
            // getIdentifier gives 0 when the name matches no drawable; such names are skipped
            // rather than stored.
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
            view = mLayoutInflater.inflate(R.layout.listrow_da2, parent, false);
        }

        // Aktuelles Quote-Item
        Quote3 currentItem = mQuoteList.get(position);
        // The only view filled per row; getQuoteAntwort is never read here.
        ImageView quoteImageViewA = view.findViewById(R.id.listda2_imageview_a);

        // A null result leaves the ImageView as it was, so a reused row can still show the image
        // of the item it held before.
        Drawable d = mQuoteZeichenDrawables.get(currentItem.getImageId());
        if (d != null)
            quoteImageViewA.setImageDrawable(d);

        return view;
    }
}
