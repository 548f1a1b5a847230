/*
 * Two states a call can be in: standing by or in progress.
 */
package app.call

enum class CallState {
    STAND_BY, CALL_IN_PROGRESS
}
