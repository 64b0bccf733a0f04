/*
 * Declares no styleable entries; the class is an empty namespace.
 */
package soldevik.crypto;

public final class R$styleable {
}
