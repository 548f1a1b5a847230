package supportchat

import com.cydaza.rider.domain.support.chat.SupportChatSession
import io.reactivex.Observable

/**
 * Saves a support chat session as the last one.
 */
interface SupportChatSessionWriter {
    fun save(session: SupportChatSession): Observable<SupportChatSession>
}
