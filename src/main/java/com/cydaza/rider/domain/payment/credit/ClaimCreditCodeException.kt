/*
 * Exception subclass that only passes its message on to Exception.
 */
package com.cydaza.rider.domain.payment.credit

class ClaimCreditCodeException(message: String) : Exception(message)
