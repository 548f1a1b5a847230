/*
 * Provides the view model factory, backed by a map of ViewModel providers keyed by class. It also
 * provides the support chat view model and the chat launcher that view model uses.
 */
package com.cydaza.rider.presentation.supportchat.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.chat.injector.SupportChatLauncher
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.supportchat.SupportChatActivity
import com.cydaza.rider.presentation.supportchat.SupportChatViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2
import support.chat3.ZendeskSupportChat
import supportchat.SupportChatSessionFetcher
import supportchat.SupportChatSessionWriter

@Module
class ViewModelModule {
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) = RiderViewModelFactory(creators)

    @Provides
    fun provideSupportChatViewModel(
        saveSupportChatSession: SupportChatSessionWriter,
        getLastSupportChatSessionUseCase: SupportChatSessionFetcher,
        analyticsService: AnalyticsTracker,
        supportChatManager: SupportChatLauncher,
        threadScheduler: SchedulerProvider2
    ): ViewModel = SupportChatViewModel(
        saveSupportChatSession,
        getLastSupportChatSessionUseCase,
        analyticsService,
        supportChatManager,
        threadScheduler
    )

    /**
     * Builds a Zendesk-based launcher tied to the current SupportChatActivity, sharing the
     * analytics tracker with the view model.
     */
    @Provides
    fun provideSupportChatManager(
        analyticsService: AnalyticsTracker,
        supportChatActivity: SupportChatActivity
    ): SupportChatLauncher =
        ZendeskSupportChat(
            analyticsService,
            supportChatActivity
        )
}
