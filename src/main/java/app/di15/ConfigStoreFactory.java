package app.di15;

import android.content.Context;

import documents.BannerSeenStore;

/**
 * Produces the BannerSeenStore from MenuModule.provideLocalStorage. Its only input is an Android
 * Context.
 */
public final class ConfigStoreFactory implements gg0.c_2<BannerSeenStore> {
    public final MenuModule module;
    public final gg0.f<Context> contextProvider;

    public ConfigStoreFactory(MenuModule menuModule, gg0.f<Context> contextProvider) {
        this.module = menuModule;
        this.contextProvider = contextProvider;
    }

    public static ConfigStoreFactory create(MenuModule menuModule, gg0.f<Context> contextProvider) {
        return new ConfigStoreFactory(menuModule, contextProvider);
    }

    public static BannerSeenStore provideConfigStore(MenuModule menuModule, Context contextProvider) {
        return gg0.e_2.e(menuModule.provideLocalStorage(contextProvider));
    }

    /**
     * Reads the Context on each call and asks the module again, so no store is held here.
     */
    @Override
    public BannerSeenStore get() {
        return provideConfigStore(module, contextProvider.get());
    }
}
