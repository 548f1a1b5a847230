/*
 * An exception type that carries no message or cause of its own.
 */
package app.journey3

class RideStateException : Exception()
