// Stand-in for Sentry's SDK (package io.sentry.transport): one of its transport helpers.
package io.sentry.transport

class n_2
