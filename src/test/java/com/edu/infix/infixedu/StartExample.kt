/*
 * Runs plugin calls given on the command line and defines FlutterHost, the engine double used by
 * the tests here. FlutterHost is registry, registrar and messenger at once, so registering the
 * plugin stores its handler and listeners inside it. call sends to the handler saved under the
 * plugin's channel name, and the deliver methods offer a result to the stored listeners until one
 * claims it. A request's Answer stays empty until its result is delivered.
 */
package com.edu.infix.infixedu

import android.app.Activity
import android.os.PowerManager
import io.flutter.plugin.common.*
import io.flutter.plugin.common.PluginRegistry.*
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.pluginRegistrantCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

// The start: plays the engine, sends each call of -Dcalls ("METHOD:arg,arg;METHOD"), allows each request
// as a user would, and prints the answer.
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = FlutterHost(activity).also { pluginRegistrantCallback!!.registerWith(it) }
        // The calls property is required. For example,
        // "CHECK_PERMISSIONS:android.permission.CAMERA;CHECK_BATTERY_OPTIMIZATION" gives two
        // calls.
        for (call in System.getProperty("calls").split(';')) {
            val method = call.substringBefore(':')
            // A call with no colon sends null arguments, which suits the battery calls. A colon
            // with nothing after it sends a list holding one empty string.
            val answer = host.call(method, if (':' in call) call.substringAfter(':').split(',') else null)
            if (method == "REQUEST_PERMISSIONS") {
                val request = shadowOf(activity).lastRequestedPermission
                // The permissions are granted in the shadow first, so later checks agree with the
                // delivered all-zero, meaning all-granted, results.
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                host.deliverPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            } else if (method == "REQUEST_BATTERY_OPTIMIZATION") {
                // The exemption must be set before delivery, because onActivityResult queries the
                // power manager again.
                host.exempt()
                host.deliverActivityResult(shadowOf(activity).nextStartedActivityForResult.requestCode)
            }
            // The answer is printed after delivery, so request calls show their real result.
            println("$call -> ${answer.value}")
        }
    }
}

// Plays the Flutter engine: a registry whose registrar has a messenger, an activity and the listener lists.
class FlutterHost(private val activity: Activity?) : PluginRegistry, Registrar, BinaryMessenger {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler?>()
    private val permissionsListeners = ArrayList<RequestPermissionsResultListener>()
    private val activityListeners = ArrayList<ActivityResultListener>()

    /**
     * One object serves every plugin key.
     */
    override fun registrarFor(pluginKey: String) = this
    override fun activity() = activity
    override fun messenger() = this
    override fun addRequestPermissionsResultListener(listener: RequestPermissionsResultListener) { permissionsListeners += listener }
    override fun addActivityResultListener(listener: ActivityResultListener) { activityListeners += listener }
    /**
     * A later handler on the same channel replaces the earlier one.
     */
    override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) { handlers[channel] = handler }

    fun call(method: String, arguments: Any?) =
        Answer().also { handlers["permissions_plugin"]!!.onMethodCall(MethodCall(method, arguments), it) }

    fun deliverPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        permissionsListeners.any { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }

    /**
     * The result code is always RESULT_OK and the data is always null.
     */
    fun deliverActivityResult(requestCode: Int) = activityListeners.any { it.onActivityResult(requestCode, Activity.RESULT_OK, null) }

    // The user allows the battery-optimisation exemption.
    fun exempt() = shadowOf(activity!!.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)

    /**
     * Keeps only the last answer. null means either no answer yet or success(null).
     */
    class Answer : MethodChannel.Result {
        var value: Any? = null
        override fun success(result: Any?) { value = result }
        override fun notImplemented() { value = "notImplemented" }
    }
}
