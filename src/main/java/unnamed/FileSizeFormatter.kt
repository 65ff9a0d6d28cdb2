/*
 * Turns a byte count into text using steps of 1024.
 */
package unnamed

import java.util.Locale

object FileSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        // For example, 1536 gives 1.5 KB, and 512 stays whole as 512 B. TB is the last unit, so
        // 2^51 bytes prints 2048.0 TB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size B" else String.format(Locale.ROOT, "%.1f %s", value, units[unit])
    }
}
