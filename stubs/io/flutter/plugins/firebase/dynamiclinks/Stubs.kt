// Stand-in for the Flutter Firebase dynamic links plugin: its static leaves a trace of its call on the plugin.
package io.flutter.plugins.firebase.dynamiclinks

import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseDynamicLinksPlugin {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun g(plugin: FlutterFirebaseDynamicLinksPlugin, arguments: Map<String, *>, source: TaskCompletionSource<*>) {
            plugin.trace = listOf("g", arguments, source)
        }
    }
}
