// Stands in for reCAPTCHA Enterprise (sign-in, plain): an action, and a client that answers a new
// token for each action it executes.
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class RecaptchaAction(@JvmField val action: String) {
    override fun toString() = action
}

class RecaptchaTasksClient(@JvmField val siteKey: String) {
    fun executeTask(action: RecaptchaAction): Task<String> = Tasks.forResult("$siteKey:$action:${UUID.randomUUID()}")
}
