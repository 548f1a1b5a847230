/*
 * String keys for option actions that open payment methods, stop editing or the reservation
 * picker, or return home.
 */
package actions

enum class OptionActionId(val key: String) {
    OPEN_PAYMENT_METHODS_ACTION_ID("change_payment_method"),
    OPEN_SET_ADDRESS_ACTION_ID("change_stops"),
    OPEN_RESERVE_PICKER_ACTION_ID("change_reservation_date"),
    BACK_TO_HOME_ACTION_ID("back_to_home")
}
