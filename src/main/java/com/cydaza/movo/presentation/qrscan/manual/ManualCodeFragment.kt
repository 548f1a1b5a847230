/*
 * Screen for typing a code by hand: it titles and labels the input, focuses it with the keyboard
 * shown, and passes back presses, text edits and confirm clicks to the presenter, which calls back
 * to toggle the button's loading state.
 */
package com.cydaza.movo.presentation.qrscan.manual

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.injection.PresenterInjection
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.utils.showKeyboard
import com.cydaza.rider.validation.FocusPolicy
import kotlinx.android.synthetic.main.fragment_movo_manual_code.*

class ManualCodeFragment : BaseFragment(), ManualCodeView {

    @PresenterInjection
    lateinit var presenter: ManualCodePresenter

    override val layoutRes: Int
        get() = R.layout.fragment_movo_manual_code

    override fun setConfirmButtonLoading(loading: Boolean) {
        confirmButton.isLoading = loading
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must be set before setupViews reads presenter, since reading a lateinit property early
        // throws; the cast also throws if another presenter type is injected.
        presenter = injectedPresenter as ManualCodePresenter
    }

    override fun setupViews() {
        super.setupViews()
        // The same name fills both the toolbar title and the input label.
        val mibeNixOrganizationName = getString(R.string.asset_sharing_organization_name)

        manualCodeToolbar.title = getString(R.string.manual_code_title, mibeNixOrganizationName)
        manualCodeToolbar.onBackPressedListener = { presenter.onBackPressed() }

        manualCodeInput.label = getString(R.string.manual_code_input_label, mibeNixOrganizationName)
        manualCodeInput.editText?.requestFocus()
        manualCodeInput.editText?.let { activity?.showKeyboard(it) }
        manualCodeInput.setTextChangeListener(FocusPolicy.WHEN_IN_FOCUS) { presenter.onCodeChanged(it) }

        confirmButton.setOnClickListener {
            // Sends the text present at click time, not the last value passed to onCodeChanged.
            presenter.onConfirmClicked(manualCodeInput.text.toString())
        }
    }
}
