/*
 * Holds lower and upper response time values, both zero by default.
 */
package app.waittime

data class ResponseTime(
    val lower: Long = 0,
    val upper: Long = 0,
)
