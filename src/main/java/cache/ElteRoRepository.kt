package cache

import app.lanvizo.Brand
import app.lanvizo.GuideArticle
import app.lanvizo.GuideLocale

/**
 * The help centre's brand and articles: the brand's host mapping tells guide links apart, and an
 * article is fetched, or opened, by its id in a guide locale. Failures come back as a failed Result.
 */
interface ElteRoRepository {
    suspend fun getBrand(): Result<Brand>

    suspend fun openArticle(id: Long, guideLocale: GuideLocale, url: String): Result<Unit>

    suspend fun fetchArticle(id: Long, guideLocale: GuideLocale, url: String): Result<GuideArticle>
}
