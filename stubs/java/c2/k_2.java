/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package c2;

import java.util.List;

/** A product details query: the products asked for. */
public final class k_2 {
    public final List<b_2> products;

    public k_2(a_2 builder) {
        this.products = builder.products;
    }

    public static final class a_2 {
        List<b_2> products;

        public void a(List<b_2> products) {
            this.products = products;
        }
    }

    /** One product of a query: its id and type. */
    public static final class b_2 {
        public final String id, type;

        b_2(a_2 builder) {
            this.id = builder.a;
            this.type = builder.b;
        }

        public static final class a_2 {
            public String a, b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
