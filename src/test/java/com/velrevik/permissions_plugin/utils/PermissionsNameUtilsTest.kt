/*
 * Checks that manifest permission names map to their PermissionsName entry and ordinal code, and
 * that any other name gives UNKNOWN and 24.
 */
package com.velrevik.permissions_plugin.utils

import android.Manifest
import com.velrevik.permissions_plugin.enums.PermissionsName
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionsNameUtilsTest {
    @Test
    fun aManifestNameGivesItsEntryAndAnyOtherNameUnknown() {
        assertEquals(PermissionsName.ADD_VOICEMAIL, PermissionsNameUtils.toPermissionName(Manifest.permission.ADD_VOICEMAIL))
        assertEquals(23, PermissionsNameUtils.toCode(Manifest.permission.ADD_VOICEMAIL))
        assertEquals(14, PermissionsNameUtils.toCode(Manifest.permission.CAMERA))
        // Matching is case-sensitive, so the lower-case camera name is not CAMERA.
        for (name in listOf("android.permission.camera", "")) {
            assertEquals(PermissionsName.UNKNOWN, PermissionsNameUtils.toPermissionName(name))
            assertEquals(24, PermissionsNameUtils.toCode(name))
        }
    }
}
