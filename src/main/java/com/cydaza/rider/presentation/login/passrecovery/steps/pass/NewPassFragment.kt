/*
 * Drives the password-recovery step where a new password is typed and confirmed. Each text change
 * in the two fields goes to the presenter, which reports back through the view methods to set
 * field errors, the toolbar button's state, the loader and snackbar messages. The keyboard's done
 * action and the toolbar button both hide the keyboard first and then call onDoneClicked. The
 * toolbar is set up at first setup and again each time the view reappears.
 */
package com.cydaza.rider.presentation.login.passrecovery.steps.pass

import android.content.Context
import android.widget.FrameLayout
import com.cydaza.rider.R
import com.cydaza.rider.di.Inject2
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.base.PlainToolbarFragment
import com.cydaza.rider.presentation.login.passrecovery.PassRecoveryField
import com.cydaza.rider.presentation.utils.hideKeyboard
import app.ui.utils.UpdateTrigger as FocusPolicy
import com.cydaza.rider.utils.setupListeners
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_new_pass.*
import javax.inject.Inject

class NewPassFragment : BaseFragment(), NewPassView, PlainToolbarFragment {
    override val layoutRes: Int
        get() = R.layout.fragment_new_pass

    @Inject2
    @Inject
    lateinit var presenter: NewPassPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Replaces any injected value in onAttach, so the text listeners set up later can already
        // reach the presenter.
        presenter = injectPresenter() as NewPassPresenter
    }

    override fun setupViews() {
        newPasswordFormField.requestFocus()

        setUpFormFields()
        // Submission starts disabled and stays so until the presenter calls enableContinueButton.
        disableContinueButton()
        configureToolbar()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        // Reapplies the title and button whenever the screen reappears, not only at first setup.
        configureToolbar()
    }

    override fun showError(field: PassRecoveryField, message: String) {
        // Only the two password fields have an error slot here, so any other field value is
        // ignored.
        when (field) {
            PassRecoveryField.NEW_PASS -> newPasswordFormField.showError(message)
            PassRecoveryField.CONFIRM_PASS -> newPasswordConfirmationFormField.showError(message)
            else -> { }
        }
    }

    override fun disableContinueButton() = disableToolbarButton()

    override fun enableContinueButton() = enableToolbarButton()

    override fun showLoader() = showToolbarLoader()

    override fun hideLoader() = hideToolbarLoader()

    override fun showUnknownError() = showError(getString(R.string.pass_recovery_unknown_error))

    override fun showLowSecurityOnPassError() {
        newPasswordFormField.showError(getString(R.string.new_pass_insecure_error))
    }

    override fun hideLowSecurityOnPassError() {
        newPasswordFormField.clearError()
    }

    override fun noMatchingPasswords() {
        newPasswordConfirmationFormField.showError(getString(R.string.pass_recovery_new_pass_not_matches))
    }

    override fun matchingPasswords() {
        newPasswordConfirmationFormField.clearError()
    }

    /**
     * Anchors the snackbar on the activity's container view and yields null, showing nothing, when
     * the fragment has no activity.
     */
    private fun showError(message: String): Unit? = activity?.let {
        Snackbar.make(it.findViewById<FrameLayout>(R.id.container), message, Snackbar.LENGTH_LONG).show()
    }

    private fun setUpFormFields() {
        val fieldList = listOf(newPasswordFormField, newPasswordConfirmationFormField)

        fieldList.forEach { it.resetFocus() }
        fieldList.setupListeners()

        newPasswordFormField.addTextInputListener(FocusPolicy.WHEN_IN_FOCUS) { presenter.onNewPassword(it) }
        newPasswordConfirmationFormField.addTextInputListener(FocusPolicy.WHEN_IN_FOCUS) { presenter.onConfirmPassword(it) }
        // onDoneClicked runs in hideKeyboard's callback, so it only fires once the keyboard is
        // hidden and an activity is present.
        newPasswordConfirmationFormField.setEditorDoneAction {
            activity?.let {
                hideKeyboard(it) {
                    presenter.onDoneClicked()
                }
            }
        }
    }

    private fun configureToolbar() {
        showToolbar()
        setToolbarTitle(resources.getString(R.string.pass_recovery_new_pass_screen_title))
        showToolbarButton()
        // The toolbar button submits like the keyboard's done action
        execute {
            activity?.let {
                hideKeyboard(it) {
                    presenter.onDoneClicked()
                }
            }
        }
    }
}
