/*
 * Keeps the rotating queue of carousel elements for the hire screen. A deque of ids gives the
 * display order, and a map from id to element holds the elements themselves. A mutex guards every
 * change: updateItems merges server lists in, and nextItem rotates or drops the front. currentItem
 * reads the front without locking.
 */
package app.hire.carousel

import app.carousel.CarouselElement
import app.strings.StringProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CarouselItemCache private constructor(val initialItem: CarouselElement) {
    private val itemIds = ArrayDeque<String>(10).apply { addLast(initialItem.id) }
    private val itemsById = HashMap<String, CarouselElement>().apply { set(initialItem.id, initialItem) }
    private val mutex = Mutex()
    private var lastUpdateMillis = 0L
    /**
     * Holds ids that the server dropped while they were on screen. nextItem removes them once they
     * leave the front, and updateItems unpins any id that comes back.
     */
    private val pinnedIds: MutableSet<String> = mutableSetOf()

    fun currentItem(): CarouselElement {
        return itemsById.getValue(itemIds.first())
    }

    suspend fun updateItems(newItems: List<CarouselElement>) {
        mutex.withLock {
            val currentItemId = itemIds.first()
            val idsToRemove = mutableListOf<String>()
            itemIds.forEach { id ->
                val itemWithId = newItems.firstOrNull { it.id == id }
                if (itemWithId != null) {
                    // keep
                    pinnedIds.remove(id)
                } else if (id == currentItemId) {
                    // The item on screen stays until it is shown again, then it is dropped
                    pinnedIds.add(id)
                } else {
                    idsToRemove.add(id)
                }
            }
            // Removal runs after the scan, so the deque is not changed while forEach is walking
            // it.
            idsToRemove.forEach { id ->
                itemsById.remove(id)
                itemIds.remove(id)
            }

            // New ids go to the back in list order. A known id keeps its place, and its element is
            // replaced only when it differs by equals.
            newItems.forEach { item ->
                if (!itemsById.containsKey(item.id)) {
                    itemIds.addLast(item.id)
                    itemsById[item.id] = item
                } else if (itemsById[item.id] != item) {
                    itemsById[item.id] = item
                }
            }
        }
    }

    suspend fun nextItem(): CarouselElement {
        // A call made within 1000 ms of the last rotation, or while the lock is held, first waits
        // 1500 ms. lastUpdateMillis starts at 0, so the first call is not delayed by time.
        if (mutex.isLocked || System.currentTimeMillis() - lastUpdateMillis < 1000) delay(1500L)
        mutex.withLock {
            lastUpdateMillis = System.currentTimeMillis()

            // Example: with ids [a, b, c] and a repeatable and unpinned, the deque becomes [b, c,
            // a]. Otherwise a leaves both collections and b is returned. A lone stored item is
            // always put back.
            val firstItemId = itemIds.removeFirst()
            val firstItem = itemsById.getValue(firstItemId)
            val doRemove = firstItem.repeatable.not() || firstItemId in pinnedIds
            if (doRemove && itemsById.size > 1) {
                itemsById.remove(firstItemId)
            } else {
                itemIds.addLast(firstItemId)
            }
            return currentItem()
        }
    }

    suspend fun maxPriority(): Int {
        mutex.withLock {
            return itemsById.maxOf { it.value.step }
        }
    }

    suspend fun itemCount(): Int = mutex.withLock { itemIds.size }

    /**
     * Overwrites any element with the same id and appends its id. It returns the item that was
     * passed in.
     */
    suspend fun addItem(item: CarouselElement) = item.apply {
        mutex.withLock {
            itemsById[item.id] = item
            itemIds.addLast(item.id)
        }
    }

    companion object {
        /**
         * Seeds the cache with the preparing-journey element when alvaLinJourney is true, and with
         * the delivery element otherwise.
         */
        fun create(alvaLinJourney: Boolean, resourcesProvider: StringProvider): CarouselItemCache {

            val firstStep =
                if (alvaLinJourney) {
                    CarouselItemFactory.preparingJourneyItem(resourcesProvider)
                } else {
                    CarouselItemFactory.deliveryItem(resourcesProvider)
                }

            return CarouselItemCache(firstStep)
        }
    }
}
