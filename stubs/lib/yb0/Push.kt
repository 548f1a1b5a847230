// Stand-in for the Phoenix channels client's push (imported via yb0.i.t()): a message sent on a
// channel whose reply is handed to the callbacks registered per status.
// Written from the callers in src/main/java (app/rider/state).
package yb0

class Push internal constructor(val ref: String) {

    private val callbacks = mutableMapOf<String, MutableList<(Envelope?) -> Unit>>()

    /** Calls [callback] when the reply to this push has [status]. */
    fun i(status: String, callback: (Envelope?) -> Unit): Push {
        synchronized(callbacks) { callbacks.getOrPut(status) { mutableListOf() }.add(callback) }
        return this
    }

    internal fun reply(envelope: Envelope) {
        val status = envelope.h() ?: return
        val matched = synchronized(callbacks) { callbacks[status]?.toList().orEmpty() }
        matched.forEach { it(envelope) }
    }
}
