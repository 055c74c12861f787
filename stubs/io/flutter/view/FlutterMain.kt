// Stand-in for the Flutter engine's FlutterMain: the engine is not rebuilt, so starting it does nothing.
package io.flutter.view

import android.content.Context

object FlutterMain {
    /**
     * Does nothing; Flutter's loads the engine.
     */
    @JvmStatic
    fun startInitialization(applicationContext: Context) {
    }
}
