/*
 * Shows the manual code entry screen and relays its input to the presenter. Toolbar back, text
 * edits, confirm taps and booking-error actions all go to the presenter, which answers through the
 * view methods to toggle the help text and input error, the button's loading state and dialogs.
 * onAttach must look up the presenter and the lifecycle observer before onCreate registers that
 * observer. The observer is removed in onDestroy and released in onDetach.
 */
package app.belrofen

import android.content.Context
import android.os.Bundle
import android.view.View
import app.asset2.AssetError
import app.asset2.AssetReference
import app.booking.view.BookingErrorView
import app.error.showErrorFromFragment
import app.error.showErrorWithLinks
import app.imageloader.hide
import app.imageloader.runOnActivityHide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.observer.FragmentObserver
import app.observer.ObserverComponent
import app.belrofen.BelroFenPresenter as MibeNixQrManualCodePresenter
import app.presentation.base.BaseFragment2
import app.ui.utils.UpdateTrigger
import app.assets.display.FragmentDialogs
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentMovoManualCodeBinding
import com.cydaza.rider.presentation.utils.hideSoftInput
import viewbinding.FragmentViewBindingProperty

class MovoManualCodeFragment(
) : BaseFragment2(), BelroFenView, BookingErrorView {
	override fun getLayoutResId(): Int = R.layout.fragment_movo_manual_code

	@PresenterField
	lateinit var presenter: MibeNixQrManualCodePresenter

	private val binding by FragmentViewBindingProperty(this, FragmentMovoManualCodeBinding::bind)

	private var lifecycleObserver: FragmentObserver? = null

	override fun onPostViewCreated() {
		super.onPostViewCreated()

		binding.manualCodeToolbar.setTitle(getString(R.string.asset_sharing_manual_code_title))
		binding.manualCodeToolbar.setOnBackPressedListener(::onBackClicked)

		binding.manualCodeInput.label = getString(R.string.asset_sharing_manual_code_input_label)
		binding.manualCodeInput.editText.apply {
			// The input gets focus but the soft keyboard is hidden right away, so typing starts
			// only when the user taps the field.
			requestFocus()
			hideSoftInput()
		}
		// The typed text is dropped here. Each edit only tells the presenter that entry is under
		// way, which normally leads back to showManualCodeEntry and clears any earlier error.
		binding.manualCodeInput.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS, ::onCodeChanged)

		binding.confirmButton.setOnClickListener(::onSubmitClick)
	}

	private fun onBackClicked() {
		presenter.goBack()
	}

	private fun onCodeChanged(code: String) {
		presenter.openManualCodeEntry()
	}

	private fun onSubmitClick(v: View) {
		// Submission goes through runOnActivityHide instead of calling submitManualCode directly.
		runOnActivityHide(::submitManualCode)
	}

	private fun submitManualCode() {
		// The code is read when the confirm action runs, not taken from the change listener, so
		// the latest text is always sent.
		val code = binding.manualCodeInput.text.toString()
		presenter.submitCode(code)
	}


	override fun dismissView() {
		// Stops the confirm button's loading state before the dialog appears, so the button isn't
		// left spinning.
		setLoading(false)
		with(FragmentDialogs) { showPaymentNotSupported() }
	}

	/**
	 * This and clearAssets undo each other. This one hides the input error and shows the help
	 * text, while clearAssets hides the help text and shows the not-found error.
	 */
	override fun showManualCodeEntry() {
		binding.manualCodeInput.hideError()
		binding.helpText.show()
	}

	override fun clearAssets() {
		binding.helpText.hide()
		binding.manualCodeInput.showError(getString(R.string.asset_sharing_qr_manual_code_asset_not_found_title))
	}

	override fun renderBookingError(bookingError: AssetError.ActionRequested) {
		showErrorFromFragment(bookingError, ::onBookingErrorAction)
	}

	override fun renderBookingErrorDetails(bookingError: AssetError.ActionRequested) {
		showErrorWithLinks(bookingError, ::onBookingErrorRetry, ::onUrlClick)
	}

	override fun setLoading(loading: Boolean) {
		binding.confirmButton.setLoading(loading)
	}

	private fun onBookingErrorAction(error: AssetError.ActionRequested, actionId: String) {
		presenter.onBookingErrorAction(error, actionId)
	}

	/**
	 * Retry from the detailed error view goes to the same presenter handler as the plain error
	 * action, so the action id alone decides what happens.
	 */
	private fun onBookingErrorRetry(error: AssetError.ActionRequested, actionId: String) {
		presenter.onBookingErrorAction(error, actionId)
	}

	private fun onUrlClick(url: String) {
		presenter.onLinkTapped(url)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The cast fails at attach time if the resolved presenter has another type.
		presenter = findPresenter() as MibeNixQrManualCodePresenter
		lifecycleObserver = ObserverComponent.from(this).fragmentObserver
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The observer is only set in onAttach, which runs before onCreate, so the null check
		// covers a missing observer.
		lifecycleObserver?.let {
			lifecycle.addObserver(it)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		lifecycleObserver?.let {
			lifecycle.removeObserver(it)
		}
	}

	override fun onDetach() {
		super.onDetach()

		// Nulled after detach so the fragment keeps no reference to the component's observer.
		lifecycleObserver = null
	}

	override fun showAssetError(bookingError: AssetReference) {
		// The qualified super picks BookingErrorView's implementation, because Kotlin needs an
		// explicit choice when more than one supertype supplies this member.
		super<BookingErrorView>.showAssetError(bookingError)
	}
}
