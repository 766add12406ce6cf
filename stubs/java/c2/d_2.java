/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package c2;

import java.util.ArrayList;

/** Purchase flow parameters: the products to buy. */
public final class d_2 {
    public final ArrayList<b_2> products;

    d_2(a_2 builder) {
        this.products = builder.a;
    }

    public static final class a_2 {
        public ArrayList a;

        public d_2 a() {
            return new d_2(this);
        }
    }

    /** One product of a flow: its details and offer token. */
    public static final class b_2 {
        public final g_2 details;

        public b_2(a_2 builder) {
            this.details = builder.a;
        }

        public static final class a_2 {
            public g_2 a;
            public String b;
        }
    }
}
