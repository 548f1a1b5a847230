/*
 * Drives the preferences screen: when the view attaches, it shows a short-lived loading state and
 * asks for the closest region, and every later path funnels into loadPreferences. Region success
 * stores regionId, while region failure is logged and loads without it; reachability, saved edits
 * and region results all trigger reloads. Loaded items are cached in preferences so a click can
 * hand the full list to PreferencesNavigator.
 */
package app.preferences.ui

import app.disposal.addTo
import app.preference.PreferenceUI
import app.presentation.base.BasePresenter
import app.ui.base.UiState2
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.domain.region.Region
import com.cydaza.rider.presentation.preferences.PreferenceItem
import com.cydaza.rider.presentation.preferences.toPreferenceItem as convertToPreferenceItem
import com.cydaza.rider.presentation.preferences.toViewModel as convertToPreferenceItemUI
import logging3.loggerOf
import reachability.ReachabilityStatusSource
import region.lookup.CurrentRegion
import galviNix.PreferenceItemsSource
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable

class PreferencesPresenter(
    private val getPreferencesUseCase: PreferenceItemsSource,
    private val getClosestRegion: CurrentRegion,
    private val preferencesNavigator: PreferencesNavigator,
    private val threadScheduler: ThreadScheduler,
    reachability: ReachabilityStatusSource
) : BasePresenter<PreferencesView>() {

    /**
     * Set only in doOnNext of a load, so onPreferenceClicked must not run before the first list
     * has been emitted, or the lateinit access throws.
     */
    private lateinit var preferences: List<PreferenceItem>
    /**
     * Stays null if the region lookup fails, and is passed as-is to getPreferenceItems.
     */
    private var regionId: String? = null

    init {
        setReachabilityProvider(reachability)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        view?.state = UiState2.ShortLivedState()
        getClosestRegion.execute()
            .subscribeBy(
                onError = ::onClosestRegionError,
                onNext = ::onClosestRegionLoaded
            ).addTo(disposables)
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        subscribeReachability()
    }

    override fun onReachabilityHook() {
        loadPreferences()
    }

    private fun onClosestRegionError(e: Throwable) {
        loggerOf(this).e(e, "Error loading the closest region for preferences")

        loadPreferences()
    }

    private fun onClosestRegionLoaded(region: Region) {
        regionId = region.id

        loadPreferences()
    }

    /**
     * The saved preference is ignored; the whole list is refetched.
     */
    fun onPreferenceSaved(@Suppress("UNUSED_PARAMETER") preference: PreferenceUI) {
        loadPreferences()
    }

    fun onPreferenceClicked(preferenceSectionItemUI: PreferenceItem) {
        preferencesNavigator.showPreferenceEditor(
            preferenceSectionItemUI.convertToPreferenceItemUI(),
            preferences.map {
                it.convertToPreferenceItemUI()
            }
        )
    }

    private fun loadPreferences() {
        view?.state = UiState2.ShortLivedState()
        // Each reload adds a new subscription to disposables; the view stays in the loading state
        // until this one emits or fails.
        getPreferencesUseCase.getPreferenceItems(regionId)
            .map { preferences ->
                preferences.map {
                    it.convertToPreferenceItem()
                }
            }.doOnNext { preferences ->
                this.preferences = preferences
            }.applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = ::onPreferencesError,
                onNext = ::onPreferencesSuccess
            ).addTo(disposables)
    }

    private fun onPreferencesError(e: Throwable) {
        // A failed load leaves the screen idle without showing an error.
        view?.state = UiState2.IdleState()
    }

    private fun onPreferencesSuccess(preferencesUI: List<PreferenceItem?>) {
        view?.state = UiState2.LongLivedState()
        view?.showPreferences(preferencesUI)
    }
}
