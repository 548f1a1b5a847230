package app.lifecycle3

/**
 * Types of available dialogs.
 */
enum class DialogType {
    /**
     * ALERT builds an AlertDialog; PROGRESS builds a ProgressDialog.
     */
    ALERT,
    PROGRESS
}
