// Stand-in for the Phoenix channels client's channel events (imported as yb0.j_2): the event names
// of the Phoenix wire protocol. Written from the callers in src/main/java (app/rider/state).
package yb0

enum class j_2(val phxEvent: String) {
    CLOSE("phx_close"),
    ERROR("phx_error"),
    JOIN("phx_join"),
    LEAVE("phx_leave"),
    REPLY("phx_reply"),
}
