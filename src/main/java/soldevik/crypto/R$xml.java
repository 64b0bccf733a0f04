/*
 * Holds no xml resource IDs, so the class body is empty.
 */
package soldevik.crypto;

public final class R$xml {
}
