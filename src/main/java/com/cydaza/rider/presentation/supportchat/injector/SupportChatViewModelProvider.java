/*
 * Builds the support chat ViewModel from five inputs: the session writer, the session fetcher, an
 * AnalyticsTracker, the SupportChatLauncher and a SchedulerProvider2. On get() it reads each
 * provider and passes the values to ViewModelModule.provideSupportChatViewModel, checking the
 * result with di.Preconditions2.checkProvidesReturn. The component puts this provider into the
 * view model map under SupportChatViewModel.class, so RiderViewModelFactory reaches it through
 * that map.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.chat.injector.SupportChatLauncher;
import scheduling.SchedulerProvider2;
import supportchat.SupportChatSessionFetcher;
import supportchat.SupportChatSessionWriter;

public final class SupportChatViewModelProvider implements di.c_2<ViewModel> {
  public final ViewModelModule module;

  public final dagger.internal.Provider<SupportChatSessionWriter> sourceProvider;

  public final dagger.internal.Provider<SupportChatSessionFetcher> repositoryProvider;

  public final dagger.internal.Provider<AnalyticsTracker> navigatorProvider;

  public final dagger.internal.Provider<SupportChatLauncher> routerProvider;

  public final dagger.internal.Provider<SchedulerProvider2> storeProvider;

  public SupportChatViewModelProvider(ViewModelModule module,
      dagger.internal.Provider<SupportChatSessionWriter> sourceProvider,
      dagger.internal.Provider<SupportChatSessionFetcher> repositoryProvider,
      dagger.internal.Provider<AnalyticsTracker> navigatorProvider, dagger.internal.Provider<SupportChatLauncher> routerProvider,
      dagger.internal.Provider<SchedulerProvider2> storeProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are read left to right, so routerProvider.get() runs after
    // navigatorProvider.get(). As wired by the component, the router provider reads the tracker
    // again, so one view model can fetch the tracker twice.
    return provideViewModel(module, sourceProvider.get(), repositoryProvider.get(), navigatorProvider.get(), routerProvider.get(), storeProvider.get());
  }

  public static SupportChatViewModelProvider create(ViewModelModule module,
      dagger.internal.Provider<SupportChatSessionWriter> sourceProvider,
      dagger.internal.Provider<SupportChatSessionFetcher> repositoryProvider,
      dagger.internal.Provider<AnalyticsTracker> navigatorProvider, dagger.internal.Provider<SupportChatLauncher> routerProvider,
      dagger.internal.Provider<SchedulerProvider2> storeProvider) {
    return new SupportChatViewModelProvider(module, sourceProvider, repositoryProvider, navigatorProvider, routerProvider, storeProvider);
  }

  public static ViewModel provideViewModel(ViewModelModule instance,
      SupportChatSessionWriter source, SupportChatSessionFetcher repository,
      AnalyticsTracker navigator, SupportChatLauncher router, SchedulerProvider2 store) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSupportChatViewModel(source, repository, navigator, router, store));
  }
}
