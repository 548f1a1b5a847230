/*
 * Supplies a PushHandler by handing a Context to ChatServiceModule.provideSupportChatService, with
 * the result checked by di.Preconditions2.checkProvidesReturn. Nothing is cached, so each get()
 * makes a new module call.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import android.content.Context;

import app.notifications.push.PushHandler;

public final class ContextServiceProvider implements di.c_2<PushHandler> {
  public final ChatServiceModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public ContextServiceProvider(ChatServiceModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushHandler get() {
    // The Context is read from contextProvider on every call, not once at construction.
    return provideService(module, contextProvider.get());
  }

  public static ContextServiceProvider create(ChatServiceModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ContextServiceProvider(module, contextProvider);
  }

  public static PushHandler provideService(ChatServiceModule instance, Context context) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSupportChatService(context));
  }
}
