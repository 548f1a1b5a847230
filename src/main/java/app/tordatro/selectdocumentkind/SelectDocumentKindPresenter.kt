/*
 * Reads its view state lazily on first use and maps the supported documents to UI items on the
 * first attach. It caches those items so later attaches reuse them. Back and tap actions each
 * track an analytics event and then navigate.
 */
package app.tordatro.selectdocumentkind

import analytics2.AnalyticsTracker
import app.tordatro.selectdocumentkind.SelectDocumentKindUiModel.SupportedDocumentTypeUI
import app.presentation.base.BasePresenter2
import fenrevik.TordaTroNavigator
import identity.documents.SupportedDocument
import viewstate.ViewStateLookup

class SelectDocumentKindPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val tordaTroNavigator: TordaTroNavigator,
    private val analyticsService: AnalyticsTracker
) : BasePresenter2<SelectDocumentKindView>() {

    private var supportedDocuments: List<SupportedDocumentTypeUI> = emptyList()

    val viewState: SelectDocumentKindViewState by lazy {
        // The !! throws if no state is stored for this view. Lazy makes the lookup run once, and
        // the properties below all read from that result.
        viewStateLoader.popViewState<SelectDocumentKindViewState>(SelectDocumentKindView::class)!!
    }
    private val documentType by lazy { viewState.documentType }
    private val profile by lazy { viewState.profile }
    private val countryCode by lazy { viewState.countryCode }
    val supportedDocumentsViewState by lazy { viewState.supportedDocuments }

    override fun onViewAttached() {
        super.onViewAttached()
        // Maps only on the first attach. An empty source list is re-mapped on every attach, but it
        // still produces an empty list.
        if (supportedDocuments.isEmpty()) {
            supportedDocuments = supportedDocumentsViewState.toSupportedDocumentItems()
        }
        view?.showSupportedDocuments(supportedDocuments)
    }

    fun onBackPressed() {
        analyticsService.track(DocumentValidationEvent.BackButtonEvent)
        tordaTroNavigator.goBack()
    }

    fun selectDocumentKind(supportedDocument: SupportedDocument) {
        // The event is tracked before navigation, with the document type's rawValue and the chosen
        // document's ids.
        analyticsService.track(DocumentValidationEvent.KindListItemTapEvent(documentType.rawValue, supportedDocument.ids))
        tordaTroNavigator.goToOnBoarding(profile, documentType, countryCode, supportedDocument)
    }
}
