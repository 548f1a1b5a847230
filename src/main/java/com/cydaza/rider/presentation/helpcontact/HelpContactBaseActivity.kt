/*
 * Hosts the help-contact flow. onCreate takes its Dagger component from the application, runs
 * BaseActivity setup, creates the view model on first use and attaches it to the navigator. It
 * keeps the view model's state stream subscribed and, on a fresh start, puts a HelpContactDialog
 * fragment in the container.
 */
package com.cydaza.rider.presentation.helpcontact

import android.os.Bundle

import com.cydaza.rider.R
import com.cydaza.rider.injector.abstraction.application.ActivityParentContainer
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.helpcontact.injector.HelpContactActivityComponent
import com.cydaza.rider.presentation.utils.NoScrollAppBarLayoutBehaviour

import activitycomponent.ComponentHolder

import helpcontactviewmodel.HelpContactContract
import helpcontactviewmodel.HelpContactState
import helpcontactviewmodel.HelpContactViewModel

import helpcontactdialog.HelpContactDialog

import mvvm.BaseActivity
import mvvm.LazyViewModel
import mvvm.NavigatorProvider
import mvvm.SavedStateParams

import rxextensions.addTo

import session.Session

import javax.inject.Inject

class HelpContactBaseActivity : BaseActivity<HelpContactContract>(), ComponentHolder<HelpContactActivityComponent> {

    override val layoutResId: Int = R.layout.activity_help_contact_base

    @Inject
    lateinit var viewModelFactory: NavigatorProvider<HelpContactState>
    @Inject
    lateinit var appTracker: Session

    /**
     * Exposed through ComponentHolder, and lateinit, so reading it before onCreate assigns it
     * throws.
     */
    override lateinit var component: HelpContactActivityComponent

    // Built on first access from the injected factory and this activity's saved state registry
    private val viewModel: HelpContactViewModel by LazyViewModel {
        viewModelFactory.factoryFor(SavedStateParams(savedStateRegistry, HelpContactState::class.java))
            .create(HelpContactViewModel::class.java)
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
    }

    private fun setupToolbar() {
        findViewById<CollapsingLayout>(R.id.collapsingLayout).setChildBehavior(NoScrollAppBarLayoutBehaviour())
        findViewById<CollapsingLayout>(R.id.collapsingLayout).setOnLeftIconListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it is in place if BaseActivity, or a fragment restored
        // there, asks for it. The cast throws if the application returns a different component
        // type.
        component = (application as ActivityParentContainer).createPresenter(this) as HelpContactActivityComponent
        super.onCreate(savedInstanceState)

        viewModel.attach(navigator)
        // Subscribing with no handlers keeps the state stream running, and disposeBag holds the
        // subscription.
        viewModel.viewState
            .subscribe()
            .addTo(disposeBag)

        // After recreation the fragment manager restores the existing dialog, so adding it again
        // would stack a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HelpContactDialog())
                .commit()
        }
    }
}
