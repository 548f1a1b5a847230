/*
 * Contract for recognising guide links, parsing them into GuideUrlData, and opening or fetching a
 * guide article by id and locale, each reporting failure through Result.
 */
package app.guide.link

import app.lanvizo.GuideArticle
import app.lanvizo.GuideLocale
import java.net.URISyntaxException

interface GuideLinkHandler {
    suspend fun isGuideLink(url: String): Boolean

    fun parseGuideUrl(url: String): Result<GuideUrlData>

    /**
     * Both article calls may also throw URISyntaxException for a malformed url rather than
     * wrapping it in Result.
     */
    @Throws(URISyntaxException::class)
    suspend fun openGuideArticle(
        url: String,
        articleId: Long,
        guideLocale: GuideLocale,
    ): Result<Unit>

    @Throws(URISyntaxException::class)
    suspend fun fetchGuideArticle(
        url: String,
        articleId: Long,
        guideLocale: GuideLocale,
    ): Result<GuideArticle>
}
