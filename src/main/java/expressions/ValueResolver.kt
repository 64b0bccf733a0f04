/*
 * Looks names up in a fixed map and throws IllegalStateException for any name the map lacks.
 */
package expressions

/** Resolves the variables that expressions read. */
class ValueResolver(private val variables: Map<String, Any> = emptyMap()) {
    fun resolve(name: String): Any = variables[name] ?: throw IllegalStateException("Undefined variable '$name'")
}
