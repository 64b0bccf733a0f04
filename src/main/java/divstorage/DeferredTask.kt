/*
 * invoke ignores kind and returns owner every time.
 */
package divstorage

/** The [kind] task of [owner], run when first needed; it hands the owner on. */
class DeferredTask(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = owner
}
