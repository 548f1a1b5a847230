/*
 * Presents the list of documents a rider must verify for one verification profile, and decides
 * where the flow goes next. Each resume calls refreshView, which loads documents from
 * ValidationResultsSource and reloads them whenever a DocumentValidationNotification arrives. Each
 * result is cached in documents and used to set the title, subtitle and actions. Three DisposeBags
 * hold the state, document and notification streams; pausing disposes all three. The profile and
 * source come from viewState, which is restored lazily through ViewStateDelegate.
 */
package app.documents

import analytics2.AnalyticsTracker
import com.cydaza.rider.R
import com.google.gson.Gson
import app.disposal.DisposeBag
import app.disposal.addTo
import document.DocumentType
import document.ValidationResultsSource
import document.ValidationSource
import app.notification.documents.DocumentValidationNotification
import app.documents.DocumentValidationEvent.ContinueTapEvent
import app.documents.DocumentValidationEvent.DocumentItemAddTapEvent
import app.documents.DocumentValidationEvent.DocumentItemTapEvent
import app.documents.DocumentValidationEvent.DocumentListViewEvent
import app.documents.DocumentValidationEvent.DocumentsLoadedEvent
import app.documents.DocumentValidationEvent.LoadFailEvent
import app.documents.DocumentValidationEvent.SkipTapEvent
import app.documents.DocumentValidationEvent.SupportContactTapEvent
import app.documents.DocumentValidationEvent.SupportContactViewEvent
import app.documents.DocumentsView.AddNextDocument
import fenrevik.DocumentSource
import fenrevik.TordaTroNavigator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.logger
import app.notification4.NotificationSource
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import app.state2.StateReader
import app.strings.StringProvider
import app.documents.verification.Document2 as Document
import app.documents.verification.Document2.DocumentStatus
import app.documents.verification.VerificationProfile
import viewstate.ViewHost
import viewstate.ViewStateLookup

