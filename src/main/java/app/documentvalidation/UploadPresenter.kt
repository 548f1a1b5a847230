package app.documentvalidation

import analytics2.AnalyticsService2
import app.disposal.addTo
import app.documents.verification.Document2.DocumentStatus
import app.documents.verification.DocumentsState
import app.presentation.base.BasePresenter2
import document.Document
import document.DocumentSubmitter
import document.DocumentType
import document.ValidationSource
import fenrevik.TordaTroNavigator
import identity.documents.DocumentVerifier
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import pendingaction.PendingViewActionStore
import viewstate.ViewStateLookup

/**
 * Presenter of the document upload step of the validation flow: it opens the capture for the document of its saved
 * view state, then acts on the capture's outcome, which the capture screens leave for DocumentValidationScreen: it
 * uploads the captured files and shows uploading, then verifying or the upload error.
 */
class UploadPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val getCurrentDocumentState: ValidationSource,
    private val navigator: TordaTroNavigator,
    private val pendingViewActionStore: PendingViewActionStore,
    private val uploadDocument: DocumentSubmitter,
    private val analyticsService: AnalyticsService2
) : BasePresenter2<DocumentValidationScreen>() {

    /**
     * Popped once, on first use: the navigator saves it as it opens the step.
     */
    private val viewState by lazy {
        viewStateLoader.popViewState<PostValidationCaptureViewState>(DocumentValidationScreen::class)!!
    }
    private val documentType by lazy { viewState.documentType }
    private val profile by lazy { viewState.profile }

    private var captureOpened = false

    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(AnalyticsEvent.UploadViewEvent(documentType, profile))
    }

    /**
     * The capture screens leave their outcome before going back here, so it is taken as the step shows again. With
     * none, the step opens the capture, once.
     */
    override fun onResumePresenter() {
        super.onResumePresenter()
        when (val action = pendingViewActionStore.take(DocumentValidationScreen::class)) {
            is DocumentValidationAction.Success -> upload(action)
            DocumentValidationAction.Failed, DocumentValidationAction.Error -> showError(ValidationPhase2.SCANNING, ::openCapture)
            DocumentValidationAction.Back -> {
                analyticsService.track(AnalyticsEvent.UploadBackTapEvent(documentType))
                navigator.goBack()
            }
            DocumentValidationAction.Dismissed -> navigator.goBack()
            else -> if (!captureOpened) openCapture()
        }
    }

    /**
     * A selfie is taken by the camera capture; the other documents by the document capture, for the ids of the
     * document chosen.
     */
    private fun openCapture() {
        captureOpened = true
        when (documentType) {
            DocumentType.SELFIE -> navigator.openCameraCapture()
            else -> navigator.openCountryPicker(documentType, viewState.supportedDocument?.ids)
        }
    }

    private fun upload(capture: DocumentValidationAction.Success) {
        analyticsService.track(AnalyticsEvent.UploadStartEvent(documentType, profile))
        view?.setScreenConfiguration(ScreenConfig.UploadingState(documentType))
        val document = Document(documentType, DocumentVerifier.ZENRATRO, capture.files)
        uploadDocument.submitDocument(profile.rawValue, document, viewState.countryCode, capture.ids)
            .subscribeBy(
                onComplete = {
                    analyticsService.track(AnalyticsEvent.UploadSuccessEvent(documentType, profile))
                    showVerifying()
                },
                onError = {
                    loggerOf(this).log("DOCVER error -upload- $it")
                    showError(ValidationPhase2.UPLOADING) { upload(capture) }
                }
            )
            .addTo(disposables)
    }

    /**
     * Offers the next document still to send, when the validation state has one; else only the status list.
     */
    private fun showVerifying() {
        getCurrentDocumentState.observeValidation(profile)
            .subscribeBy(
                onNext = { showVerifying(nextDocument(it)) },
                onError = { showVerifying(null) }
            )
            .addTo(disposables)
    }

    private fun showVerifying(nextDocument: DocumentType?) {
        view?.setScreenConfiguration(
            ScreenConfig.VerifyingState(documentType, nextDocument),
            onMainButtonClicked = if (nextDocument != null) { { onNextDocumentClicked(nextDocument) } } else ::onStatusListClicked,
            onSecondaryButtonClick = ::onStatusListClicked
        )
    }

    private fun nextDocument(state: DocumentsState): DocumentType? = state.documents.firstOrNull {
        it.type != documentType && it.state in TO_SEND
    }?.type

    private fun onNextDocumentClicked(nextDocument: DocumentType) {
        analyticsService.track(AnalyticsEvent.UploadNextDocumentTapEvent(documentType, nextDocument, profile))
        navigator.popToValidation(nextDocument)
    }

    private fun onStatusListClicked() {
        analyticsService.track(AnalyticsEvent.UploadListTapEvent(documentType, profile))
        navigator.closeValidation()
    }

    private fun showError(phase: ValidationPhase2, retry: () -> Unit) {
        analyticsService.track(AnalyticsEvent.UploadErrorViewEvent(documentType, phase, profile))
        view?.setScreenConfiguration(
            ScreenConfig.UploadErrorState(documentType),
            onMainButtonClicked = {
                analyticsService.track(AnalyticsEvent.UploadErrorRetryTapEvent(documentType, profile))
                retry()
            },
            onSecondaryButtonClick = ::onContactClicked
        )
    }

    /**
     * Opens the support page that the validation state names.
     */
    private fun onContactClicked() {
        analyticsService.track(AnalyticsEvent.UploadErrorSupportContactEvent(documentType, profile))
        getCurrentDocumentState.observeValidation(profile)
            .subscribeBy(
                onNext = { state -> state.supportUrl?.let { navigator.openUrl(url = it) } },
                onError = { loggerOf(this).log("DOCVER error -support- $it") }
            )
            .addTo(disposables)
    }

    private companion object {
        /** The states of a document that the rider still has to send. */
        val TO_SEND = setOf(DocumentStatus.PENDING, DocumentStatus.REJECTED, DocumentStatus.EXPIRED)
    }
}
