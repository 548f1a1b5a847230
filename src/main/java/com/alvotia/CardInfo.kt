package com.alvotia

/**
 * A class to hold the card information.
 *
 * @property bin String. The bank identification number of the payment card.
 * @property lastFourDigits String. The last four digits of the card.
 * @property expiryYear String. The expiry year of the card.
 * @property expiryMonth String. The expiry month of the card.
 */
data class CardInfo internal constructor(
    val bin: String?,
    val lastFourDigits: String?,
    val expiryYear: String? = null,
    val expiryMonth: String? = null,
) {
    /**
     * The builder class for a [CardInfo] object.
     *
     * See [CardInfo] class for more information.
     */
    class Builder internal constructor() {

        /**
         * Every field starts null, so build() with no setter gives a CardInfo whose four values
         * are all null.
         */
        private var bin: String? = null
        private var lastFourDigits: String? = null
        private var expiryYear: String? = null
        private var expiryMonth: String? = null

        /**
         * Each setter returns this builder so calls can chain. Setting a field again replaces the
         * earlier value, and null is accepted.
         */
        fun bin(bin: String?) = apply { this.bin = bin }

        fun lastFourDigits(lastFourDigits: String?) = apply { this.lastFourDigits = lastFourDigits }

        fun expiryYear(expiryYear: String?) = apply { this.expiryYear = expiryYear }

        fun expiryMonth(expiryMonth: String?) = apply { this.expiryMonth = expiryMonth }

        fun build() = CardInfo(bin, lastFourDigits, expiryYear, expiryMonth)
    }
}
