/*
 * Produces a BenefitItemView from a PersistenceStorage and a CoroutineDispatcher; this is the type
 * MessagingConfigFactory consumes through benefitItemViewProvider. get() resolves both providers,
 * storage first, and passes them to newInstance(), which builds a new BenefitItemView on every
 * call. newInstance() can also be called directly with ready values.
 */
package app.injection6;

import persistence.PersistenceStorage;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SettingsFactory implements di.c_2<BenefitItemView> {
  public final Provider<PersistenceStorage> persistenceStorageProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SettingsFactory(Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BenefitItemView get() {
    return newInstance(persistenceStorageProvider.get(), dispatcherProvider.get());
  }

  public static SettingsFactory create(Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SettingsFactory(persistenceStorageProvider, dispatcherProvider);
  }

  public static BenefitItemView newInstance(PersistenceStorage persistenceStorage,
      CoroutineDispatcher dispatcher) {
    return new BenefitItemView(persistenceStorage, dispatcher);
  }
}
