/*
 * Turns a PrivateAdvertisementApiDefinition into the AdvertisementApi through
 * AdvertisementModule.provideAdvertisementSource. The abstract class offers only its static
 * create, which takes values that are already resolved.
 */
package app.di15;

import com.cydaza.rider.data.ads.PrivateAdvertisementApiDefinition;

import app.advertising.AdvertisementApi;

public abstract class PrivateAdvertisementRepositoryFactory implements di.c_2<AdvertisementApi> {
    public static AdvertisementApi create(AdvertisementModule advertisementModule, PrivateAdvertisementApiDefinition advertisementApiDefinition) {
        return di.Preconditions2.checkProvidesReturn(advertisementModule.provideAdvertisementSource(advertisementApiDefinition));
    }
}
