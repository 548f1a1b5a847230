package supportchat

import com.cydaza.rider.domain.support.chat.SupportChatSession
import io.reactivex.Observable

/**
 * Stores the support chat session in place of the previous one.
 */
class SupportChatSessionSaver(
    private val resource: SupportChatSessionResource
) : SupportChatSessionWriter {

    override fun save(session: SupportChatSession): Observable<SupportChatSession> = resource.save(session)
}
