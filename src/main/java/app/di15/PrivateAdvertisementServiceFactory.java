/*
 * Builds the PrivateAdvertisementApiDefinition from an Environment2 and an ApiClient through
 * AdvertisementModule.provideAdvertisementApi. Its result is the input type of
 * PrivateAdvertisementRepositoryFactory.create.
 */
package app.di15;

import com.cydaza.rider.data.ads.PrivateAdvertisementApiDefinition;

import api.ApiClient;
import app.environment2.Environment2;

public abstract class PrivateAdvertisementServiceFactory implements di.c_2<PrivateAdvertisementApiDefinition> {
    public static PrivateAdvertisementApiDefinition create(AdvertisementModule advertisementModule, Environment2 environment, ApiClient apiClient) {
        return di.Preconditions2.checkProvidesReturn(advertisementModule.provideAdvertisementApi(environment, apiClient));
    }
}
