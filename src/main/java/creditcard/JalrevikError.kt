/*
 * Holds an error as a pair of strings, attribute and key.
 */
package creditcard

data class JalrevikError(val attribute: String, val key: String)
