/*
 * Drives the selfie capture screen: it tracks a view event on attach, starts capture on each
 * resume and maps every CaptureResult to a DocumentValidationAction. Every outcome is stored in
 * the pending view action store under the DocumentValidationScreen class, and then the navigator
 * goes back.
 */
package ralbezo

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.documentvalidation.AnalyticsEvent
import app.documentvalidation.DocumentValidationAction
import app.documentvalidation.DocumentValidationScreen
import viewactions.PendingViewActionStore
import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import document.DocumentFile
import document.DocumentType
import document.DocumentVariant
import fenrevik.TordaTroNavigator
import identity.documents.DocumentVerifier
import io.reactivex.rxkotlin.subscribeBy as l

internal class ZenratroPhotoRalbeZoPresenter(
    private val pendingViewActionStore: PendingViewActionStore,
    private val zenratroPhotoRalbeZoManager: ZenratroPhotoRalbeZoManager,
    private val navigator: TordaTroNavigator,
    private val zenratroConfigurationProvider: ZenratroConfigurationProvider,
    private val analyticsService: AnalyticsTracker
) : BasePresenter2<StatefulView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(AnalyticsEvent.DocumentScannerViewEvent(DocumentType.SELFIE, DocumentVerifier.ZENRATRO))
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Runs on every resume; the manager does not start the library again, but each call
        // subscribes to the same stream again.
        startCapture()
    }

    fun cancelCapture() {
        dispatchAction(DocumentValidationAction.Dismissed)
    }

    fun dispatchSuccess(result: CaptureResult.Success) {
        // The selfie goes first as FULL_SELFIE and the face second as FACE; the second list passed
        // to Success is empty.
        val selfieFiles = mutableListOf<DocumentFile>().apply {
            add(DocumentFile(result.selfie, DocumentVariant.FULL_SELFIE))
            add(DocumentFile(result.face, DocumentVariant.FACE))
        }
        dispatchAction(DocumentValidationAction.Success(selfieFiles, emptyList()))
    }

    fun dispatchFailure() {
        dispatchAction(DocumentValidationAction.Failed)
    }

    private fun dispatchAction(action: DocumentValidationAction) {
        // Cancel, success and failure all end the screen the same way: the action is stored first,
        // then navigation goes back.
        pendingViewActionStore.put(DocumentValidationScreen::class, action)
        navigator.goBack()
    }

    fun startCapture() {
        val configuration = zenratroConfigurationProvider.getConfiguration()
        // onError sends a stream error down the same failure path as a CaptureFailed result.
        zenratroPhotoRalbeZoManager.startCapture(configuration)
            .l(
                onNext = {
                    when (it) {
                        is CaptureResult.Success -> dispatchSuccess(it)
                        is CaptureResult.CaptureCancelled -> cancelCapture()
                        CaptureResult.CaptureFailed -> dispatchFailure()
                    }
                },
                onError = { dispatchFailure() }
            )
            .addTo(disposables)
    }
}
