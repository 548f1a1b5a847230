/*
 * Creates the Action2 returned by
 * PreconditionFailedModule.providePreconditionFailedResponseHandler, fed with an AuthEventStream.
 * get() reads the stream from its provider at call time and passes it to the static provide, which
 * wraps the module call in Preconditions2.checkNotNull.
 */
package app.di12;

import auth.events.AuthEventStream;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import notifications3.Action2;

public final class AuthenticatorProvider implements Factory<Action2> {
    public final PreconditionFailedModule authModule;
    /**
     * Source of the AuthEventStream argument, queried once per get() call.
     */
    public final Provider2<AuthEventStream> deviceProvider;

    public AuthenticatorProvider(PreconditionFailedModule authModule, Provider2<AuthEventStream> provider2) {
        this.authModule = authModule;
        this.deviceProvider = provider2;
    }

    public static AuthenticatorProvider create(PreconditionFailedModule authModule, Provider2<AuthEventStream> provider2) {
        return new AuthenticatorProvider(authModule, provider2);
    }

    public static Action2 provide(PreconditionFailedModule authModule, AuthEventStream authEventStream) {
        return Preconditions2.checkNotNull(authModule.providePreconditionFailedResponseHandler(authEventStream));
    }

    @Override
    public Action2 get() {
        return provide(this.authModule, this.deviceProvider.get());
    }
}
