/*
 * Contract for switching device location on and reporting whether it is currently on.
 */
package places

interface DeviceLocationToggle {

    fun enable()

    val isEnabled: Boolean

}
