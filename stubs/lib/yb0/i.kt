// Stand-in for the Phoenix channels client's channel (imported as yb0.i), kept only for the chained binding
// the callers in src/main/java (app/rider/state) use. The work is JavaPhoenixClient's
// (org.phoenixframework.Channel, served).
package yb0

import org.phoenixframework.Channel
import org.phoenixframework.Message
import org.phoenixframework.Push

class i internal constructor(private val channel: Channel) {

    /** Binds [callback] to [event] on this channel. */
    fun y(event: String, callback: (Message?) -> Unit): i = apply { channel.on(event, callback) }

    /** Whether this channel serves [topic] and is joined (or joining). */
    fun r(topic: String): Boolean = channel.topic == topic && (channel.isJoined || channel.isJoining)

    /** Joins the topic. */
    fun t(): Push = channel.join()

    /** Leaves the topic. */
    fun v(): Push = channel.leave()
}
