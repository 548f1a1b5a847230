package supportchat

import com.cydaza.rider.domain.support.chat.SupportChatSession
import io.reactivex.Observable

/**
 * Reads the last stored support chat session.
 */
class SupportChatSessionFetcherImpl(
    private val resource: SupportChatSessionResource
) : SupportChatSessionFetcher {

    override fun invoke(): Observable<SupportChatSession> = resource.lastSession()
}
