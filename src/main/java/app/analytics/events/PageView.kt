/*
 * Plain data holder for a viewed page's URL and title.
 */
package app.analytics.events

data class PageView(
    val url: String,
    val pageTitle: String,
)
