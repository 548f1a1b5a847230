/*
 * Pairs a snackbar's text with its type, which sets its duration.
 */
package app.snackbar

import app.imageloader.TextWrapper

data class SnackbarMessage(val text: TextWrapper, val type: SnackbarType)
