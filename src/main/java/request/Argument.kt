/*
 * Lets this package name Coil 3's request Options as Argument.
 */
package request

typealias Argument = coil3.request.Options
