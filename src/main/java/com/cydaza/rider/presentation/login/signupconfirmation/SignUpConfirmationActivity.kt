/*
 * Confirmation screen shown after sign-up. Injection sets the presenter before the base onCreate.
 * The presenter then picks one of two layouts for the same views. Both layouts send clicks back to
 * the presenter's two success handlers. disableButtons turns off all three controls.
 */
package com.cydaza.rider.presentation.login.signupconfirmation

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.PresenterInjection
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.injectSignUpConfirmation
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.login.signupconfirmation.injector.SignUpConfirmationActivityModule
import app.imageloader.disable
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import javax.inject.Inject

class SignUpConfirmationActivity : BaseActivity(), SignUpConfirmationView {

    @PresenterInjection
    @Inject
	lateinit var presenter: SignUpConfirmationPresenter

	override val layoutRes = R.layout.activity_sign_up_confirmation
	override val activityModule = SignUpConfirmationActivityModule(this)

	/**
	 * Layout with one button: the primary button goes to the payment method and calls
	 * onSuccessConfirmPrimaryClick. The menu text skips to the app and calls
	 * onSuccessConfirmMenuClick. Each `!!` throws if the layout lacks that view id.
	 */
	override fun configureWithSuccess(userName: String) {
		findViewById<ImageView>(R.id.icon)!!.setImageResource(R.drawable.ic_success_check)
		findViewById<TextView>(R.id.titleTextView)!!.text = getString(R.string.signup_confirmation_success_title, userName)
		findViewById<TextView>(R.id.subtitleTextview)!!.text = getString(R.string.signup_confirmation_success_subtitle)
		findViewById<BrandButton>(R.id.primaryButton)!!.show()
		findViewById<BrandButton>(R.id.secondaryButton)!!.hide()
		findViewById<TextView>(R.id.menuButton)!!.show()
		findViewById<BrandButton>(R.id.primaryButton)!!.text = getString(R.string.signup_confirmation_to_payment_method)
		findViewById<TextView>(R.id.menuButton)!!.text = getString(R.string.signup_confirmation_skip_to_app)

		findViewById<BrandButton>(R.id.primaryButton)!!.setOnClickListener { presenter.onSuccessConfirmPrimaryClick() }
		// Clears any listener left by configureWithSuccessV2, so the hidden secondary button does
		// nothing if it is shown again.
		findViewById<BrandButton>(R.id.secondaryButton)!!.setOnClickListener(null)
		findViewById<TextView>(R.id.menuButton)!!.setOnClickListener { presenter.onSuccessConfirmMenuClick() }
	}

	/**
	 * Layout with two buttons and the handlers swapped. The primary button now goes to the app and
	 * calls onSuccessConfirmMenuClick. The secondary button goes to the payment method and calls
	 * onSuccessConfirmPrimaryClick.
	 */
	override fun configureWithSuccessV2(userName: String) {
		findViewById<ImageView>(R.id.icon)!!.setImageResource(R.drawable.ic_success_check)
		findViewById<TextView>(R.id.titleTextView)!!.text = getString(R.string.signup_confirmation_success_title, userName)
		findViewById<TextView>(R.id.subtitleTextview)!!.text = getString(R.string.signup_confirmation_success_subtitle)
		findViewById<BrandButton>(R.id.primaryButton)!!.show()
		findViewById<BrandButton>(R.id.secondaryButton)!!.show()
		findViewById<TextView>(R.id.menuButton)!!.hide()
		findViewById<BrandButton>(R.id.primaryButton)!!.text = getString(R.string.signup_confirmation_to_app)
		findViewById<BrandButton>(R.id.secondaryButton)!!.text = getString(R.string.signup_confirmation_to_payment_method)

		findViewById<BrandButton>(R.id.primaryButton)!!.setOnClickListener { presenter.onSuccessConfirmMenuClick() }
		findViewById<BrandButton>(R.id.secondaryButton)!!.setOnClickListener { presenter.onSuccessConfirmPrimaryClick() }
		// Removes the menu listener set by configureWithSuccess, because the menu text is hidden
		// in this layout.
		findViewById<TextView>(R.id.menuButton)!!.setOnClickListener(null)
	}

    /**
     * Disables all three controls whichever layout is showing, including any that are hidden.
     */
    override fun disableButtons() {
		findViewById<BrandButton>(R.id.primaryButton)!!.disable()
		findViewById<BrandButton>(R.id.secondaryButton)!!.disable()
		findViewById<TextView>(R.id.menuButton)!!.disable()
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is set by the time the
        // base class starts.
        RiderApplication.injectSignUpConfirmation(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
