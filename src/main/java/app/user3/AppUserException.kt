/*
 * A Throwable with no message, cause or fields of its own.
 */
package app.user3

class AppUserException : Throwable()
