/*
 * Delegates to String.hashCode, so equal strings always give the same notification id.
 */
package app.push

fun String.hash(): Int = hashCode()
