/*
 * Builds a SharedPreferencesCache from an Android Context by delegating to
 * ShareLocationModule.provideShareLocationStorage, either statically or through get().
 */
package com.cydaza.rider.presentation.states.injector;

import android.content.Context;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import rider.prefs.SharedPreferencesCache;

public final class ContextServiceFactory implements Factory<SharedPreferencesCache> {
  public final ShareLocationModule module;

  /**
   * The Context comes from this provider at each get(), so a provider that returns different
   * Contexts yields caches built on different Contexts.
   */
  public final Provider<Context> firstDependencyProvider;

  public ContextServiceFactory(ShareLocationModule module,
      Provider<Context> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static ContextServiceFactory create(ShareLocationModule module,
      Provider<Context> firstDependencyProvider) {
    return new ContextServiceFactory(module, firstDependencyProvider);
  }

  public static SharedPreferencesCache provide(ShareLocationModule module, Context context) {
    // A null storage object from the module is rejected with NullPointerException rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideShareLocationStorage(context));
  }

  @Override
  public SharedPreferencesCache get() {
    return provide(module, firstDependencyProvider.get());
  }
}
