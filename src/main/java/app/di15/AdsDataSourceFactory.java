/*
 * Builds the AdvertisementRepository by handing the configuration manager and the api to
 * AdvertisementModule.provideAdvertisementRepository, returning that result through
 * di.Preconditions2.checkProvidesReturn. Being abstract, the class is used only through its static
 * create.
 */
package app.di15;

import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager;

import app.advertising.AdvertisementApi;
import app.advertising.AdvertisementRepository;

public abstract class AdsDataSourceFactory implements di.c_2<AdvertisementRepository> {
    public static AdvertisementRepository create(AdvertisementModule advertisementModule, AdvertisementConfigurationManager advertisementConfigurationManager, AdvertisementApi advertisementApi) {
        return di.Preconditions2.checkProvidesReturn(advertisementModule.provideAdvertisementRepository(advertisementConfigurationManager, advertisementApi));
    }
}
