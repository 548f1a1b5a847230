/*
 * Hosts a wallet screen whose behaviour is driven by WalletViewModel. onCreate turns on
 * edge-to-edge display and builds the injector component before calling super. It then inflates
 * the layout, pads the content for the system bars and tells the view model to continue. Back
 * presses are also sent to the view model.
 */
package com.cydaza.movo.presentation.ixdenia

import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.component.ActivityInjector
import app.component.FragmentInjector
import edgetoedge.enableEdgeToEdgeLight
import app.ui.base.BaseActivity2
import insets.applySystemBarsPadding
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.observer.FragmentObserver
import gpay.GPayLauncherOwner
import presenters.ActivityPresenterFactory
import wallet2.WalletViewModel
import javax.inject.Inject

class IxdeNiaActivity : BaseActivity2(), FragmentInjector<ActivityInjector<in IxdeNiaActivity>>, RiderViewModelFactoryOwner, GPayLauncherOwner {

    /**
     * Set in onCreate, so getComponent throws if it is called earlier.
     */
    private lateinit var component: ActivityInjector<in IxdeNiaActivity>
    override fun getComponent(): ActivityInjector<in IxdeNiaActivity> = component

    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    @Inject
    override lateinit var gPayLauncherObserver: FragmentObserver

    /**
     * Created lazily on first use, so the injected factory must be set by then.
     */
    private val viewModel: WalletViewModel by viewModels { riderViewModelFactory }

    override fun <T : Fragment> injectFragment(fragment: T) = super.injectFragment(fragment)

    /**
     * Skips super, so back navigation is left entirely to the view model.
     */
    override fun onBackPressed() {
        viewModel.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        RiderApplication.getActivityInjector(this)
        // This must exist before super.onCreate, because restored fragments may request injection
        // there.
        component = (application as ActivityPresenterFactory).createPresenter(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_as_wallet)
        findViewById<View>(android.R.id.content)!!.applySystemBarsPadding()
        // Runs on every creation, including after a configuration change.
        viewModel.onContinue()
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // This runs for every inflated view, so padding is applied once to the content view in
        // onCreate instead.
        return super.onCreateView(parent, name, context, attrs)
    }
}
