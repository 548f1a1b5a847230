/*
 * Carries a claim failure's message and the server's optional error code.
 */
package com.cydaza.rider.paymentprofile.data.api

internal class ClaimDiscountCodeException(
    message: String,
    title: String,
    val errorCode: String?
) : Exception(message)
