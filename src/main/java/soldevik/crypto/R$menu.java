/*
 * Declares no menu resource IDs; the class is empty.
 */
package soldevik.crypto;

public final class R$menu {
}
