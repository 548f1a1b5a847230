/*
 * Two-valued outcome marker, either success or error.
 */
package app.wallet.ui

enum class ResultStatus {
    SUCCESS,
    ERROR
}
