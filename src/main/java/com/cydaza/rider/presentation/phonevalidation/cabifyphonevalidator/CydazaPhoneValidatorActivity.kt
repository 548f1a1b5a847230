/*
 * Hosts the phone verification screen. The activity receives an injected presenter and an injected
 * presenter map, inflates its layout through a view binding property, and serves presenters to
 * stateful views as a PresenterProvider. In onCreate, injection runs before super.onCreate, so the
 * injected fields are already set when the base activity's creation code runs. Edge-to-edge
 * display and system bar padding on the root are applied afterwards.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.lifecycle.PresenterField
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import com.cydaza.rider.RiderApplication
import app.binding.ActivityCydazaPhoneValidatorBinding
import javax.inject.Inject
import javax.inject.Provider
import app.phonevalidation.injection.PhoneVerificationPresenter
import app.presentation.base.BasePresenter2
import edgetoedge.enableEdgeToEdgeLight
import viewbinding.ActivityViewBindingProperty
import insets.applySystemBarsPadding

class CydazaPhoneValidatorActivity : ViewBindingActivity(), StatefulView, PresenterProvider {

    @PresenterField
    @Inject
    lateinit var viewModelFactory: PhoneVerificationPresenter

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    override val binding by ActivityViewBindingProperty(ActivityCydazaPhoneValidatorBinding::inflate)

    override fun createViewBinding() = binding

    override fun getPresenterProviders() = presenters

    /**
     * Names the PresenterProvider implementation explicitly, choosing it over any version
     * inherited from the activity base class.
     */
    override fun getPresenterFor(viewClass: Class<out StatefulView>): BasePresenter2<*> =
        super<PresenterProvider>.getPresenterFor(viewClass)

    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeLight()
        binding.root.applySystemBarsPadding()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // Called for every inflated view, so padding is applied once to the root in onCreate
        // instead.
        return super.onCreateView(parent, name, context, attrs)
    }

}
