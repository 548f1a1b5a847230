/*
 * Supplies the CacheItemGsonAdapter for String keys and OAuthAuthorizationForUser values, taken
 * from AppAuthorizationRepositoryModule.providesAppUserDataSerializer with no further inputs. The
 * method name matches the one on AppUserRepositoryModule used by UserRepositoryProvider, but here
 * it is called on the authorization module and yields a different value type.
 */
package app.di12;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser;
import com.cydaza.rider.injector.application.AppAuthorizationRepositoryModule;
import di.Factory;
import di.Preconditions2;

public final class OAuthAuthorizationRepositoryProvider implements Factory<CacheItemGsonAdapter<String, OAuthAuthorizationForUser>> {
    public final AppAuthorizationRepositoryModule repositoryModule;

    public OAuthAuthorizationRepositoryProvider(AppAuthorizationRepositoryModule repositoryModule) {
        this.repositoryModule = repositoryModule;
    }

    public static OAuthAuthorizationRepositoryProvider create(AppAuthorizationRepositoryModule repositoryModule) {
        return new OAuthAuthorizationRepositoryProvider(repositoryModule);
    }

    public static CacheItemGsonAdapter<String, OAuthAuthorizationForUser> provide(AppAuthorizationRepositoryModule repositoryModule) {
        return Preconditions2.checkNotNull(repositoryModule.providesAppUserDataSerializer());
    }

    /**
     * Goes through the static provide, asking the module afresh each time.
     */
    @Override
    public CacheItemGsonAdapter<String, OAuthAuthorizationForUser> get() {
        return provide(this.repositoryModule);
    }
}
