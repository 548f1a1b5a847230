/*
 * Throwable that carries only the date it refers to.
 */
package app.journey.state2

import java.util.Date

internal class TimestampedException(
    val createdAt: Date
): Throwable()
