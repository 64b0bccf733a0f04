package soldevik.crypto;

/**
 * No font entries are declared, so nothing can be referenced here.
 */
public final class R$font {
}
