package com.cydaza.rider.presentation.supportchat.injector;

import android.content.Context;

import app.notifications.push.PushHandler;

/**
 * Supplies the PushHandler through ChatServiceModule. The Context is fetched from contextProvider
 * on every get().
 */
public final class ContextServiceProvider implements gg0.c_2<PushHandler> {
  public final ChatServiceModule module;

  public final gg0.f<Context> contextProvider;

  public ContextServiceProvider(ChatServiceModule module, gg0.f<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushHandler get() {
    return provideService(module, contextProvider.get());
  }

  public static ContextServiceProvider create(ChatServiceModule module,
      gg0.f<Context> contextProvider) {
    return new ContextServiceProvider(module, contextProvider);
  }

  public static PushHandler provideService(ChatServiceModule instance, Context context) {
    return gg0.e_2.e(instance.provideSupportChatService(context));
  }
}
