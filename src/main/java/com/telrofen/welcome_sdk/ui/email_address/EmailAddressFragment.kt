/*
 * Collects an e-mail address and hands the trimmed text to EmailAddressPresenter. The presenter is
 * built in onCreate from the IncodeWelcome singleton's repository, e-mail bus and capture-only
 * flag, plus the OTP flag from the fragment's arguments. The view binding lives from onCreateView
 * to onDestroyView, while the presenter lives until onDestroy. The continue button is disabled
 * while the text is blank, and the presenter can also switch it through enableContinueButton.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEmailAddressBinding
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Asks for the e-mail address and hands it to [EmailAddressPresenter], which adds it (or, in
 * capture-only mode, only publishes it). When the address must be verified with a one-time code,
 * the presenter tells the host through [Listener.onEmailProvidedOtpRequired].
 */
class EmailAddressFragment : FragmentWithListener<EmailAddressFragment.Listener>(), EmailAddressContract.View {

    /**
     * Implemented by the host, which the presenter receives as listener.
     */
    interface Listener {
        fun onEmailProvidedOtpRequired(email: String)
    }

    private var binding: OnboardSdkFragmentEmailAddressBinding? = null

    private var presenter: EmailAddressPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val incodeWelcome = IncodeWelcome.getInstance()
        // Built in onCreate, which runs before onCreateView, so the click handler set there has a
        // presenter to call.
        presenter = EmailAddressPresenter(
            incodeWelcome.incodeWelcomeRepository,
            incodeWelcome.emailAddressBus,
            listener,
            this,
            incodeWelcome.isCaptureOnlyMode,
            arguments?.getBoolean(KEY_OTP_VERIFICATION_ENABLED) ?: false
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardSdkFragmentEmailAddressBinding.inflate(inflater, container)
        this.binding = binding

        // The button follows the text: a blank address can't be submitted.
        binding.btnContinue.isEnabled = false
        // The watcher reads the binding field, not the local one, so once onDestroyView clears the
        // field it changes nothing.
        binding.editTextEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null, empty or whitespace-only text keeps the button disabled.
                this@EmailAddressFragment.binding?.btnContinue?.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnContinue.setOnClickListener {
            // Surrounding spaces are removed before submitting.
            presenter?.submitEmail(binding.editTextEmailAddress.text.toString().trim())
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On every resume the field takes focus and the keyboard is requested.
        binding?.let {
            it.editTextEmailAddress.requestFocus()
            showKeyboard(it.editTextEmailAddress)
        }
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden whenever the fragment stops being visible.
        hideKeyboard()
    }

    override fun onDestroyView() {
        // Cleared before super so no views are held after the view is destroyed. Every later
        // binding access is null-safe.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is torn down with the fragment, not with its view.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun enableContinueButton(enable: Boolean) {
        binding?.btnContinue?.isEnabled = enable
    }

    /**
     * If the host activity is not a BaseActivity, no message is shown.
     */
    override fun showNoNetworkMessage() {
        (activity as? BaseActivity)?.showNoNetworkMessage()
    }

    override fun showNoNetworkMessage(retryAction: Runnable) {
        (activity as? BaseActivity)?.showNoNetworkMessage(retryAction)
    }

    companion object {
        private const val KEY_OTP_VERIFICATION_ENABLED = "otpVerificationEnabled"

        /**
         * Creating the fragment any other way leaves the OTP flag missing, which is read as false.
         */
        fun newInstance(otpVerificationEnabled: Boolean) = EmailAddressFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_OTP_VERIFICATION_ENABLED, otpVerificationEnabled) }
        }
    }
}
