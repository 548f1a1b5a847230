/*
 * Shows a bottom sheet of resend-code options for phone verification, built through the companion
 * factory, which stores the phone number and both callbacks. On attach the presenter is taken from
 * `basePresenter`; once the view exists it is told the view is ready and answers through
 * `setItems`. That call swaps the loader for the list and, after layout, resizes the sheet and
 * fills the subtitle with the number.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.verifyphone.resend

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydaza.rider.R
import app.ui.utils.runOnNextGlobalLayout as afterMeasured
import app.lifecycle.PresenterField as BindPresenter
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetWithOptions
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.show
import kotlinx.android.synthetic.main.bottom_sheet_base.*

class ResendCodeDialog : BottomSheetWithOptions<ResendCodeOption>(), ResendCodeDialogView {

  override fun getTitleResourceId(): Int? = R.string.signup_phone_verification_resend_code_dialog_title

  override fun getSubTitleResourceId(): Int? = null

  override fun getImageResourceId(): Int? = null

  override fun getCancelTitleResourceId(): Int? = R.string.cancel

  @BindPresenter
  lateinit var presenter: ResendCodeDialogPresenter

  // Must be set, as the factory does, before `setupViews` runs, or reading it throws.
  lateinit var phoneNumber: String

  private var onOptionPressed: (ResendCodeOption) -> Unit;

  private var onDismiss: () -> Unit = {}

  init {
    // Starts as a no-op, so clicks are ignored unless the factory supplies a handler.
    onOptionPressed = {}
  }

  companion object {
    fun getResendCodeDialogInstance(
        phoneNumber: String,
        onClick: (ResendCodeOption) -> Unit,
        onDismiss: () -> Unit = {}
    ): ResendCodeDialog = ResendCodeDialog().apply {
      this.phoneNumber = phoneNumber
      this.onDismiss = onDismiss
      onOptionPressed = onClick
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Must run before `onViewCreated` uses `presenter`; the cast throws if `basePresenter` has
    // another type.
    presenter = basePresenter as ResendCodeDialogPresenter
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setOnCancelButtonListener {
      onDismiss()
      dismiss()
    }
    presenter.onViewReady()
  }

  override fun setItems(items: List<ResendCodeOption>) {
    loader.gone()
    recyclerView.show()
    // Recalculates the sheet height once the options have been laid out
    recyclerView.afterMeasured {
      // Runs only after the new items are measured, so the peek height fits the full list.
      resetDialogPeekHeight()
      setupViews()
    }
    adapter.setItems(items)
    adapter.notifyDataSetChanged()
  }

  override fun setupViews() {
    super.setupViews()
    bottomSheetBaseSubtitle.text = context?.getString(
        R.string.signup_phone_verification_resend_code_dialog_subtitle,
        phoneNumber
    )
    bottomSheetBaseSubtitle.show()
  }

  override fun onListItemClick(item: ResendCodeOption) {
    // The callback fires before the sheet closes.
    onOptionPressed(item)
    dismiss()
  }
}
