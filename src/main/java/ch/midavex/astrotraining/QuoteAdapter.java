package ch.midavex.astrotraining;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * List adapter that shows only the question text of each Quote, using the listrow_quote row
 * layout. The answer is what the user has to find, so it is not shown.
 */
public class QuoteAdapter extends ArrayAdapter<Quote> {

    private final List<Quote> mQuoteList;
    private final LayoutInflater mLayoutInflater;


    public QuoteAdapter(@NonNull Context context, List<Quote> quoteList) {
        super(context, R.layout.listrow_quote, quoteList);
        mQuoteList = quoteList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Erzeuge einen neuen View für diese Liste, wenn noch kein recyclebarer vorhanden ist
            view = mLayoutInflater.inflate(R.layout.listrow_quote, parent, false);
        }

        // Aktuelles Quote-Item
        Quote currentItem = mQuoteList.get(position);
        TextView quoteTextViewA = view.findViewById(R.id.listquote_textview_a);
        quoteTextViewA.setText(currentItem.getQuoteFrage());

        return view;
    }
}
