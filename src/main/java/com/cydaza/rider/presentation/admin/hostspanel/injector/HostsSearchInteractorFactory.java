/*
 * Wraps HostsPresenterModule.provideSaveHostPresenter as a lazy provider of the presenter that the
 * component maps to AdminHostDetailFragment. create stores the module and the three providers
 * without calling them. get() resolves the editor, then the navigator, then the reader, and hands
 * them to the static provideInteractor.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector;

import admin.panel.HostEditor;

import app.presentation.base.BasePresenter2;

import hostsnavigation.HostsNavigator;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import viewstate.ViewStateReader;

/**
 * Builds the presenter registered for AdminHostDetailFragment. Each get() resolves the editor, a
 * HostsNavigator and the reader anew, so two calls never share a presenter through this class.
 */
public final class HostsSearchInteractorFactory implements Factory<BasePresenter2<?>> {
  public final HostsPresenterModule module;

  public final Provider<HostEditor> interactorFactoryProvider;

  public final Provider<HostsNavigator> hostsPresenterProvider;

  public final Provider<ViewStateReader> routerProvider;

  public HostsSearchInteractorFactory(HostsPresenterModule module,
      Provider<HostEditor> interactorFactoryProvider,
      Provider<HostsNavigator> hostsPresenterProvider,
      Provider<ViewStateReader> routerProvider) {
    this.module = module;
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.hostsPresenterProvider = hostsPresenterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // In the hosts component, hostsPresenterProvider is a HostsPresenterFactory, so the navigator
    // given here comes from another provideNavigator call on the module, separate from the one
    // behind the list presenter or the activity's view. An exception from an earlier provider
    // leaves the later ones unasked.
    return provideInteractor(module, interactorFactoryProvider.get(), hostsPresenterProvider.get(), routerProvider.get());
  }

  public static HostsSearchInteractorFactory create(HostsPresenterModule module,
      Provider<HostEditor> interactorFactoryProvider,
      Provider<HostsNavigator> hostsPresenterProvider,
      Provider<ViewStateReader> routerProvider) {
    return new HostsSearchInteractorFactory(module, interactorFactoryProvider, hostsPresenterProvider, routerProvider);
  }

  /**
   * Static so the module call can be made from resolved values without a factory instance.
   */
  public static BasePresenter2<?> provideInteractor(HostsPresenterModule instance,
      HostEditor interactorFactory, HostsNavigator presenterFactory, ViewStateReader router) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveHostPresenter(interactorFactory, presenterFactory, router));
  }
}
