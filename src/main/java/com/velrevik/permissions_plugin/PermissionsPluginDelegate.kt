/*
 * Answers the plugin's method-channel calls about runtime permissions and the battery-optimisation
 * exemption, using the activity it was built with. Check calls answer at once. Request calls store
 * the pending MethodChannel.Result and answer it later, when the host passes the matching request
 * code to onRequestPermissionsResult or onActivityResult, and then clear it. Permission names
 * become PermissionsName ordinal codes, returned as a map from code to grant result. Every path
 * reads activity with !!, so a non-null activity is a precondition.
 */
package com.velrevik.permissions_plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.util.SparseIntArray
import com.velrevik.permissions_plugin.utils.PermissionsNameUtils
import com.velrevik.permissions_plugin.utils.Utils
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

// The activity is null in a background isolate.
class PermissionsPluginDelegate(private val activity: Activity?) :
    PluginRegistry.RequestPermissionsResultListener, PluginRegistry.ActivityResultListener {

    // Answered when the host delivers the result for the request code.
    private var permissionsResult: MethodChannel.Result? = null
    /**
     * Holds the pending Result for the activity-result path. A second request made before the
     * result arrives replaces the first, and that first Result then gets no answer.
     */
    private var batteryOptimizationResult: MethodChannel.Result? = null

    fun checkPermissions(arguments: Any?, result: MethodChannel.Result) {
        val permissions = names(arguments)
        // checkSelfPermission gives 0 for granted and -1 for denied, so a granted CAMERA becomes
        // the entry 14 to 0.
        result.success(statuses(permissions, IntArray(permissions.size) { activity!!.checkSelfPermission(permissions[it]) }))
    }

    fun requestPermission(arguments: Any?, result: MethodChannel.Result) {
        permissionsResult = result
        // The answer comes later, through onRequestPermissionsResult with this same request code.
        activity!!.requestPermissions(names(arguments), PERMISSIONS_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        // Returning false lets the host offer the result to its other listeners.
        if (requestCode != PERMISSIONS_REQUEST_CODE) return false
        // Codes are built from the permissions array the system returns, not from the requested
        // list.
        permissionsResult?.success(statuses(permissions, grantResults))
        permissionsResult = null
        return true
    }

    fun isIgnoreBatteryOptimization(result: MethodChannel.Result) {
        result.success(isIgnoringBatteryOptimizations())
    }

    fun requestIgnoreBatteryOptimization(result: MethodChannel.Result) {
        batteryOptimizationResult = result
        // The package URI names this app for the system dialog.
        val uri = Uri.parse("package:" + activity!!.packageName)
        activity.startActivityForResult(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, uri), BATTERY_OPTIMIZATION_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != BATTERY_OPTIMIZATION_REQUEST_CODE) return false
        // resultCode and data are ignored; the power manager is queried again, so the answer shows
        // the exemption's actual state.
        batteryOptimizationResult?.success(isIgnoringBatteryOptimizations())
        batteryOptimizationResult = null
        return true
    }

    private fun isIgnoringBatteryOptimizations() =
        (activity!!.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(activity.packageName)

    /**
     * The arguments must be a List of Strings; null or any other element type makes the cast
     * throw.
     */
    private fun names(arguments: Any?) = (arguments as List<*>).map { it as String }.toTypedArray()

    private fun statuses(permissions: Array<String>, grantResults: IntArray): Map<Int, Int> {
        val statuses = SparseIntArray(permissions.size)
        for (i in permissions.indices) {
            // Names sharing a code overwrite one another. For example, two unrecognised names both
            // go to 24, and the last grant result is kept.
            statuses.put(PermissionsNameUtils.toCode(permissions[i]), grantResults[i])
        }
        return Utils.asMap(statuses)
    }

    companion object {
        /**
         * These codes tell this delegate's results apart from others the activity receives.
         */
        private const val PERMISSIONS_REQUEST_CODE = 1
        private const val BATTERY_OPTIMIZATION_REQUEST_CODE = 2
    }
}
