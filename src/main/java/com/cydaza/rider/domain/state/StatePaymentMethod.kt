package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * This is the data class that represents a payment method.
 */
@DontObfuscate
data class StatePaymentMethod(

        val labelIcon: String?,

        val label: String?,

        val gateway: String,

        val iconUrl: String?,

        val extraInfo: String?)
