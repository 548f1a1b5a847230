/*
 * Connection kinds, each paired with a fixed lowercase string value.
 */
package app.journey.state2

enum class ConnectionType(val value: String) {
    SOCKET("socket"),
    POOLING("pooling"),
    LOCAL("local");
}
