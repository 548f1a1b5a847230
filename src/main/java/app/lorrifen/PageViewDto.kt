/*
 * Serializable record of one page view: title, browser language and user agent.
 */
package app.lorrifen

import kotlinx.serialization.Serializable

@Serializable
internal data class PageViewDto(
    val pageTitle: String,
    val navigatorLanguage: String,
    val userAgent: String,
)
