package com.cydaza.rider.presentation.profile.updatephonenumber

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.cydaza.rider.R
import com.cydaza.rider.extensions.SnackbarUtils
import com.cydaza.rider.extensions.onClick
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_authenticator_update_phone_number.*

class UpdatePhoneNumberFragment : BaseFragment(), UpdatePhoneNumberView {

    companion object {
        private const val KEY_COUNTRY_CODE = "countryCode"
        private const val KEY_PHONE_NUMBER = "phoneNumber"

        fun newInstance(countryCode: String, phoneNumber: String): UpdatePhoneNumberFragment {
            val updatePhoneNumberFragment = UpdatePhoneNumberFragment()
            // Passed as arguments so both values are restored when the system recreates the
            // fragment.
            updatePhoneNumberFragment.arguments = bundleOf(
                    KEY_COUNTRY_CODE to countryCode,
                    KEY_PHONE_NUMBER to phoneNumber)
            return updatePhoneNumberFragment
        }
    }

    @InjectPresenter
    lateinit var presenter: UpdatePhoneNumberPresenter

    // The initial Idle does not go through the setter; only later assignments update the views.
    override var state: UIState = UIState.Idle()
        set(value) {
            field= value
            // Any other UIState subtype leaves the views as they are.
            when (state) {
                is UIState.Loading -> setEverythingLoading()
                is UIState.Idle -> setEverythingNotLoading()
            }
        }

    override val layoutRes = R.layout.fragment_authenticator_update_phone_number

    override fun setupViews() {
        super.setupViews()

        skipButton.onClick { presenter.onSkipButtonClicked() }
        updateButton.onClick { presenter.onUpdateButtonClicked() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned in onAttach so it is ready before onCreate calls initWith.
        presenter = injectedPresenter as UpdatePhoneNumberPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment was built without newInstance, since arguments is then null.
        val countryCode = arguments!!.getString(KEY_COUNTRY_CODE)
        val phoneNumber = arguments!!.getString(KEY_PHONE_NUMBER)
        presenter.initWith(countryCode = countryCode, phoneNumber = phoneNumber)
    }

    private fun setEverythingNotLoading() {
        skipButton.show()
        updateButton.setLoading(false)
    }

    private fun setEverythingLoading() {
        skipButton.hide()
        updateButton.setLoading(true)
    }

    override fun showUnknownError() {
        val errorMessage = resources.getString(R.string.signin_generic_error_subtitle)
        // Anchored to the coordinator view so the snackbar shows inside this layout.
        val snackbar = Snackbar.make(coordinator, errorMessage, Snackbar.LENGTH_LONG)
        SnackbarUtils.setIcon(snackbar, R.drawable.ic_signup_error)
        SnackbarUtils.show(snackbar)
    }
}
