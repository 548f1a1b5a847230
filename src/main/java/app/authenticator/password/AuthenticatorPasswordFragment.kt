/*
 * Hosts the password step of sign-in and sign-up. It reads the flow and account type from its
 * arguments, wires the toolbar, continue button, reset button and password field to
 * AuthenticatorPasswordPresenter, and renders what the presenter sends back through
 * AuthenticatorPasswordView. The presenter is fetched in onAttach and initialized in onCreate, and
 * both run before the view is set up in the fragment lifecycle. The presenter sets loading by
 * assigning state: ShortLivedState locks the inputs and LongLivedState unlocks them.
 */
package app.authenticator.password

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.FragmentAuthenticatorPasswordBinding
import app.imageloader.TextWrapper
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.hide
import app.imageloader.hideSoftKeyboard
import app.imageloader.runOnActivityHide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.ui.base.TransitionScreen
import app.ui.base.UiState2
import app.ui.utils.UpdateTrigger
import app.ui.utils.applySystemBarsPadding
import app.ui.utils.setThrottledClickListener
import auth2.AccountType
import auth2.Flow2
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.awaitImeShown
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import viewbinding.FragmentViewBindingProperty

internal class AuthenticatorPasswordFragment :
    TransitionScreen(),
    AuthenticatorPasswordView {

    @PresenterField
    lateinit var presenter: AuthenticatorPasswordPresenter

    private val layoutRes = R.layout.fragment_authenticator_password

    private val binding by FragmentViewBindingProperty(this, FragmentAuthenticatorPasswordBinding::bind)
    /**
     * The initializer writes the backing field directly, so the starting ShortLivedState does not
     * call showLoading; only later assignments run the when below. PendingState and IdleState are
     * stored but leave the widgets as they are.
     */
    override var state: UiState2 = UiState2.ShortLivedState()
        set(value) {
            field = value
            when (value) {
                is UiState2.ShortLivedState -> showLoading()
                is UiState2.LongLivedState -> hideLoading()
                is UiState2.PendingState, is UiState2.IdleState -> { /* no-op */ }
            }
        }

    /**
     * Read from the arguments bundle on every access and cast back from Serializable; newInstance
     * is where FLOW and USER_TYPE are written.
     */
    private val flow: Flow2
        get() = requireArguments().getSerializable(FLOW) as Flow2

    private val userType: AccountType
        get() = requireArguments().getSerializable(USER_TYPE) as AccountType

    override fun getLayoutResId() = layoutRes

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        with(binding) {
            // Takes the same route as onBackPressed, but without the check that blocks back while
            // loading.
            mainToolbar.setOnLeftIconClickListener {
                runOnActivityHide {
                    presenter.onBackConfirmed()
                }
            }

            // The throttled click and the keyboard done action both end in submitPassword, which
            // does nothing while isContinueEnabled is false.
            continueButton.setThrottledClickListener {
                hideSoftKeyboard()
                presenter.submitPassword()
            }

            passwordField.editorDoneAction = {
                hideSoftKeyboard()
                presenter.submitPassword()
            }

            // The presenter writes each edit to the authenticator state and then re-checks the
            // continue button.
            passwordField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) { text ->
                presenter.updatePassword(text)
            }

            passwordField.showHidePasswordButtonClickListener = { passwordButtonType ->
                presenter.trackPasswordButtonClick(passwordButtonType)
            }

            // activity is null once the fragment is detached, and then no keyboard callback is
            // registered.
            activity?.let {
                awaitImeShown(it) {
                    presenter.trackBackPress()
                }
            }

            // LOGIN and UNKNOWN share the sign-in titles and a reset button that starts password
            // recovery; SIGNUP gets its own titles and no reset button.
            when (flow) {
                Flow2.LOGIN, Flow2.UNKNOWN -> {
                    mainToolbar.setTitle(R.string.signin_password_verification_title)
                    mainToolbar.setSubtitle(R.string.signin_password_verification_subtitle)
                    resetButton.show()
                    resetButton.setThrottledClickListener {
                        runOnActivityHide {
                            presenter.sendRecoveryEmail()
                        }
                    }
                }
                Flow2.SIGNUP -> {
                    mainToolbar.setTitle(R.string.signup_password_title)
                    mainToolbar.setSubtitle(R.string.signup_password_subtitle)
                    resetButton.hide()
                }
            }
        }
    }

    /**
     * Goes through the presenter and back into clearError once the enter transition finishes.
     */
    override fun onEnterAnimationEnd() {
        presenter.clearErrors()
    }

    /**
     * Shows the button spinner and locks the field and reset button while a request runs.
     */
    private fun showLoading() {
        binding.continueButton.setLoading(true)
        binding.passwordField.editable = false
        binding.resetButton.disable()
    }

    private fun hideLoading() {
        binding.continueButton.setLoading(false)
        binding.passwordField.editable = true
        binding.resetButton.enable()
    }

    /**
     * Both button methods also stop the spinner, so a failed submit that calls showContinueButton
     * leaves the button usable.
     */
    override fun hideContinueButton() {
        binding.continueButton.disable()
        binding.continueButton.setLoading(false)
    }

    override fun showPasswordError(errorMessage: String) {
        binding.passwordField.showError(errorMessage)
    }

    override fun showContinueButton() {
        binding.continueButton.enable()
        binding.continueButton.setLoading(false)
    }

    /**
     * A null message falls back to the generic short error string; the presenter passes null for
     * unknown errors and for blank field messages.
     */
    override fun showUnknownError(errorMessage: String?) {
        val message = errorMessage ?: this.resources.getString(R.string.error_generic_message_short)
        SnackbarHost.show(binding.rootView, SnackbarMessage(TextWrapper(message), SnackbarType.ERROR))
    }

    /**
     * Forwards to the field's onEditTextClick, while clearPassword below, called after each stored
     * edit, hides the field error.
     */
    override fun clearError() {
        binding.passwordField?.onEditTextClick()
    }

    override fun clearPassword() {
        binding.passwordField.hideError()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as AuthenticatorPasswordPresenter
    }

    /**
     * Always reports the back press as consumed. While state is ShortLivedState it does nothing;
     * otherwise it asks the presenter, inside runOnActivityHide, to clear the stored password
     * fields and go back.
     */
    override fun onBackPressed(): Boolean {
        if (state !is UiState2.ShortLivedState) {
            runOnActivityHide {
                presenter.onBackConfirmed()
            }
        }
        return true
    }

    /**
     * Fails fast without arguments, because the flow and userType getters cast values out of the
     * bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) {
            throw IllegalArgumentException(AuthenticatorPasswordFragment::class.simpleName + " must be instantiated with non-null arguments")
        }
        presenter.initialize(flow, userType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val FLOW = "P_Flow"
        private const val USER_TYPE = "P_UserType"
        /**
         * Stores both enums as Serializable values under the private keys that the getters read
         * back.
         */
        fun newInstance(flow: Flow2, userType: AccountType) = AuthenticatorPasswordFragment().apply {
            arguments = bundleOf(
                FLOW to flow,
                USER_TYPE to userType
            )
        }
    }
}
