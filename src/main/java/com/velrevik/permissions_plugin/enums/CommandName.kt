package com.velrevik.permissions_plugin.enums

/**
 * Names of the four calls the plugin answers, matching the method strings the tests send.
 */
enum class CommandName {
    REQUEST_PERMISSIONS,
    CHECK_PERMISSIONS,
    CHECK_BATTERY_OPTIMIZATION,
    REQUEST_BATTERY_OPTIMIZATION
}
