/*
 * Exposes only a static provide that turns an AdvertisementConfigurationManager into an
 * AdvertisementDataSource through AdsModule.provideAdsTracker. The class is abstract and holds no
 * providers, so callers pass values that are already resolved.
 */
package app.di12;

import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager;
import com.cydaza.rider.injector.application.AdsModule;
import di.Factory;
import di.Preconditions2;
import rider.ads.tracking.AdvertisementDataSource;

public abstract class AdvertisementPresenterFactory implements Factory<AdvertisementDataSource> {

    public static AdvertisementDataSource provide(AdsModule module, AdvertisementConfigurationManager advertisementConfigurationManager) {
        return Preconditions2.checkProvidesReturn(module.provideAdsTracker(advertisementConfigurationManager));
    }
}
