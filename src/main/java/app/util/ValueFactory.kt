/*
 * Each call returns a different object, since Any() compares by identity alone.
 */
package app.util

// Makes the starting value of a result holder's slot: a fresh object equal to nothing else, so the
// slot reads as unset until a result is recorded in it.
object ValueFactory {
    @JvmStatic fun create(): Any = Any()
}
