/*
 * Builds the PublicUserRetrievalApiDefinition through PublicUserModule from an Environment2 and a
 * ClientConfigWithTrustOverride, and passes the module's result through
 * di.Preconditions2.checkProvidesReturn before returning it.
 */
package com.cydaza.rider.presentation.splash.injector;

import app.environment.ClientConfigWithTrustOverride;
import app.environment2.Environment2;
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition;

public final class PublicUserRetrievalFactory {
    public static PublicUserRetrievalApiDefinition providePublicUserRetrieval(PublicUserModule publicUserModule, Environment2 environment2, ClientConfigWithTrustOverride clientConfigWithTrustOverride) {
        return di.Preconditions2.checkProvidesReturn(publicUserModule.providePublicUserRetrievalApi(environment2, clientConfigWithTrustOverride));
    }
}
