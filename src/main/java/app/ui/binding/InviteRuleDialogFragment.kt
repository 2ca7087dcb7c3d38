/*
 * Builds an AlertDialog whose message is each invite_rules string on its own line. The positive
 * button has no listener, so tapping it just closes the dialog.
 */
package app.ui.binding

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.wq.tgmj.R

/** The invite rules (R.array.invite_rules) in a dialog. */
class InviteRuleDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("邀请规则")
            .setMessage(resources.getStringArray(R.array.invite_rules).joinToString("\n"))
            .setPositiveButton("知道了", null)
            .create()
}
