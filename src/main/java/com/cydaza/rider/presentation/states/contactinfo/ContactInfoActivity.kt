/*
 * Hosts the contact info screen, injected with a back presenter and a map of presenter providers
 * keyed by view class. The map is exposed through PresenterProvider. Injection runs before
 * super.onCreate so both fields are set early. Edge-to-edge drawing and system-bar padding are
 * then applied once on the root view.
 */
package com.cydaza.rider.presentation.states.contactinfo

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.binding.ActivityContactInfoBinding
import app.contactinfo.ContactInfoBackPresenter
import app.imageloader.enableEdgeToEdgeLight
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import app.ui.utils.applySystemBarsPadding
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import javax.inject.Provider
import viewbinding.ActivityViewBindingProperty

class ContactInfoActivity :
    ViewBindingActivity(),
    StatefulView, PresenterProvider {
    @PresenterField
    @Inject
    lateinit var presenter: ContactInfoBackPresenter

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    override val binding: ActivityContactInfoBinding by ActivityViewBindingProperty(ActivityContactInfoBinding::inflate)

    /**
     * Padding is applied after super.onCreate and after edge-to-edge is enabled, so the root view
     * exists and system-bar insets are in effect when it is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeLight()
        binding.root.applySystemBarsPadding()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Runs for every inflated view, so the system-bar padding goes once on the root in onCreate
        // instead.
        return super.onCreateView(parent, name, context, attrs)
    }
}
