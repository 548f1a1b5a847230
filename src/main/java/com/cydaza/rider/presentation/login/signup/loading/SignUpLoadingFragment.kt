/*
 * Sign-up loading screen that hides the host activity's toolbar while its views exist and shows it
 * again when they are destroyed. It also claims every back press.
 */
package com.cydaza.rider.presentation.login.signup.loading

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loadstate.LoadWithStateFragment
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

class SignUpLoadingFragment : LoadWithStateFragment(), SignUpLoadingView {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the injected presenter is not a
        // SignUpLoadingPresenter.
        val presenter = injectedPresenter as SignUpLoadingPresenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.findViewById<PlainToolbar>(R.id.toolbarView)?.show()
    }

    override fun setupViews() {
        super.setupViews()
        activity?.findViewById<PlainToolbar>(R.id.toolbarView)?.hide()
    }

    /**
     * Always true, so a back press is reported as handled while this fragment handles it.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
