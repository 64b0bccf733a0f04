/*
 * Expressions evaluate to a value: a constant returns what it holds, and a variable asks the
 * resolver by name, so an undefined name fails the same way the resolver fails.
 */
package expressions

/** A value given as is, or read from a variable when evaluated. */
sealed class Expression {
    abstract fun evaluate(resolver: ValueResolver): Any

    data class Constant(val value: Any) : Expression() {
        override fun evaluate(resolver: ValueResolver) = value
    }

    data class Variable(val name: String) : Expression() {
        override fun evaluate(resolver: ValueResolver) = resolver.resolve(name)
    }
}
