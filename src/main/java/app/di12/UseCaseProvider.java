/*
 * Builds the OtpVerificationFlow through AuthenticationModule.provideAuthenticatorApi from four
 * inputs: an authenticator API definition, a host environment, a RequestContext and a Selectable.
 * AuthenticatorApiProvider and ApiClientProvider produce the first two input types.
 */
package app.di12;

import com.cydaza.rider.data.authenticator.AuthenticatorApiDefinition;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;
import request.RequestContext;
import selection.Selectable;
import verification.OtpVerificationFlow;

public abstract class UseCaseProvider implements c_2<OtpVerificationFlow> {
    public static OtpVerificationFlow provideUseCase(AuthenticationModule instance, AuthenticatorApiDefinition restApi, Environment2 hostEnvironment, RequestContext requestFactory, Selectable environmentProvider) {
        return Preconditions2.checkProvidesReturn(instance.provideAuthenticatorApi(restApi, hostEnvironment, requestFactory, environmentProvider));
    }
}
