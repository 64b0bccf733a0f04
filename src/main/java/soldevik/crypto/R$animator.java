/*
 * Declares no animator resource IDs, so the class is an empty namespace.
 */
package soldevik.crypto;

public final class R$animator {
}
