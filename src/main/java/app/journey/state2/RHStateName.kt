/*
 * Ride state names with their string forms. Some forms contain a space, such as "not found". The
 * entries are grouped by two predicates.
 */
package app.journey.state2

enum class RHStateName constructor(val value: String) {
    CREATING("creating"),
    AUTHENTICATING("authenticating"),
    HIRE("hire"),
    RESERVE("reserve"),
    TRANSFER("transfer"),
    MISSED("missed"),
    IGNORE("ignore"),
    NOT_FOUND("not found"),
    HIRED("hired"),
    PAUSED("paused"),
    ARRIVED("arrived"),
    NO_SHOW("no show"),
    RIDER_CANCEL("rider cancel"),
    PICK_UP("pick up"),
    DROP_OFF("drop off"),
    DRIVER_CANCEL("driver cancel"),
    TIMEOUT("timeout"),
    TERMINATED("terminated");

    companion object {
        /**
         * Requires an exact, case-sensitive match, so "Not Found" returns null.
         */
        fun fromValue(value: String): RHStateName? = values().find { it.value == value }
    }

    /**
     * InMemoryRHStateStore.replaceStates uses this to decide which states survive a replace.
     */
    fun isCreatingState(): Boolean = when (this) {
        CREATING, AUTHENTICATING -> true
        else -> false
    }

    fun isDriverNotAssignedState(): Boolean = when (this) {
        MISSED, IGNORE, TIMEOUT -> true
        else -> false
    }
}
