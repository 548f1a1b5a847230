package com.alvotia.internal

/**
 * message always returns detail, so it is never null.
 */
sealed class DataException(val detail : String) : Exception(detail) {

    override val message: String
        get() = detail

    data class MissingPermissionException(val name: String) :
        DataException("Data Exception: missing permission to collect $name") {
        /**
         * super.toString replaces the generated data-class text with the class name followed by
         * the detail message.
         */
        override fun toString(): String = super.toString()
    }

    data class CollectionDisabledException(val name: String) :
        DataException("Data Exception: collection disabled for $name") {
        override fun toString(): String = super.toString()
    }

    data class ErrorObtainingException(val name: String) :
        DataException("Data Exception: error obtaining $name") {
        override fun toString(): String = super.toString()
    }

    data class ObtainTimeoutException(val name: String) :
        DataException("Data Exception: timeout obtaining $name") {
        override fun toString(): String = super.toString()
    }

    data class SdkStoppedException(val name: String) :
        DataException("Data Exception: SDK stopped. Failure collecting $name") {
        override fun toString(): String = super.toString()
    }

    data class ProducerBusyException(val name: String) :
        DataException("Data Exception: producer for $name is busy") {
        override fun toString(): String = super.toString()
    }

    data class NoNewDataException(val name: String) :
        DataException("Data Exception: no new data available for $name") {
        override fun toString(): String = super.toString()
    }
}
