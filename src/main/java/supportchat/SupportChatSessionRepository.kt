/*
 * Serves the support chat session from a reactive cache: both reads look it up under the fixed
 * SUPPORT_CHAT_SESSION key, one at once and one as an Observable, and save hands the whole session
 * to the cache.
 */
package supportchat

import app.cache.ReactiveCache
import com.cydaza.rider.domain.support.chat.SupportChatSession
import com.cydaza.rider.domain.support.chat.SupportChatSession.Companion.SUPPORT_CHAT_SESSION
import io.reactivex.Observable

/**
 * The support chat session kept in the reactive cache under its single key.
 */
class SupportChatSessionRepository(
    private val cache: ReactiveCache<String, SupportChatSession>
) : SupportChatSessionResource {

    override fun cachedSession(): SupportChatSession? = cache.getByKey(SUPPORT_CHAT_SESSION)

    override fun lastSession(): Observable<SupportChatSession> = cache.getByKeyRx(SUPPORT_CHAT_SESSION)

    override fun save(session: SupportChatSession): Observable<SupportChatSession> = cache.putRx(session)
}
