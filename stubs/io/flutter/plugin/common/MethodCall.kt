// Stand-in for the Flutter engine's MethodCall: a method name and its arguments from the Dart side.
package io.flutter.plugin.common

/**
 * Lacks Flutter's argument accessors.
 */
class MethodCall(val method: String, val arguments: Any?)
