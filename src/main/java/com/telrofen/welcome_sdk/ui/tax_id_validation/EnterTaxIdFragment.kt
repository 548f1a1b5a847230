/*
 * Collects a tax ID from the user. The continue button is enabled only while the input holds
 * non-blank text, and a click passes the raw input text to the host's Listener. Views are inflated
 * and wired once in onCreateView. Focus and the keyboard follow the lifecycle: they are shown on
 * each resume and hidden on stop.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterTaxIdBinding

@StabilityInferred(parameters = 0)
class EnterTaxIdFragment : FragmentWithListener<EnterTaxIdFragment.Listener>() {

    /**
     * Host callback. taxId arrives untrimmed, so input " 12 " is passed on with its spaces.
     */
    interface Listener {
        fun onEnterTaxIdContinueClicked(taxId: String)
    }

    private lateinit var binding: OnboardSdkFragmentEnterTaxIdBinding

    companion object {
        fun newInstance() = EnterTaxIdFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkFragmentEnterTaxIdBinding.inflate(inflater, container)

        // Must come after the binding assignment, because setupViews reads the lateinit binding
        // and would throw if it were still unassigned.
        setupViews()

        return binding.root
    }

    private fun setupViews() {
        val binding = binding

        binding.taxIdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Input of only spaces disables the button, and any non-space character enables it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the fragment's current binding, not the captured one
                this@EnterTaxIdFragment.binding.continueButton.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.continueButton.setOnClickListener {
            val taxId = binding.taxIdInput.text.toString()
            listener.onEnterTaxIdContinueClicked(taxId)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the input regains focus and the keyboard reappears when
        // the user returns to this screen.
        binding.taxIdInput.requestFocus()
        showKeyboard(binding.taxIdInput)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }
}
