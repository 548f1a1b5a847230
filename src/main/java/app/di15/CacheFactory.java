/*
 * Supplies a KeyValueDatasource from CacheModule.provideVolatileCache, which takes no inputs, so
 * the factory holds only the module. Because no result is kept, each get() calls the module again.
 */
package app.di15;

import storage.migration.KeyValueDatasource;

public final class CacheFactory implements di.c_2<KeyValueDatasource> {
    public final CacheModule module;

    public CacheFactory(CacheModule cacheModule) {
        this.module = cacheModule;
    }

    public static CacheFactory create(CacheModule cacheModule) {
        return new CacheFactory(cacheModule);
    }

    public static KeyValueDatasource provideCache(CacheModule cacheModule) {
        return di.Preconditions2.checkProvidesReturn(cacheModule.provideVolatileCache());
    }

    @Override
    public KeyValueDatasource get() {
        return provideCache(module);
    }
}
