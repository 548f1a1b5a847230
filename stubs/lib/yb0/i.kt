// Stand-in for the Phoenix channels client's channel (imported as yb0.i): joins a topic on the
// socket and hands the messages of that topic to the callbacks bound per event.
// Written from the callers in src/main/java (app/rider/state).
package yb0

class i internal constructor(private val socket: r_2, val topic: String) {

    private val bindings = mutableListOf<Pair<String, (Envelope?) -> Unit>>()
    private var joined = false

    /** Binds [callback] to [event] on this channel. */
    fun y(event: String, callback: (Envelope?) -> Unit): i {
        synchronized(bindings) { bindings.add(event to callback) }
        return this
    }

    /** Whether this channel serves [topic] and is joined. */
    fun r(topic: String): Boolean = joined && this.topic == topic

    /** Joins the topic. */
    fun t(): Push {
        joined = true
        return socket.push(topic, j_2.JOIN.phxEvent)
    }

    /** Leaves the topic. */
    fun v(): Push {
        joined = false
        val push = socket.push(topic, j_2.LEAVE.phxEvent)
        socket.remove(this)
        return push
    }

    internal fun trigger(envelope: Envelope) {
        val event = envelope.c()
        if (event == j_2.CLOSE.phxEvent || event == j_2.ERROR.phxEvent) joined = false
        val matched = synchronized(bindings) { bindings.filter { it.first == event }.map { it.second } }
        matched.forEach { it(envelope) }
    }
}
