/*
 * Screen listing supported document kinds. The presenter pushes the list through
 * showSupportedDocuments, and the adapter passes taps back to selectDocumentKind. The header's
 * left icon acts as back.
 */
package app.tordatro.selectdocumentkind

import android.content.Context
import android.os.Bundle
import android.view.View
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentSelectDocumentKindBinding
import javax.inject.Inject
import viewbinding.FragmentViewBindingProperty

class SelectDocumentKindFragment : BaseFragment2(), SelectDocumentKindView {

    @PresenterField
    @Inject
    lateinit var presenter: SelectDocumentKindPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_select_document_kind

    private val binding: FragmentSelectDocumentKindBinding by FragmentViewBindingProperty(this, FragmentSelectDocumentKindBinding::bind)

    /**
     * The adapter is built when the fragment is constructed. The click lambda reads presenter only
     * at tap time, after onAttach has assigned it.
     */
    private val adapter = SelectDocumentKindAdapter(
        rendererBuilder = DocumentTypeAdapter(
            onClickDocumentType = { documentKind -> presenter.selectDocumentKind(documentKind) }
        )
    )

    override fun showSupportedDocuments(supportedDocuments: List<SelectDocumentKindUiModel>) {
        adapter.setItems(supportedDocuments)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected instance with the one from findPresenter. The cast throws if that
        // lookup returns another presenter type.
        presenter = findPresenter() as SelectDocumentKindPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The right icon is hidden, and the left icon forwards to the presenter's back handling.
        binding.selectDocumentKindHeader.hideRightIcon()
        binding.selectDocumentKindHeader.setOnLeftIconListener { presenter.onBackPressed() }
        binding.documentKindList.adapter = adapter
    }
}
