package supportchat

import chatstate.ChatState
import io.reactivex.rxjava3.core.Observable

/**
 * The state of the support chat of the last session: active with its unread count, or inactive.
 */
interface SessionProvider {
    operator fun invoke(): Observable<ChatState>
}
