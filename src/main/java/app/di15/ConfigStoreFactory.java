/*
 * Supplies a BannerSeenStore from MenuModule.provideLocalStorage, whose only input besides the
 * module is an Android Context. get() resolves the context provider and calls the static
 * provideConfigStore, which callers already holding a Context can use directly. The module's
 * result goes through di.Preconditions2.checkProvidesReturn on the way out.
 */
package app.di15;

import android.content.Context;

import documents.BannerSeenStore;

public final class ConfigStoreFactory implements di.c_2<BannerSeenStore> {
    public final MenuModule module;
    public final dagger.internal.Provider<Context> contextProvider;

    public ConfigStoreFactory(MenuModule menuModule, dagger.internal.Provider<Context> contextProvider) {
        this.module = menuModule;
        this.contextProvider = contextProvider;
    }

    public static ConfigStoreFactory create(MenuModule menuModule, dagger.internal.Provider<Context> contextProvider) {
        return new ConfigStoreFactory(menuModule, contextProvider);
    }

    public static BannerSeenStore provideConfigStore(MenuModule menuModule, Context contextProvider) {
        return di.Preconditions2.checkProvidesReturn(menuModule.provideLocalStorage(contextProvider));
    }

    @Override
    public BannerSeenStore get() {
        return provideConfigStore(module, contextProvider.get());
    }
}
