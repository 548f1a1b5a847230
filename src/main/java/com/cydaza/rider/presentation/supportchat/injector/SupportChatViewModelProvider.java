package com.cydaza.rider.presentation.supportchat.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.chat.injector.SupportChatLauncher;
import scheduling.SchedulerProvider2;
import supportchat.SupportChatSessionFetcher;
import supportchat.SupportChatSessionWriter;

/**
 * Builds the support chat ViewModel through ViewModelModule from five upstream providers wired in
 * initialize.
 */
public final class SupportChatViewModelProvider implements gg0.c_2<ViewModel> {
  public final ViewModelModule module;

  public final gg0.f<SupportChatSessionWriter> sourceProvider;

  public final gg0.f<SupportChatSessionFetcher> repositoryProvider;

  public final gg0.f<AnalyticsTracker> navigatorProvider;

  public final gg0.f<SupportChatLauncher> routerProvider;

  public final gg0.f<SchedulerProvider2> storeProvider;

  public SupportChatViewModelProvider(ViewModelModule module,
      gg0.f<SupportChatSessionWriter> sourceProvider,
      gg0.f<SupportChatSessionFetcher> repositoryProvider,
      gg0.f<AnalyticsTracker> navigatorProvider, gg0.f<SupportChatLauncher> routerProvider,
      gg0.f<SchedulerProvider2> storeProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, sourceProvider.get(), repositoryProvider.get(), navigatorProvider.get(), routerProvider.get(), storeProvider.get());
  }

  public static SupportChatViewModelProvider create(ViewModelModule module,
      gg0.f<SupportChatSessionWriter> sourceProvider,
      gg0.f<SupportChatSessionFetcher> repositoryProvider,
      gg0.f<AnalyticsTracker> navigatorProvider, gg0.f<SupportChatLauncher> routerProvider,
      gg0.f<SchedulerProvider2> storeProvider) {
    return new SupportChatViewModelProvider(module, sourceProvider, repositoryProvider, navigatorProvider, routerProvider, storeProvider);
  }

  /**
   * Arguments go to provideSupportChatViewModel in this exact order.
   */
  public static ViewModel provideViewModel(ViewModelModule instance,
      SupportChatSessionWriter source, SupportChatSessionFetcher repository,
      AnalyticsTracker navigator, SupportChatLauncher router, SchedulerProvider2 store) {
    return gg0.e_2.e(instance.provideSupportChatViewModel(source, repository, navigator, router, store));
  }
}
