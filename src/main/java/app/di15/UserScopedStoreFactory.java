/*
 * Supplies a Migrator built by CacheModule.provideOnboardingMigrator from an Android Context and
 * the DomainUser. UserStoreFactory has the same inputs and output type but calls
 * provideUserConfigMigrator instead. get() resolves the providers and delegates to the static
 * provideUserScopedStore, which returns the module's result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import android.content.Context;

import com.cydaza.rider.domain.user.DomainUser;

import storage.migration.Migrator;

public final class UserScopedStoreFactory implements di.c_2<Migrator> {
    public final CacheModule module;
    public final dagger.internal.Provider<Context> contextProvider;
    public final dagger.internal.Provider<DomainUser> userProvider;

    public UserScopedStoreFactory(CacheModule cacheModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<DomainUser> userProvider) {
        this.module = cacheModule;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
    }

    public static UserScopedStoreFactory create(CacheModule cacheModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<DomainUser> userProvider) {
        return new UserScopedStoreFactory(cacheModule, contextProvider, userProvider);
    }

    public static Migrator provideUserScopedStore(CacheModule cacheModule, Context contextProvider, DomainUser userProvider) {
        return di.Preconditions2.checkProvidesReturn(cacheModule.provideOnboardingMigrator(contextProvider, userProvider));
    }

    @Override
    public Migrator get() {
        // The context is fetched before the user, following Java's left-to-right argument order,
        // and nothing is cached between calls.
        return provideUserScopedStore(module, contextProvider.get(), userProvider.get());
    }
}
