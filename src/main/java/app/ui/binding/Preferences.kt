/*
 * Runs an edit block on a new editor, then writes with commit (synchronous) or, by default, apply
 * (asynchronous). The result of commit is discarded.
 */
package app.ui.binding

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
public inline fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
