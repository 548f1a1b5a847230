package com.alvotia

/**
 * Contains payment transaction details.
 *
 * [amount] the monetary amount of the transaction.
 * [currency] the currency code associated with the transaction.
 * [installments] the number of installments for the payment.
 * [discountAmount] the total monetary discount applied to the transaction.
 */
data class PaymentValue @JvmOverloads constructor(
    val amount: Double,
    val currency: String? = null,
    val installments: Int? = null,
    val discountAmount: Double? = null
) {
    /**
     * Builder for Java callers. Only amount is required; currency, installments and discountAmount
     * stay null unless their setters are called. Each setter returns the same builder, so calls
     * chain.
     */
    class Builder(private var amount: Double) {
        private var currency: String? = null
        private var installments: Int? = null
        private var discountAmount: Double? = null

        fun amount(amount: Double) = apply { this.amount = amount }
        fun currency(currency: String?) = apply { this.currency = currency }
        fun installments(installments: Int?) = apply { this.installments = installments }
        fun discountAmount(discountAmount: Double?) = apply {
            this.discountAmount = discountAmount
        }

        /**
         * Returns a new PaymentValue on every call, so the builder can be reused afterwards.
         */
        fun build(): PaymentValue {
            return PaymentValue(amount, currency, installments, discountAmount)
        }
    }
}
