package com.alvotia

/**
 * A class to represent a specific event in the SDK.
 */
data class CustomEvent(
    val accountId: String? = null,
    val externalId: String? = null,
    val address: EventAddress? = null,
    val tag: String? = null,
    val properties: EventProperties? = null,
    val status: String? = null,
) {
    /**
     * The builder class for an [CustomEvent] object.
     */
    class Builder internal constructor() {
        /**
         * All fields start null, so a bare build() gives an event with every field null.
         */
        private var accountId: String? = null

        private var externalId: String? = null

        private var address: EventAddress? = null

        private var tag: String? = null

        private var properties: EventProperties? = null

        private var status: String? = null

        /**
         * Setters return this builder for chaining. A repeated call overwrites the previous value,
         * and null clears it.
         */
        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun externalId(externalId: String?) = apply { this.externalId = externalId }

        fun address(address: EventAddress?) = apply { this.address = address }

        fun tag(tag: String?) = apply { this.tag = tag }

        fun properties(properties: EventProperties?) = apply { this.properties = properties }

        fun status(status: String?) = apply { this.status = status }

        /**
         * Build a [CustomEvent] instance.
         *
         * @return the object with all the previously defined fields that were passed to
         * the builder.
         */
        fun build() = CustomEvent(accountId, externalId, address, tag, properties, status)

    }
}
