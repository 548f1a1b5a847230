/*
 * Runs the password change screen. Each field's text goes to PasswordChangePresenter as the user
 * types. The presenter answers through the PasswordChangeView methods to enable or disable the
 * toolbar's confirm icon, show loading, and set or clear field errors. Setup happens in
 * onContentReady, after the binding's content exists. The toolbar's confirm and back actions both
 * go through showSuccessDialog, which hands the real action to hideIme as a callback.
 */
package com.cydaza.rider.presentation.profile.changepassword

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import app.lifecycle.PresenterField
import app.ui.base.ViewBindingActivity
import app.ui.utils.UpdateTrigger
import app.ui.utils.applySystemBarsPadding
import app.ui.utils.chainFocus
import app.imageloader.enableEdgeToEdgeLight
import app.password.PasswordChangePresenter
import app.password.PasswordChangeView
import app.password.PasswordField
import viewbinding.ActivityViewBindingProperty

import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.databinding.ActivityProfileChangePasswordBinding
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.utils.hideIme

import javax.inject.Inject

class ChangePasswordActivity : ViewBindingActivity(), PasswordChangeView {

  @Inject
  @PresenterField
  lateinit var presenter: PasswordChangePresenter
  override val binding: ActivityProfileChangePasswordBinding by ActivityViewBindingProperty(ActivityProfileChangePasswordBinding::inflate)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so presenter is assigned before any base-class
    // lifecycle code runs.
    RiderApplication.getActivityInjector(this)
    super.onCreate(savedInstanceState)
    enableEdgeToEdgeLight()
  }

  override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
    // This runs for every inflated view, so system-bar padding is applied to the root elsewhere.
    return super.onCreateView(parent, name, context, attrs)
  }

  /**
   * Order matters here: listeners are attached before revalidateFields, and focus is requested
   * last, after the fields are fully set up.
   */
  override fun onContentReady() {
    super.onContentReady()
    binding.root.applySystemBarsPadding()
    setupToolbar()
    setupFieldListeners()
    // Validates each field once against its initial text, so error state is set before the user
    // types anything.
    revalidateFields()
    binding.currentPasswordFormField.editText?.requestFocus()
  }

  private fun setupToolbar() = with(binding.toolbar) {
    setTitle(R.string.change_password_screen_title)
    showRightIcon()
    // The confirm icon starts disabled, and only the presenter's enableSubmit turns it on.
    disableRightIcon()
    setRightIconClickListener { introToolbarConfirm() }
    setOnBackPressedListener { introToolbarBack() }
  }

  fun setupFieldListeners() {
    // Each listener reads the field's whole current text and sends it to the matching presenter
    // method.
    binding.currentPasswordFormField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) { onCurrentPasswordChanged() }
    binding.newPasswordFormField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) { onNewPasswordChanged() }
    binding.newPasswordConfirmationFormField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) { onConfirmationChanged() }
    // Links focus across formFields in list order: current password, then new password, then
    // confirmation.
    formFields.chainFocus()
  }

  private fun onCurrentPasswordChanged() {
    presenter.onCurrentPasswordChanged(binding.currentPasswordFormField.text.toString())
  }

  private fun onNewPasswordChanged() {
    presenter.onNewPasswordChanged(binding.newPasswordFormField.text.toString())
  }

  private fun onConfirmationChanged() {
    presenter.onConfirmationChanged(binding.newPasswordConfirmationFormField.text.toString())
  }

  fun revalidateFields() {
    listOf(
      binding.currentPasswordFormField,
      binding.newPasswordFormField,
      binding.newPasswordConfirmationFormField
    ).forEach { it.validate() }
  }

  override fun disableSubmit() {
    binding.toolbar.disableRightIcon()
  }

  override fun enableSubmit() {
    binding.toolbar.enableRightIcon()
  }

  override fun showLoading() {
    binding.toolbar.showLoading()
  }

  override fun hideLoading() {
    binding.toolbar.hideLoading()
  }

  /**
   * The weak-password error uses the same field as showFieldError(PASSWORD), so either
   * hidePasswordWeakness or clearFieldError(PASSWORD) removes it.
   */
  override fun showPasswordWeak() {
    binding.newPasswordFormField.showError(getString(R.string.new_pass_insecure_error))
  }

  override fun hidePasswordWeakness() {
    binding.newPasswordFormField.hideError()
  }

  override fun showFieldError(field: PasswordField, message: String) {
    fieldsFor(field).forEach { it.showError(message) }
  }

  override fun clearFieldError(field: PasswordField) {
    fieldsFor(field).forEach { it.hideError() }
  }

  override fun showSuccessDialog(onHide: () -> Unit) {
    hideIme(onHide)
  }

  /**
   * The when must cover every PasswordField constant, and each one maps to a single-field list. A
   * new constant will not compile until it gets a branch here.
   */
  fun fieldsFor(field: PasswordField): Collection<FormEditTextField> = when (field) {
    PasswordField.PASSWORD_CURRENT -> listOf(binding.currentPasswordFormField)
    PasswordField.PASSWORD -> listOf(binding.newPasswordFormField)
    PasswordField.PASSWORD_CONFIRMATION -> listOf(binding.newPasswordConfirmationFormField)
  }

  private fun introToolbarConfirm() {
    // Submission is a callback, so changePassword runs only when hideIme invokes it.
    showSuccessDialog { submitPasswordChange() }
  }

  private fun introToolbarBack() {
    showSuccessDialog { onBackPressed() }
  }

  private fun submitPasswordChange() {
    // Sends all three current texts at submit time, apart from the per-field updates sent while
    // typing.
    presenter.changePassword(
      currentPassword = binding.currentPasswordFormField.text.toString(),
      newPassword = binding.newPasswordFormField.text.toString(),
      newPasswordConfirmation = binding.newPasswordConfirmationFormField.text.toString()
    )
  }

  /**
   * The getter builds a new list on each access, in the same order revalidateFields uses.
   */
  val formFields: List<FormEditTextField>
    get() = listOf(
      binding.currentPasswordFormField,
      binding.newPasswordFormField,
      binding.newPasswordConfirmationFormField
    )

}
