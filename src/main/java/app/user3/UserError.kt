/*
 * Sealed user errors; GenericError is the one case declared here, and it carries no data.
 */
package app.user3

sealed class UserError {

    class GenericError : UserError()

}
