/*
 * Holds three immutable texts and an image name; QuoteCa1Adapter and QuoteCb1Adapter show the
 * three texts in their own TextViews and use the name to look up the row's drawable.
 */
package ch.midavex.astrotraining;

public class Quote4 {

    private final String quoteText_b;
    private final String quoteText_c;
    private final String quoteText_d;
    private final String imageId_a;

    public Quote4(String quoteText_b, String quoteText_c, String quoteText_d, String imageId_a) {
        this.quoteText_b = quoteText_b;
        this.quoteText_c = quoteText_c;
        this.quoteText_d = quoteText_d;
        this.imageId_a = imageId_a;
    }

    public String getQuoteText_b() {
        return quoteText_b;
    }

    public String getQuoteText_c() {
        return quoteText_c;
    }

    public String getQuoteText_d() {
        return quoteText_d;
    }

    public String getImageId_a() {
        return imageId_a;
    }

    @Override
    public String toString() {
        // The three texts are joined with " - " and the image id is appended after an "ID: "
        // label.
        return quoteText_b + " - " + quoteText_c + " - " + quoteText_d + " - ID: " + imageId_a;
    }
}
