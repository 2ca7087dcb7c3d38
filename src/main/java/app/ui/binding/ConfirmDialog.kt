/*
 * show() is the entry point. It creates the fragment, copies its arguments into private fields,
 * sets cancelability and shows it under the tag "ConfirmDialog". onCreateView reads those fields
 * when the view is built, so they must be set before the dialog is shown. The Callback is kept in
 * a field and called after the dialog is dismissed.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.wq.tgmj.R

/**
 * The app's confirm dialog: a title, an optional tag line and two buttons. Button 1 confirms,
 * button 2 cancels; either closes the dialog.
 */
class ConfirmDialog : DialogFragment() {
    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    private var title = ""
    private var callback: Callback? = null
    private var button1Text = ""
    private var button2Text = ""
    private var showButton2 = true
    private var tagText: String? = null
    private var showTag = false
    /**
     * A value of 0 in these two fields means not set, so the layout's own tag background and text
     * color stay. A color of 0 therefore cannot be requested.
     */
    private var tagBackgroundRes = 0
    private var tagTextColor = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_confirm, container, false)
        v.findViewById<TextView>(R.id.dialog_title).text = title
        v.findViewById<TextView>(R.id.dialog_tag).apply {
            // The tag shows only when showTag is true and tagText is non-null. An empty string
            // still makes it visible.
            visibility = if (showTag && tagText != null) View.VISIBLE else View.GONE
            text = tagText
            if (tagBackgroundRes != 0) setBackgroundResource(tagBackgroundRes)
            if (tagTextColor != 0) setTextColor(tagTextColor)
        }
        v.findViewById<TextView>(R.id.dialog_button1).apply {
            text = button1Text
            // dismiss runs before the callback. With no callback set, a click only closes the
            // dialog.
            setOnClickListener { dismiss(); callback?.onConfirm() }
        }
        v.findViewById<TextView>(R.id.dialog_button2).apply {
            text = button2Text
            // With button 2 hidden, button 1 is the only button left.
            visibility = if (showButton2) View.VISIBLE else View.GONE
            setOnClickListener { dismiss(); callback?.onCancel() }
        }
        return v
    }

    companion object {
        /**
         * Returns the dialog it has already shown, so the caller can dismiss it later.
         */
        fun show(
            childFragmentManager: FragmentManager,
            title: String,
            callback: Callback,
            button1Text: String = "确定",
            button2Text: String = "取消",
            showButton2: Boolean = true,
            cancelable: Boolean = true,
            tagText: String? = null,
            showTag: Boolean = false,
            tagBackgroundRes: Int = 0,
            tagTextColor: Int = 0
        ): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.title = title
            dialog.callback = callback
            dialog.button1Text = button1Text
            dialog.button2Text = button2Text
            dialog.showButton2 = showButton2
            // When false, back and outside touches no longer close the dialog. With showButton2
            // also false, button 1 becomes the only way to close it.
            dialog.isCancelable = cancelable
            dialog.tagText = tagText
            dialog.showTag = showTag
            dialog.tagBackgroundRes = tagBackgroundRes
            dialog.tagTextColor = tagTextColor
            // Every field above is assigned before show, so the values are in place when
            // onCreateView reads them.
            dialog.show(childFragmentManager, "ConfirmDialog")
            return dialog
        }
    }
}
