/*
 * Builds the category bar from the location permission stream, the available sections and the
 * current service type selection. Each permission value decides which sections are observed. Those
 * sections are combined with the selection and turned into items, with at most one marked
 * selected. After each change, the marked item's value is passed to the store's deselect method.
 * The whole chain runs on the provider's schedulers.
 */
package app.categorybar

import app.chatroom.PositionPermissionUseCase
import app.deviceposition.LocationPermission
import com.cydaza.rider.presentation.category_bar.CategoryBarItem
import com.cydaza.rider.presentation.category_bar.toCategoryBarItem
import discovery.Section
import loyalty.SectionsProvider
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import servicetype.ServiceType
import servicetype.ServiceTypeStore
import servicetype.toServiceType
import io.reactivex.Observable as r_2

class CategoryBarUseCase(
    private val getSections: SectionsProvider,
    private val resource: ServiceTypeStore,
    private val threadScheduler: SchedulerProvider2,
    private val getDeviceLocationStatus: PositionPermissionUseCase
) : CategoryBarProvider {

    /**
     * Each permission emission starts a new combined stream through flatMap, and their lists are
     * merged into one output.
     */
    override fun execute(): r_2<List<CategoryBarItem>> =
        getDeviceLocationStatus.createPositionStream()
            .flatMap { deviceLocationStatus ->
                buildSections(deviceLocationStatus)
            }
            .applySchedulersObservable(threadScheduler)

    private fun buildSections(deviceLocationStatus: LocationPermission): r_2<List<CategoryBarItem>> {
        // Emits again whenever either the sections or the selection change; consecutive equal
        // lists are then dropped, so the store call in doOnNext runs only when the list differs.
        return r_2.combineLatest(
            getSections.observeSections(deviceLocationStatus.isLocationAvailable()),
            resource.observeSelected()
        ) { availableSections: List<Section>, selectedCategory: ServiceType ->
            toCategoryBarItems(availableSections, selectedCategory)
        }
            .distinctUntilChanged()
            .doOnNext(this::saveSelectedCategory)
    }

    private fun toCategoryBarItems(availableSections: List<Section>, selectedCategory: ServiceType): List<CategoryBarItem> {
        val items = mutableListOf<CategoryBarItem?>()
        // Example: sections mapping to A, B, C with NoService selected mark only C, the last
        // section; with B selected only B is marked; with a type not among the sections none is;
        // no sections give an empty list.
        availableSections.map { it.toServiceType() }.forEach { itemServiceType ->
            val selected = selectedCategory.withoutDefaultCategory()
                ?: availableSections.lastOrNull()?.toServiceType()

            items.add(itemServiceType.toCategoryBarItem(selected == itemServiceType))
        }
        // Items that came back null from conversion are dropped here.
        return items.filterNotNull()
    }

    private fun saveSelectedCategory(categoryBarItem: List<CategoryBarItem>) {
        categoryBarItem.find { it.selected }?.item?.let { resource.deselect(it) }
    }

    /**
     * True for every permission except DISABLED and NOT_ALLOWED.
     */
    private fun LocationPermission.isLocationAvailable(): Boolean =
        this !in listOf(LocationPermission.DISABLED, LocationPermission.NOT_ALLOWED)

    private fun ServiceType.withoutDefaultCategory(): ServiceType? =
        this.takeIf { this != ServiceType.NoService }
}
