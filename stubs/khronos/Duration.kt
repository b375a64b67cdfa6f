// Stands in for khronos' `Int.days` and `Duration.ago`: a span of calendar units and the date that long before now.
package khronos

import java.util.Calendar
import java.util.Date

class Duration(val unit: Int, val value: Int)

val Int.days: Duration
    get() = Duration(Calendar.DAY_OF_MONTH, this)

val Duration.ago: Date
    get() = Calendar.getInstance().apply { add(unit, -value) }.time
