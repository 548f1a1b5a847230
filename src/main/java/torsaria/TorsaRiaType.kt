/*
 * Travel-home types, each mapped to the raw string value it carries.
 */
package torsaria

enum class TorsaRiaType(val rawValue: String) {
    TRAVEL_HOME_REPEAT("repeat"),
    TRAVEL_HOME_RESERVE("reserve"),
    TRAVEL_HOME_EMPTY("empty")
}
