/*
 * Hosts the sign-up flow and passes results of activities it launched to its presenter. Injection
 * fills the presenter and the presenters map from this activity's module before the base onCreate
 * runs. onActivityResult then wraps each result in an Either, so the presenter gets success and
 * failure through one handle call.
 */
package com.cydaza.rider.presentation.login.signup

import android.content.Intent
import android.os.Bundle
import either.Either
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import activity.result.ActivityResult2 as ActivityResult
import com.cydaza.rider.injector.PresenterInjection
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.InjectableViewContainer
import com.cydaza.rider.presentation.base.injectSignUp
import com.cydaza.rider.presentation.login.signup.injector.SignUpActivityModule
import app.imageloader.toMap
import javax.inject.Inject
import javax.inject.Provider

class SignUpActivity : BaseActivity(), SignUpView, InjectableViewContainer {

    @PresenterInjection
    @Inject
	lateinit var presenter: SignUpPresenter

	override val layoutRes = R.layout.activity_sign_up
	override val activityModule = SignUpActivityModule(this)
	@Inject
	override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing Intent or missing extras falls back to an empty Bundle, so the presenter gets
        // an empty map and never null.
        val extras = data?.extras ?: Bundle.EMPTY
        // Only RESULT_OK becomes a right SuccessWithData; every other code, cancel included,
        // becomes a left FailureWithData. Both carry the request code.
        when (resultCode == RESULT_OK) {
            true -> {
				presenter.handle(Either.right(ActivityResult.SuccessWithData(requestCode, extras.toMap())))
            }
            false -> {
				presenter.handle(Either.left(ActivityResult.FailureWithData(requestCode, extras.toMap())))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the lateinit fields are set by then; reading them
        // earlier throws UninitializedPropertyAccessException.
        RiderApplication.injectSignUp(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
