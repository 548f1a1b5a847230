/*
 * Exception that wraps a discount-claim failure. It keeps the cause's message and adds a retryable
 * flag.
 */
package com.cydaza.rider.domain.discounts

class ClaimDiscountError(cause: Throwable,
                         val retryable: Boolean) : Exception(cause.message, cause)
