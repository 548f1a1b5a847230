/*
 * Holds a named event with a Long value and string attributes. It is read only through getters and
 * is open for subclasses.
 */
package app.tracing2

open class TelemetryEvent(
    private val name: String,
    private val value: Long,
    private val attributes: Map<String, String> = mapOf(),
) {

    fun getAttributes(): Map<String, String> = attributes

    fun getEventName(): String = name

    fun getEventValue(): Long = value
}
