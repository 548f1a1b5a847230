/*
 * The two connection states emitted by the connectivity streams.
 */
package connectivity

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
}
