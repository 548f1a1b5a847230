package mainmenu

import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.help2.HelpStateSource
import app.help2.RequestSource
import app.help2.SupportSectionInformation
import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MainMenuItemNotificationImportance
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import io.reactivex.Observable
import java.net.URLEncoder
import menu.ChatEvent

class HelpMenuItemSource(
    private val helpInAppUrlUseCase: DestinationUrlBuilder,
    private val supportSectionUseCase: HelpStateSource
) : MenuItemSource {

    /**
     * The item linking to the empty destination is emitted first, so the menu can show Help before
     * support info arrives. Each later support update replaces it with that update's URL and
     * counters.
     */
    override fun load(): Observable<MainMenuItemResult> {
        return supportSectionUseCase.observe(RequestSource.AppRequestSource)
            .map { mapSupportSection(it) }
            .startWith(MainMenuItemResult(buildHelpItem()))
    }

    private fun buildHelpItem() = MainMenuItem(
        identifier = MainMenuItemIdentifier.Help,
        title = MenuTitle.EmptyTitle,
        description = MenuTitle.EmptyTitle,
        type = MenuItemType.Link(buildHelpUrl()),
        section = MainMenuSection.Main
    )

    /**
     * Same deep-link shape as buildHelpUrl, but wrapping the URL from the support info. The inner
     * URL is form-encoded so its own query parameters stay inside the outer url value.
     */
    private fun mapSupportSection(supportSectionInformation: SupportSectionInformation): MainMenuItemResult =
        MainMenuItemResult(
            buildHelpItem().copy(
                type = MenuItemType.Link(
                    "exampleapp:///open_url?entrypoint=help_menu&url=${
                        URLEncoder.encode(
                            supportSectionInformation.helpInAppUrl,
                            "utf-8"
                        )
                    }"
                ),
                notification = buildNotification(
                    supportSectionInformation.helpTicketUnreadCounter,
                    supportSectionInformation.supportChatMessageCounter
                )
            )
        )

    /**
     * Runs on every buildHelpItem call, including each support update, even though
     * mapSupportSection then replaces this link.
     */
    fun buildHelpUrl(): String =
        "exampleapp:///open_url?entrypoint=help_menu&url=${
            URLEncoder.encode(
                helpInAppUrlUseCase.buildUrl(Destination.EmptyDestination),
                "utf-8"
            )
        }"

    // The counter shows the sum of both, tagged as a ticket event when any ticket is unread
    fun buildNotification(helpTicketCounter: Int, chatMessageCounter: Int): MainMenuItemNotification? {
        // For example, 2 unread tickets and 3 chat messages give a count of 5 with the ticket
        // event. 0 and 3 give 3 with the chat event, and 0 and 0 give no notification.
        val totalCounter = helpTicketCounter + chatMessageCounter
        return when {
            helpTicketCounter > 0 -> Counter(totalCounter, ChatEvent.NewTicketMessageEvent, MainMenuItemNotificationImportance.WARNING)
            chatMessageCounter > 0 -> Counter(totalCounter, ChatEvent.NewChatMessageEvent, MainMenuItemNotificationImportance.WARNING)
            else -> null
        }
    }

    companion object
}
