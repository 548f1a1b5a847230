/*
 * Entry-point analytics values; each value string is sent as-is.
 */
package app.savedplace

enum class EntryPoint(val value: String) {
    HERE_VIEW("here_view"),
    INPUT_DESTINATION("input_destination"),
    HIRE("hire"),
    PICKUP("pickup"),
    MENU("menu");
}
