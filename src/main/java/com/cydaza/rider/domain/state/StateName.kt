/*
 * Maps journey states to their string values, some of which contain spaces; fromValue finds one by
 * exact match or returns null, and isDriverNotAssignedState groups MISSED, IGNORE and TIMEOUT.
 */
package com.cydaza.rider.domain.state

/**
 * All the possible states.
 */
enum class StateName(val value: String) {
    CREATING("creating"),
    HIRE("hire"),
    RESERVE("reserve"),
    TRANSFER("transfer"),
    MISSED("missed"),
    IGNORE("ignore"),
    NOT_FOUND("not found"),
    HIRED("hired"),
    ARRIVED("arrived"),
    NO_SHOW("no show"),
    RIDER_CANCEL("rider cancel"),
    PICK_UP("pick up"),
    DROP_OFF("drop off"),
    DRIVER_CANCEL("driver cancel"),
    TIMEOUT("timeout"),
    TERMINATED("terminated");

    fun isDriverNotAssignedState(): Boolean {
        return when (this) {
            MISSED,
            IGNORE,
            TIMEOUT -> true
            else -> false
        }
    }

    companion object {
        /**
         * The match is case-sensitive: "no show" yields NO_SHOW, but "NO_SHOW" yields null.
         */
        fun fromValue(value: String): StateName? = StateName.values().firstOrNull { it.value == value }
    }
}
