// Stand-in for an obfuscated IAB MRAID click callback (n1.c), handed in by the MRAID view.
package n1

interface c {
    fun clickHandled()
    fun clickHandleError()
}
