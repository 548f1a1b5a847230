package supportchat

import com.cydaza.rider.domain.support.chat.SupportChatSession
import io.reactivex.Observable

/**
 * Where the last support chat session is kept between app runs.
 */
interface SupportChatSessionResource {

    // The stored session, read at once; null when there is none.
    fun cachedSession(): SupportChatSession?

    // Emits the stored session, or fails when there is none.
    fun lastSession(): Observable<SupportChatSession>

    // Stores the session in place of the previous one and emits it.
    fun save(session: SupportChatSession): Observable<SupportChatSession>
}
