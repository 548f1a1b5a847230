/*
 * IllegalArgumentException subtype carrying only a message, so handlers for
 * IllegalArgumentException also catch it.
 */
package app.errors

public class IllegalInputException(message: String) : IllegalArgumentException(message) {
}
