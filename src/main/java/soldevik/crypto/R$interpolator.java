/*
 * Holds no interpolator resource IDs, leaving the class body empty.
 */
package soldevik.crypto;

public final class R$interpolator {
}
