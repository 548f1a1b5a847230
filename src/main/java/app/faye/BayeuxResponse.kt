/*
 * Mutable holder for a Bayeux reply's client id, channel and optional fields.
 */
package app.faye

class BayeuxResponse : BayeuxMessage() {
    var clientId: String? = null
    var channel: String? = null
    var optionalFields: OptionalFields? = null

    companion object
}
