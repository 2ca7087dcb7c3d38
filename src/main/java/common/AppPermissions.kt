/*
 * Requests runtime permissions from a fragment. request() records the permissions, and callback()
 * drops those already granted. If any remain, callback() attaches a headless RequestFragment to
 * the fragment's child manager; it asks on creation, passes the result to the listener and removes
 * itself. request() must come before callback(), because an empty list is reported as all granted.
 */
package common

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * AppPermissions.with(fragment).request(perms).callback(listener): asks for the permissions
 * still missing through a headless child fragment and reports the granted ones (onGranted, with
 * allGranted) and the denied ones (onDenied, permanently when no rationale may be shown any more).
 */
class AppPermissions private constructor(private val fragment: Fragment) {
    private var permissions = emptyList<String>()

    fun request(vararg perms: String) = apply { permissions = perms.toList() }

    fun callback(listener: PermissionResultListener) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Nothing is missing, so the listener hears at once with the full list and allGranted
            // true, and no fragment is added.
            listener.onGranted(permissions, true)
            return
        }
        // A leftover request fragment under the same tag is removed synchronously first, so two
        // fragments never share the tag.
        val fm = fragment.childFragmentManager
        (fm.findFragmentByTag(TAG) as? RequestFragment)?.let { fm.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        val request = RequestFragment()
        // asked and listener are set before the synchronous commit, so they are in place when
        // onCreate sends the request.
        request.asked = missing.toTypedArray()
        request.listener = listener
        fm.beginTransaction().add(request, TAG).commitNowAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var asked: Array<String> = emptyArray()
        var listener: PermissionResultListener? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // With an empty asked array there is nothing to request, so the fragment only removes
            // itself.
            if (asked.isEmpty()) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else requestPermissions(asked, REQUEST_CODE)
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // A permission counts as granted only when the result at its index is
            // PERMISSION_GRANTED; a missing result counts as denied.
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            val denied = permissions.filter { it !in granted }
            val l = listener
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (l == null) return
            if (granted.isNotEmpty()) l.onGranted(granted, denied.isEmpty())
            // permanently is true if any denied permission may no longer show a rationale.
            if (denied.isNotEmpty()) l.onDenied(denied, denied.any { !shouldShowRequestPermissionRationale(it) })
        }
    }

    companion object {
        private const val TAG = "AppPermissions"
        private const val REQUEST_CODE = 0x5A

        fun with(fragment: Fragment) = AppPermissions(fragment)

        fun openAppSettings(activity: Activity, perms: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        }
    }
}
