/*
 * Banner details for analytics; title, action type and content id default to null.
 */
package app.analytics.journey

data class BannerAnalyticInfo(
    val title: String? = null,
    val style: String?,
    val type: String,
    val source: BannerEvent.BannerSource,
    val actionType: BannerEvent.ActionType? = null,
    val contentId: String? = null,
)
