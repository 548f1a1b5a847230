/*
 * Wraps HostsPresenterModule.provideHostsPresenter as a lazy provider. In the component map this
 * presenter is registered under HostsPanelFragment. In the hosts component its four inputs come
 * from the network factories and HostsPresenterFactory, and create only stores them. They are
 * resolved when get() runs.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector;

import admin.panel.GetHostsAction;
import admin.panel.HostListSource;
import admin.panel.HostSearcher;

import app.presentation.base.BasePresenter2;

import hostsnavigation.HostsNavigator;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the presenter registered for HostsListFragment. Every get() asks all four providers
 * again. The action, searcher, source and HostsNavigator are rebuilt on each call, except where
 * those providers share instances themselves.
 */
public final class HostsUseCaseFactory implements Factory<BasePresenter2<?>> {
  public final HostsPresenterModule module;

  public final Provider<GetHostsAction> hostsUseCaseProvider;

  public final Provider<HostSearcher> hostsRouterProvider;

  public final Provider<HostListSource> hostsMapperProvider;

  public final Provider<HostsNavigator> hostsPresenterProvider;

  public HostsUseCaseFactory(HostsPresenterModule module,
      Provider<GetHostsAction> hostsUseCaseProvider,
      Provider<HostSearcher> hostsRouterProvider,
      Provider<HostListSource> hostsMapperProvider,
      Provider<HostsNavigator> hostsPresenterProvider) {
    this.module = module;
    this.hostsUseCaseProvider = hostsUseCaseProvider;
    this.hostsRouterProvider = hostsRouterProvider;
    this.hostsMapperProvider = hostsMapperProvider;
    this.hostsPresenterProvider = hostsPresenterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // Resolution order is action, searcher, source, navigator. If an earlier provider throws, the
    // later ones are never asked, and no presenter is built.
    return provideUseCase(module, hostsUseCaseProvider.get(), hostsRouterProvider.get(), hostsMapperProvider.get(), hostsPresenterProvider.get());
  }

  public static HostsUseCaseFactory create(HostsPresenterModule module,
      Provider<GetHostsAction> hostsUseCaseProvider,
      Provider<HostSearcher> hostsRouterProvider,
      Provider<HostListSource> hostsMapperProvider,
      Provider<HostsNavigator> hostsPresenterProvider) {
    return new HostsUseCaseFactory(module, hostsUseCaseProvider, hostsRouterProvider, hostsMapperProvider, hostsPresenterProvider);
  }

  /**
   * Static so the module call can be made from already resolved values without a factory instance.
   */
  public static BasePresenter2<?> provideUseCase(HostsPresenterModule instance,
      GetHostsAction hostsUseCase, HostSearcher hostsRouter, HostListSource hostMapper,
      HostsNavigator presenterFactory) {
    // A null result from the module becomes a NullPointerException here, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHostsPresenter(hostsUseCase, hostsRouter, hostMapper, presenterFactory));
  }
}
