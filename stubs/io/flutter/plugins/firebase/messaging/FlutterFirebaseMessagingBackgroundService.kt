// Stand-in for the firebase_messaging plug-in's background service: it keeps the registrant it is given,
// for whoever plays the engine to call its registerWith as the background isolate starts.
package io.flutter.plugins.firebase.messaging

import io.flutter.plugin.common.PluginRegistry

object FlutterFirebaseMessagingBackgroundService {
    var pluginRegistrantCallback: PluginRegistry.PluginRegistrantCallback? = null

    @JvmStatic
    fun setPluginRegistrant(callback: PluginRegistry.PluginRegistrantCallback) {
        pluginRegistrantCallback = callback
    }
}
