/*
 * Runs the capture screen. On each resume it builds a configuration from the restored view state,
 * starts a capture through zenratroSydeVioManager and subscribes to its results. Each outcome
 * becomes a DocumentValidationAction, which is stored in pendingViewActionStore under
 * DocumentValidationScreen before the navigator goes back. The view state is restored by a custom
 * delegate on first access, then registered with the view so that it is saved again.
 */
package document.capture

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.documentvalidation.AnalyticsEvent
import app.documentvalidation.DocumentValidationAction
import app.documentvalidation.DocumentValidationScreen
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy
import viewstate.ViewStateLookup
import com.google.gson.Gson
import document.DocumentFile
import document.DocumentType2
import document.DocumentVariant
import fenrevik.TordaTroNavigator
import viewactions.PendingViewActionStore
import identity.documents.DocumentVerifier
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging3.loggerOf

class ZenratroSydeVioPresenter(
    private val pendingViewActionStore: PendingViewActionStore,
    private val navigator: TordaTroNavigator,
    private val viewStateLoader: ViewStateLookup,
    private val zenratroSydeVioManager: SydeVioCallback,
    private val zenratroDocumentConfigurationProvider: ZenratroDocumentConfigurationProvider,
    private val analyticsService: AnalyticsTracker
) : BasePresenter2<SydeVioView>() {

    // Prefers the state saved with the view and falls back to the one handed over through the loader.
    private val viewState: ZenratroSydeVioViewState by object :
        ReadWriteProperty<Any?, ZenratroSydeVioViewState> {
        private lateinit var value: ZenratroSydeVioViewState

        private fun restoreIfNeeded(property: KProperty<*>) {
            // Restore runs once; getValue and setValue both trigger it, so a set before any get
            // still registers the provider.
            if (!this::value.isInitialized) {
                // The key is the view interface's class name plus the property name, e.g.
                // "document.capture.SydeVioView.viewState".
                val key = SydeVioView::class.java.name + "." + property.name
                // Saved JSON on the view wins; otherwise the loader is asked, and the `!!` throws
                // if it has no state either. With no view attached, only the loader is tried.
                value = view?.getState2(key)
                    ?.let { Gson().fromJson(it, ZenratroSydeVioViewState::class.java) }
                    ?: viewStateLoader.popViewState<ZenratroSydeVioViewState>(SydeVioView::class)!!
                // The lambda reads the field when it is called, so a later setValue is what gets
                // saved, not the restored copy.
                view?.putStateProvider(key) { value }
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): ZenratroSydeVioViewState {
            restoreIfNeeded(property)
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: ZenratroSydeVioViewState) {
            restoreIfNeeded(property)
            this.value = value
        }
    }
    /**
     * Both read viewState on first use, so the restore happens at whichever of onViewAttached or
     * onResumePresenter comes first.
     */
    private val documentType: DocumentType2 by lazy { viewState.documentType }
    private val supportedIds: List<String>? by lazy { viewState.supportedIds }

    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(AnalyticsEvent.DocumentScannerViewEvent(documentType, DocumentVerifier.ZENRATRO))
    }
    override fun onResumePresenter() {
        super.onResumePresenter()

        // Runs on every resume, so each resume starts a fresh capture and adds another
        // subscription to disposables.
        observeViewState()
    }

    private fun observeViewState() {
        val documentConfiguration =
            zenratroDocumentConfigurationProvider.createConfiguration(documentType, supportedIds)
        val captureResults = zenratroSydeVioManager.startCapture(documentConfiguration)
        captureResults.subscribeBy(
            onError = ::onCaptureError,
            onNext = ::onCaptureResult
        ).addTo(disposables)
    }

    /**
     * A stream error is handled like a failed capture: an Error action is dispatched and the
     * screen closes.
     */
    private fun onCaptureError(error: Throwable) {
        dispatchError()
        loggerOf(this).log("DOCVER error -capture- ${error}")
    }

    private fun onCaptureResult(result: CaptureResult) {
        // Only Success and Back are handled specially; Error, Dismissed and Cancelled all fall to
        // the else branch and are reported as Error.
        when (result) {
            is CaptureResult.Success -> {
                onDocumentsCaptured(result.documentFront, result.documentBack, result.idList)
            }
            is CaptureResult.Back -> onBack()
            else -> {
                dispatchError()
            }
        }
    }

    fun onBack() {
        dispatchAction(DocumentValidationAction.Back)
    }
    private fun dispatchError() {
        dispatchAction(DocumentValidationAction.Error)
    }
    private fun onDocumentsCaptured(
        documentFront: DocumentResult, documentBack: DocumentResult?, idList: List<String>
    ) {
        // The front always comes first and the back, when present, second, e.g. [FRONT_SIDE,
        // BACK_SIDE]; toList hands over a read-only copy.
        val list = mutableListOf(
            DocumentFile(documentFront.imageFile, DocumentVariant.FRONT_SIDE)
        )
        documentBack?.let {
            list.add(DocumentFile(it.imageFile, DocumentVariant.BACK_SIDE))
        }
        dispatchAction(DocumentValidationAction.Success(list.toList(), idList))
    }

    /**
     * The action is stored before goBack so that it is already in the store when navigation leaves
     * this screen.
     */
    private fun dispatchAction(action: DocumentValidationAction) {
        pendingViewActionStore.add(DocumentValidationScreen::class, action)
        navigator.goBack()
    }
}
