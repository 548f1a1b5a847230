/*
 * This activity hosts the national ID prompt. It injects IdPromptViewModel and a map of presenter
 * providers keyed by view class, exposes its plain toolbar through PlainToolbarProvider, and pads
 * the root for the system bars once content is ready. A toolbar back press hides the keyboard and
 * passes presenter.cancel() to that call as its completion action.
 */
package com.cydaza.rider.presentation.nationalid

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import com.cydaza.rider.RiderApplication
import app.binding.NationalIdBinding2 as ActivityNationalIdBinding
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import com.cydaza.rider.presentation.utils.hideIme
import common.enableEdgeToEdgeLight
import idprompt.IdPromptResultKey
import idprompt.IdPromptViewModel
import javax.inject.Inject
import javax.inject.Provider
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import toolbar.host.PlainToolbarProvider
import insets.applySystemBarsPadding
import viewbinding.ActivityViewBindingProperty

class NationalIdActivity : ViewBindingActivity(), IdPromptResultKey, PresenterProvider, PlainToolbarProvider {

    @Inject
    override lateinit var presenters: @JvmSuppressWildcards Map<Class<out StatefulView>, Provider<BasePresenter2<*>>>

    @PresenterField
    @Inject
    lateinit var presenter: IdPromptViewModel

    override val binding: ActivityNationalIdBinding by ActivityViewBindingProperty(ActivityNationalIdBinding::inflate)

    private fun setupBackHandler() {
        // The cancel is not called directly but passed to hideIme as its callback.
        binding.toolbarView.setOnBackPressedListener { showWithOnHide { presenter.cancel() } }
    }

    private fun showWithOnHide(onHide: () -> Unit) {
        hideIme(onHide)
    }

    override fun onContentReady() {
        super.onContentReady()
        // The padding is applied to the root here, after the content is ready, and the back
        // handler is attached after that.
        binding.root.applySystemBarsPadding()
        setupBackHandler()
    }

    override val toolbar: PlainToolbar get() = binding.toolbarView

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // The injector runs before super.onCreate.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // System-bar padding is applied once to the root view in onContentReady.
        return super.onCreateView(parent, name, context, attrs)
    }
}
