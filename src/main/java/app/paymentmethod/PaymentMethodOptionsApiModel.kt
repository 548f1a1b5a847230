package app.paymentmethod

import com.google.gson.annotations.SerializedName
import payment7.PaymentMethodOptionsResult

data class PaymentMethodOptionsApiModel(@SerializedName("options") private val options: List<PaymentMethodOptionApiModel>) {

    /**
     * Options with unrecognized gateway ids are silently skipped.
     */
    fun toDomain(): PaymentMethodOptionsResult = PaymentMethodOptionsResult(options.mapNotNull { it.toDomain() })
}
