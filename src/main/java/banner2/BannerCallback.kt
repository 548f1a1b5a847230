/*
 * Callback through which the banner queue reports a new head or going empty.
 */
package banner2

interface BannerCallback {
    fun onQueueEmpty()
    fun onBannerShown(content: Banner, firstTime: Boolean)
}
