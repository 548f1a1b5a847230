package com.cydaza.rider.presentation.suggestions.picksuggestion

import android.os.Bundle
import androidx.annotation.StringRes
import app.binding.PickSuggestionBinding
import app.lifecycle.PresenterField
import app.presentation.base.BasePresenter2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import javax.inject.Inject
import javax.inject.Provider
import toolbar.host.PlainToolbarProvider
import viewbinding.ActivityViewBindingProperty

/**
 * Hosts the suggestions search for one address kind: PickSuggestionPresenter sets the title and
 * puts SuggestionsFragment in the container; the toolbar's back arrow cancels to the main screen.
 */
class PickSuggestionActivity : ViewBindingActivity(), PickSuggestionView, PresenterProvider, PlainToolbarProvider {
    override val toolbar: PlainToolbar get() = binding.toolbar

    override val binding: PickSuggestionBinding by ActivityViewBindingProperty(PickSuggestionBinding::inflate)

    @Inject lateinit var viewModelMap: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>
    @Inject @PresenterField lateinit var presenter: PickSuggestionPresenter

    override val presenters: Map<Class<out StatefulView>, Provider<BasePresenter2<*>>>
        get() = viewModelMap

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and viewModelMap are set before
        // anything super.onCreate starts can read them.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        super.onContentReady()
        binding.toolbar.setBackListener { presenter.onCloseClicked() }
    }

    override fun showTitle(@StringRes title: Int) {
        binding.toolbar.setTitle(title)
    }
}
