/*
 * Keeps at most one non-cancelable progress dialog in a single shared field. show keeps a dialog
 * already showing for the same activity, and otherwise hides the old one and creates a new one.
 * hide clears the field first, then dismisses only while the owner activity is not destroyed.
 */
package app.ui.binding

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

object LoadingHelper {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        val current = dialog
        // Identity check on the owner: the same activity reuses the dialog, while another activity
        // replaces it.
        if (current != null && current.isShowing && current.ownerActivity === activity) return
        hide()
        // The old dialog is hidden even when the activity is finishing and gets no new one.
        if (activity.isFinishing) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setOwnerActivity(activity)
            setContentView(ProgressBar(activity))
            setCancelable(false)
            // A transparent window background leaves only the spinner visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hide() {
        val current = dialog ?: return
        dialog = null
        val owner = current.ownerActivity
        if (current.isShowing && owner != null && !owner.isDestroyed) current.dismiss()
    }
}
