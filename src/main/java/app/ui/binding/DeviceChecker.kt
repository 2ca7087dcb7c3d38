/*
 * check collects one readable sign for each hit. It looks at each Build field, then the
 * ro.kernel.qemu and ro.hardware properties, then each listed file that exists. Every sign and
 * then a summary line go to the caller's log function before the result is returned.
 */
package app.ui.binding

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import java.io.File

/**
 * Emulator detection from build values, qemu system properties and qemu device files.
 * Returns true (unsupported) when any sign is found.
 */
object DeviceChecker {
    /**
     * Pairs a field name with its markers. Matching is by substring and ignores case, so "generic"
     * hits any fingerprint that contains it.
     */
    private val buildSigns = listOf(
        "FINGERPRINT" to listOf("generic", "emulator", "sdk_gphone", "vbox"),
        "MODEL" to listOf("google_sdk", "Emulator", "Android SDK built for", "sdk_gphone"),
        "MANUFACTURER" to listOf("Genymotion"),
        "HARDWARE" to listOf("goldfish", "ranchu", "vbox86"),
        "PRODUCT" to listOf("sdk_gphone", "google_sdk", "sdk_x86", "vbox86p", "emulator", "simulator"),
        "DEVICE" to listOf("generic", "emulator")
    )
    private val qemuFiles = listOf("/dev/qemu_pipe", "/dev/socket/qemud", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace")

    fun check(context: Context, log: (String) -> Unit): Boolean {
        val values = mapOf(
            "FINGERPRINT" to Build.FINGERPRINT, "MODEL" to Build.MODEL, "MANUFACTURER" to Build.MANUFACTURER,
            "HARDWARE" to Build.HARDWARE, "PRODUCT" to Build.PRODUCT, "DEVICE" to Build.DEVICE
        )
        val signs = mutableListOf<String>()
        for ((name, markers) in buildSigns) {
            // A name in buildSigns with no entry in values is skipped instead of failing.
            val value = values[name] ?: continue
            // Adds at most one sign per field, because firstOrNull stops at the first marker
            // found. For example, HARDWARE "ranchu" logs "Build.HARDWARE=ranchu (ranchu)".
            markers.firstOrNull { value.contains(it, ignoreCase = true) }?.let { signs += "Build.$name=$value ($it)" }
        }
        if (systemProperty("ro.kernel.qemu") == "1") signs += "ro.kernel.qemu=1"
        systemProperty("ro.hardware")?.takeIf { it == "goldfish" || it == "ranchu" }?.let { signs += "ro.hardware=$it" }
        qemuFiles.filter { File(it).exists() }.forEach { signs += "file $it" }
        signs.forEach(log)
        // The summary line carries the package name and either "supported device" or the count of
        // signs.
        log("${context.packageName}: ${if (signs.isEmpty()) "supported device" else "emulator signs ${signs.size}"}")
        // Returns true when at least one sign was found.
        return signs.isNotEmpty()
    }

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String? = try {
        // SystemProperties is reached by reflection. Any exception or non-String result gives
        // null, which counts as no sign.
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }
}
