/*
 * Formats epoch milliseconds with the caller's formatter, using its pattern and time zone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    @JvmStatic
    fun format(time: Long, format: SimpleDateFormat): String = format.format(Date(time))
}
