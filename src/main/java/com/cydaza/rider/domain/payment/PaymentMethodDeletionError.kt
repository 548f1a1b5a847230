/*
 * The sole case, Unknown, keeps its optional text in errorMessage, not in Throwable's message.
 */
package com.cydaza.rider.domain.payment

sealed class PaymentMethodDeletionError(val errorMessage: String?) : Throwable() {
    class Unknown(errorMessage: String?) : PaymentMethodDeletionError(errorMessage)
}
