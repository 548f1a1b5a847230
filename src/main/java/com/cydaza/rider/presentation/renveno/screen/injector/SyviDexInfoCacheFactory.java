/*
 * Supplies the SyviDex info cache: each get() reads a Clock2 from sessionProvider and passes it to
 * the module's provideSyviDexInfoCache. A null return fails with a NullPointerException. Every
 * get() calls the module again, so holding one cache depends on the caller wrapping this factory,
 * as the safety component does with DoubleCheck.provider.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.injection.Clock2;
import com.cydaza.rider.domain.safety.SyviDexInfoItem;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cache2.InMemoryCache;

public final class SyviDexInfoCacheFactory implements Factory<InMemoryCache<String, SyviDexInfoItem>> {
    public final SyviDexInfoModule module;

    public final Provider<Clock2> sessionProvider;

    public SyviDexInfoCacheFactory(SyviDexInfoModule module, Provider<Clock2> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public InMemoryCache<String, SyviDexInfoItem> get() {
        return provideSyviDexInfoCache(this.module, this.sessionProvider.get());
    }

    public static SyviDexInfoCacheFactory create(SyviDexInfoModule module,
            Provider<Clock2> sessionProvider) {
        return new SyviDexInfoCacheFactory(module, sessionProvider);
    }

    public static InMemoryCache<String, SyviDexInfoItem> provideSyviDexInfoCache(
            SyviDexInfoModule instance, Clock2 session) {
        return Preconditions.checkNotNullFromProvides(instance.provideSyviDexInfoCache(session));
    }
}
