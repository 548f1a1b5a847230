/*
 * Exposes a ToolbarPresenter as BasePresenter2<?> through PresenterModule.provideToolbarPresenter;
 * it is one of five factories in this package that share that return type and module.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.presentation.toolbar.ToolbarPresenter;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

public final class ToolbarStateFactory implements Factory<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<ToolbarPresenter> firstDependencyProvider;

  public ToolbarStateFactory(PresenterModule module,
      Provider<ToolbarPresenter> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static ToolbarStateFactory create(PresenterModule module,
      Provider<ToolbarPresenter> firstDependencyProvider) {
    return new ToolbarStateFactory(module, firstDependencyProvider);
  }

  /**
   * Can be used without a factory instance when the caller already has a ToolbarPresenter, though
   * the module is still required.
   */
  public static BasePresenter2<?> provide(PresenterModule module,
      ToolbarPresenter toolbarPresenter) {
    // A null from the module throws NullPointerException rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideToolbarPresenter(toolbarPresenter));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, firstDependencyProvider.get());
  }
}
