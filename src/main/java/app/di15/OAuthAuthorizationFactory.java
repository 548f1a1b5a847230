/*
 * Supplies the OAuthAuthorization that UserSessionModule.provideAuthorization returns. Like
 * DomainUserFactory, it needs no dependency other than the module.
 */
package app.di15;

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization;
import di.c_2;
import di.Preconditions2;

public final class OAuthAuthorizationFactory implements c_2<OAuthAuthorization> {
    public final UserSessionModule module;

    public OAuthAuthorizationFactory(UserSessionModule module) {
        this.module = module;
    }

    public static OAuthAuthorizationFactory create(UserSessionModule module) {
        return new OAuthAuthorizationFactory(module);
    }

    public static OAuthAuthorization proxyProvide(UserSessionModule instance) {
        return Preconditions2.checkProvidesReturn(instance.provideAuthorization());
    }

    @Override
    public OAuthAuthorization get() {
        // Each call goes back to the module, and no authorization is kept here.
        return proxyProvide(module);
    }
}
