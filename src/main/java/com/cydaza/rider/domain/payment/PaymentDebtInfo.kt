/*
 * Immutable debt record; equality and copy cover all seven fields, and amount is an integer with
 * its currency kept separately.
 */
package com.cydaza.rider.domain.payment

import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date

@DontObfuscate
data class PaymentDebtInfo(
    val amount: Int,
    val currency: String,
    val formattedText: String,
    val date: Date,
    val paymentMethodId: String,
    val paymentId: String,
    val showDebt: Boolean
)
