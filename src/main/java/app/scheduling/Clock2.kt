/*
 * Abstract time source whose subclasses supply the current time as a Long.
 */
package app.scheduling

abstract class Clock2 {
    abstract fun currentTime(): Long
}
