/*
 * Starts a support chat through the messaging SDK. launch checks for a token and logs out any
 * previous session, then login tags the conversation and shows messaging on the held activity. The
 * activity is held weakly, so it may be gone by the time login succeeds. Each outcome calls
 * onChatStarted once, with true only when messaging is shown.
 */
package support.chat3

import analytics2.AnalyticsService2
import androidx.appcompat.app.AppCompatActivity
import app.chat.injector.SupportChatLauncher
import com.cydaza.rider.presentation.supportchat.SupportChatEvent
import com.cydaza.rider.presentation.supportchat.SupportChatMetadata
import zendesk.android.Zendesk as c_2
import logging3.loggerOf
import java.lang.ref.WeakReference

class ZendeskSupportChat(private val analyticsService: AnalyticsService2, activity: AppCompatActivity) :
    SupportChatLauncher {

    private val activityRef = WeakReference(activity)
    val activity: AppCompatActivity?
        get() = activityRef.get()

    override fun launch(chatMetadata: SupportChatMetadata, onChatStarted: (Boolean) -> Unit) {
        // Any previous session is logged out before logging in with the new token
        chatMetadata.messagingToken?.let {
            // Login runs after logout whether logout succeeded or failed, since both logout
            // callbacks call logoutDone.
            logout { login(chatMetadata, onChatStarted) }
        } ?: run {
            onChatStarted(false)
            loggerOf(this).c(TokenUnavailableException(), "Zendesk Messaging Setup Failed")
        }
    }

    fun login(chatMetadata: SupportChatMetadata, onChatStarted: (Boolean) -> Unit) {
        // The !! relies on launch having already checked that the token is non-null, so calling
        // login directly with a null token throws.
        c_2.instance.loginUser(
            chatMetadata.messagingToken!!,
            { _ ->
                c_2.instance.messaging.setConversationTags(chatMetadata.tags)
                activity?.let { activity ->
                    analyticsService.track(SupportChatEvent.SupportChatStart)
                    c_2.instance.messaging.showMessaging(activity)
                    onChatStarted(true)
                } ?: run {
                    loggerOf(this).c(ContextUnavailableException(), "Zendesk Messaging Start Failed")
                    onChatStarted(false)
                }
            },
            { throwable ->
                loggerOf(this).c(throwable, "Zendesk Messaging Login Failed")
                onChatStarted(false)
            }
        )
    }

    fun logout(logoutDone: () -> Unit) {
        c_2.instance.logoutUser(
            { logoutDone() },
            { throwable ->
                loggerOf(this).c(throwable, "Zendesk Messaging Logout Failed")
                logoutDone()
            }
        )
    }
}
