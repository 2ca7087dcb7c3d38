/*
 * Sums the lengths of every file under a path and formats the total with at most two decimals and
 * a unit.
 */
package app.ui.binding

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CacheUtils {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun getSizeText(path: String): String {
        var size = File(path).walkTopDown().filter { it.isFile }.sumOf { it.length() }.toDouble()
        var unit = 0
        // The loop divides by 1024 until the value is below 1024 or the unit is TB. For example,
        // 1,572,864 bytes becomes 1.5 and prints "1.5MB". Locale.US keeps the decimal point a dot.
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(size) + units[unit]
    }
}
