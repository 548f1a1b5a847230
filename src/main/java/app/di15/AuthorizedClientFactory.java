/*
 * Supplies an AuthorizationStorage built by AuthorizationModule.provideAuthorizationRepository
 * from a Context, the DomainUser and an OAuthAuthorization. The three inputs arrive as providers
 * held in fields. get() resolves them and hands the values to the static provideAuthorizedClient,
 * which callers that already hold the values can also use. No result is stored, so each get()
 * reaches the module again.
 */
package app.di15;

import android.content.Context;

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization;
import com.cydaza.rider.domain.user.DomainUser;

import authorization3.AuthorizationStorage;

public final class AuthorizedClientFactory implements di.c_2<AuthorizationStorage> {
    public final AuthorizationModule module;
    public final dagger.internal.Provider<Context> contextProvider;
    public final dagger.internal.Provider<DomainUser> userProvider;
    public final dagger.internal.Provider<OAuthAuthorization> authorizationProvider;

    public AuthorizedClientFactory(AuthorizationModule authorizationModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<DomainUser> userProvider, dagger.internal.Provider<OAuthAuthorization> authorizationProvider) {
        this.module = authorizationModule;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.authorizationProvider = authorizationProvider;
    }

    public static AuthorizedClientFactory create(AuthorizationModule authorizationModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<DomainUser> userProvider, dagger.internal.Provider<OAuthAuthorization> authorizationProvider) {
        return new AuthorizedClientFactory(authorizationModule, contextProvider, userProvider, authorizationProvider);
    }

    public static AuthorizationStorage provideAuthorizedClient(AuthorizationModule authorizationModule, Context contextProvider, DomainUser userProvider, OAuthAuthorization authorizationProvider) {
        return di.Preconditions2.checkProvidesReturn(authorizationModule.provideAuthorizationRepository(contextProvider, userProvider, authorizationProvider));
    }

    @Override
    public AuthorizationStorage get() {
        // Java evaluates arguments left to right, so the context is fetched before the user and
        // the authorization. If a provider throws, the later ones are not asked and the module is
        // not called.
        return provideAuthorizedClient(module, contextProvider.get(), userProvider.get(), authorizationProvider.get());
    }
}
