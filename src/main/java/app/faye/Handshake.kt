/*
 * Immutable handshake message made through its builder. It carries the supported connection types
 * plus two separate OptionalFields sets, one for the handshake and one for connect.
 */
package app.faye

class Handshake private constructor(
    val supportedConnectionTypes: List<String>,
    val handshakeOptionalFields: OptionalFields,
    val connectOptionalFields: OptionalFields,
) : BayeuxMessage() {
    class HandshakeBuilder {
        /**
         * Empty by default; build does not check that any connection type is listed.
         */
        var supportedConnectionTypes: List<String> = listOf()
        // init optional field with default empty OptionalFields
        var handshakeOptionalFields: OptionalFields = OptionalFields.builder().build()
        var connectOptionalFields: OptionalFields = OptionalFields.builder().build()

        fun build(): Handshake {
            return Handshake(supportedConnectionTypes, handshakeOptionalFields, connectOptionalFields)
        }
    }

    companion object {

        @JvmStatic
        fun builder(): HandshakeBuilder {
            return HandshakeBuilder()
        }
    }
}
