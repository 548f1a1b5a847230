/*
 * Shows the sign-up failure screen for a phone number that is already taken, reusing the
 * confirmation layout. The injected presenter drives the screen through SignUpErrorView.
 * configureWithDuplicatedPhone sets the failure icon and texts and shows two choice buttons that
 * call back into the presenter. disableButtons turns all three controls off. Injection runs in
 * onCreate before super.onCreate.
 */
package com.cydaza.rider.presentation.login.signuperror

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.lifecycle.PresenterField as ActivityScope
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.inject
import com.cydaza.rider.presentation.base.injector
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.login.signuperror.injector.SignUpErrorActivityModule
import com.cydaza.rider.presentation.utils.disable
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import javax.inject.Inject

class SignUpErrorActivity : BaseActivity(), SignUpErrorView {

    override val layoutRes: Int =
            R.layout.activity_sign_up_confirmation

    @field:ActivityScope
    @Inject
    lateinit var presenter : SignUpErrorPresenter
    /**
     * The injector receives this module in onCreate; it is built from this activity.
     */
    override val activityModule = SignUpErrorActivityModule(this)

    override fun configureWithDuplicatedPhone() {
        findViewById<ImageView>(R.id.icon)!!.setImageResource(R.drawable.ic_fail_check)

        findViewById<TextView>(R.id.titleTextView)!!.text =
                getString(R.string.signup_confirmation_fail_title)
        findViewById<TextView>(R.id.subtitleTextview)!!.text =
                getString(R.string.signup_confirmation_fail_subtitle)

        show(findViewById<BrandButton>(R.id.primaryButton))
        show(findViewById<BrandButton>(R.id.secondaryButton))
        // The menu button has no role on this screen, so it is hidden here and has its listener
        // removed below.
        hide(findViewById<TextView>(R.id.menuButton))

        findViewById<BrandButton>(R.id.primaryButton)!!.text =
                getString(R.string.signup_confirmation_another_phone)
        findViewById<BrandButton>(R.id.secondaryButton)!!.text =
                getString(R.string.signup_confirmation_another_email)

        // setOnClickListener replaces any earlier listener, so calling
        // configureWithDuplicatedPhone more than once does not stack handlers.
        findViewById<BrandButton>(R.id.primaryButton)!!.setOnClickListener { presenter.onAnotherPhoneClicked() }
        findViewById<BrandButton>(R.id.secondaryButton)!!.setOnClickListener { presenter.onAnotherEmailClicked() }
        findViewById<TextView>(R.id.menuButton)!!.setOnClickListener(null)
    }

    override fun disableButtons() {
        // The hidden menu button is disabled too, so all three controls are off.
        disable(findViewById<BrandButton>(R.id.primaryButton))
        disable(findViewById<BrandButton>(R.id.secondaryButton))
        disable(findViewById<TextView>(R.id.menuButton))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets the lateinit presenter before any base-class setup
        // could reach it; reading it earlier would throw UninitializedPropertyAccessException.
        RiderApplication.injector.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
