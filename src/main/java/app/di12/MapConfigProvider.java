/*
 * Creates a holder of an Integer-to-String map from a Context through
 * NotificationsModule.provideNotificationStrings. Its output type is the input that
 * ConfigStoreProvider passes to provideNotificationDataSource. That makes possible a chain from
 * holder to config store to active-notifications resource.
 */
package app.di12;

import android.content.Context;
import authorization.Holder;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import java.util.Map;

public final class MapConfigProvider implements c_2<Holder<Map<Integer, String>>> {
    public final Provider<Context> contextProvider;
    public final NotificationsModule module;

    public MapConfigProvider(NotificationsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MapConfigProvider create(NotificationsModule module, Provider<Context> contextProvider) {
        return new MapConfigProvider(module, contextProvider);
    }

    public static Holder<Map<Integer, String>> provideMapConfig(NotificationsModule instance, Context context) {
        return Preconditions2.checkProvidesReturn(instance.provideNotificationStrings(context));
    }

    @Override
    public Holder<Map<Integer, String>> get() {
        // The Context is resolved lazily, once per call.
        return provideMapConfig(this.module, this.contextProvider.get());
    }
}
