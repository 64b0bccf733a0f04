/*
 * Declares a callback that is given a possibly null uuid string on success.
 */
package callbacks

interface StringCallback {
    fun onSuccess(uuid: String?)
}
