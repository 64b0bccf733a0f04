/*
 * Runs a transaction body chosen by kind against target. Kind 20 casts target to IndexBackfiller
 * and writes its index entries; every other kind returns null.
 */
package transaction

import local.IndexBackfiller

/** The body of a local-store transaction; [kind] picks what it runs on [target]. */
class TransactionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> (target as IndexBackfiller).writeIndexEntries()
        else -> null
    }
}
