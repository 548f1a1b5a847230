/*
 * Mutable disconnect message carrying a nullable client id and optional fields.
 */
package app.faye

class Disconnect : BayeuxMessage() {
    var clientId: String? = null
    var optionalFields: OptionalFields? = null

    companion object
}
