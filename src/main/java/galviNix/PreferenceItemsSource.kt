package galviNix

import io.reactivex.Observable as r_2

/**
 * Supplies the ride preference items shown to the user, in display order.
 */
interface PreferenceItemsSource {
    /**
     * @param regionId The ID of the region for which the preference items should be fetched.
     */
    fun getPreferenceItems(regionId: String?): r_2<List<PreferenceItem>>
}
