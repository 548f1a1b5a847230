/*
 * Creates the authenticator API definition from AuthenticationModule, given a host environment and
 * a client configuration. This abstract class exposes only this static entry point.
 */
package app.di12;

import com.cydaza.rider.data.authenticator.AuthenticatorApiDefinition;
import app.environment2.Environment2;
import app.environment.ClientConfigWithTrustOverride;
import di.c_2;
import di.Preconditions2;

public abstract class AuthenticatorApiProvider implements c_2<AuthenticatorApiDefinition> {
    public static AuthenticatorApiDefinition provideAuthenticatorApi(AuthenticationModule instance, Environment2 hostEnvironment, ClientConfigWithTrustOverride clientConfig) {
        return Preconditions2.checkProvidesReturn(instance.provideAuthenticatorApiDefinition(hostEnvironment, clientConfig));
    }
}
