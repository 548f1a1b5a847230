// Stand-in for the Phoenix channels client's logger (imported as yb0.s_2): the socket reports its
// own diagnostics through it. Written from the callers in src/main/java (app/rider/state).
package yb0

interface s_2 {
    /** Warning. */
    fun a(msg: String)

    /** Error. */
    fun b(msg: String)

    /** Error with its cause. */
    fun c(throwable: Throwable, msg: String)

    /** Information. */
    fun d(msg: String)
}
