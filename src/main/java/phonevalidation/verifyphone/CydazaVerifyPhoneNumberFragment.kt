/*
 * Renders the phone-number entry screen and forwards every user action to the presenter, which
 * answers through the view interface methods below. The presenter is looked up in onAttach, and
 * onViewCreated asks it for initial data, so the presenter must exist before the view is built.
 * Button taps, the keyboard done action and back presses all go through runOnActivityHide before
 * reaching the presenter. The state property maps each UiState2 value to a loading, restored or
 * error look for the continue button and inputs.
 */
package phonevalidation.verifyphone

import android.content.Context
import androidx.annotation.StringRes
import app.imageloader.TextWrapper
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.runOnActivityHide
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.UiState2
import app.ui.utils.UpdateTrigger
import app.ui.utils.addTextWatcher
import app.ui.utils.setThrottledClickListener
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentCydazaVerifyPhoneNumberBinding
import com.cydaza.rider.presentation.utils.hideSoftInput
import inputmask.PhoneMaskTextWatcher
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import viewbinding.FragmentViewBindingProperty

class CydazaVerifyPhoneNumberFragment : BaseFragment2(),
    CydazaVerifyPhoneNumberView {

    /**
     * Assigned in onAttach; reading it earlier throws, because it is lateinit.
     */
    @PresenterField
    lateinit var presenter: CydazaVerifyPhoneNumberPresenter

    override fun getLayoutResId() = R.layout.fragment_cydaza_verify_phone_number
    /**
     * Binds lazily to the fragment's inflated view through the generated bind function.
     */
    private val binding: FragmentCydazaVerifyPhoneNumberBinding by FragmentViewBindingProperty(
        this,
        FragmentCydazaVerifyPhoneNumberBinding::bind
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as CydazaVerifyPhoneNumberPresenter
    }

    /**
     * The presenter's showFieldError uses this to pick which field shows an error.
     */
    enum class InputField {
        COUNTRY_CODE,
        PHONE_NUMBER
    }

    /**
     * Configures the fields first, then the keyboard done action, then the button listeners.
     */
    override fun onPostViewCreated() {
        setupPhoneFields()
        setupEditorDoneAction()
        setupButtonActions()
    }

    override fun setPhoneNumber(phoneNumber: String) {
        binding.phoneNumberFormField.setPhoneNumber(value = phoneNumber)
    }

    /**
     * Also clears any spinner, so a button left loading after a failed request comes back usable.
     */
    override fun disableContinueButton() {
        binding.continueButton.disable()
        binding.continueButton.setLoading(false)
    }

    /**
     * Focuses the number field but hides the soft keyboard, leaving the user to tap to type.
     */
    override fun focusPhoneNumberField() {
        binding.phoneNumberFormField.phoneNumberFormField.requestFocus()
        binding.phoneNumberFormField.phoneNumberFormField.editText?.hideSoftInput()
    }

    override fun enableContinueButton() {
        binding.continueButton.enable()
        binding.continueButton.setLoading(false)
    }

    override fun showPhonePrefix(phonePrefix: ContactFormPhonePrefix) {
        binding.phoneNumberFormField.setPrefix(phonePrefix.prefix)
        binding.phoneNumberFormField.loadPrefixIcon(url = phonePrefix.flagUrl)
    }

    override fun showPhonePrefixError(@StringRes errorMessage: Int) {
        binding.phoneNumberFormField.phonePrefixFormField.showError(getString(errorMessage))
    }

    override fun clearPhoneNumberError() {
        binding.phoneNumberFormField.phoneNumberFormField.hideError()
    }

    override fun showPhoneNumberError(@StringRes errorMessage: Int) {
        binding.phoneNumberFormField.phoneNumberFormField.showError(getString(errorMessage))
    }

    /**
     * The initializer does not run the setter, so nothing changes on screen until the presenter
     * assigns a state. ShortLived shows the spinner and locks inputs, LongLived unlocks them, Idle
     * unlocks them and shows a generic error snackbar, and Pending leaves the screen as it is.
     */
    override var state: UiState2 = UiState2.ShortLivedState()
        set(value) {
            field = value
            when (value) {
                is UiState2.IdleState -> showGenericError()
                is UiState2.ShortLivedState -> showLoading()
                is UiState2.LongLivedState -> hideLoading()
                is UiState2.PendingState -> {}
            }
        }

    /**
     * Back and continue both go through the presenter; continue is throttled so rapid taps don't
     * send repeated code requests.
     */
    fun setupButtonActions() {
        binding.phoneNumberTopBar.onTopBarBackClick {
            runOnActivityHide {
                presenter.handleClose()
            }
        }
        binding.continueButton.setThrottledClickListener {
            runOnActivityHide {
                presenter.submitVerification()
            }
        }
    }

    /**
     * Pressing done on the keyboard submits the same way as the continue button.
     */
    fun setupEditorDoneAction() {
        binding.phoneNumberFormField.phoneNumberFormField
            .editorDoneAction = {
                runOnActivityHide {
                    presenter.submitVerification()
                }
            }
    }

    /**
     * The prefix field is read-only and acts as a button that opens country selection. The number
     * field formats input with a phone mask, and its changes reach the presenter only while it has
     * focus.
     */
    fun setupPhoneFields() {
        binding.phoneNumberFormField.phonePrefixFormField.editable = false
        binding.phoneNumberFormField.phonePrefixFormField.setOnClickListener {
            presenter.loadPhoneData()
        }
        binding.phoneNumberFormField.phoneNumberFormField.editText
            .addTextWatcher(PhoneMaskTextWatcher.Factory.create())
        binding.phoneNumberFormField.phoneNumberFormField
            .addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) {
                presenter.onPhoneNumberChanged(it)
            }
    }


    private fun showLoading() {
        binding.continueButton.setLoading(true)
        binding.phoneNumberFormField.disableInputs()
    }

    private fun hideLoading() {
        binding.continueButton.setLoading(false)
        binding.phoneNumberFormField.enableInputs()
    }

    /**
     * Hides loading first so the inputs are usable again while the snackbar shows.
     */
    private fun showGenericError() {
        hideLoading()
        SnackbarHost.show(
            binding.rootView,
            SnackbarMessage(
                messageToShow = TextWrapper(R.string.error_generic_message_short),
                type = SnackbarType.ERROR
            )
        )
    }

    /**
     * Always returns true, so the presenter alone decides what back does; here it cancels the
     * flow.
     */
    override fun onBackPressed(): Boolean {
        runOnActivityHide {
            presenter.handleBackPressed()
        }
        return true
    }

    /**
     * Requests initial data after super, so any saved number and the detected prefix are applied
     * to a view that already exists.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadInitialData()
    }
}
