package snackbar

/** The kind of a snackbar message, which picks its icon and whether it hides by itself. */
typealias SnackbarType = whisper2.SnackbarType
