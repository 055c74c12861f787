/*
 * Robolectric tests that drive the plugin through FlutterHost. Each test builds an activity,
 * registers the plugin through the registrant held by the stub service, sends a call and reads the
 * Answer. The request tests check that a result with another request code is refused and leaves
 * the answer null, and that the matching code fills it in.
 */
package com.edu.infix.infixedu

import android.Manifest.permission.*
import android.app.Activity
import android.provider.Settings
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.pluginRegistrantCallback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsPluginTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = FlutterHost(activity).also { pluginRegistrantCallback!!.registerWith(it) }

    @Test
    fun startRegistersThePluginAndChecksPermissions() {
        // The registrant is the application object itself.
        assertSame(RuntimeEnvironment.getApplication(), pluginRegistrantCallback)
        // Registering against a host with no activity only has to succeed; this test sends no call
        // through that host.
        pluginRegistrantCallback!!.registerWith(FlutterHost(null)) // a background isolate has no activity
        shadowOf(activity.application).grantPermissions(CAMERA)
        val answer = host.call("CHECK_PERMISSIONS", listOf(CAMERA, READ_SMS, "android.permission.camera"))
        // CAMERA is code 14 and granted (0); READ_SMS is code 0 and denied (-1); the lower-case
        // name matches nothing, so it is 24 with -1.
        assertEquals(mapOf(14 to 0, 0 to -1, 24 to -1), answer.value)
    }

    @Test
    fun requestPermissionsIsAnsweredByItsResult() {
        val answer = host.call("REQUEST_PERMISSIONS", listOf(CAMERA, RECORD_AUDIO))
        val request = shadowOf(activity).lastRequestedPermission
        val permissions = request.requestedPermissions
        // A code one off is claimed by no listener, so delivery returns false.
        assertFalse(host.deliverPermissionsResult(request.requestCode + 1, permissions, intArrayOf(0, 0)))
        assertNull(answer.value)
        assertTrue(host.deliverPermissionsResult(request.requestCode, permissions, intArrayOf(0, -1)))
        // RECORD_AUDIO is code 21; its -1 is taken from the delivered results as they stand.
        assertEquals(mapOf(14 to 0, 21 to -1), answer.value)
    }

    @Test
    fun checkBatteryOptimizationAnswersTheExemption() {
        host.exempt()
        assertEquals(true, host.call("CHECK_BATTERY_OPTIMIZATION", null).value)
    }

    @Test
    fun requestBatteryOptimizationIsAnsweredByItsActivityResult() {
        val answer = host.call("REQUEST_BATTERY_OPTIMIZATION", null)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.intent.action)
        assertEquals("package:" + activity.packageName, started.intent.dataString)
        assertFalse(host.deliverActivityResult(started.requestCode + 1))
        assertNull(answer.value)
        host.exempt()
        assertTrue(host.deliverActivityResult(started.requestCode))
        assertEquals(true, answer.value)
    }

    @Test
    fun anUnknownMethodIsNotImplemented() {
        // A method outside CommandName is answered with notImplemented.
        assertEquals("notImplemented", host.call("OPEN_SETTINGS", null).value)
    }
}
