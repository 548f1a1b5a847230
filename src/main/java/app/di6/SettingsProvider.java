/*
 * Builds a JourneyChecker from the same JourneyStorage input that CacheProvider uses, but through
 * StorageModule.provideStorageWriter instead of provideStorageReader. The result is the
 * JourneyChecker that RepositoryProvider reads from its sessionProvider field.
 */
package app.di6;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.JourneyChecker;
import journey.JourneyStorage;

public final class SettingsProvider implements c_2<JourneyChecker> {
  public final StorageModule module;

  public final Provider<JourneyStorage> provider;

  public SettingsProvider(StorageModule module, Provider<JourneyStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SettingsProvider create(StorageModule module,
      Provider<JourneyStorage> provider) {
    return new SettingsProvider(module, provider);
  }

  public static JourneyChecker provideSettings(StorageModule instance,
      JourneyStorage storage) {
    return Preconditions2.checkProvidesReturn(instance.provideStorageWriter(storage));
  }

  @Override
  public JourneyChecker get() {
    // No instance is kept here, so each get resolves the storage and calls the module again.
    return provideSettings(module, provider.get());
  }
}
