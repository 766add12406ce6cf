/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package c2;

import java.util.List;

/** Product details: id, type, title, name, description and the one-time offer. */
public final class g_2 {
    public final String c, d, e, f, g;
    /** Subscription offers; none for in-app products. */
    public final List<Object> j = null;
    private final a_2 offer;

    public g_2(String productId, String title, String formattedPrice, long priceMicros, String currencyCode) {
        this.c = productId;
        // Always inapp, and name and description copy the title; the library gives each its own.
        this.d = "inapp";
        this.e = title;
        this.f = title;
        this.g = title;
        this.offer = new a_2(formattedPrice, priceMicros, currencyCode);
    }

    /** The one-time purchase offer. */
    public a_2 a() {
        return offer;
    }

    /** A one-time offer: formatted price, price in micros, currency code and offer token. */
    public static final class a_2 {
        public final String a;
        public final long b;
        public final String c;
        public final String d = null;

        a_2(String formattedPrice, long priceMicros, String currencyCode) {
            this.a = formattedPrice;
            this.b = priceMicros;
            this.c = currencyCode;
        }
    }
}
