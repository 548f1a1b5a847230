/*
 * Builds the notification ConfigStore from a holder of an Integer-to-String map, using
 * NotificationsModule.provideNotificationDataSource. MapConfigProvider produces this holder type,
 * and RepositoryProvider takes a ConfigStore provider. Together these three classes form a holder,
 * store and active-notifications chain.
 */
package app.di12;

import app.notification.ConfigStore;
import authorization.Holder;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import java.util.Map;

public final class ConfigStoreProvider implements c_2<ConfigStore> {
    public final Provider<Holder<Map<Integer, String>>> holderProvider;
    public final NotificationsModule module;

    public ConfigStoreProvider(NotificationsModule module, Provider<Holder<Map<Integer, String>>> holderProvider) {
        this.module = module;
        this.holderProvider = holderProvider;
    }

    public static ConfigStoreProvider create(NotificationsModule module, Provider<Holder<Map<Integer, String>>> holderProvider) {
        return new ConfigStoreProvider(module, holderProvider);
    }

    public static ConfigStore provideConfigStore(NotificationsModule instance, Holder<Map<Integer, String>> holder) {
        return Preconditions2.checkProvidesReturn(instance.provideNotificationDataSource(holder));
    }

    @Override
    public ConfigStore get() {
        // The holder is read from its provider on every call, so a change of holder instance
        // upstream reaches the next store built.
        return provideConfigStore(this.module, this.holderProvider.get());
    }
}
