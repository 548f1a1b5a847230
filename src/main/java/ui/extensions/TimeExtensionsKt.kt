/*
 * Long conversions: 1500 ms gives 1.5f seconds, and nanos truncate, so 1_999_999 gives 1.
 */
package ui.extensions

val Long.millisToSeconds: Float
    get() = this / 1_000.0f

val Long.nanosToMillis: Long
    get() = this / 1_000_000
