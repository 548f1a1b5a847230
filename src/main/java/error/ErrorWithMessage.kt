/*
 * A module-internal Throwable that carries only a message.
 */
package error

internal class ErrorWithMessage(s: String): Throwable(s)
