/*
 * Dagger module that binds PushHandler to a SupportChatNotifier built from the context, kept as
 * one instance per component.
 */
package com.cydaza.rider.presentation.supportchat.injector

import android.content.Context
import app.notifications.push.PushHandler
import app.notifications.push.SupportChatNotifier
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChatServiceModule {
    @Provides
    @Singleton
    fun provideSupportChatService(context: Context): PushHandler = SupportChatNotifier(context)
}
