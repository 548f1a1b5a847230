/*
 * Contract for an event destination that can be flushed and reset.
 */
package app.analytics3

interface EventSink {
    fun flush()

    fun reset()
}
