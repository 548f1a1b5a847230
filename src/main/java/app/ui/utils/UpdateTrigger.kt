/*
 * Lists the two update modes, ALWAYS and WHEN_IN_FOCUS.
 */
package app.ui.utils

enum class UpdateTrigger {
    ALWAYS, WHEN_IN_FOCUS,
}
