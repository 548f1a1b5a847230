/*
 * Pairs a nonce string with an integer index as one value.
 */
package auth2

data class PowResult(val nonce: String, val index: Int)
