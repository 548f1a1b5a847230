/*
 * Fragment for a verification confirmation step. It fills its title, subtitle, action button and
 * card image from a configurable screen description plus an image string, and forwards
 * action-button, help-link and back presses to a presenter. That presenter is taken from the
 * parent in onAttach, replacing any injected one. When views are set up, it also clears the title,
 * collapses and drops the navigation icon of the host activity's toolbar.
 */
package com.cydaza.rider.presentation.verification.confirmation

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.annotations.Inject2
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.configurablescreen.ConfigurableScreenUI
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.utils.BitmapUtils
import kotlinx.android.synthetic.main.fragment_verification_confirmation.*

class VerificationConfirmationFragment : BaseFragment(), VerificationConfirmationView {

    @Inject2
    lateinit var presenter: VerificationConfirmationPresenter

    override val layoutRes = R.layout.fragment_verification_confirmation

    // The toolbar belongs to the hosting activity, not to this fragment's layout
    private fun setupToolbar() {
        // Each call repeats the lookup; with no activity or no such view, the safe calls silently
        // do nothing.
        activity?.findViewById<CollapsingLayout>(R.id.toolbarView)?.setTitle("")
        activity?.findViewById<CollapsingLayout>(R.id.toolbarView)?.collapse()
        activity?.findViewById<CollapsingLayout>(R.id.toolbarView)?.setNavigationIcon(null)
    }

    override fun setupLink(text: String) {
        helpLink.apply {
            setText(text)
            setOnClickListener { presenter.onHelpLinkClicked() }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true reports the back press as consumed, so any further navigation is left to
        // the presenter.
        return true
    }

    override fun initWith(configurableScreen: ConfigurableScreenUI, imageBinary: String) {
        title.text = configurableScreen.title.getText(context)
        subtitle.text = configurableScreen.subtitle.getText(context)
        actionButton.text = configurableScreen.primaryButtonText.getText(context)
        actionButton.setOnClickListener { presenter.onActionButtonClicked() }

        // The image string is turned into a bitmap by BitmapUtils.decode before being shown.
        cardImage.setImageBitmap(BitmapUtils.decode(imageBinary))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The unchecked cast throws ClassCastException if the parent's presenter is of another
        // type.
        presenter = getParentPresenter() as VerificationConfirmationPresenter
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
    }
}
