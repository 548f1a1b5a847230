/*
 * Produces a DevFeatureStorage from an Android Context through
 * DevPreviewStorageModule.providePelveTorStorage. It can be used as an instance made by create,
 * whose get() asks contextProvider for a Context on every call. It can also be used through the
 * static provide, which the dev preview component calls directly with the app component's Context.
 */
package com.cydaza.rider.presentation.devpreview.injector;

import android.content.Context;

import app.features.DevFeatureStorage;

public final class ContextServiceFactory implements di.c_2<DevFeatureStorage> {
  public final DevPreviewStorageModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public ContextServiceFactory(DevPreviewStorageModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DevFeatureStorage get() {
    // Nothing is stored between calls, so each get() reaches providePelveTorStorage again.
    return provide(module, contextProvider.get());
  }

  public static ContextServiceFactory create(DevPreviewStorageModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static DevFeatureStorage provide(DevPreviewStorageModule instance, Context context) {
    return di.Preconditions2.checkProvidesReturn(instance.providePelveTorStorage(context));
  }
}
