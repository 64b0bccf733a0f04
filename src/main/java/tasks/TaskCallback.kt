/*
 * Receives a task's outcome: a uuid on success or a message on error.
 */
package tasks

interface TaskCallback {
    fun onSuccess(uuid: String?)
    fun onError(message: String?)
}
