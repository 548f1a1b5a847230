/*
 * Shows the user's preferences as a RecyclerView whose row views are picked by item class, with a
 * Compose error screen as the alternative. Injection happens in onCreate, and onContentReady then
 * wires the insets, toolbar, adapter and error view. The presenter drives the screen by setting
 * state, which switches between placeholders in the list and the error view, and by passing loaded
 * items to showPreferences. Row taps and saved changes go back to the presenter.
 */
package com.cydaza.rider.presentation.preferences

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.UiState2
import app.ui.base.ViewBindingActivity
import binding.ActivityPreferencesBinding
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.preferences.PreferenceItem.CallItem
import com.cydaza.rider.presentation.preferences.PreferenceItem.ClimaItem
import com.cydaza.rider.presentation.preferences.PreferenceItem.DoorsItem
import com.cydaza.rider.presentation.preferences.PreferenceItem.MusicItem
import ui.error.GenericErrorFullScreen
import javax.inject.Inject
import javax.inject.Provider
import app.lifecycle.PresenterField
import app.preference.PreferenceUI
import app.preferences.ui.PreferenceActions
import app.preferences.ui.PreferenceLoadingRenderer
import app.preferences.ui.PreferenceLoadingState
import app.preferences.ui.PreferencesPresenter
import app.preferences.ui.PreferencesView
import app.presentation.base.BasePresenter2
import app.recycler.DelegationAdapter
import app.recycler.DelegationAdapterBuilder
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme4.AppTheme
import app.imageloader.TextWrapper
import edgetoedge.enableEdgeToEdgeLight
import app.imageloader.hide
import app.imageloader.show
import insets.applySystemBarsPadding
import viewbinding.ActivityViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner

class PreferencesActivity :
    ViewBindingActivity(),
    PreferencesView,
    PreferenceActions,
    PresenterProvider,
    RiderViewModelFactoryOwner {

    override val binding: ActivityPreferencesBinding by ActivityViewBindingProperty(ActivityPreferencesBinding::inflate)
    /**
     * Created only in setupRecyclerView, so setting ShortLivedState or calling showPreferences
     * before onContentReady would read it uninitialized.
     */
    private lateinit var adapter: DelegationAdapter<Any>

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    @PresenterField
    @Inject
    lateinit var presenter: PreferencesPresenter

    // Loading shows placeholders and the list, the error state shows the error view
    override var state: UiState2 = UiState2.ShortLivedState()
        set(value) {
            field = value

            // Only these two states change the views; any other state is stored and leaves the
            // screen as it is. The initializer does not run this setter, so nothing is shown until
            // the first assignment.
            when (value) {
                is UiState2.ShortLivedState -> showContent()
                is UiState2.IdleState -> showError()
                else -> {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.enableEdgeToEdgeLight()
        // Injection runs before super.onCreate, so presenter and the other @Inject fields are
        // filled before any base-class setup runs.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Called for each inflated view that has a parent, not just once, so insets are applied
        // once to the root view in onContentReady instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onContentReady() {
        super.onContentReady()
        applySystemBarsPadding(binding.rootView)
        setupToolbar()
        // Must run before anything that reaches the adapter, such as showContent or
        // showPreferences.
        setupRecyclerView()

        // The retry action uses presenter, which was already injected in onCreate.
        setupComposedViews()
    }

    private fun showError() {
        binding.errorView.show()
        binding.recyclerView.hide()
    }

    private fun showContent() {
        // Placeholders go through showPreferences each time this state is set, so entering it
        // again after an error shows the loading rows again.
        addPlaceholders()

        binding.errorView.hide()
        binding.recyclerView.show()
    }

    override fun showPreferences(items: List<Any?>) {
        // The adapter picks each row's renderer by the item's class, as registered in
        // createAdapter.
        adapter.setItems(items)
    }

    override fun onPreferenceChanged(preference: PreferenceUI) {
        presenter.onPreferenceSaved(preference)
    }

    override fun getPresenterFor(presenterClass: Class<out StatefulView>): BasePresenter2<*> {
        return super.getPresenterFor(presenterClass)
    }

    override fun getPresenterProviders(): Map<Class<out StatefulView>, Provider<BasePresenter2<*>>> {
        return presenters
    }

    /**
     * Registers one renderer per item class: PreferenceLoadingRenderer for placeholders and one
     * SectionViewHolder per preference kind, each with a handler that forwards to the presenter.
     * The list starts empty.
     */
    private fun createAdapter() =
        DelegationAdapter<Any>(
            DelegationAdapterBuilder<Any>()
                .add(PreferenceLoadingState::class.java, PreferenceLoadingRenderer())
                .add(ClimaItem::class.java, FirstPreferenceItem(::onFirstItemClicked))
                .add(CallItem::class.java, SecondPreferenceItem(::onSecondItemClicked))
                .add(DoorsItem::class.java, ThirdPreferenceItem(::onThirdItemClicked))
                .add(MusicItem::class.java, FourthPreferenceItem(::onDetailsItemClicked)),
            ArrayList(),
        )

    override fun onDismissed() {
        // Shows the short generic message as an error snackbar anchored to the root view.
        SnackbarHost.show(
            binding.rootView,
            SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR),
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = createAdapter()
        binding.recyclerView.adapter = adapter
    }
    fun setupToolbar() {
        binding.toolbar.setOnLeftIconListener(::finishActivity)
    }

    fun setupComposedViews() {
        // The error view hosts Compose content that is set once here; showError and showContent
        // only show or hide it afterwards.
        binding.errorView.setContent {
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                GenericErrorFullScreen(
                    subtitle = stringResource(id = R.string.generic_error_retry_message),
                    actionText = stringResource(id = R.string.generic_error_retry_button),
                    onAction = presenter::onReachabilityHook,
                )
            }
        }
    }

    // Fills the list with loading placeholders until the preferences arrive
    fun addPlaceholders() {
        // Four PreferenceLoadingState entries, each drawn by PreferenceLoadingRenderer.
        showPreferences(List(4) { PreferenceLoadingState })
    }

    /**
     * Each handler forwards the tapped item to presenter.onPreferenceClicked; the separate
     * functions give each view holder a callback of its own item type.
     */
    private fun onFirstItemClicked(item: ClimaItem) {
        presenter.onPreferenceClicked(item)
    }
    private fun onSecondItemClicked(item: CallItem) {
        presenter.onPreferenceClicked(item)
    }
    private fun onThirdItemClicked(item: DoorsItem) {
        presenter.onPreferenceClicked(item)
    }
    private fun onDetailsItemClicked(item: MusicItem) {
        presenter.onPreferenceClicked(item)
    }
    private fun finishActivity() = finish()
}
