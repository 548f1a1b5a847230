/*
 * Wraps a string in a TextWrapper that resolves to the string itself.
 */
package app.imageloader

fun String.wrapText() = TextWrapper(this)
