// Stand-in for the Phoenix channels client's logger (imported as yb0.s_2), which JavaPhoenixClient lacks
// (its Socket takes one log function): the callers in src/main/java (app/rider/state) implement it, and
// yb0.r_2 hands the library's log lines to d.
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
