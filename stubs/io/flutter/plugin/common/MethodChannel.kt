// Stand-in for the Flutter engine's MethodChannel: it hands its handler to the messenger under its name.
package io.flutter.plugin.common

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler)
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /**
     * Flutter's Result also has an error method.
     */
    interface Result {
        fun success(result: Any?)
        fun notImplemented()
    }
}
