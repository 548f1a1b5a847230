/*
 * Produces the impression tracker from the AdsModule's provideAdsRemoteDataSource, given a
 * configuration manager, and passes the result through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager;
import com.cydaza.rider.injector.application.AdsModule;
import di.c_2;
import di.Preconditions2;
import rider.ads.tracking.ImpressionTracker;

public abstract class AdsLoaderProvider implements c_2<ImpressionTracker> {
    public static ImpressionTracker provideAdsLoader(AdsModule instance, AdvertisementConfigurationManager advertisementConfigurationManager) {
        return Preconditions2.checkProvidesReturn(instance.provideAdsRemoteDataSource(advertisementConfigurationManager));
    }
}
