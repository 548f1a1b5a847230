/*
 * Binds ChatPresenter to a new ChatPresenter2 built from seven injected dependencies. Dagger
 * resolves each parameter from its graph and calls this provider when a ChatPresenter is
 * requested. The method has no scope annotation, so each request gets a fresh presenter.
 */
package app.chat.support

import app.analytics.voicecall.ContactDriverListener
import app.chat.ChatPresenter
import app.chat.ChatPresenter2
import app.chat.EvdaVelListenerRegistrar
import app.chatroom.ChatController
import app.chatroom.ChatRoomHermesUseCase
import analytics2.AnalyticsTracker
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2
import support.chat.SupportEventHandler

@Module
class SupportModule {
    /**
     * Arguments are passed by position, so their order must match ChatPresenter2's constructor.
     */
    @Provides
    fun provideSupportHandler(
        trackSupportEventUseCase: SupportEventHandler,
        subscribeOnChatRoomUseCase: ChatRoomHermesUseCase,
        contactDriverUseCase: ChatController,
        contactableDriverNavigator: ContactDriverListener,
        setEvdaVelClientListenerUseCase: EvdaVelListenerRegistrar,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ChatPresenter = ChatPresenter2(
        trackSupportEventUseCase,
        subscribeOnChatRoomUseCase,
        contactDriverUseCase,
        contactableDriverNavigator,
        setEvdaVelClientListenerUseCase,
        analyticsService,
        threadScheduler
    )
}
