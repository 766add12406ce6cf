/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package c2;

/** Acknowledge (or consume) parameters: the purchase token. */
public final class a_2 {
    public String a;
}
