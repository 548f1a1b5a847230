/*
 * Builds the String-keyed in-memory cache of OAuthAuthorizationForUser from a
 * VersionValidityPolicy and a Clock2 via AppAuthorizationRepositoryModule. get() pulls the policy
 * and then the clock from their providers and passes them, in that order, to the static provide.
 * The cache type produced here is the in-memory input that OAuthAuthorizationCompositeProvider
 * combines with a database cache.
 */
package app.di12;

import app.cache.VersionValidityPolicy;
import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser;
import com.cydaza.rider.injector.application.AppAuthorizationRepositoryModule;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class OAuthAuthorizationCacheProvider implements Factory<InMemoryCache<String, OAuthAuthorizationForUser>> {
    public final AppAuthorizationRepositoryModule repositoryModule;
    /**
     * Yields the VersionValidityPolicy, the first value argument of the module call.
     */
    public final Provider2<VersionValidityPolicy> cacheProvider;
    /**
     * Yields the Clock2, the second value argument of the module call.
     */
    public final Provider2<Clock2> contextProvider;

    public OAuthAuthorizationCacheProvider(AppAuthorizationRepositoryModule repositoryModule, Provider2<VersionValidityPolicy> provider2, Provider2<Clock2> provider22) {
        this.repositoryModule = repositoryModule;
        this.cacheProvider = provider2;
        this.contextProvider = provider22;
    }

    public static OAuthAuthorizationCacheProvider create(AppAuthorizationRepositoryModule repositoryModule, Provider2<VersionValidityPolicy> provider2, Provider2<Clock2> provider22) {
        return new OAuthAuthorizationCacheProvider(repositoryModule, provider2, provider22);
    }

    public static InMemoryCache<String, OAuthAuthorizationForUser> provide(AppAuthorizationRepositoryModule repositoryModule, VersionValidityPolicy versionValidityPolicy, Clock2 clock2) {
        return Preconditions2.checkNotNull(repositoryModule.provideAuthorizationInMemoryDataSource(versionValidityPolicy, clock2));
    }

    @Override
    public InMemoryCache<String, OAuthAuthorizationForUser> get() {
        return provide(this.repositoryModule, this.cacheProvider.get(), this.contextProvider.get());
    }
}
