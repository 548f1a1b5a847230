package app.snackbar

/**
 * What a snackbar tells: a failure, a success, a state that stays until it is dismissed, or an
 * account notice.
 */
enum class SnackbarType { ERROR, SUCCESS, ACTIVE, ACCOUNT }
