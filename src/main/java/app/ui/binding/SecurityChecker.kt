/*
 * check builds a new risk list on every call. It adds one entry for a connected debugger, then one
 * per enabled accessibility service whose app lacks the system flag. The shared checker instance
 * keeps the last list, so the same risks warn only once in a row.
 */
package app.ui.binding

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.view.accessibility.AccessibilityManager
import com.wq.tgmj.utils.EventTracker

/**
 * Looks for a debugger and for non-system accessibility services (which can read the screen),
 * and warns once for each new set of risks.
 */
class SecurityChecker {
    /**
     * A clean check empties this list, so the sequence risks, none, risks warns twice.
     */
    private var warned = emptyList<String>()

    fun check(activity: Activity): List<String> {
        val risks = mutableListOf<String>()
        if (Debug.isDebuggerConnected()) risks += "debugger"
        val am = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        am?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).orEmpty()
            .mapNotNull { it.resolveInfo?.serviceInfo }
            .filter { (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
            .forEach { risks += "accessibility:${it.packageName}" }
        if (risks.isNotEmpty() && risks != warned) {
            AppLogger.info("SecurityChecker", risks.joinToString())
            EventTracker.showMessage("检测到当前环境存在安全风险，请注意保护个人信息")
        }
        warned = risks
        return risks
    }

    companion object {
        val checker = SecurityChecker()
    }
}
