/*
 * Wraps a segment waiter in its own type with readable debug text.
 */
package app.channel

import coroutines2.SegmentWaiter
import kotlin.jvm.JvmField

class WaiterEB(@JvmField val waiter: SegmentWaiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
