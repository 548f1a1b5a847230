package app.userhelp

import android.net.Uri
import app.applink2.AppLinkRouter
import app.chat.injector.SupportChatRouter
import app.deeplink4.UrlLoadingResult
import app.presentation.navigation.Navigator2
import viewstate.ViewStateSink
import com.cydaza.rider.presentation.supportchat.SupportChatActivity
import com.cydaza.rider.presentation.supportchat.SupportChatAction2
import com.cydaza.rider.presentation.supportchat.SupportChatMetadata

/** Default [UserHelpNavigator] implementation that routes actions through the framework abstractions. */
class UserHelpNavigatorImpl(
    private val appRouter: AppLinkRouter,
    private val viewStateSaver: ViewStateSink,
    private val navigator: Navigator2,
) : UserHelpNavigator {

    override fun openUrl(url: String) {
        // The help screen is finished before routing, so the URL opens in its place.
        finish()
        appRouter.routeInternally(Uri.parse(url), keepBackStack = false)
    }

    override fun dialPhone(phoneNumber: String) {
        navigator.openCallDialer(phoneNumber = phoneNumber)
    }

    /**
     * Support chat is the only destination handled here.
     */
    override fun openDestination(destination: UrlLoadingResult.OpenDestination.Destination) {
        when (destination) {
            is UrlLoadingResult.OpenDestination.Destination.SupportChatDestination -> {
                openSupportChat(destination.supportChatMetadata)
            }
        }
    }

    /**
     * Launches the support chat screen.
     *
     * Associates the provided metadata for the SupportChatRouter and navigates to the
     * SupportChatActivity.
     *
     * @param supportChatMetadata The metadata required to configure the support chat session.
     */
    fun openSupportChat(supportChatMetadata: SupportChatMetadata) {
        // The metadata is saved under SupportChatRouter's class before navigating, so the chat
        // screen can read it when it starts.
        viewStateSaver.saveViewState(
            SupportChatRouter::class,
            SupportChatAction2.LoadMetadata(supportChatMetadata),
        )
        navigator.navigateTo(SupportChatActivity::class.java)
    }

    override fun finish() {
        // The caller receives a cancel result.
        navigator.finishWithCancelResult()
    }
}
