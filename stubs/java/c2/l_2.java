/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package c2;

/** A purchases query: the product type. */
public final class l_2 {
    public final String type;

    public l_2(a_2 builder) {
        this.type = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
