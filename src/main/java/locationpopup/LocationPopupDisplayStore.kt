/*
 * Stores the last display date of each popup in a MultiLevelCache.
 */
package locationpopup

import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate
import app.cache.MultiLevelCache as Cache
import java.util.Date

class LocationPopupDisplayStore(private val repository: Cache<String, LocationPopupDisplayDate>) {

    /**
     * Returns null when the cache holds no entry for id.
     */
    fun getDisplayDate(id: String): Date? = repository.getByKey(id)?.date

    fun removeDisplayDate(id: String) {
        repository.remove(id)
    }

    fun saveDisplayDate(id: String, date: Date) {
        repository.put(LocationPopupDisplayDate(id, date))
    }

    /**
     * Replaces the stored date by removing the old entry first and then saving the new one. The
     * call returns Unit.
     */
    fun markAsDisplayed(id: String, date: Date) = removeDisplayDate(id).also { saveDisplayDate(id, date) }
}
