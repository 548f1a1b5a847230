/*
 * Screen contract for journey rating, built on MapView2. It covers loading, empty, content, tags,
 * success and price breakdown states, plus messages, banners, ads and dismissal.
 */
package app.journey.ratings

import androidx.annotation.StringRes
import advertisement2.AdvertisementState
import app.rating.pricebreakdown.PriceBreakdownData
import app.sliderbanner.BannerViewContent
import app.snackbar.SnackbarType
import app.taglist.TagModel
import ui.map.MapView2

interface RatingView : MapView2 {

    fun showPriceBreakdown(breakdownData: PriceBreakdownData)
    fun showEmptyState()
    fun showLoading()
    fun showTitle(title: String, subtitle: String)
    fun showTags(tagList: List<TagModel>)
    fun showSuccess()
    fun showContent(content: BannerViewContent)
    fun dismiss()
    fun showMessage3(text: String)
    fun showBanner(@StringRes message: Int, type: SnackbarType)
    fun showAdvertisement(advertisement: AdvertisementState?)
    /**
     * The photo URL may be null, and dismissal and blocking are reported back through the two
     * callbacks.
     */
    fun showBlockDriverDialog(driverPhotoUrl: String?, onDismiss: () -> Unit, onBlockDriver: () -> Unit)
    fun setLoading(loading: Boolean)
}
