/*
 * Supplies a CurrentUserProvider built by CurrentUserModule.provideCurrentUserRepository from the
 * DomainUser and a CurrentUserApiDefinition. The two inputs are held as providers. get() resolves
 * them and passes them to the static provideUserSession, which returns the module's result through
 * di.Preconditions2.checkProvidesReturn. No instance is kept, so each get() reaches the module
 * again.
 */
package app.di15;

import com.cydaza.rider.data.user.CurrentUserApiDefinition;
import com.cydaza.rider.domain.user.DomainUser;

import app.user3.CurrentUserProvider;

public final class UserSessionFactory implements di.c_2<CurrentUserProvider> {
    public final CurrentUserModule module;
    public final dagger.internal.Provider<DomainUser> userProvider;
    public final dagger.internal.Provider<CurrentUserApiDefinition> definitionProvider;

    public UserSessionFactory(CurrentUserModule module, dagger.internal.Provider<DomainUser> userProvider, dagger.internal.Provider<CurrentUserApiDefinition> definitionProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.definitionProvider = definitionProvider;
    }

    public static UserSessionFactory create(CurrentUserModule module, dagger.internal.Provider<DomainUser> userProvider, dagger.internal.Provider<CurrentUserApiDefinition> definitionProvider) {
        return new UserSessionFactory(module, userProvider, definitionProvider);
    }

    public static CurrentUserProvider provideUserSession(CurrentUserModule module, DomainUser userProvider, CurrentUserApiDefinition definitionProvider) {
        return di.Preconditions2.checkProvidesReturn(module.provideCurrentUserRepository(userProvider, definitionProvider));
    }

    @Override
    public CurrentUserProvider get() {
        // The user provider runs before the definition provider because Java evaluates arguments
        // left to right. If the first throws, the second is not asked.
        return provideUserSession(module, userProvider.get(), definitionProvider.get());
    }
}
