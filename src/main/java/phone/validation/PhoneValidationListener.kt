/*
 * Callbacks for the outcome of phone validation; handling a cancellation is optional.
 */
package phone.validation

interface PhoneValidationListener {

    fun onSuccess()

    fun onCancelled() { /* NO-OP */
    }

    fun onError()
}
