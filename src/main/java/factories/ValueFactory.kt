/*
 * Returns the same held object on every get and never builds a new one.
 */
package factories

/** A factory that always gives the one [instance] it holds. */
class ValueFactory(val instance: Any) : ProviderFactory<Any> {
    override fun get(): Any = instance
}
