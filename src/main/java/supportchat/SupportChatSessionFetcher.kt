package supportchat

import com.cydaza.rider.domain.support.chat.SupportChatSession
import io.reactivex.Observable

/**
 * Gets the last support chat session, to reopen its chat.
 */
interface SupportChatSessionFetcher {
    operator fun invoke(): Observable<SupportChatSession>
}
