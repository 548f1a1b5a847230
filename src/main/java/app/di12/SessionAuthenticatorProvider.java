/*
 * Wraps an Action2 into a PreconditionFailedInterceptor through
 * PreconditionFailedModule.providePreconditionFailedInterceptor. The Action2 it takes is the type
 * AuthenticatorProvider makes with the same module; get() resolves it from the held provider at
 * call time and forwards it to the static provide.
 */
package app.di12;

import app.environment.PreconditionFailedInterceptor;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import notifications3.Action2;

public final class SessionAuthenticatorProvider implements Factory<PreconditionFailedInterceptor> {
    public final PreconditionFailedModule authModule;
    public final Provider2<Action2> authenticatorProvider;

    public SessionAuthenticatorProvider(PreconditionFailedModule authModule, Provider2<Action2> provider2) {
        this.authModule = authModule;
        this.authenticatorProvider = provider2;
    }

    public static SessionAuthenticatorProvider create(PreconditionFailedModule authModule, Provider2<Action2> provider2) {
        return new SessionAuthenticatorProvider(authModule, provider2);
    }

    public static PreconditionFailedInterceptor provide(PreconditionFailedModule authModule, Action2 mandatoryUpdateListener) {
        // The module result is routed through Preconditions2.checkNotNull before return.
        return Preconditions2.checkNotNull(authModule.providePreconditionFailedInterceptor(mandatoryUpdateListener));
    }

    @Override
    public PreconditionFailedInterceptor get() {
        return provide(this.authModule, this.authenticatorProvider.get());
    }
}
