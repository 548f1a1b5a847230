/*
 * Shows a selectable list of verification document types plus a help link, and reports choices to
 * a presenter. onAttach casts injectedPresenter to the presenter, and setupViews prepares the
 * toolbar and binds the adapter to the RecyclerView. The presenter fills the list through
 * setDocumentTypes and labels the link through setLinkName. Row taps pass through listener to
 * presenter.onDocumentTypeSelected, and link taps go to presenter.onHelpLinkClicked.
 */
package com.cydaza.rider.presentation.verification.documenttype

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.domain.verification.countrydocument.DocumentType
import com.cydaza.rider.injection.PresenterInject
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.recycler.DrawableItemDecoration
import com.cydaza.rider.presentation.verification.documenttype.adapter.DocumentTypeAdapterDelegate
import com.cydaza.rider.presentation.verification.documenttype.adapter.DocumentTypeDelegate

class VerificationDocumentTypeFragment : BaseFragment(),
    VerificationDocumentTypeView {

    override val layoutRes: Int
        get() = R.layout.fragment_verification_document_type_selector

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the injected presenter is of another type, and both the row and link
        // handlers depend on this assignment.
        presenter = injectedPresenter as VerificationDocumentTypePresenter
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        val linearLayoutManager = LinearLayoutManager(
            context
        )

        // This throws if called before the view exists or if the layout has no recyclerDocuments.
        requireView().findViewById<RecyclerView>(R.id.recyclerDocuments)!!.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            addItemDecoration(
                DrawableItemDecoration(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.item_decorator
                    )!!
                )
            )

            // The qualified this picks the fragment's field rather than RecyclerView.adapter
            // inside apply.
            adapter = this@VerificationDocumentTypeFragment.adapter
        }
    }

    override fun setDocumentTypes(documents: List<DocumentType>) {
        // DocumentType objects are used as rows directly, with no UI mapping and no placeholder
        // state.
        adapter.items = documents
    }

    override fun setLinkName(link: String) {
        requireView().findViewById<TextView>(R.id.helpLink)!!.text = link
        // The click handler is set each time a name arrives, replacing any earlier handler.
        requireView().findViewById<TextView>(R.id.helpLink)!!.setOnClickListener { presenter.onHelpLinkClicked() }
    }

    /**
     * The toolbar is looked up null-safely at every step, so nothing happens if the activity or
     * toolbar is missing.
     */
    private fun setupToolbar(){
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.setTitle(R.string.verification_document_type_selector_title)
        }
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.expand()
        }
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.setNavigationIcon(R.drawable.ic_back)

        }
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.setOnLeftIconListener {
                activity?.onBackPressed()
            }
        }
    }

    @PresenterInject
    lateinit var presenter: VerificationDocumentTypePresenter

    private val listener: DocumentTypeDelegate.Listener = object : DocumentTypeDelegate.Listener {
        override fun onDocumentTypeSelected(documentType: DocumentType) {
            presenter.onDocumentTypeSelected(documentType)
        }
    }

    /**
     * The adapter depends on listener already being set, which holds because listener is declared
     * above it.
     */
    private val adapter: BaseAdapter<DocumentType> = BaseAdapter<DocumentType>(DocumentTypeAdapterDelegate(listener))
}
