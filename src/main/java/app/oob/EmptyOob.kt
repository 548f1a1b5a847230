/*
 * Singleton object with no fields; every reference is the same instance.
 */
package app.oob

object EmptyOob
