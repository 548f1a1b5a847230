/*
 * Immutable connect message that can only be made through its builder, whose optional fields
 * default to an empty set.
 */
package app.faye

class Connect private constructor(
    val optionalFields: OptionalFields,
) : BayeuxMessage() {
    class ConnectBuilder {
        /**
         * Defaults to fields with no ext and no id.
         */
        var optionalFields: OptionalFields = OptionalFields.builder().build()

        fun build(): Connect {
            return Connect(optionalFields)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): ConnectBuilder {
            return ConnectBuilder()
        }
    }
}
