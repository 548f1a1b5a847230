/*
 * Stores per-item menu counters and flags in a private shared-preferences file and republishes
 * each change through an Rx subject. Each mark method updates one key, built from a prefix plus
 * the item id, and then pushes a full Visits snapshot whose other fields are re-read from
 * preferences. fetchVisitedItems seeds a list from the stored values and patches it with those
 * pushed snapshots. The write comes before the push, so the snapshot already reflects the new
 * value.
 */
package menu.visits

import android.content.Context
import androidx.core.content.edit
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import menu3.MenuVisitedDataSource
import menu3.Visits
import io.reactivex.Observable

class MenuVisitStore(context: Context) : MenuVisitedDataSource {
    private val context: Context = context
    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Carries every snapshot pushed by the mark methods, for all item ids, to any
     * fetchVisitedItems stream that is listening.
     */
    private val visits: RxSubject<Visits> = RxSubjectWrapper.create()

    /**
     * Scan with a seed emits the seed list first, so a subscriber gets the stored state at once,
     * with ids never written reading as zeros and false. Snapshots for ids outside itemIds are
     * dropped by the filter, and if an id appears twice in itemIds, both copies are replaced.
     */
    override fun fetchVisitedItems(itemIds: List<String>): Observable<List<Visits>> {
        val initialVisits = itemIds.map { itemId ->
            Visits(
                readVisitedCount(itemId),
                itemId,
                readVisualizedCount(itemId),
                readFirstVisualization(itemId),
                readHidden(itemId)
            )
        }
        // Starts from the stored visits and replaces an item's entry whenever a new visit for it arrives.
        return observeVisits()
            .filter { visit -> itemIds.contains(visit.itemId) }
            .scan(initialVisits) { acc, newVisit ->
                acc.map { if (it.itemId == newVisit.itemId) newVisit else it }
            }
    }

    /**
     * Sets the hidden-by-user flag and publishes it as true, while the counters are re-read
     * unchanged.
     */
    override fun markVisited(itemId: String) {
        preferences.edit {
            putBoolean(hiddenKey(itemId), true)
        }
        visits.onNext(
            Visits(
                readVisitedCount(itemId),
                itemId,
                readVisualizedCount(itemId),
                readFirstVisualization(itemId),
                true
            )
        )
    }

    /**
     * Counts one more visualization: a stored 2 becomes 3, and a missing key counts as 0, so the
     * first call stores 1.
     */
    override fun markRead(itemId: String) {
        val clicks = preferences.getInt(visualizedKey(itemId), 0) + 1
        val firstClick = preferences.getLong(firstVisualizationKey(itemId), 0)
        val currentTimeMillis = System.currentTimeMillis()
        preferences.edit {
            putInt(visualizedKey(itemId), clicks)
            // 0 means no time has been recorded yet, so only the first call stores a time and
            // later calls keep the earliest one.
            if (firstClick == 0L) {
                putLong(firstVisualizationKey(itemId), currentTimeMillis)
            }
        }
        visits.onNext(
            Visits(
                readVisitedCount(itemId),
                itemId,
                clicks,
                if (firstClick != 0L) firstClick else currentTimeMillis,
                readHidden(itemId)
            )
        )
    }

    /**
     * Increments the visited counter rather than any hidden flag; for example, an absent key gives
     * 0 + 1 = 1.
     */
    override fun markHidden(itemId: String) {
        val previousClicks = preferences.getInt(visitedKey(itemId), 0) + 1
        preferences.edit {
            putInt(visitedKey(itemId), previousClicks)
        }
        visits.onNext(
            Visits(
                previousClicks,
                itemId,
                readVisualizedCount(itemId),
                readFirstVisualization(itemId),
                readHidden(itemId)
            )
        )
    }

    private fun observeVisits(): Observable<Visits> = visits.asObservable()

    private fun readFirstVisualization(itemId: String) =
        preferences.getLong(firstVisualizationKey(itemId), 0)

    private fun readHidden(itemId: String) =
        preferences.getBoolean(hiddenKey(itemId), false)


    private fun readVisualizedCount(itemId: String) =
        preferences.getInt(visualizedKey(itemId), 0)

    private fun readVisitedCount(itemId: String) =
        preferences.getInt(visitedKey(itemId), 0)

    /**
     * Each key is a prefix joined to the raw id, so every id owns four keys in the one preferences
     * file.
     */
    private fun firstVisualizationKey(itemId: String): String {
        return "$MENU_FIRST_INTERACTION$itemId"
    }

    private fun hiddenKey(itemId: String): String {
        return "$MENU_HIDDEN$itemId"
    }

    private fun visitedKey(itemId: String): String {
        return "$MENU_VISITED$itemId"
    }

    private fun visualizedKey(itemId: String) =
        "$MENU_VISUALIZED$itemId"

    private companion object {
        const val PREFS_NAME = "prefs_menu_visited"
        const val MENU_FIRST_INTERACTION = "menu_first_visualization_"
        const val MENU_HIDDEN = "menu_hidden_by_user_"
        const val MENU_VISITED = "menu_visited_"
        const val MENU_VISUALIZED = "menu_visualized_"
    }
}
