/*
 * Keeps one banner per type in a priority queue whose head is the banner to show, and tells a
 * callback after each change. Every public operation goes through runAndNotify, which compares the
 * queue head before and after the change to pick the callback.
 */
package banner2

import app.banner.domain.Banner.BannerType
import java.util.PriorityQueue

class BannerManager : BannerController {
    val queue = PriorityQueue<Banner>(10, PriorityComparator())
    private var callback: BannerCallback? = null

    override fun removeByType(type: BannerType) = runAndNotify { removeTypeFromQueue(type) }

    override fun showBanner(banner: Banner) = runAndNotify { addToQueue(banner) }

    override fun clear2() = runAndNotify { clearQueue() }

    override fun replaceBanner(banner: Banner) = runAndNotify(true) { replaceInQueue(banner) }

    override fun setCallback(callback: BannerCallback?) {
        this.callback = callback
    }

    private fun clearQueue() = queue.clear()

    private fun removeTypeFromQueue(type: BannerType) {
        queue.removeByType(type)
    }

    /**
     * Dropping the old banner of the same type first keeps one entry per type, so showing again
     * swaps it rather than duplicating it.
     */
    private fun addToQueue(banner: Banner) {
        queue.removeByType(banner.type)
        queue.add(banner)
    }

    /**
     * Does nothing when no banner of that type is queued, unlike addToQueue.
     */
    private fun replaceInQueue(banner: Banner) {
        queue.firstOrNull { it.type == banner.type }?.also {
            queue.remove(it)
            queue.add(banner)
        }
    }

    private fun PriorityQueue<Banner>.removeByType(type: BannerType) {
        this.firstOrNull { it.type == type }?.also { this.remove(it) }
    }

    /**
     * A changed non-null head reports firstTime as !ignoreFirst, so a replacement reports false.
     * An unchanged non-null head reports false. A head that becomes null reports an empty queue. A
     * queue that is empty before and after sends nothing. Heads are compared with data-class
     * equality.
     */
    private fun runAndNotify(ignoreFirst: Boolean = false, op: () -> Unit) {
        val firstBefore = queue.peek()
        op()
        val firstAfter = queue.peek()

        when {
            firstBefore != firstAfter && firstAfter != null ->
                callback?.onBannerShown(
                    firstAfter,
                    !ignoreFirst,
                )

            firstBefore == firstAfter && firstAfter != null ->
                callback?.onBannerShown(
                    firstAfter,
                    false,
                )

            firstBefore != firstAfter && firstAfter == null -> callback?.onQueueEmpty()
        }
    }

    // Highest priority first
    private class PriorityComparator : Comparator<Banner> {
        override fun compare(first: Banner, second: Banner): Int {
            // The arguments are swapped so that the larger priority sorts first. For priorities 5
            // and 2 this gives compareValues(2, 5) < 0, so the priority-5 banner leads.
            return compareValues(second.priority, first.priority)
        }
    }

    companion object
}
