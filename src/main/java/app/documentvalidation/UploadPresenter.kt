package app.documentvalidation

import analytics2.AnalyticsService2
import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import document.DocumentSubmitter
import document.ValidationSource
import fenrevik.TordaTroNavigator
import pendingaction.PendingViewActionStore
import viewstate.ViewStateLookup

/**
 * Presenter of the document upload step of the validation flow, built with what that step uses:
 * the saved view state, the current validation, the flow navigator, the pending view actions, the
 * document submitter and analytics. No screen of the flow calls into it.
 */
class UploadPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val getCurrentDocumentState: ValidationSource,
    private val navigator: TordaTroNavigator,
    private val pendingViewActionStore: PendingViewActionStore,
    private val uploadDocument: DocumentSubmitter,
    private val analyticsService: AnalyticsService2
) : BasePresenter2<StatefulView>()
