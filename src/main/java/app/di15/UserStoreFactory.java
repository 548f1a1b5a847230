/*
 * Supplies a Migrator built by CacheModule.provideUserConfigMigrator from an Android Context and
 * the DomainUser. UserScopedStoreFactory takes the same inputs and yields the same type but calls
 * provideOnboardingMigrator instead. get() resolves the providers and delegates to the static
 * provideUserStore, which returns the module's result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import android.content.Context;

import com.cydaza.rider.domain.user.DomainUser;

import storage.migration.Migrator;

public final class UserStoreFactory implements di.c_2<Migrator> {
    public final CacheModule module;
    public final dagger.internal.Provider<Context> contextProvider;
    public final dagger.internal.Provider<DomainUser> userProvider;

    public UserStoreFactory(CacheModule cacheModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<DomainUser> userProvider) {
        this.module = cacheModule;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
    }

    public static UserStoreFactory create(CacheModule cacheModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<DomainUser> userProvider) {
        return new UserStoreFactory(cacheModule, contextProvider, userProvider);
    }

    public static Migrator provideUserStore(CacheModule cacheModule, Context contextProvider, DomainUser userProvider) {
        return di.Preconditions2.checkProvidesReturn(cacheModule.provideUserConfigMigrator(contextProvider, userProvider));
    }

    @Override
    public Migrator get() {
        // The context is fetched before the user, following Java's left-to-right argument order,
        // and nothing is cached between calls.
        return provideUserStore(module, contextProvider.get(), userProvider.get());
    }
}
