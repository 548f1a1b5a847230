/*
 * Hosts a company screen in one fragment container. onCreate builds the activity component from
 * the application, inflates the view binding, pads the root for system bars and asks the injected
 * presenter for members. Back presses go first to the fragment in the container when it implements
 * its own handling. If that fragment declines, registerBackHandler hands goBack to
 * popBackStackOrInvoke as the fallback. Any other fragment gets the activity's default back
 * behavior at once.
 */
package com.cydaza.rider.presentation.company

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.injector.abstraction.application.ActivityParentContainer
import app.binding.MyCompanyBinding as ActivityMyCompanyBinding
import app.lifecycle.PresenterField
import app.imageloader.BackPressHandler
import extensions.enableEdgeToEdgeLight
import app.imageloader.findFragmentInContainer
import app.imageloader.popBackStackOrInvoke
import app.component.ActivityInjector
import app.component.FragmentInjector
import insets.applySystemBarsPadding
import mycompany.MyCompanyPresenter
import app.presentation.base.BasePresenter2
import app.ui.base.BaseActivity2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import viewbinding.ActivityViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import javax.inject.Inject
import javax.inject.Provider

class MyCompanyActivity
    : BaseActivity2(),
    FragmentInjector<ActivityInjector<MyCompanyActivity>>,
    PresenterProvider,
    RiderViewModelFactoryOwner {

    // Set in onCreate before super.onCreate. getComponent reads this field, and reading a lateinit
    // before it is set throws.
    private lateinit var component: ActivityInjector<MyCompanyActivity>

    override fun getComponent(): ActivityInjector<MyCompanyActivity> = component
    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @PresenterField
    @Inject
    lateinit var presenter: MyCompanyPresenter

    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    // The delegate creates this binding through MyCompanyBinding's inflate, and onCreate reads its
    // root after super.onCreate.
    private val binding: ActivityMyCompanyBinding by ActivityViewBindingProperty(ActivityMyCompanyBinding::inflate)

    private val containerId: Int
        get() = R.id.myCompanyContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and the component are both set up before super.onCreate, so they are in
        // place when the base activity starts.
        enableEdgeToEdgeLight()
        component = (application as ActivityParentContainer).createPresenter(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        // Runs last, after the content view and padding are in place.
        presenter.onMembersRequested()
    }

    // The inflater calls this for every view it creates. System-bar padding is applied once to
    // the root in onCreate.
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(parent, name, context, attrs)
    }

    private fun registerBackHandler(containerId: Int) {
        supportFragmentManager.popBackStackOrInvoke(containerId) { goBack() }
    }

    fun goBack() {
        // Calls the superclass back handling directly, which skips the override below so it cannot
        // call itself again.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        val containerId = containerId
        val container = supportFragmentManager.findFragmentInContainer(containerId)
        // A fragment that returns false from its own onBackPressed has not consumed the press, so
        // the activity falls back to the fragment back stack.
        if (container is BackPressHandler) {
            if (!container.onBackPressed()) {
                registerBackHandler(containerId)
            }
        } else {
            goBack()
        }
    }
}
