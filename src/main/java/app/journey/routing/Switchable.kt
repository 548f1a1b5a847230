/*
 * Contract for anything that can be turned on or off.
 */
package app.journey.routing

interface Switchable{
    fun setEnabled(enabled: Boolean)
}
