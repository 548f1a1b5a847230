/*
 * Builds the advertisement API definition by passing a host environment and a client configuration
 * to the AdsModule, then returns what Preconditions2.checkProvidesReturn yields for that result.
 */
package app.di12;

import com.cydaza.rider.data.ads.AdvertisementApiDefinition;
import com.cydaza.rider.injector.application.AdsModule;
import app.environment.ClientConfigWithTrustOverride;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;

public abstract class AdsApiProvider implements c_2<AdvertisementApiDefinition> {
    public static AdvertisementApiDefinition provideAdsApi(AdsModule instance, Environment2 environment, ClientConfigWithTrustOverride clientConfig) {
        return Preconditions2.checkProvidesReturn(instance.provideAdvertisementApiDefinition(environment, clientConfig));
    }
}
