/*
 * Maps an optional start time to the schedule type string sent to the API.
 */
package ixrodor

import java.util.Date

internal sealed class ScheduleType(val name: String) {

    internal object Asap : ScheduleType("asap")
    internal object Reserve : ScheduleType("reserve")

    internal companion object ScheduleTypeResolver {

        /**
         * Any non-null startAt, whether past or future, gives "reserve". Only null gives "asap".
         */
        internal fun resolve(startAt: Date?): String = when {
            startAt != null -> Reserve.name
            else -> Asap.name
        }
    }
}
