/*
 * Error screen driven by an injected presenter: onCreate injects dependencies, runs base setup,
 * then wires the action button to the presenter. The presenter calls back through
 * showErrorInformation to set the message, or through closeScreen to finish the activity.
 */
package com.cydaza.rider.presentation.genericError

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.InjectedPresenter
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.inject
import com.cydaza.rider.presentation.genericError.injector.GenericErrorActivityModule
import com.cydaza.rider.presentation.utils.TextWrapper
import kotlinx.android.synthetic.main.fragment_verification_generic_error.*
import javax.inject.Inject

/**
 * Generic error activity to inform the user about any error.
 */
class GenericErrorActivity : BaseActivity(), GenericErrorView {

    @field:InjectedPresenter
    @Inject
    lateinit var presenter: GenericErrorPresenter

    override val layoutRes: Int = R.layout.fragment_verification_generic_error
    override val activityModule = GenericErrorActivityModule(this)

    fun setListeners() {
        actionButton.setOnClickListener {
            presenter.onActionButtonClick()
        }
    }

    override fun showErrorInformation(error: TextWrapper) {
        message.text = error.getText(this)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is already set when the base class
        // setup runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
        setListeners()
    }
}
