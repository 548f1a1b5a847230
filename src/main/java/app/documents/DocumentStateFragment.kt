/*
 * Drives the document verification status screen as a passive view: the presenter calls the view
 * methods to switch between loading placeholders, the document list, an error layout and continue
 * or retry actions, and every click is sent back to the presenter. One adapter, built when the
 * fragment is constructed, is attached to the list in onViewCreated and refilled by showDocuments
 * and hideError. The help container, continue button and close icon are shared by several view
 * methods, so the last call decides their visibility, label and click action.
 */
package app.documents

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.documents.verification.Document2 as Document
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.ImageSource
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.imageloader.hide as hideImage
import app.imageloader.show as showImage
import app.ui.widgets.DividerItemDecoration
import app.documents.DocumentVerificationListPresenter as DocumentStatePresenter
import app.documents.DocumentsView as DocumentStateView
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentDocumentStateBinding
import com.cydaza.rider.presentation.utils.whenResumed
import javax.inject.Inject
import viewbinding.FragmentViewBindingProperty

class DocumentStateFragment : BaseFragment2(), DocumentStateView {
	
	@Inject
	@PresenterField
	internal lateinit var presenter: DocumentStatePresenter
	
	override fun getLayoutResId() = R.layout.fragment_document_state
	
	private val binding by FragmentViewBindingProperty(this, FragmentDocumentStateBinding::bind)
	
	/**
	 * The callbacks are bound member references, so each click reads the presenter field at click
	 * time, not at construction.
	 */
	private val adapter = DocumentsAdapter(
			DocumentItemsAdapter(::onAddClick, ::onItemClick)
	)
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Replaces the injected instance with the one findPresenter() returns; the as cast throws
		// if that object is not a DocumentVerificationListPresenter.
		presenter = findPresenter() as DocumentStatePresenter
	}
	
	/**
	 * Consumes every back press by returning true and lets the presenter decide what comes next.
	 */
	override fun onBackPressed(): Boolean {
		presenter.onNextStep()
		return true
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.closeIcon.setOnClickListener(::onBackClick)
		binding.documentStateList.run {
			adapter = this@DocumentStateFragment.adapter
			addItemDecoration(
					DividerItemDecoration(ContextCompat.getDrawable(view.context, R.drawable.item_decorator)!!)
			)
		}
	}
	
	/**
	 * Only hides the continue button; the list and the header stay as they are.
	 */
	override fun showLoading() {
		binding.run {
			continueButton.hide()
		}
	}
	
	override fun showDocuments(documentList: List<Document>) {
		adapter.setItems(documentList.toItems())
	}
	
	/**
	 * Puts the screen into its loading look: the list is visible, the title and subtitle show
	 * loaders, and two EmptyDocumentItem entries fill the list as DocumentItemDelegate placeholder
	 * rows.
	 */
	override fun hideError() {
		binding.run {
			helpContainer.hide()
			documentStateList.show()
			documentTypeTitle.show()
			documentTypeTitle.showLoader()
			documentTypeSubtitle.showLoader()
			adapter.setItems(listOf(DocumentItem.EmptyDocumentItem, DocumentItem.EmptyDocumentItem))
		}
	}
	
	override fun setTitleRes(titleRes: Int?) {
		binding.run {
			// A null resource hides the header image; any other id is set and then shown.
			when (titleRes) {
				null -> documentTypeImage.hideImage()
				else -> {
					documentTypeImage.setImageResource(titleRes)
					documentTypeImage.showImage()
				}
			}
		}
	}
	
	/**
	 * Only swaps the drawable; the close icon still calls onBackClick.
	 */
	override fun showErrorState() {
		binding.run {
			closeIcon.setImageResource(R.drawable.ic_back)
		}
	}
	
	/**
	 * Switches to the error layout: it hides the list, help and title, shows the generic error
	 * illustration through setTitleRes and puts the message in the subtitle.
	 */
	override fun showSubtitle(subtitle: String) {
		binding.run {
			documentStateList.hide()
			helpContainer.hide()
			setTitleRes(R.drawable.il_error_generic)
			documentTypeImage.show()
			documentTypeTitle.hide()
			documentTypeSubtitle.setText(subtitle)
		}
	}
	
	override fun setTitle(title: String) {
		binding.run {
			documentTypeTitle.setText(title)
		}
	}
	
	override fun setSubtitle(subtitle: String) {
		binding.run {
			documentTypeSubtitle.setText(subtitle)
		}
	}
	
	/**
	 * Reuses the same continue button as openCamera; each call resets the label and listener, so
	 * the later call decides whether a tap continues or retries.
	 */
	override fun showEmptyState() {
		binding.run {
			helpContainer.hide()
			continueButton.show()
			continueButton.setText(R.string.generic_continue)
			continueButton.setOnClickListener(::onContinueClick)
		}
	}
	
	override fun hideLoader() {
		binding.run {
			// The help link triggers refreshDocumentStatus on the presenter.
			helpContainer.show()
			helpLink.setOnClickListener(::onHelpClick)
		}
	}
	
	override fun openCamera() {
		binding.run {
			helpContainer.hide()
			continueButton.show()
			continueButton.setText(R.string.general_retry)
			continueButton.setOnClickListener(::onRetryClick)
		}
	}
	
	/**
	 * Shows a leave confirmation with a "come back" action that does nothing and a destructive
	 * "leave" action that opens documents support.
	 */
	override fun showAddSheet() {
		val configuration = BottomSheetDialogConfiguration(
				title = getString(R.string.document_verification_popup_leave_confirmation_title),
				description = getString(R.string.document_verification_popup_leave_confirmation_subtitle),
				image = ImageSource.ResourceSource(R.drawable.ic_alert_yellow),
				actions = listOf(
						BottomSheetDynamicOptionItem(
								text = getString(R.string.document_verification_popup_leave_confirmation_button_comeback),
								onClicked = ::onComeBackClick
						),
						BottomSheetDynamicOptionItem(
								text = getString(R.string.document_verification_popup_leave_confirmation_button_leave),
								style = ActionStyle.DESTRUCTIVE,
								onClicked = ::onLeaveClick
						)
				)
		)
		(activity as? AppCompatActivity)?.run {
			whenResumed {
				// runOnUiThread makes sure the dialog transaction runs on the main thread; the
				// dialog class name serves as the fragment tag.
				runOnUiThread {
					VerticalBottomSheetDialog(configuration).run {
						show(supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
					}
				}
			}
		}
	}
	
	private fun onAddClick(document: Document) =
			presenter.onDocumentUploadClicked(document)
	
	private fun onItemClick(document: Document) =
			presenter.onDocumentClicked(document)
	
	/**
	 * The close icon calls onProceedClicked, unlike hardware back, which calls onNextStep.
	 */
	private fun onBackClick(view: View) =
			presenter.onProceedClicked()
	
	/**
	 * Returns Unit without calling the presenter.
	 */
	private fun onComeBackClick(text: String) = Unit
	
	private fun onLeaveClick(text: String) =
			presenter.openDocumentsSupport()
	
	private fun onHelpClick(view: View) =
			presenter.refreshDocumentStatus()
	
	private fun onContinueClick(view: View) =
			presenter.onContinueClicked()
	
	private fun onRetryClick(view: View) =
			presenter.onRetryClicked()
}
