/*
 * Handles guide links for ElteRo URLs. It checks a link against the current brand's host mapping
 * and parses it into a GuideUrl. It opens or fetches articles through ElteRoRepository after
 * normalizing the URL. Recognizing a link depends on a brand being loaded; article calls pass the
 * id and locale through unchanged.
 */
package app.eltero

import app.guide.link.GuideLinkHandler
import app.lanvizo.GuideArticle
import app.lanvizo.ElteRoUrlParser
import app.lanvizo.GuideLocale
import app.lanvizo.GuideUrl
import app.url.normalize
import cache.ElteRoRepository
import java.net.URISyntaxException
import javax.inject.Inject

class ElteRoArticleRepository @Inject constructor(
    private val elteRoRepository: ElteRoRepository,
) : GuideLinkHandler {

    /**
     * If the brand cannot be loaded, getOrNull yields null and the URL counts as not a guide link.
     */
    override suspend fun isGuideLink(url: String): Boolean = elteRoRepository.getBrand()
        .getOrNull()
        ?.let { brand -> ElteRoUrlParser.matches(url = url, hostMapping = brand.hostMapping) }
        ?: false

    /**
     * Any Exception from parsing becomes a failed Result instead of being thrown.
     */
    override fun parseGuideUrl(url: String): Result<GuideUrl> = try {
        Result.success(ElteRoUrlParser.parse(url))
    } catch (e: Exception) {
        Result.failure(e)
    }

    @Throws(URISyntaxException::class)
    override suspend fun openGuideArticle(url: String, articleId: Long, guideLocale: GuideLocale): Result<Unit> =
        elteRoRepository.openArticle(
            id = articleId,
            guideLocale = guideLocale,
            url = url.normalize(),
        )

    @Throws(URISyntaxException::class)
    override suspend fun fetchGuideArticle(url: String, articleId: Long, guideLocale: GuideLocale): Result<GuideArticle> =
        elteRoRepository.fetchArticle(
            id = articleId,
            guideLocale = guideLocale,
            url = url.normalize(),
        )
}
