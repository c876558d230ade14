/*
 * Fills a list with one row per Quote4, putting its three texts into three TextViews and an image
 * beside them. The drawables named in the ca1_eltrigbilder string array are resolved once in the
 * constructor and cached by name, so getView only inflates or reuses a listrow_ca1 row, copies the
 * texts and looks up the item's image id. Unknown names are skipped when caching, and an item
 * whose id is not cached gets no image set.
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

public class QuoteCa1Adapter extends ArrayAdapter<Quote4> {

    /**
     * Name-to-drawable cache; written only by createQuoteZeichenDrawables and read by getView.
     */
    private final Map<String, Drawable> mQuoteZeichenDrawables = new HashMap<>();
    private final Context mContext;
    private final List<Quote4> mQuoteList;
    private final LayoutInflater mLayoutInflater;
    private final Resources mResources;
    private final String mPackageName;


    public QuoteCa1Adapter(@NonNull Context context, List<Quote4> quoteList) {
        super(context, R.layout.listrow_ca1, quoteList);

        mContext = context;
        mQuoteList = quoteList;
        mLayoutInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        mPackageName = context.getPackageName();

        // Called last, once the context, resources and package name it relies on are set.
        createQuoteZeichenDrawables();
    }

    private void createQuoteZeichenDrawables() {
        // Each array entry is a drawable name; getIdentifier gives 0 when no such drawable exists,
        // and those names are left out of the map.
        String[] quoteZeichenArray = mResources.getStringArray(R.array.ca1_eltrigbilder);
        for (String bildName: quoteZeichenArray) {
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
            view = mLayoutInflater.inflate(R.layout.listrow_ca1, parent, false);
        }

        // Aktuelles Quote-Item
        Quote4 currentItem = mQuoteList.get(position);
        // All four ids come from listrow_ca1, the only layout this adapter inflates, so they exist
        // in new and recycled rows alike.
        TextView quoteTextViewB = view.findViewById(R.id.listca1_textview_b);
        TextView quoteTextViewC = view.findViewById(R.id.listca1_textview_c);
        TextView quoteTextViewD = view.findViewById(R.id.listca1_textview_d);
        ImageView quoteImageViewA = view.findViewById(R.id.listca1_imageview_a);
        quoteTextViewB.setText(currentItem.getQuoteText_b());
        quoteTextViewC.setText(currentItem.getQuoteText_c());
        quoteTextViewD.setText(currentItem.getQuoteText_d());

        // When the id has no cached drawable, get returns null and the image is not replaced, so a
        // reused row can still show the previous item's image.
        Drawable d = mQuoteZeichenDrawables.get(currentItem.getImageId_a());
        if (d != null)
            quoteImageViewA.setImageDrawable(d);

        return view;
    }
}
