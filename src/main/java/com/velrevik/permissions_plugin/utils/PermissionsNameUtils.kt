/*
 * Translates Android manifest permission strings into the plugin's PermissionsName enum, returned
 * either as the constant itself or as its ordinal integer. Both functions hold the same 24
 * string-to-constant pairs in the same order, so toCode(p) always equals
 * toPermissionName(p).ordinal for any string p. A permission added to one function must be added
 * to the other to keep them in step. Strings outside the list fall to UNKNOWN.
 */
package com.velrevik.permissions_plugin.utils

import android.Manifest
import com.velrevik.permissions_plugin.enums.PermissionsName

/**
 * Abstract and holding only a companion object, so it is never instantiated; it serves as a holder
 * for the two static lookups.
 */
abstract class PermissionsNameUtils {
    companion object {
        /**
         * JvmStatic exposes the function as a static method on PermissionsNameUtils itself, so
         * Java callers need no Companion reference.
         */
        @JvmStatic
        fun toCode(permission: String): Int {
            // Matching is exact string equality, so "android.permission.CAMERA" gives
            // CAMERA.ordinal, while a differently cased name, a bare "CAMERA" or an empty string
            // gives UNKNOWN.ordinal. The number is the constant's declaration position in
            // PermissionsName, so reordering that enum changes every code returned here.
            return when (permission) {
                Manifest.permission.READ_SMS -> PermissionsName.READ_SMS.ordinal
                Manifest.permission.READ_CALENDAR -> PermissionsName.READ_CALENDAR.ordinal
                Manifest.permission.READ_CALL_LOG -> PermissionsName.READ_CALL_LOG.ordinal
                Manifest.permission.ACCESS_FINE_LOCATION -> PermissionsName.ACCESS_FINE_LOCATION.ordinal
                Manifest.permission.RECEIVE_WAP_PUSH -> PermissionsName.RECEIVE_WAP_PUSH.ordinal
                Manifest.permission.BODY_SENSORS -> PermissionsName.BODY_SENSORS.ordinal
                Manifest.permission.RECEIVE_MMS -> PermissionsName.RECEIVE_MMS.ordinal
                Manifest.permission.RECEIVE_SMS -> PermissionsName.RECEIVE_SMS.ordinal
                Manifest.permission.READ_EXTERNAL_STORAGE -> PermissionsName.READ_EXTERNAL_STORAGE.ordinal
                Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionsName.ACCESS_COARSE_LOCATION.ordinal
                Manifest.permission.READ_PHONE_STATE -> PermissionsName.READ_PHONE_STATE.ordinal
                Manifest.permission.SEND_SMS -> PermissionsName.SEND_SMS.ordinal
                Manifest.permission.CALL_PHONE -> PermissionsName.CALL_PHONE.ordinal
                Manifest.permission.WRITE_CONTACTS -> PermissionsName.WRITE_CONTACTS.ordinal
                Manifest.permission.CAMERA -> PermissionsName.CAMERA.ordinal
                Manifest.permission.WRITE_CALENDAR -> PermissionsName.WRITE_CALENDAR.ordinal
                Manifest.permission.WRITE_CALL_LOG -> PermissionsName.WRITE_CALL_LOG.ordinal
                Manifest.permission.USE_SIP -> PermissionsName.USE_SIP.ordinal
                Manifest.permission.PROCESS_OUTGOING_CALLS -> PermissionsName.PROCESS_OUTGOING_CALLS.ordinal
                Manifest.permission.GET_ACCOUNTS -> PermissionsName.GET_ACCOUNTS.ordinal
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionsName.WRITE_EXTERNAL_STORAGE.ordinal
                Manifest.permission.RECORD_AUDIO -> PermissionsName.RECORD_AUDIO.ordinal
                Manifest.permission.READ_CONTACTS -> PermissionsName.READ_CONTACTS.ordinal
                Manifest.permission.ADD_VOICEMAIL ->PermissionsName.ADD_VOICEMAIL.ordinal
                else -> PermissionsName.UNKNOWN.ordinal
            }
        }

        /**
         * Expects the full manifest string such as android.permission.READ_SMS, not the bare enum
         * name READ_SMS, which would fall through to UNKNOWN.
         */
        @JvmStatic
        fun toPermissionName(manifestPermission: String): PermissionsName {
            // Returns the constant rather than its number, so callers do not depend on enum order;
            // any string not listed below yields UNKNOWN rather than an exception.
            return when (manifestPermission) {
                Manifest.permission.READ_SMS -> PermissionsName.READ_SMS
                Manifest.permission.READ_CALENDAR -> PermissionsName.READ_CALENDAR
                Manifest.permission.READ_CALL_LOG -> PermissionsName.READ_CALL_LOG
                Manifest.permission.ACCESS_FINE_LOCATION -> PermissionsName.ACCESS_FINE_LOCATION
                Manifest.permission.RECEIVE_WAP_PUSH -> PermissionsName.RECEIVE_WAP_PUSH
                Manifest.permission.BODY_SENSORS -> PermissionsName.BODY_SENSORS
                Manifest.permission.RECEIVE_MMS -> PermissionsName.RECEIVE_MMS
                Manifest.permission.RECEIVE_SMS -> PermissionsName.RECEIVE_SMS
                Manifest.permission.READ_EXTERNAL_STORAGE -> PermissionsName.READ_EXTERNAL_STORAGE
                Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionsName.ACCESS_COARSE_LOCATION
                Manifest.permission.READ_PHONE_STATE -> PermissionsName.READ_PHONE_STATE
                Manifest.permission.SEND_SMS -> PermissionsName.SEND_SMS
                Manifest.permission.CALL_PHONE -> PermissionsName.CALL_PHONE
                Manifest.permission.WRITE_CONTACTS -> PermissionsName.WRITE_CONTACTS
                Manifest.permission.CAMERA -> PermissionsName.CAMERA
                Manifest.permission.WRITE_CALENDAR -> PermissionsName.WRITE_CALENDAR
                Manifest.permission.WRITE_CALL_LOG -> PermissionsName.WRITE_CALL_LOG
                Manifest.permission.USE_SIP -> PermissionsName.USE_SIP
                Manifest.permission.PROCESS_OUTGOING_CALLS -> PermissionsName.PROCESS_OUTGOING_CALLS
                Manifest.permission.GET_ACCOUNTS -> PermissionsName.GET_ACCOUNTS
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionsName.WRITE_EXTERNAL_STORAGE
                Manifest.permission.RECORD_AUDIO -> PermissionsName.RECORD_AUDIO
                Manifest.permission.READ_CONTACTS -> PermissionsName.READ_CONTACTS
                Manifest.permission.ADD_VOICEMAIL -> PermissionsName.ADD_VOICEMAIL
                else -> PermissionsName.UNKNOWN
            }
        }
    }
}
