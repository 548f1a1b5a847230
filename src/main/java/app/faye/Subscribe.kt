package app.faye

/**
 * Immutable once built; the builder requires the channel, but the optional fields are not
 * required.
 */
class Subscribe private constructor(
    val channel: String,
    val optionalFields: OptionalFields,
) : BayeuxMessage() {
    class SubscribeBuilder(private val channel: String) {
        // init optional field with default empty OptionalFields
        private var optionalFields: OptionalFields = OptionalFields.builder().build()

        // Use fluent builder pattern to make more optional fields
        fun setOptionalFields(bayeuxOptionalFields: OptionalFields): SubscribeBuilder {
            // Replaces any previously set optional fields; it does not merge them.
            optionalFields = bayeuxOptionalFields
            return this
        }

        fun build(): Subscribe {
            return Subscribe(channel, optionalFields)
        }
    }

    companion object {
        @JvmStatic
        fun builder(channel: String): SubscribeBuilder = SubscribeBuilder(channel)
    }
}
