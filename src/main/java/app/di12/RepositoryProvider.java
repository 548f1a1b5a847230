/*
 * Produces the ActiveNotificationsResource by giving a ConfigStore to
 * NotificationsModule.provideActiveNotificationsResource. The ConfigStore arrives through a
 * provider held since construction and read in get(). ConfigStoreProvider yields that store type,
 * and it in turn needs the map holder that MapConfigProvider yields.
 */
package app.di12;

import app.notification.ActiveNotificationsResource;
import app.notification.ConfigStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class RepositoryProvider implements c_2<ActiveNotificationsResource> {
    public final Provider<ConfigStore> configStoreProvider;
    public final NotificationsModule module;

    public RepositoryProvider(NotificationsModule module, Provider<ConfigStore> configStoreProvider) {
        this.module = module;
        this.configStoreProvider = configStoreProvider;
    }

    public static RepositoryProvider create(NotificationsModule module, Provider<ConfigStore> configStoreProvider) {
        return new RepositoryProvider(module, configStoreProvider);
    }

    public static ActiveNotificationsResource provideRepository(NotificationsModule instance, ConfigStore configStore) {
        return Preconditions2.checkProvidesReturn(instance.provideActiveNotificationsResource(configStore));
    }

    @Override
    public ActiveNotificationsResource get() {
        // A new ConfigStore lookup happens on every call.
        return provideRepository(this.module, this.configStoreProvider.get());
    }
}
