/*
 * Screen that lists the user's documents to verify and reflects the state the presenter pushes
 * into render. Success states replace the list items, switch between the "verification" and
 * "completed" texts and controls, show a failure dialog when one is attached, and end the continue
 * button's loading spinner. Loading states only toggle that spinner. Every click (toolbar back,
 * system back, continue, secondary action, list item, dialog confirm) is forwarded to the
 * presenter rather than handled here. The RecyclerView adapter is created during initViews, so
 * render must not run before views are initialised.
 */
package com.cydaza.movo.presentation.documentValidationListLegacy

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import common.TextWrapper
import common.invisible
import common.visible
import delegates.DelegateAdapter
import delegates.DelegatesManager
import dialogs.InformationDialog
import documentvalidationlist.DocumentValidationListPresenter
import documentvalidationlist.DocumentValidationListView
import documentvalidationlist.DocumentValidationListViewState
import documentvalidationlist.DocumentValidationRenderer
import documentvalidationlist.DocumentValidationUI
import javax.inject.Inject
import qualifiers.PresenterQualifier
import viewhelpers.display
import viewhelpers.hide

class DocumentValidationListActivity : BaseActivity(), DocumentValidationListView {

    @Inject
    @PresenterQualifier
    lateinit var presenter: DocumentValidationListPresenter

    override val layoutId: Int = R.layout.activity_document_validation_list

    /**
     * Assigned only in setupRecyclerView, so renderSuccess throws
     * UninitializedPropertyAccessException if called before initViews.
     */
    lateinit var adapter: DelegateAdapter<DocumentValidationUI>

    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Listeners and the adapter are wired up before the continue button is made visible, so the
     * screen is interactive from its first render.
     */
    override fun initViews() {
        super.initViews()
        setupListeners()
        setupRecyclerView()
        showContinueButton()
    }

    fun setupListeners() {
        findViewById<TextView>(R.id.secondaryAction).setOnClickListener {
            presenter.onSecondaryActionClicked()
        }

        findViewById<PlainToolbar>(R.id.toolbar).setBackListener {
            presenter.onBackRequested()
        }

        findViewById<BrandButton>(R.id.continueButton).setOnClickListener {
            presenter.onContinueButtonClicked()
        }
    }

    /**
     * super is not called, so the system back key never closes the screen by itself; the presenter
     * decides what back does.
     */
    override fun onBackPressed() {
        presenter.onBackRequested()
    }

    public fun showContinueButton() {
        findViewById<BrandButton>(R.id.continueButton).visible()
    }

    /**
     * A null failedMessage falls back to the default string resource; a non-null one, even if
     * empty, is shown as given.
     */
    public fun showFailedDialog(failedMessage: String?) {
        InformationDialog(
            context = this,
            title = TextWrapper(R.string.document_validation_failed_dialog_title),
            message = failedMessage
                ?.run { TextWrapper(this) }
                ?: TextWrapper(R.string.document_validation_failed_dialog_message),
            primaryButtonLabel = TextWrapper(R.string.document_validation_failed_dialog_confirm_button),
            confirmButtonColor = R.color.default_action_primary,
            setPrimaryButtonListener = { dismiss ->
                presenter.onFailedDialogConfirmed()
                dismiss.dismiss()
            }
        ).show()
    }

    /**
     * A single delegate renders every DocumentValidationUI item and forwards the tapped item to
     * the presenter.
     */
    public fun createAdapter(): DelegateAdapter<DocumentValidationUI> {
        val itemsDelegateManager = DelegatesManager<DocumentValidationUI>().addDelegate(
            DocumentValidationUI::class.java,
            DocumentValidationRenderer { presenter.onDocumentClicked(it) }
        )
        return DelegateAdapter(itemsDelegateManager)
    }

    /**
     * The when covers two state types; any other DocumentValidationListViewState would fall
     * through without rendering anything.
     */
    override fun render(viewStateRender: DocumentValidationListViewState) {
        when (viewStateRender) {
            is DocumentValidationListViewState.Success -> renderSuccess(viewStateRender)
            is DocumentValidationListViewState.Loading -> setLoading(viewStateRender.isLoading)
        }
    }

    /**
     * The order is: replace the items, choose the header state, show the failure dialog if
     * failedVerification is non-null, and finally clear the loading spinner.
     */
    fun renderSuccess(state: DocumentValidationListViewState.Success) {
        adapter.setItems(state.verificationList)
        if (state.showDocumentsValidComponents) {
            showCompletedState()
        } else {
            showVerificationState()
        }
        state.failedVerification
            ?.run { showFailedDialog(message) }
        setLoading(false)
    }

    /**
     * The continue button becomes invisible, keeping its layout space, while the secondary action
     * is hidden.
     */
    fun showCompletedState() {
        findViewById<TextView>(R.id.documentValidationTitle).text = getString(R.string.id_document_verifier_overview_completed_title)
        findViewById<TextView>(R.id.documentValidationSubtitle).text = getString(R.string.asset_sharing_id_document_verifier_overview_completed_subtitle)
        findViewById<BrandButton>(R.id.continueButton).invisible()
        findViewById<TextView>(R.id.secondaryAction).hide()
    }

    /**
     * Only the continue button is restored here; the secondary action stays hidden until
     * showDriverLicenceIssueAction displays it again.
     */
    fun showVerificationState() {
        findViewById<TextView>(R.id.documentValidationTitle).text = getString(R.string.document_verification_title)
        findViewById<TextView>(R.id.documentValidationSubtitle).text = getString(R.string.document_verification_subtitle)
        showContinueButton()
    }

    /**
     * Sets the secondary action's label before making it visible, so it never appears with stale
     * text.
     */
    override fun showDriverLicenceIssueAction() {
        findViewById<TextView>(R.id.secondaryAction).text =
            getString(R.string.document_verification_driver_licence_issue_button_title)
        findViewById<TextView>(R.id.secondaryAction).display()
    }

    fun setLoading(isLoading: Boolean) {
        findViewById<BrandButton>(R.id.continueButton).setLoading(isLoading)
    }

    fun setupRecyclerView() {
        adapter = createAdapter()
        with(findViewById<RecyclerView>(R.id.documentValidationList)) {
            // Inside with, a bare adapter means RecyclerView.adapter, so the qualified this is
            // needed to read the activity's own field.
            layoutManager = LinearLayoutManager(this@DocumentValidationListActivity)
            adapter = this@DocumentValidationListActivity.adapter
        }
    }
}
