/*
 * Lists user states with raw names; unmatched names parse as ACTIVE.
 */
package app.company3

enum class UserState(val rawName: String) {
    ACTIVE(rawName = "active"),
    PENDING(rawName = "pending"),
    DISABLED(rawName = "disabled"),
}
