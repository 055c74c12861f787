/*
 * Starts Flutter initialization when the process starts and makes itself the plugin registrant for
 * Firebase messaging's background service. Its registerWith registers only the permissions plugin.
 */
package com.edu.infix.infixedu

import com.velrevik.permissions_plugin.PermissionsPlugin
import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.view.FlutterMain

class Application : FlutterApplication(), PluginRegistry.PluginRegistrantCallback {
    override fun onCreate() {
        super.onCreate()
        FlutterFirebaseMessagingBackgroundService.setPluginRegistrant(this)
        FlutterMain.startInitialization(this)
    }

    override fun registerWith(registry: PluginRegistry) {
        // The registrar is looked up by the plugin's fully qualified class name, which serves as
        // its registration key.
        PermissionsPlugin.registerWith(registry.registrarFor("com.velrevik.permissions_plugin.PermissionsPlugin"))
    }
}