internal class DocumentVerificationListPresenter(
    private val subscribeToDocumentStateUseCase: ValidationResultsSource,
    private val getCurrentDocumentState: ValidationSource,
    private val resourcesProvider: StringProvider,
    private val viewStateLoader: ViewStateLookup,
    private val documentValidationNavigator: TordaTroNavigator,
    private val analyticsService: AnalyticsTracker,
    private val resultStateLoader: StateReader,
    private val notificationSubscriber: NotificationSource
) : BasePresenter2<DocumentsView>() {

    /**
     * The presenter passes itself as both the view host and the owner, so the first read or write
     * of viewState restores it; with no saved or loaded state it defaults to profile All.
     */
    val viewState by ViewStateDelegate(this, this)
    private val stateSubscriptions = DisposeBag()
    private val documentsSubscriptions = DisposeBag()
    private val notificationSubscriptions = DisposeBag()

    /**
     * Null until the first load or the add-next-document lookup emits; the navigation and
     * analytics code treats null as "not loaded yet".
     */
    private var documents: List<Document>? = null

    private fun <T : Any> subscribeBy(source: Observable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit) =
        source.subscribeBy(onError = onError, onNext = onNext)

    /**
     * The order matters because every fully validated list also counts as valid-or-pending. An
     * empty list counts as validated (all() is true), and so does [VALIDATED, ABOUT_TO_EXPIRE], so
     * both finish with success. [VALIDATING] finishes the activity. If documents is null, or the
     * list holds a REJECTED item, the add sheet opens unless the profile is All.
     */
    private fun navigateNextStep() {
        val documents = documents
        when {
            documents != null && allDocumentsValidated(documents) -> documentValidationNavigator.finishWithSuccess()
            isAllLevel() || (documents != null && allDocumentsValidOrPending(documents)) ->
                documentValidationNavigator.finishActivity()
            else -> view?.showAddSheet()
        }
    }

    /**
     * Always finishes with success, whatever the documents' states; if nothing has loaded, the
     * event gets an empty type list.
     */
    fun onContinueClicked() {
        val documentsList = documents?.map { it.type.rawValue } ?: emptyList()
        val source = viewState.source.analyticsName
        val profile = viewState.profile
        analyticsService.track(ContinueTapEvent(documentsList, source, profile))
        documentValidationNavigator.finishWithSuccess()
    }

    /**
     * Only records analytics; tapping a row does not navigate.
     */
    fun onDocumentClicked(document: Document) {
        val documentType = document.type.rawValue
        val state: DocumentStatus = document.state
        analyticsService.track(
            DocumentItemTapEvent(
                documentType,
                state.rawValue,
                viewState.profile
            )
        )
    }

    fun onRetryClicked() = refreshView()

    fun isAllLevel() = viewState.profile == VerificationProfile.All

    fun showHeaderImage() {
        when (viewState.profile) {
            VerificationProfile.All ->
                view?.setTitleRes(R.drawable.il_documents_all)

            VerificationProfile.DriveMovoMoped, VerificationProfile.CooltraMoped ->
                view?.setTitleRes(R.drawable.il_documents_motorbike)

            VerificationProfile.DriveMovoScooter ->
                view?.setTitleRes(R.drawable.il_documents_scooter)

            VerificationProfile.DriveWibleCar ->
                view?.setTitleRes(R.drawable.il_documents_car)
        }
    }

    fun onNextStep() = navigateNextStep()

    override fun onResumePresenter() {
        super.onResumePresenter()
        analyticsService.track(
            DocumentListViewEvent(viewState.profile, viewState.source.analyticsName)
        )
        refreshView()
        showAllDocumentsAction()
        // A saved AddNextDocument result means the user should go straight on to the next
        // document. The first emission stores the list, navigates, then disposes
        // documentsSubscriptions, so later emissions do nothing. Disposing also drops any
        // support-URL lookup that refreshDocumentStatus left in that bag.
        resultStateLoader.takeState<AddNextDocument>(DocumentsView::class)?.let { nextDocument ->
            subscribeBy(
                getCurrentDocumentState.observeValidation(viewState.profile),
                onError = { logger().error("Error getting Documents") },
                onNext = {
                    documents = it.documents
                    navigateToSydeVio(nextDocument.documentType)
                    documentsSubscriptions.dispose()
                }
            ).addTo(documentsSubscriptions)
        }
    }

    override fun onPausePresenter() {
        super.onPausePresenter()
        // All bags are cleared while paused. Resume reloads through refreshView, so nothing is
        // lost.
        stateSubscriptions.dispose()
        documentsSubscriptions.dispose()
        notificationSubscriptions.dispose()
    }

    fun loadDocuments() {
        // Disposes the previous load first, so each notification-driven reload replaces the stream
        // instead of adding another one.
        stateSubscriptions.dispose()
        subscribeBy(
            subscribeToDocumentStateUseCase.observeResults(viewState.profile),
            onError = {
                view?.showSubtitle(resourcesProvider.getString(R.string.document_verification_list_error_subtitle))
                view?.openCamera()
                analyticsService.track(LoadFailEvent(viewState.profile))
            },
            onNext = {
                documents = it
                updateTitleAndSubtitle(it)
                updateActions(it)
                view?.showDocuments(it)

                val documentsList = it.map { document -> document.type.rawValue }
                val source = viewState.source.analyticsName
                analyticsService.track(DocumentsLoadedEvent(documentsList, source, viewState.profile))
            }
        ).addTo(stateSubscriptions)
    }

    fun observeDocumentStateEvents() {
        // Disposes first because refreshView runs on every resume and would otherwise register
        // duplicate listeners; each notification triggers a full loadDocuments.
        notificationSubscriptions.dispose()
        subscribeBy(
            notificationSubscriber.observe(DocumentValidationNotification::class.java),
            onError = { logger().error(it, "error obtaining the document state") },
            onNext = { loadDocuments() }
        ).addTo(notificationSubscriptions)
    }

    fun showAllDocumentsAction() {
        if (viewState.profile == VerificationProfile.All) {
            view?.showErrorState()
        }
    }

    /**
     * Branch order decides the text. For example, [VALIDATED, VALIDATING] skips the first branch
     * and takes the second, with plural count 2. A list holding any REJECTED or EXPIRED item goes
     * to the All-profile text if the profile is All, and otherwise to the minutes text.
     */
    fun updateTitleAndSubtitle(documents: List<Document>) {
        when {
            allDocumentsValidated(documents) -> {
                view?.setTitle(resourcesProvider.getString(R.string.document_verification_list_title_verified))
                view?.setSubtitle(
                    resourcesProvider.getQuantityString(
                        R.plurals.document_verification_list_subtitle_verified_plurals,
                        documents.size
                    )
                )
            }
            allDocumentsValidOrPending(documents) -> {
                view?.setTitle(
                    resourcesProvider.getQuantityString(
                        R.plurals.document_verification_list_title_verifying_plurals,
                        documents.size
                    )
                )
                view?.setSubtitle(resourcesProvider.getString(R.string.document_verification_list_subtitle_verifying))
            }
            isAllLevel() -> {
                view?.setTitle(resourcesProvider.getString(R.string.document_verification_all_profile_title))
                view?.setSubtitle(resourcesProvider.getString(R.string.document_verification_all_profile_subtitle))
            }
            else -> {
                // This branch is reached only when some document is not validated, so the list is
                // never empty here.
                view?.setTitle(
                    resourcesProvider.getString(
                        R.string.document_status_list_minutes_to_drive,
                        countPendingDocuments(documents)
                    )
                )
                view?.setSubtitle(resourcesProvider.getString(R.string.document_status_list_subtitle_selfie))
            }
        }
    }

    fun allDocumentsValidated(documents: List<Document>) = documents.all {
        it.state == DocumentStatus.VALIDATED || it.state == DocumentStatus.ABOUT_TO_EXPIRE
    }

    fun allDocumentsValidOrPending(documents: List<Document>) = documents.all {
        it.state == DocumentStatus.VALIDATED ||
            it.state == DocumentStatus.ABOUT_TO_EXPIRE ||
            it.state == DocumentStatus.VALIDATING
    }

    /**
     * Only checked in updateActions when the validated branch fails. A fully validated list
     * contains no REJECTED or EXPIRED items, so the two branches never both apply.
     */
    fun hasRejectedOrExpired(documents: List<Document>) = documents.any {
        it.state == DocumentStatus.REJECTED || it.state == DocumentStatus.EXPIRED
    }

    fun updateActions(documents: List<Document>) {
        when {
            // For profile All, a fully validated list falls through to the rejected check, finds
            // nothing and leaves the actions unchanged.
            allDocumentsValidated(documents) && viewState.profile.isNotAll() -> {
                view?.showEmptyState()
            }
            hasRejectedOrExpired(documents) -> {
                analyticsService.track(SupportContactViewEvent(viewState.profile))
                view?.hideLoader()
            }
        }
    }

    /**
     * Doubles the number of documents not yet validated and raises the result to at least 5. One
     * pending document gives 2, raised to 5; three give 6.
     */
    fun countPendingDocuments(documents: List<Document>) =
        (documents.filter { it.state != DocumentStatus.VALIDATED && it.state != DocumentStatus.ABOUT_TO_EXPIRE }.count() * 2)
            .coerceAtLeast(5)

    fun VerificationProfile.isNotAll() = this != VerificationProfile.All

    /**
     * The header and loader are shown before loading starts, so they are already on screen when
     * the first result or error arrives.
     */
    fun refreshView() {
        showHeaderImage()
        view?.showLoading()
        view?.hideError()
        loadDocuments()
        observeDocumentStateEvents()
    }

    /**
     * SELFIE goes to the onboarding flow and every other type goes to the upload flow; the two
     * navigator calls take the profile and type in opposite order.
     */
    fun navigateToSydeVio(type: DocumentType) {
        when (type) {
            DocumentType.SELFIE -> {
                documentValidationNavigator.goToOnBoarding(viewState.profile, type)
            }
            else -> documentValidationNavigator.openUploadFlow(type, viewState.profile)
        }
    }

    fun onDocumentUploadClicked(document: Document) {
        analyticsService.track(
            DocumentItemAddTapEvent(
                document.type.rawValue,
                document.state.rawValue,
                viewState.profile
            )
        )
        navigateToSydeVio(document.type)
    }

    /**
     * Tracks the skip, then uses the same decision as onNextStep.
     */
    fun onProceedClicked() {
        analyticsService.track(SkipTapEvent(viewState.profile))
        navigateNextStep()
    }

    fun openDocumentsSupport() = documentValidationNavigator.finishActivity()

    /**
     * Does nothing beyond tracking when the result has no supportUrl. The subscription stays in
     * documentsSubscriptions until pause or the next add-next-document emission, so every call
     * adds another stream that opens the URL on each emission.
     */
    fun refreshDocumentStatus() {
        analyticsService.track(SupportContactTapEvent(viewState.profile))
        subscribeBy(
            getCurrentDocumentState.observeValidation(viewState.profile),
            onError = { logger().error("Error getting Documents") },
            onNext = {
                it.supportUrl?.let { url -> documentValidationNavigator.openUrl(url = url) }
            }
        ).addTo(documentsSubscriptions)
    }

    /**
     * Backs a delegated property with a lazily restored value, and registers that value with the
     * view so it is saved and restored with the view.
     */
    class ViewStateDelegate(
        private val viewHost: ViewHost<DocumentsView>,
        private val presenter: DocumentVerificationListPresenter
    ) : ReadWriteProperty<Any?, DocumentStateViewState> {

        private lateinit var value: DocumentStateViewState

        override fun getValue(thisRef: Any?, property: KProperty<*>): DocumentStateViewState {
            loadCachedValue(property)
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: DocumentStateViewState) {
            // Restores before writing so the state provider is registered even when the first
            // access is a write.
            loadCachedValue(property)
            this.value = value
        }

        // Restores the state saved in the view, else the loaded one, else a default.
        private fun loadCachedValue(property: KProperty<*>) {
            // Runs once: after the field is set, later reads return the cached value, even if the
            // view was null the first time and no provider was registered.
            if (!::value.isInitialized) {
                // For the viewState property the key is the DocumentsView class name plus
                // ".viewState".
                val viewStateKey = "${DocumentsView::class.java.name}.${property.name}"

                value = viewHost.view?.getState2(viewStateKey)?.let {
                    Gson().fromJson(it, DocumentStateViewState::class.java)
                } ?: presenter.viewStateLoader.popViewState(DocumentsView::class)
                    ?: DocumentStateViewState(VerificationProfile.All, DocumentSource.EMPTY)

                // The lambda reads the field on each call, so the view saves whatever setValue
                // last stored, not the value restored here.
                viewHost.view?.putStateProvider(viewStateKey) { value }
            }
        }
    }

    companion object
}
