package com.alvotia.internal

sealed class SdkException(
    override val message: String,
) : Exception(message) {

    data class DetailedSdkException(
        val detail: String,
    ) : SdkException(detail) {

        /**
         * Keeps Throwable's class-name-and-message text instead of the generated data-class field
         * listing.
         */
        override fun toString(): String = super.toString()
    }

    data class DataCollectionDisabled(
        private val description: String = "SDK data collection is disabled",
    ) : SdkException(description) {

        override fun toString(): String = super.toString()
    }
}
