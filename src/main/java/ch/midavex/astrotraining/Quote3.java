/*
 * Holds an immutable answer text and the name of an image, both as strings, which list adapters
 * read to fill a row.
 */
package ch.midavex.astrotraining;

public class Quote3 {

    private final String quoteAntwort;
    private final String imageId;

    public Quote3(String quoteAntwort, String imageId) {
        this.quoteAntwort = quoteAntwort;
        this.imageId = imageId;
    }

    public String getQuoteAntwort() {
        return quoteAntwort;
    }

    public String getImageId() {
        return imageId;
    }

    @Override
    public String toString() {
        return quoteAntwort + " - ID: " + imageId;
    }

}
