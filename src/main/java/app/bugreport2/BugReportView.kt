/*
 * Callbacks that BugReportPresenter uses to update the bug report screen.
 */
package app.bugreport2

interface BugReportView {
    fun setUploadInProgress(isVisible: Boolean)
    fun showError(path: String, message: String)
    fun close()
    fun onUploadSuccess()
    fun setProgressVisible(isVisible: Boolean)
}
