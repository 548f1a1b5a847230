/*
 * Shows an error screen with a preset icon, one action button and a subtitle whose text the
 * presenter supplies. The presenter is cast from injectedPresenter in onAttach, and both the
 * button and the back key call its onBackPressed.
 */
package com.cydaza.rider.presentation.verification.error.generic

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.show

class VerificationGenericErrorFragment : BaseFragment(), VerificationGenericErrorView {

    @Inject
    lateinit var presenter: VerificationGenericErrorPresenter

    /**
     * Consumes the back press by returning true after delegating it to the presenter.
     */
    override fun onBackPressed() : Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The text is resolved with requireContext, so this must only be called while the fragment is
     * attached.
     */
    override fun showSubtitle(textWrapper: TextWrapper) {
        requireView().findViewById<TextView>(R.id.subtitle)!!.show()
        requireView().findViewById<TextView>(R.id.subtitle)!!.text = textWrapper.getText(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectedPresenter as VerificationGenericErrorPresenter
    }

    override val layoutRes = R.layout.fragment_verification_generic_error

    override fun setupViews() {
        super.setupViews()
        // The action button has no callback of its own and triggers the same exit as the back key.
        requireView().findViewById<BrandButton>(R.id.actionButton)!!.setOnClickListener { presenter.onBackPressed() }
        requireView().findViewById<ImageView>(R.id.icon)!!.setImageResource(R.drawable.ic_check_error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
