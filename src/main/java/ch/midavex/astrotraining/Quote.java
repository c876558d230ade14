/*
 * Holds one immutable question and answer pair of strings, set once in the constructor, with one
 * getter each and a combined string form.
 */
package ch.midavex.astrotraining;

public class Quote {

    private final String quoteFrage;
    private final String quoteAntwort;

    public Quote(String quoteFrage, String quoteAntwort) {
        this.quoteFrage = quoteFrage;
        this.quoteAntwort = quoteAntwort;
    }

    public String getQuoteFrage() {
        return quoteFrage;
    }

    public String getQuoteAntwort() {
        return quoteAntwort;
    }

    @Override
    public String toString() {
        // The answer comes first and the question follows directly, with no separator between
        // them.
        return quoteAntwort + quoteFrage;
    }
}
