// Stand-in for the Flutter engine's BinaryMessenger: whoever plays the engine keeps each handler by channel name.
package io.flutter.plugin.common

interface BinaryMessenger {
    /**
     * Flutter's takes a BinaryMessageHandler instead.
     */
    fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?)
}
