// Stands in for reCAPTCHA Enterprise (sign-in, plain): an action, and a client that answers a new
// token for each action it executes, numbered from 1 per client.
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RecaptchaAction(@JvmField val action: String) {
    override fun toString() = action
}

class RecaptchaTasksClient(@JvmField val siteKey: String) {
    private var executed = 0

    /**
     * Answers at once, skipping the real client's reCAPTCHA call.
     */
    @Synchronized fun executeTask(action: RecaptchaAction): Task<String> = Tasks.forResult("$siteKey:$action:${++executed}")
}
