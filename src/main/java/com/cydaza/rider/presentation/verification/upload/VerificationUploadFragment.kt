/*
 * Renders the verification upload screen while the presenter decides the state: it shows the
 * analyzing or uploading subtitle and the cancel prompt on request. The presenter is fetched in
 * onAttach and then receives close taps from the shared toolbar, which setupViews collapses and
 * fits with a close icon before the title is set.
 */
package com.cydaza.rider.presentation.verification.upload

import android.content.Context
import app.rider.core.ViewIds
import app.rider.core.injection.Inject2
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import app.rider.core.presentation.utils.TextWrapper
import app.rider.core.presentation.verification.upload.VerificationUploadPresenter
import app.rider.core.presentation.verification.upload.VerificationUploadView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.loadstate.LoadWithStateFragment

class VerificationUploadFragment : LoadWithStateFragment(), VerificationUploadView {

    @Inject2 lateinit var presenter: VerificationUploadPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Overwrites the injected field with the result of injectedPresenter(); the cast throws if
        // that result is not a VerificationUploadPresenter.
        presenter = injectedPresenter() as VerificationUploadPresenter
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        setTitle(R.string.verification_upload_title)
    }

    override fun setAnalyzingState() {
        // Both progress states change only the subtitle text, each passing infinite = true.
        setSubtitle(R.string.verification_upload_analyzing, infinite = true)
    }

    override fun setUploadingState() {
        setSubtitle(R.string.verification_upload_sending, infinite = true)
    }

    override fun showUploadCancelDialog(accept: () -> Unit) {
        // context!! throws if the fragment is detached; the primary button dismisses before
        // running accept, the secondary only dismisses.
        MessageDialog(context!!,
            title = TextWrapper(R.string.verification_cancel_title),
            message = TextWrapper(R.string.verification_cancel_message),
            primaryButton = TextWrapper(R.string.verification_cancel_afirmative),
            secondaryButton = TextWrapper(R.string.verification_cancel_negative),
            onPrimaryButtonClicked = { dialog ->
                dialog.dismiss()
                accept()
            },
            onSecondaryButtonClicked = { it.dismiss() },
            primaryButtonColor = R.color.decoration_coral_regular,
            secondaryButtonColor = R.color.decoration_moradul_regular)
            .show()
    }

    // region TOOLBAR

    private fun setupToolbar() {
        // With no activity or no toolbar view, nothing is changed.
        activity?.findViewById<CollapsingLayout>(ViewIds.toolbarView)?.let { collapsingLayout ->
            collapsingLayout.setTitle("")
            collapsingLayout.collapse()
            collapsingLayout.setNavigationIcon(R.drawable.ic_close_big)
            collapsingLayout.setOnLeftIconListener { presenter.onCloseClicked() }
        }
    }

    // endregion

}
