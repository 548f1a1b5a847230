package app.help2

import chatstate.ChatState
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import supportchat.SessionProvider
import supportchat.SupportChatSessionFetcher

/**
 * The help centre's URL for the request's source, with the unread help ticket count and the unread
 * messages of the support chat (none while no chat is active). Emits again whenever either count
 * changes.
 */
class HelpStateInteractor(
    private val getHelpInAppUrl: DestinationUrlBuilder,
    private val helpTicketCounterResource: TicketCounterResource,
    private val getLastSupportChatSession: SupportChatSessionFetcher,
    private val getSupportChatState: SessionProvider
) : HelpStateSource {

    override fun observe(source: RequestSource): Observable<SupportSectionInformation> =
        Observable.combineLatest(
            helpTicketCounterResource.observeCounter(),
            supportChatMessageCounter(),
            BiFunction { ticketCounter, chatMessages ->
                SupportSectionInformation(
                    getHelpInAppUrl.buildUrl(Destination.EmptyDestination, source = source),
                    ticketCounter.unreadCount,
                    chatMessages
                )
            }
        )

    private fun supportChatMessageCounter(): Observable<Int> = Observable.create { emitter ->
        val subscription = getSupportChatState().subscribe(
            { state -> emitter.onNext((state as? ChatState.Active)?.unreadMessageCounter ?: 0) },
            { error -> emitter.onError(error) },
            { emitter.onComplete() }
        )
        emitter.setCancellable { subscription.dispose() }
    }
}
