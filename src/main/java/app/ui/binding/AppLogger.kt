/*
 * Thin wrappers over android.util.Log at info, debug and error level, passing tag and message
 * unchanged.
 */
package app.ui.binding

import android.util.Log

object AppLogger {
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
