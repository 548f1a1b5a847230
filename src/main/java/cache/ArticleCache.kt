/*
 * Holds guide articles in memory by id; one coroutine mutex serializes each lookup and store.
 */
package cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.lanvizo.GuideArticle
import javax.inject.Inject

class ArticleCache @Inject constructor() {

    private val articles = mutableMapOf<Long, GuideArticle>()
    private val mutex = Mutex()

    suspend fun findArticle(id: Long): GuideArticle? = mutex.withLock {
        articles[id]
    }

    /**
     * Storing an article whose id is already present replaces the earlier entry.
     */
    suspend fun storeArticle(article: GuideArticle) = mutex.withLock {
        articles[article.id] = article
    }
}
