/*
 * Enumerates login and sign-up flows; Flow is an alias for this type.
 */
package auth2

enum class Flow2 {
    LOGIN,
    SIGNUP,
    UNKNOWN,
}

typealias Flow = Flow2
