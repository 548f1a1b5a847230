/*
 * Carries out support chat navigation requests. URLs go through the app link router, and phone
 * numbers go unchanged to the external link opener. A support chat destination is opened by saving
 * its metadata as a view state and then starting SupportChatActivity.
 */
package app.web

import android.net.Uri
import app.applink2.AppLinkRouter
import app.presentation.navigation.Navigator2
import app.chat.injector.SupportChatRouter as SupportChatScreen
import app.deeplink4.UrlLoadingResult.OpenDestination
import viewstate.ViewStateSink
import com.cydaza.rider.presentation.supportchat.SupportChatAction2
import com.cydaza.rider.presentation.supportchat.SupportChatActivity
import com.cydaza.rider.presentation.supportchat.SupportChatMetadata

internal class SupportChatNavigator(
    private val appRouter: AppLinkRouter,
    private val viewStateSaver: ViewStateSink,
    private val navigator: Navigator2
) : SupportChatNavigation {

    override fun openUrl(url: String) {
        appRouter.routeInternally(Uri.parse(url))
    }

    override fun dialPhone(phoneNumber: String) {
        navigator.openExternalLink(phoneNumber)
    }

    override fun openDestination(destination: OpenDestination.Destination) {
        // Only SupportChatDestination is handled; any other destination throws
        // NoWhenBranchMatchedException.
        when (destination) {
            is OpenDestination.Destination.SupportChatDestination -> openSupportChat(destination.supportChatMetadata)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun openSupportChat(supportChatMetadata: SupportChatMetadata) {
        // The load action is stored under the SupportChatScreen key before navigating, so it is
        // already in the sink when the new screen starts.
        viewStateSaver.saveViewState(SupportChatScreen::class, SupportChatAction2.LoadMetadata(supportChatMetadata))
        navigator.navigateTo(SupportChatActivity::class.java)
    }

    override fun finish() {
        // Closes with a cancel result, passing null for both arguments.
        navigator.finishWithCancelResult(null, null)
    }
}
