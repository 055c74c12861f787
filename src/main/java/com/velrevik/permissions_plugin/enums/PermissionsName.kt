/*
 * Lists the permissions the plugin reports, each identified by its ordinal. UNKNOWN, last at 24,
 * stands for any name that matches no entry.
 */
package com.velrevik.permissions_plugin.enums

// The ordinals are the codes the Dart side receives.
enum class PermissionsName {
    READ_SMS,
    READ_CALENDAR,
    READ_CALL_LOG,
    ACCESS_FINE_LOCATION,
    RECEIVE_WAP_PUSH,
    BODY_SENSORS,
    RECEIVE_MMS,
    RECEIVE_SMS,
    READ_EXTERNAL_STORAGE,
    ACCESS_COARSE_LOCATION,
    READ_PHONE_STATE,
    SEND_SMS,
    CALL_PHONE,
    WRITE_CONTACTS,
    /**
     * Ordinal 14, the code the tests expect for the camera.
     */
    CAMERA,
    WRITE_CALENDAR,
    WRITE_CALL_LOG,
    USE_SIP,
    PROCESS_OUTGOING_CALLS,
    GET_ACCOUNTS,
    WRITE_EXTERNAL_STORAGE,
    RECORD_AUDIO,
    READ_CONTACTS,
    ADD_VOICEMAIL,
    /**
     * Inserting or reordering entries shifts every later code the Dart side sees.
     */
    UNKNOWN
}
