/*
 * Holds no raw resource IDs; the class body is empty.
 */
package soldevik.crypto;

public final class R$raw {
}
