package app.di15;

import android.content.Context;

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization;
import com.cydaza.rider.domain.user.DomainUser;

import authorization3.AuthorizationStorage;

/**
 * Builds the AuthorizationStorage from a Context, the DomainUser and an OAuthAuthorization via
 * AuthorizationModule.provideAuthorizationRepository.
 */
public final class AuthorizedClientFactory implements gg0.c_2<AuthorizationStorage> {
    public final AuthorizationModule module;
    public final gg0.f<Context> contextProvider;
    public final gg0.f<DomainUser> userProvider;
    public final gg0.f<OAuthAuthorization> authorizationProvider;

    public AuthorizedClientFactory(AuthorizationModule authorizationModule, gg0.f<Context> contextProvider, gg0.f<DomainUser> userProvider, gg0.f<OAuthAuthorization> authorizationProvider) {
        this.module = authorizationModule;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.authorizationProvider = authorizationProvider;
    }

    public static AuthorizedClientFactory create(AuthorizationModule authorizationModule, gg0.f<Context> contextProvider, gg0.f<DomainUser> userProvider, gg0.f<OAuthAuthorization> authorizationProvider) {
        return new AuthorizedClientFactory(authorizationModule, contextProvider, userProvider, authorizationProvider);
    }

    /**
     * Arguments reach the module in the order Context, user, authorization. Keep that order if
     * parameters are added.
     */
    public static AuthorizationStorage provideAuthorizedClient(AuthorizationModule authorizationModule, Context contextProvider, DomainUser userProvider, OAuthAuthorization authorizationProvider) {
        return gg0.e_2.e(authorizationModule.provideAuthorizationRepository(contextProvider, userProvider, authorizationProvider));
    }

    /**
     * Each call runs get() on all three fields anew, Context first, so whatever they return at
     * that moment is used.
     */
    @Override
    public AuthorizationStorage get() {
        return provideAuthorizedClient(module, contextProvider.get(), userProvider.get(), authorizationProvider.get());
    }
}
