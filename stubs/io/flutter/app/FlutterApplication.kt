// Stand-in for the Flutter engine's FlutterApplication: a plain Application.
package io.flutter.app

/**
 * Unlike Flutter's class, starts no engine.
 */
open class FlutterApplication : android.app.Application()
