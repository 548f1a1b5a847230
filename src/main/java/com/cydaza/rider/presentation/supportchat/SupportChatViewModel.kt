/*
 * Drives the support chat. It either fetches the stored last session or saves a new one built from
 * the given metadata. Both paths end in openChat, which tracks a view event and hands the metadata
 * to the launcher. The launcher's close callback, and a failed session fetch, emit Close for the
 * activity to finish on. Each subscription runs on threadScheduler, and its disposable is ignored
 * rather than kept.
 */
package com.cydaza.rider.presentation.supportchat

import analytics2.AnalyticsTracker
import app.chat.injector.SupportChatLauncher
import app.chat.injector.toChatMetadata
import app.chat.injector.toSession
import app.chat.injector.SupportChatModule
import com.cydaza.rider.domain.support.chat.SupportChatSession
import disposal.ignore
import io.reactivex.rxkotlin.subscribeBy
import app.mvi.BaseViewModel2
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import supportchat.SupportChatSessionFetcher
import supportchat.SupportChatSessionWriter

class SupportChatViewModel(
    private val saveSupportChatSession: SupportChatSessionWriter,
    private val getLastSupportChatSessionUseCase: SupportChatSessionFetcher,
    private val analyticsService: AnalyticsTracker,
    private val supportChatManager: SupportChatLauncher,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<SupportChatModule, SupportChatAction>(SupportChatModule()) {

    /**
     * Each session the fetcher emits launches a chat. An error closes the screen. Completing
     * without any item leaves the screen open with nothing launched.
     */
    fun loadLastSession() {
        getLastSupportChatSessionUseCase()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = ::handleSessionError,
                onNext = ::handleSessionLoaded
            ).ignore()
    }

    /**
     * The chat opens with the given metadata whether the save succeeds or fails, so a storage
     * failure never blocks support.
     */
    fun startSupportChat(metadata: SupportChatMetadata) {
        saveSupportChatSession
            .save(metadata.toSession())
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { handleSaveError(metadata, it) },
                onNext = { handleSaveSuccess(metadata, it) }
            ).ignore()
    }

    private fun handleSessionError(t: Throwable) {
        emitEvent(SupportChatAction.Close)
    }

    private fun handleSessionLoaded(supportChatSession: SupportChatSession) {
        openChat(supportChatSession.toChatMetadata())
    }

    private fun handleSaveError(metadata: SupportChatMetadata, t: Throwable) {
        openChat(metadata)
    }

    private fun handleSaveSuccess(
        metadata: SupportChatMetadata,
        item: SupportChatSession
    ) {
        openChat(metadata)
    }

    /**
     * Any end of the chat, cancelled or not, emits Close.
     */
    private fun handleChatClosed(isCancelled: Boolean) {
        emitEvent(SupportChatAction.Close)
    }

    private fun openChat(metadata: SupportChatMetadata) {
        analyticsService.track(SupportChatEvent.SupportChatView)
        supportChatManager.launch(metadata, ::handleChatClosed)
    }
}
