/*
 * Declares no boolean resource IDs, leaving the class as an empty namespace.
 */
package soldevik.crypto;

public final class R$bool {
}
