package app.info

/**
 * The outcome of one device-information query: a value, or an empty result that says why there is
 * none.
 */
sealed class InfoResult {

    /**
     * A value that was read. toString gives the value itself, as it is written into the payload.
     */
    sealed class ResultFactory : InfoResult() {

        class StringResult(val value: String) : ResultFactory() {
            override fun toString(): String = value
        }

        class LongResult(val value: Long) : ResultFactory() {
            override fun toString(): String = value.toString()
        }

        class BooleanResult(val value: Boolean) : ResultFactory() {
            override fun toString(): String = value.toString()
        }

        /**
         * A list of strings; it is written into the payload as an array.
         */
        open class StringListResult(val values: List<String>) : ResultFactory() {
            override fun toString(): String = values.toString()
        }

        class ListResult(values: List<String>) : StringListResult(values)
    }

    /**
     * No value: the query gave nothing, needs a permission the app lacks, or is not supported.
     */
    class EmptyResult(val reason: ErrorReason) : InfoResult() {

        enum class ErrorReason {
            NULL_OR_BLANK,
            MISSING_PERMISSION,
            UNSUPPORTED_OR_DEPRECATED,
        }

        fun getPayload(): Payload = Payload(reason.name)

        class Payload(val json: String)
    }
}
