/*
 * Supplies the CacheItemGsonAdapter for String keys and DomainUser values from
 * AppUserRepositoryModule.providesAppUserDataSerializer, needing no input besides the module.
 */
package app.di12;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.injector.application.AppUserRepositoryModule;
import di.Factory;
import di.Preconditions2;

public final class UserRepositoryProvider implements Factory<CacheItemGsonAdapter<String, DomainUser>> {
    public final AppUserRepositoryModule repositoryModule;

    public UserRepositoryProvider(AppUserRepositoryModule repositoryModule) {
        this.repositoryModule = repositoryModule;
    }

    public static UserRepositoryProvider create(AppUserRepositoryModule repositoryModule) {
        return new UserRepositoryProvider(repositoryModule);
    }

    public static CacheItemGsonAdapter<String, DomainUser> provide(AppUserRepositoryModule repositoryModule) {
        return Preconditions2.checkNotNull(repositoryModule.providesAppUserDataSerializer());
    }

    /**
     * Delegates to the static provide on every call; the factory stores only the module, not the
     * adapter.
     */
    @Override
    public CacheItemGsonAdapter<String, DomainUser> get() {
        return provide(this.repositoryModule);
    }
}
