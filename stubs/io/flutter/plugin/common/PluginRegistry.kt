// Stand-in for the Flutter engine's PluginRegistry, which the engine or whoever plays it implements.
package io.flutter.plugin.common

import android.app.Activity
import android.content.Intent

interface PluginRegistry {
    fun registrarFor(pluginKey: String): Registrar

    /**
     * Flutter's Registrar offers many more methods, such as context().
     */
    interface Registrar {
        fun activity(): Activity?
        fun messenger(): BinaryMessenger
        fun addRequestPermissionsResultListener(listener: RequestPermissionsResultListener)
        fun addActivityResultListener(listener: ActivityResultListener)
    }

    interface PluginRegistrantCallback {
        fun registerWith(registry: PluginRegistry)
    }

    interface RequestPermissionsResultListener {
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean
    }

    interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }
}
