/*
 * Drives a bug report screen. uploadBug marks the upload as in progress, sends path and message on
 * the given scope, then calls the success or error callback on the view. The view is held through
 * a weak reference, so any call made after the view is collected does nothing.
 */
package app.bugreport2

import app.bugreport.ReportSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class BugReportPresenter(
    private val updateBugUseCase: ReportSender,
    private val scope: CoroutineScope,
    view: BugReportView
) {
    private val viewRef = WeakReference<BugReportView>(view)
    private val view: BugReportView? get() = viewRef.get()

    fun updateUploadState(path: String, message: String) {
        // A blank message only shows progress; a non-blank one goes to the error display together
        // with its path.
        if (message.isBlank()) {
            view?.setProgressVisible(true)
        } else {
            view?.showError(path, message)
        }
    }

    fun closeView() {
        view?.close()
    }

    fun uploadBug(path: String, message: String) {
        view?.setUploadInProgress(true)
        scope.launch {
            // A failed upload offers the retry dialog rather than closing as sent.
            if (updateBugUseCase.send(path, message)) view?.onUploadSuccess() else view?.showError(path, message)
        }
    }
}
