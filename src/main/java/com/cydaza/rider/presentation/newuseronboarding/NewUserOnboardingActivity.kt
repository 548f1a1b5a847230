/*
 * Hosts the new-user onboarding flow. onCreate builds the activity's injector component before the
 * framework restores state, fits the content view to the system bars, then asks the
 * OnboardingViewModel to show the current destination. Back presses go to that same view model.
 */
package com.cydaza.rider.presentation.newuseronboarding

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.abstraction.application.ActivityParentContainer
import app.component.ActivityInjector
import app.component.FragmentInjector
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import onboarding2.OnboardingViewModel
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import insets.applySystemBarsPadding

class NewUserOnboardingActivity : BaseActivity2(),
    FragmentInjector<ActivityInjector<in NewUserOnboardingActivity>>,
    RiderViewModelFactoryOwner {

    private lateinit var component: ActivityInjector<in NewUserOnboardingActivity>
    override fun getComponent(): ActivityInjector<in NewUserOnboardingActivity> = component

    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    /**
     * The view model is created lazily on first read through the injected factory, so
     * riderViewModelFactory must already be set by then or the lateinit access throws.
     */
    val viewModel: OnboardingViewModel by viewModels {
        riderViewModelFactory
    }

    /**
     * super.onBackPressed is never called, so the activity does not finish on back by itself.
     */
    override fun onBackPressed() = viewModel.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        RiderApplication.getActivityInjector(this)
        // This is done before super.onCreate so that fragments restored during it can already call
        // getComponent without hitting an unset lateinit.
        component = (application as ActivityParentContainer).createPresenter(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_user_onboarding)
        findViewById<View>(android.R.id.content)!!.applySystemBarsPadding()

        // This runs on every onCreate, including recreation after a configuration change.
        viewModel.navigateToCurrentDestination()
    }

    /**
     * This runs for every inflated view, so padding is applied once to the content view in onCreate
     * instead.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(parent, name, context, attrs)
    }
}
