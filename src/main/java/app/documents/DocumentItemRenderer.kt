/*
 * Renders one document row: title and subtitle text, an icon chosen by document type and status,
 * and a status-dependent text colour and controls (add/retry button, progress spinner, verified
 * check). Clicks on the add button and on the row container are passed, with the document, to the
 * two callbacks given at construction. inflateView sets the binding that render relies on, so it
 * has to run first.
 */
package app.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.DocumentStateItemBinding
import app.documents.verification.Document2
import app.documents.verification.Document2.DocumentStatus
import app.imageloader.hide
import app.imageloader.show
import app.recycler.Renderer
import com.cydaza.rider.R
import document.DocumentType2

/**
 * Both callbacks default to doing nothing, so a caller can wire only the clicks it needs.
 */
class DocumentItemRenderer(
    private val onAddClick: (Document2) -> Unit = {},
    private val onItemClick: (Document2) -> Unit = {}
) : Renderer<DocumentItem.DocumentContent>() {

    private lateinit var binding: DocumentStateItemBinding

    override fun onViewReady(rootView: View) {
        //no-op
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = DocumentStateItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        binding.run {
            documentName.text = data.document.title
            documentState.text = data.document.subtitle
            // Listeners are set on each render, and their lambdas read data when clicked, so a
            // reused row reports its current document.
            addDocumentButton.setOnClickListener {
                onAddClick(data.document)
            }
            container.setOnClickListener {
                onItemClick(data.document)
            }
        }

        // The type picks the icon family; the drawableFor helpers pick the colour variant from the
        // status.
        when (data.document.type) {
            DocumentType2.ID -> binding.documentImage.setImageResource(drawableForId(data.document.state))
            DocumentType2.DRIVER_LICENCE -> binding.documentImage.setImageResource(
                drawableForDriverLicence(data.document.state))
            DocumentType2.SELFIE -> binding.documentImage.setImageResource(drawableForSelfie(data.document.state))
        }
        // Each status sets the visibility of the button, spinner and check explicitly, because the
        // view may be recycled from a row in a different status.
        when (data.document.state) {
            DocumentStatus.VALIDATED -> with(binding) {
                documentState.setTextColor(ContextCompat.getColor(view.context, R.color.default_body_text_positive))
                addDocumentButton.hide()
                verifyingProgress.hide()
                verifiedCheck.show()
            }
            // EXPIRED and PENDING offer Add and REJECTED offers Retry. All three hide the spinner
            // and the check.
            DocumentStatus.EXPIRED -> with(binding) {
                documentState.setTextColor(ContextCompat.getColor(view.context, R.color.default_action_negative))
                addDocumentButton.show()
                verifyingProgress.hide()
                verifiedCheck.hide()
                addDocumentButton.text = view.context.getString(R.string.labels_add)
            }
            DocumentStatus.REJECTED -> with(binding) {
                documentState.setTextColor(ContextCompat.getColor(view.context, R.color.default_action_negative))
                addDocumentButton.text = view.context.getString(R.string.general_retry)
                addDocumentButton.show()
                verifyingProgress.hide()
                verifiedCheck.hide()
            }
            // ABOUT_TO_EXPIRE looks like VALIDATED here, with the positive colour and the check.
            // Only its icon differs, taking the grey variant.
            DocumentStatus.ABOUT_TO_EXPIRE -> with(binding) {
                documentState.setTextColor(ContextCompat.getColor(view.context, R.color.default_body_text_positive))
                addDocumentButton.hide()
                verifyingProgress.hide()
                verifiedCheck.show()
            }
            DocumentStatus.PENDING -> with(binding) {
                documentState.setTextColor(ContextCompat.getColor(view.context, R.color.default_body_text_disabled))
                addDocumentButton.show()
                verifyingProgress.hide()
                verifiedCheck.hide()
                addDocumentButton.text = view.context.getString(R.string.labels_add)
            }
            // VALIDATING is the only status that shows the progress spinner.
            DocumentStatus.VALIDATING -> with(binding) {
                documentState.setTextColor(ContextCompat.getColor(view.context, R.color.default_body_text_featured))
                addDocumentButton.hide()
                verifyingProgress.show()
                verifiedCheck.hide()
            }
        }
    }

    override fun onInflated(rootView: View) {
        //no-op
    }

    // The three icon helpers share one rule: VALIDATED is green, REJECTED and EXPIRED are red, and
    // any other status, such as PENDING, VALIDATING or ABOUT_TO_EXPIRE, is grey.
    fun drawableForDriverLicence(documentState: DocumentStatus) = when (documentState) {
        DocumentStatus.VALIDATED -> R.drawable.ic_document_driver_license_green
        DocumentStatus.REJECTED,
        DocumentStatus.EXPIRED -> R.drawable.ic_document_driver_license_red
        else -> R.drawable.ic_document_driver_license_grey
    }

    fun drawableForId(documentState: DocumentStatus) = when (documentState) {
        DocumentStatus.VALIDATED -> R.drawable.ic_document_id_green
        DocumentStatus.REJECTED,
        DocumentStatus.EXPIRED -> R.drawable.ic_document_id_red
        else -> R.drawable.ic_document_id_grey
    }

    fun drawableForSelfie(documentState: DocumentStatus) = when (documentState) {
        DocumentStatus.VALIDATED -> R.drawable.ic_document_selfie_green
        DocumentStatus.REJECTED,
        DocumentStatus.EXPIRED -> R.drawable.ic_document_selfie_red
        else -> R.drawable.ic_document_selfie_grey
    }
}
