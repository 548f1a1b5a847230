/*
 * The activity for the get-suggestion screen. It injects itself before its base onCreate runs,
 * inflates its layout through a binding delegate and exposes a plain toolbar. Back handling takes
 * two routes, both through BackPressUtils: the system back press falls through to the default
 * behavior, while the toolbar arrow ends in presenter.onBackClicked. The injected presenters map
 * serves PresenterProvider, keyed by view class.
 */
package com.cydaza.rider.presentation.states.setup_journey.getsuggestion

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import bindingdelegate.ActivityBindingDelegate
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.databinding.ActivityGetSuggestionBinding
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import getsuggestion.GetSuggestionPresenter
import getsuggestion.GetSuggestionView
import javax.inject.Inject
import javax.inject.Provider
import mvp.BaseActivity
import mvp.BaseView
import mvp.PresenterProvider
import presenter.BasePresenter2
import qualifiers.ActivityPresenter
import toolbarholder.ToolbarHolder

@StabilityInferred(parameters = 0)
class GetSuggestionActivity : BaseActivity(), GetSuggestionView, ToolbarHolder, PresenterProvider {

    @Inject
    override lateinit var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @Inject
    @ActivityPresenter
    lateinit var presenter: GetSuggestionPresenter

    /**
     * The delegate inflates the view binding with ActivityGetSuggestionBinding.inflate.
     */
    override val binding: ActivityGetSuggestionBinding by ActivityBindingDelegate(ActivityGetSuggestionBinding::inflate)

    override fun setToolbarTitle(@StringRes resId: Int) {
        binding.toolbarView.setTitle(resId)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The listener is attached after the base setup, so the toolbar arrow goes to the
        // presenter rather than to the activity's own back handling.
        binding.toolbarView.setOnBackPressedListener { onToolbarBackPressed() }
    }

    override fun getToolbar(): PlainToolbar = binding.toolbarView

    override fun onBackPressed() {
        // BackPressUtils decides whether the default super.onBackPressed runs.
        com.cydaza.rider.presentation.utils.BackPressUtils.handleBackPressed(this) { super.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate, so that presenter and presenters are
        // assigned before the base creation code runs; reading a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
    }

    private fun onToolbarBackPressed() {
        // Goes through the same BackPressUtils gate as the system back press, but its fallback
        // tells the presenter instead of finishing through super.
        com.cydaza.rider.presentation.utils.BackPressUtils.handleBackPressed(this@GetSuggestionActivity) { notifyPresenterBack() }
    }

    private fun notifyPresenterBack() {
        presenter.onBackClicked()
    }

}
