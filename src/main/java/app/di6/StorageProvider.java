/*
 * Produces the JourneyStorage that CacheProvider and SettingsProvider take as their single input.
 * It passes an Android Context to StorageModule.provideStorage and checks the result with
 * Preconditions2.checkProvidesReturn.
 */
package app.di6;

import android.content.Context;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.JourneyStorage;

public final class StorageProvider implements c_2<JourneyStorage> {
  public final StorageModule module;

  public final Provider<Context> provider;

  public StorageProvider(StorageModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StorageProvider create(StorageModule module,
      Provider<Context> provider) {
    return new StorageProvider(module, provider);
  }

  public static JourneyStorage provideStorage(StorageModule instance, Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideStorage(context));
  }

  @Override
  public JourneyStorage get() {
    // The Context comes from the provider at call time, once per get.
    return provideStorage(module, provider.get());
  }
}
