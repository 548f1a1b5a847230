/*
 * Drives a registration screen for a user with a given name. onAttach obtains the injected
 * presenter, and onCreate then passes it the username argument. Button clicks go to the presenter,
 * which calls back to set the title and to pick which button group is shown. onAttach must run
 * before onCreate, because presenter is not set until then.
 */
package com.cydaza.rider.presentation.authenticator.newRegistration

import android.content.Context
import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.extensions.onClick
import com.cydaza.rider.injection.InjectPresenter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.visible
import kotlinx.android.synthetic.main.fragment_authenticator_new_registration.*

class AuthenticatorNewRegistrationFragment : BaseFragment(), AuthenticatorNewRegistrationView {

    override val layoutRes: Int = R.layout.fragment_authenticator_new_registration

    @field:InjectPresenter
    lateinit var presenter: AuthenticatorNewRegistrationPresenter

    // A missing arguments bundle or key passes null to the presenter.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(
                arguments?.getString(KEY_ARG_USERNAME)
        )
    }

    companion object {
        fun newInstance(name: String): AuthenticatorNewRegistrationFragment =
                AuthenticatorNewRegistrationFragment().apply {
                    arguments = j.c.a.a_2.a(
                            KEY_ARG_USERNAME to name
                    )
                }

        private const val KEY_ARG_USERNAME = "name"
    }

    // The variant buttons swap roles: primaryVariantButton skips and secondaryVariantButton
    // continues, the reverse of the control pair.
    override fun setupViews() {
        super.setupViews()
        primaryButton.onClick {
            presenter.onContinueClicked()
        }

        skipButton.onClick {
            presenter.onSkipClicked()
        }

        primaryVariantButton.onClick {
            presenter.onSkipClicked()
        }

        secondaryVariantButton.onClick {
            presenter.onContinueClicked()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the injected presenter is of another type.
        presenter = getInjectedPresenter() as AuthenticatorNewRegistrationPresenter
    }

    override fun showMessageForUserWithName(name: String) {
        titleView.text = getString(R.string.movoapp_signin_new_registration_title, name)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    // Exactly one group is visible: true shows variantGroup and hides controlGroup, and false does
    // the reverse.
    override fun handleSignupSuccessExperiment(showVariant: Boolean) {
        if (showVariant) {
            variantGroup.visible()
            controlGroup.gone()
        } else {

            controlGroup.visible()
            variantGroup.gone()
        }

    }
}
