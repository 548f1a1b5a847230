/*
 * Lists journey lifecycle states with their wire strings; the intermediate flag marks transitional
 * states, which the controller polls every second.
 */
package app.journey.state

enum class AsStateName private constructor(val rawValue: String, val intermediate: Boolean) {

    BOOKED("booked", false),
    CANCELLED("cancelled", false),
    CANCELLING("cancelling", true),
    PAUSED("paused", false),
    PAUSING("pausing", true),
    RESUMING("resuming", true),
    STARTED("started", false),
    STARTING("starting", true),
    STOPPED("stopped", false),
    STOPPING("stopping", true),
    TERMINATED("terminated", false),
    TIMEOUT("timeout", false);

    companion object {

        /**
         * Scans every value for an exact, case-sensitive match; an unknown string returns null.
         */
        fun findByRawValue(value: String): AsStateName? {
            for (state in values()) {
                if (state.rawValue == value) return state
            }
            return null
        }
    }
}
