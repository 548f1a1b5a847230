package app.hire

/**
 * What the transition info dialog shows; the id is handed back when the dialog is dismissed.
 */
data class TransitionInfoData(
    val id: String,
    val title: String,
    val message: String,
)
