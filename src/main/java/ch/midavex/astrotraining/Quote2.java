/*
 * Holds two immutable texts and an image id as plain strings; the adapters in this package use an
 * id like this as the key into their name-to-drawable map.
 */
package ch.midavex.astrotraining;

public class Quote2 {

    private final String quoteText_b;
    private final String quoteText_c;
    private final String imageId_a;

    public Quote2(String quoteText_b, String quoteText_c, String imageId_a) {
        this.quoteText_b = quoteText_b;
        this.quoteText_c = quoteText_c;
        this.imageId_a = imageId_a;
    }

    public String getQuoteText_b() {
        return quoteText_b;
    }

    public String getQuoteText_c() {
        return quoteText_c;
    }

    public String getImageId_a() {
        return imageId_a;
    }

    @Override
    public String toString() {
        // Joins both texts and the id with " - " and an "ID: " label, for example "a - b - ID: x".
        return quoteText_b + " - " + quoteText_c + " - ID: " + imageId_a;
    }
}
