/*
 * Makes a StringListProvider from an Android Context through
 * ApplicationModule2.provideKeyValueStore. get() resolves the Context provider on each call and
 * forwards the value to the static provide, which callers with a Context can use directly.
 */
package app.di12;

import android.content.Context;
import app.tracking.StringListProvider;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class StorageProvider2 implements Factory<StringListProvider> {
    public final ApplicationModule2 servicesModule;
    public final Provider2<Context> contextProvider;

    public StorageProvider2(ApplicationModule2 servicesModule, Provider2<Context> contextProvider) {
        this.servicesModule = servicesModule;
        this.contextProvider = contextProvider;
    }

    public static StorageProvider2 create(ApplicationModule2 servicesModule, Provider2<Context> contextProvider) {
        return new StorageProvider2(servicesModule, contextProvider);
    }

    public static StringListProvider provide(ApplicationModule2 servicesModule, Context context) {
        // The module result passes through Preconditions2.checkNotNull before it is returned.
        return Preconditions2.checkNotNull(servicesModule.provideKeyValueStore(context));
    }

    @Override
    public StringListProvider get() {
        return provide(this.servicesModule, this.contextProvider.get());
    }
}
