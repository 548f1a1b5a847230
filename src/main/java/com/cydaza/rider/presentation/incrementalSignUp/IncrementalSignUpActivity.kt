/*
 * Activity for incremental sign-up that uses the activity_authenticator layout. Its presenter map
 * and IncrementalSignUpPresenter are filled in by the application-wide injector together with an
 * activity module built from this activity.
 */
package com.cydaza.rider.presentation.incrementalSignUp

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.InjectableViewContainer
import com.cydaza.rider.presentation.base.inject
import com.cydaza.rider.presentation.base.injector
import com.cydaza.rider.presentation.incrementalSignUp.injector.AuthenticatorActivityModule
import javax.inject.Inject
import javax.inject.Provider

class IncrementalSignUpActivity: BaseActivity(), IncrementalSignUpView, InjectableViewContainer {

    override val layoutRes: Int = R.layout.activity_authenticator

    /**
     * Built when the activity is constructed and holds a reference to it, so it is ready before
     * injection runs in onCreate.
     */
    override val activityModule: AuthenticatorActivityModule = AuthenticatorActivityModule(this)

    /**
     * Maps each view class to a provider of its presenter.
     */
    @Inject
    override lateinit var presenters: Map<Class<out @JvmSuppressWildcards BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    @Inject
    @InjectPresenter
    lateinit var presenter: IncrementalSignUpPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before the base
        // class's onCreate runs.
        RiderApplication.injector.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
