/*
 * Lets app.ui.snackbar code use app.snackbar.SnackbarMessage under the same name.
 */
package app.ui.snackbar

typealias SnackbarMessage = app.snackbar.SnackbarMessage
