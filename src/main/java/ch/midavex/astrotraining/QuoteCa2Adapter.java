package ch.midavex.astrotraining;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * List adapter for the answer lists of Ca2 and Da4/Da6 and their scored runs. Each row shows the
 * question text of a Quote alone, just like QuoteAdapter.
 */
public class QuoteCa2Adapter extends QuoteAdapter {

    public QuoteCa2Adapter(@NonNull Context context, List<Quote> quoteList) {
        super(context, quoteList);
    }
}
