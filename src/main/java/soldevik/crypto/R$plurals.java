/*
 * Declares no plurals resource IDs, leaving an empty namespace.
 */
package soldevik.crypto;

public final class R$plurals {
}
