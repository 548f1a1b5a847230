/*
 * Builds the String-keyed in-memory DomainUser cache from a VersionValidityPolicy and a Clock2
 * through AppUserRepositoryModule.provideAppUserInMemoryDataSource. get() resolves the policy
 * provider, then the clock provider, and passes both to the static provide in that order. It has
 * the same shape as OAuthAuthorizationCacheProvider, differing only in module and value type.
 */
package app.di12;

import app.cache.VersionValidityPolicy;
import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.injector.application.AppUserRepositoryModule;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class UserCacheProvider implements Factory<InMemoryCache<String, DomainUser>> {
    public final AppUserRepositoryModule repositoryModule;
    /**
     * Yields the VersionValidityPolicy, the first value argument after the module.
     */
    public final Provider2<VersionValidityPolicy> contextProvider;
    /**
     * Yields the Clock2, the last argument of the module call.
     */
    public final Provider2<Clock2> scopeProvider;

    public UserCacheProvider(AppUserRepositoryModule repositoryModule, Provider2<VersionValidityPolicy> provider2, Provider2<Clock2> provider22) {
        this.repositoryModule = repositoryModule;
        this.contextProvider = provider2;
        this.scopeProvider = provider22;
    }

    public static UserCacheProvider create(AppUserRepositoryModule repositoryModule, Provider2<VersionValidityPolicy> provider2, Provider2<Clock2> provider22) {
        return new UserCacheProvider(repositoryModule, provider2, provider22);
    }

    public static InMemoryCache<String, DomainUser> provide(AppUserRepositoryModule repositoryModule, VersionValidityPolicy versionValidityPolicy, Clock2 clock2) {
        return Preconditions2.checkNotNull(repositoryModule.provideAppUserInMemoryDataSource(versionValidityPolicy, clock2));
    }

    @Override
    public InMemoryCache<String, DomainUser> get() {
        return provide(this.repositoryModule, this.contextProvider.get(), this.scopeProvider.get());
    }
}
