/*
 * Throwable with the fixed message "Unreachable connection".
 */
package app.journey.state2

internal class UnreachableConnectionException: Throwable("Unreachable connection")
