/*
 * Creates a SessionSource from a Context and a SchedulerProvider2: get() reads both providers on
 * every call and passes them to provideLocalStore. That method calls
 * DevicePositionModule.provideDevicePositionService and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import android.content.Context;
import app.session2.SessionSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class LocalStoreFactory implements c_2<SessionSource> {
  public final DevicePositionModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the SchedulerProvider2 that provideDevicePositionService receives as its second
   * argument.
   */
  public final Provider<SchedulerProvider2> settingsProvider;

  public LocalStoreFactory(DevicePositionModule module,
      Provider<Context> contextProvider,
      Provider<SchedulerProvider2> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SessionSource get() {
    return provideLocalStore(module, contextProvider.get(), settingsProvider.get());
  }

  public static LocalStoreFactory create(DevicePositionModule module,
      Provider<Context> contextProvider,
      Provider<SchedulerProvider2> settingsProvider) {
    return new LocalStoreFactory(module, contextProvider, settingsProvider);
  }

  public static SessionSource provideLocalStore(DevicePositionModule instance, Context context,
      SchedulerProvider2 settings) {
    // The SessionSource built here is the type ApiClientFactory consumes to create a
    // DevicePositionSource.
    return Preconditions2.checkProvidesReturn(instance.provideDevicePositionService(context, settings));
  }
}
