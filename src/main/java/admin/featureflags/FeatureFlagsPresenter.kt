/*
 * Drives the feature flag screen. On attach it loads the local flags, sorted by name. A row click
 * flips a flag's value and marks it as overridden locally. The menu action fetches the remote
 * flags and replaces the list. Every subscription goes into disposables, and each result reaches
 * the view through view?. so it is dropped when no view is attached.
 */
package admin.featureflags

import app.disposal.addTo
import app.presentation.base.BasePresenter
import com.cydaza.rider.domain.featureflag.FeatureFlag
import featureflag2.AllFeatureFlagsUseCaseContract
import featureflag2.FeatureFlagUpdate
import featureflag2.FeatureFlagsUseCaseContract
import logging3.loggerOf

/**
 * Presenter in charge of toggling [FeatureFlag]s on and off manually.
 */
class FeatureFlagsPresenter(
    private val getFeatureFlagsUseCase: FeatureFlagsUseCaseContract,
    private val addOrUpdateFeatureFlagsUseCase: FeatureFlagUpdate,
    private val fetchRemoteFeatureFlagsUseCase: AllFeatureFlagsUseCaseContract
) : BasePresenter<FeatureFlagsView>() {

    override fun onViewAttached() {
        super.onViewAttached()

        val toSort = getFeatureFlagsUseCase.execute()
        // Example: flags named B and A arrive sorted as A, B before showFeatureFlags receives
        // them.
        toSort.map(::sortFeatureFlags)
            .subscribe(
                onLoadSuccess(),
                onLoadError()
            ).addTo(disposables)
    }

    fun updateFeatureFlag(item: FeatureFlag) {
        // Example: an active flag becomes a copy whose value is false and whose overrideLocally is
        // true, and that copy is saved.
        val updatedFlag = item.toggleActive().withOverrideLocally()
        addOrUpdateFeatureFlagsUseCase.updateFlag(updatedFlag)
            .subscribe(
                onUpdateSuccess(item),
                onUpdateError()
            ).addTo(disposables)
    }

    fun onSyncFeatureFlagsPressed() {
        // Sync results replace the whole list, and a sync failure is shown as a load error.
        fetchRemoteFeatureFlagsUseCase.execute()
            .map(::sortFeatureFlagsForSync)
            .subscribe(
                onSyncSuccess(),
                onSyncError()
            ).addTo(disposables)

    }

    private fun sortFeatureFlags(items: List<FeatureFlag>): List<FeatureFlag> {
        // Sorting goes by featureFlag.name only, so flags with equal names keep their incoming
        // order because sortedWith is stable.
        return items.sortedWith(NameComparatorForLoad())
    }

    private fun sortFeatureFlagsForSync(items: List<FeatureFlag>): List<FeatureFlag> {
        return items.sortedWith(NameComparatorForSync())
    }

    /**
     * Negates isActive() rather than reading value directly.
     */
    private fun FeatureFlag.toggleActive(): FeatureFlag = copy(value = !isActive())

    private fun FeatureFlag.withOverrideLocally(): FeatureFlag = copy(overrideLocally = true)

    private class NameComparatorForLoad : Comparator<FeatureFlag> {
        override fun compare(a: FeatureFlag, b: FeatureFlag) =
            compareValues(a.featureFlag.name, b.featureFlag.name)
    }

    /**
     * This ordering is the same as NameComparatorForLoad.
     */
    private class NameComparatorForSync : Comparator<FeatureFlag> {
        override fun compare(a: FeatureFlag, b: FeatureFlag) =
            compareValues(a.featureFlag.name, b.featureFlag.name)
    }

    private fun onLoadSuccess(): (List<FeatureFlag>) -> Unit = { items ->
        view?.showFeatureFlags(items)
    }

    private fun onLoadError(): (Throwable) -> Unit = { error ->
        loggerOf(this).error(error, "Error loading feature flags")
        view?.showLoadError()
    }

    private fun onUpdateSuccess(originalFlag: FeatureFlag): (FeatureFlag) -> Unit = { updatedFlag ->
        view?.onFeatureFlagUpdated(originalFlag, updatedFlag)
    }

    private fun onUpdateError(): (Throwable) -> Unit = { error ->
        loggerOf(this).error(error, "Error updating feature flag")
        view?.showUpdateError()
    }

    private fun onSyncSuccess(): (List<FeatureFlag>) -> Unit = { items ->
        view?.showFeatureFlags(items)
    }

    private fun onSyncError(): (Throwable) -> Unit = { error ->
        loggerOf(this).error(error, "Error loading feature flags")
        view?.showLoadError()
    }
}
