/*
 * Throwable error that carries an optional message, with one subtype that holds only a message.
 */
package payment.method

sealed class ResourceError(val errorMessage: String?) : Throwable() {
    class MessageError(errorMessage: String?) : ResourceError(errorMessage)
}
