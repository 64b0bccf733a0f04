// Stand-in for Firebase's component model (s4): the factory of a component, and a qualified key.
package s4

fun interface d {
    fun e(container: e5.c): Any
}

/** The key of a qualified dependency. */
class p_2
