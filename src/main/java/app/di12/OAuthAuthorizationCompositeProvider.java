/*
 * Joins an InMemoryCache and a DatabaseCache of OAuthAuthorizationForUser into one ReactiveCache
 * through AppAuthorizationRepositoryModule.provideAuthorizationCompositeDataSource. get() resolves
 * the in-memory provider before the database one and passes them in that order to the static
 * provide. This order is the reverse of GeolocationCompositeRepositoryProvider, where the database
 * cache comes first, so one cannot be wired by copying the other.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser;
import com.cydaza.rider.injector.application.AppAuthorizationRepositoryModule;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class OAuthAuthorizationCompositeProvider implements Factory<ReactiveCache<String, OAuthAuthorizationForUser>> {
    public final AppAuthorizationRepositoryModule repositoryModule;
    /**
     * Supplies the InMemoryCache, the type OAuthAuthorizationCacheProvider builds.
     */
    public final Provider2<InMemoryCache<String, OAuthAuthorizationForUser>> cacheProvider;
    /**
     * Supplies the DatabaseCache, passed second to the module.
     */
    public final Provider2<DatabaseCache<String, OAuthAuthorizationForUser>> remoteProvider;

    public OAuthAuthorizationCompositeProvider(AppAuthorizationRepositoryModule repositoryModule, Provider2<InMemoryCache<String, OAuthAuthorizationForUser>> provider2, Provider2<DatabaseCache<String, OAuthAuthorizationForUser>> provider22) {
        this.repositoryModule = repositoryModule;
        this.cacheProvider = provider2;
        this.remoteProvider = provider22;
    }

    public static OAuthAuthorizationCompositeProvider create(AppAuthorizationRepositoryModule repositoryModule, Provider2<InMemoryCache<String, OAuthAuthorizationForUser>> provider2, Provider2<DatabaseCache<String, OAuthAuthorizationForUser>> provider22) {
        return new OAuthAuthorizationCompositeProvider(repositoryModule, provider2, provider22);
    }

    public static ReactiveCache<String, OAuthAuthorizationForUser> provide(AppAuthorizationRepositoryModule repositoryModule, InMemoryCache<String, OAuthAuthorizationForUser> inMemoryCache, DatabaseCache<String, OAuthAuthorizationForUser> databaseCache) {
        // The module result is passed through Preconditions2.checkNotNull before it is returned.
        return Preconditions2.checkNotNull(repositoryModule.provideAuthorizationCompositeDataSource(inMemoryCache, databaseCache));
    }

    @Override
    public ReactiveCache<String, OAuthAuthorizationForUser> get() {
        return provide(this.repositoryModule, this.cacheProvider.get(), this.remoteProvider.get());
    }
}
