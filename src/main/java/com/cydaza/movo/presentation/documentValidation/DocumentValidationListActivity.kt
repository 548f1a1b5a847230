/*
 * Shows the documents a user must validate and leaves every decision to the presenter. The
 * activity implements the view interface, so the presenter calls back to fill the list, relabel
 * buttons or show the completed state. Clicks, back presses and accepted activity results go
 * straight to the presenter. In onCreate, injection and presenter.init with the "DV_flow" extra
 * both happen before super.onCreate.
 */
package com.cydaza.movo.presentation.documentValidation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.core.ui.views.ViewUtils
import com.cydaza.movo.presentation.documentValidation.injector.DocumentValidationListActivityModule
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.InjectedField
import com.cydaza.rider.presentation.base.BaseActivity
import com.pedrogomez.renderers.RVRendererAdapter
import com.pedrogomez.renderers.RendererBuilder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_document_validation_list.*

class DocumentValidationListActivity : BaseActivity(), DocumentValidationListView {

    // Set by RiderApplication.inject in onCreate, so it must not be touched before that call.
    @InjectedField @Inject lateinit var presenter: DocumentValidationListPresenter

    // Assigned only in setUpAdapter, so calling render before setupViews would throw
    // UninitializedPropertyAccessException.
    private lateinit var adapter: RVRendererAdapter<DocumentItem>

    override val layoutRes: Int = R.layout.activity_document_validation_list

    override val activityModule = DocumentValidationListActivityModule(this)

    override fun setupViews() {
        super.setupViews()
        setUpListeners()
        setUpAdapter()
    }

    // Switches the screen to its completed state: the subtitle is formatted with the organization
    // name, the continue button becomes a finish button and the secondary action is hidden.
    override fun renderAllDocumentValidatedState() {
        val organizationName = getString(R.string.asset_sharing_organization_name)
        mainTitle.text = getString(R.string.id_document_verifier_overview_completed_title)
        subtitle.text = getString(
            R.string.id_document_verifier_overview_completed_subtitle,
            organizationName
        )
        continueButton.text = getString(R.string.document_verification_finish_button_text)
        ViewUtils.hide(secondaryAction)
    }

    /**
     * Build the adapter used to show the @[DocumentItem] UI, being injected the [DocumentRenderer]
     * to render the main UI elements.
     */
    private fun createAdapter(): RVRendererAdapter<DocumentItem> {
        // Every DocumentItem is drawn by a DocumentRenderer whose callback passes the tapped item
        // to the presenter.
        val builder = RendererBuilder<DocumentItem>()
            .bind(DocumentItem::class.java, DocumentRenderer { presenter.onDocumentSelected(it) })

        return RVRendererAdapter(builder)
    }

    /**
     * Method used to set up a RecyclerView and an internal <DocumentItem> Adapter
     */
    private fun setUpAdapter() {
        adapter = createAdapter()
        documentList.layoutManager = LinearLayoutManager(this)
        documentList.adapter = adapter
    }

    /**
     * In charge of wait nd App User's interactions in the Views part, triggering the needed
     * methods of the presenter
     */
    private fun setUpListeners() {
        secondaryAction.setOnClickListener { presenter.onSecondaryActionClicked() }
        mainToolbar.setOnBackClickListener { presenter.onBackPressed() }
        continueButton.setOnClickListener { presenter.onContinueClicked() }
    }

    override fun render(documentList: List<DocumentItem>) = adapter.a(documentList)

    override fun changeButtonTitle(documentType: DocumentType) {
        // The label depends on the document type, for example DRIVER_LICENCE picks the
        // add-driving-license title.
        continueButton.text = getString(getButtonTitle(documentType))
    }

    private fun getButtonTitle(documentType: DocumentType) = when (documentType) {
        DocumentType.ID -> R.string.id_document_verifier_overview_add_id_document_button_title
        DocumentType.DRIVER_LICENCE ->
            R.string.id_document_verifier_overview_add_driving_license_button_title
    }

    override fun changeSecondaryActionToReport() {
        secondaryAction.text =
            getString(R.string.document_verification_driver_licence_issue_button_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result with request code 1122 or 3344 reaches the presenter. Any other
        // code, or a cancelled result, is dropped after super has seen it.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            presenter.onFirstResultAccepted()
        } else if (requestCode == 3344 &&
            resultCode == Activity.RESULT_OK) {
            presenter.onSecondResultAccepted()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the activity does not finish itself and the presenter decides
        // what back means.
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the presenter exists and is initialized before the
        // base class creation logic runs.
        RiderApplication.inject(this, activityModule)

        // If the extra is missing or not a DocumentValidationArgs, the safe cast gives null and
        // the screen fails with IllegalArgumentException.
        val documentValidationArgs =
            intent.getSerializableExtra("DV_flow") as? DocumentValidationArgs
                ?: throw IllegalArgumentException(DocumentValidationListActivity::class.simpleName +
                    " must be instantiated with non-null arguments")
        presenter.init(documentValidationArgs)

        super.onCreate(savedInstanceState)
    }
}
