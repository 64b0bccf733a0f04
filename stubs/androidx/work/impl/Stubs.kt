// Stand-in for WorkManager's internals (androidx.work.impl): a call that gives a task.
package androidx.work.impl

fun interface b_2 {
    fun call(): Any?
}
