/*
 * Sends each call on the "permissions_plugin" method channel to one delegate. That same delegate
 * is also registered for permission-request and activity results. registerWith wires the channel,
 * both listeners and the handler.
 */
package com.velrevik.permissions_plugin

import com.velrevik.permissions_plugin.enums.CommandName
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class PermissionsPlugin(private val delegate: PermissionsPluginDelegate) :
    MethodChannel.MethodCallHandler {

    /**
     * The method name is matched against each CommandName's toString() value, and names that match
     * none get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == CommandName.REQUEST_PERMISSIONS.toString()) {
            this.delegate.requestPermission(call.arguments, result)
        } else if (call.method == CommandName.CHECK_PERMISSIONS.toString()) {
            this.delegate.checkPermissions(call.arguments, result)
        } else if (call.method == CommandName.CHECK_BATTERY_OPTIMIZATION.toString()) {
            // The battery-optimization commands ignore call.arguments and pass only the result.
            this.delegate.isIgnoreBatteryOptimization(result)
        } else if (call.method == CommandName.REQUEST_BATTERY_OPTIMIZATION.toString()) {
            this.delegate.requestIgnoreBatteryOptimization(result)
        } else {
            result.notImplemented()
        }
    }

    companion object {
        @JvmStatic
        fun registerWith(registrar: PluginRegistry.Registrar) {
            val channel = MethodChannel(registrar.messenger(), "permissions_plugin")

            // One delegate instance is shared by both listeners and the handler, so channel calls
            // and result callbacks reach the same object.
            val delegate = PermissionsPluginDelegate(registrar.activity())
            registrar.addRequestPermissionsResultListener(delegate)
            registrar.addActivityResultListener(delegate)
            channel.setMethodCallHandler(PermissionsPlugin(delegate))
        }
    }
}
