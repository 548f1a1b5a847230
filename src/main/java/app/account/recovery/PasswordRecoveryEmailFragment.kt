/*
 * Screen for entering an email during password recovery. User actions (continue button, keyboard
 * done, text edits, toolbar back and system back) go to a presenter that is looked up on attach.
 * The presenter calls back through the RecoveryEmailView methods to set the email text, field
 * errors, button state and error snackbars. Assigning state switches the loading look on or off.
 */
package app.account.recovery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.binding.FragmentAuthenticatorRecoveryEmailBinding
import app.imageloader.TextWrapper
import app.imageloader.runOnActivityHide
import app.lifecycle.PresenterField
import app.account.recovery.RecoveryEmailPresenter as PasswordRecoveryEmailPresenter
import app.ui.base.TransitionScreen
import app.ui.base.UiState2 as UiState
import app.snackbar.SnackbarHost
import app.ui.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.ui.utils.UpdateTrigger
import app.ui.utils.setThrottledClickListener
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.awaitImeShown
import com.cydaza.rider.presentation.utils.hideSoftInput
import viewbinding.FragmentViewBindingProperty

internal class PasswordRecoveryEmailFragment :
    TransitionScreen(),
    RecoveryEmailView {

    /**
     * Views are reached lazily through FragmentViewBindingProperty from the inflated layout, and
     * every view access below goes through it.
     */
    val binding by FragmentViewBindingProperty(this, FragmentAuthenticatorRecoveryEmailBinding::bind)

    @PresenterField
    lateinit var presenter: PasswordRecoveryEmailPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_authenticator_recovery_email

    /**
     * The initializer stores ShortLivedState without running the custom setter, so construction
     * touches no views; only later assignments change the loading look.
     */
    override var state: UiState = UiState.ShortLivedState()
        set(value) {
            field = value
            // ShortLivedState locks the field and shows the button's loading indicator,
            // LongLivedState unlocks both, and PendingState and IdleState leave the views
            // unchanged.
            when (value) {
                is UiState.ShortLivedState -> showLoadingState()
                is UiState.LongLivedState -> hideLoadingState()
                is UiState.PendingState,
                is UiState.IdleState -> Unit
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved at attach, before any view callback; the cast throws ClassCastException if
        // findPresenter returns another type.
        presenter = findPresenter() as PasswordRecoveryEmailPresenter
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        with(binding) {
            toolbar.setOnLeftIconClickListener { onBackPressed() }
            // The button and the keyboard done action both end in presenter.onContinueClicked,
            // each wrapped in runOnActivityHide.
            continueButton.setThrottledClickListener {
                runOnActivityHide {
                    presenter.onContinueClicked()
                }
            }
            emailField.editorDoneAction = {
                runOnActivityHide {
                    presenter.onContinueClicked()
                }
            }
            // Each update sends the whole current field text, not only the change, to
            // onEmailLoaded.
            emailField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) {
                presenter.onEmailLoaded(binding.emailField.text.toString())
            }
        }

        activity?.apply {
            awaitImeShown { presenter.onBackClicked() }
        }
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        // Focus is taken only after the enter transition finishes, not in onPostViewCreated.
        focusEmailField()
    }

    override fun showEmail(email: String) {
        binding.emailField.setText(email)
    }

    fun focusEmailField() {
        // Focus is requested, the soft keyboard is hidden from the inner edit text, then
        // TYPE_VIEW_FOCUSED is sent so accessibility services announce the field.
        binding.emailField?.requestFocus()
        binding.emailField?.editText?.hideSoftInput()
        binding.emailField?.editText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun showUnknownError(errorMessage: String?) {
        SnackbarHost.show(
            binding.rootView,
            SnackbarMessage(
                TextWrapper(errorMessage ?: resources.getString(R.string.error_generic_message_short)),
                SnackbarType.ERROR
            )
        )
    }

    override fun clearEmailError() {
        binding.emailField.hideError()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    override fun showEmailError(error: String) {
        binding.emailField.showError(error)
    }

    override fun onBackPressed(): Boolean {
        // Closing goes through the presenter, and true is returned on every call whatever the
        // presenter does.
        runOnActivityHide { presenter.onCloseClicked() }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before super.onViewCreated. System bar and IME insets are merged per side, so
        // a 48 px navigation bar with a 300 px keyboard open gives 300 px bottom padding, while
        // the top follows the status bar; CONSUMED stops child views from receiving these insets.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom
            )
            WindowInsetsCompat.CONSUMED
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Loading makes the field read-only and shows the button's loading indicator; hideLoadingState
     * reverses both.
     */
    private fun showLoadingState() {
        binding.emailField.editable = false
        binding.continueButton.setLoading(true)
    }

    private fun hideLoadingState() {
        binding.emailField.editable = true
        binding.continueButton.setLoading(false)
    }
}
