/*
 * Declares no integer resource IDs; the class is an empty namespace.
 */
package soldevik.crypto;

public final class R$integer {
}
