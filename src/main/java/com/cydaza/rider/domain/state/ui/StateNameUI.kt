/*
 * Lists the UI states; fromState converts a StateName into one of them, folding HIRE, TRANSFER,
 * MISSED, IGNORE, TIMEOUT and CREATING into HIRE. Values such as DESTINATION_SELECTION or RESERVE
 * are never produced by fromState.
 */
package com.cydaza.rider.domain.state.ui

import com.cydaza.rider.domain.state.StateName

enum class StateNameUI {
    DESTINATION_SELECTION,
    EDIT_JOURNEY,

    VEHICLE_SELECTION,
    DELIVERY_VEHICLE_SELECTION,

    DELIVERY_EDIT_JOURNEY,
    CONFIRM_PICKUP,

    HIRE,
    NOT_FOUND,
    HIRED,
    ARRIVED,
    NO_SHOW,
    RIDER_CANCEL,
    DRIVER_CANCEL,
    PICK_UP,
    DROP_OFF,
    RESERVE,
    NO_CABIFYS_HERE,
    ERROR;

    companion object {
        /**
         * The when is exhaustive with no else, so a new StateName value will not compile until it
         * gets a branch here.
         */
        fun fromState(state: StateName): StateNameUI = when (state) {
            StateName.HIRE -> HIRE
            StateName.TRANSFER -> HIRE
            StateName.MISSED -> HIRE
            StateName.IGNORE -> HIRE
            StateName.TIMEOUT -> HIRE
            StateName.CREATING -> HIRE
            StateName.NOT_FOUND -> NOT_FOUND
            StateName.HIRED -> HIRED
            StateName.ARRIVED -> ARRIVED
            StateName.NO_SHOW -> NO_SHOW
            StateName.RIDER_CANCEL -> RIDER_CANCEL
            StateName.DRIVER_CANCEL -> DRIVER_CANCEL
            StateName.PICK_UP -> PICK_UP
            StateName.DROP_OFF -> DROP_OFF
            // TERMINATED and RESERVE throw, so callers must exclude them first.
            StateName.TERMINATED -> throw Exception("Terminate is not been handle as StateNameUI")
            StateName.RESERVE -> throw Exception("Reserve is not been handle as StateNameUI")
        }
    }
}
