/*
 * Clients are cached in a map by tenant name and created lazily on the first request.
 */
package auth

import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth

// Gets reCAPTCHA Enterprise tokens for an auth object's calls through one client per tenant; a
// forced refresh makes the tenant's client anew.
class RecaptchaHelper(app: Any?, auth: FirebaseAuth) {
    private val clients = HashMap<String, RecaptchaTasksClient>()

    fun requestToken(tenant: String, forceRefresh: Boolean, action: RecaptchaAction): Task<String> {
        // Lookup and creation happen under the map's lock, so two threads never create two clients
        // for one tenant at once.
        val client = synchronized(clients) {
            if (forceRefresh) clients.remove(tenant)
            clients.getOrPut(tenant) { RecaptchaTasksClient(tenant) }
        }
        // The token call runs after the lock is released, so a slow request does not block other
        // tenants.
        return client.executeTask(action)
    }
}
