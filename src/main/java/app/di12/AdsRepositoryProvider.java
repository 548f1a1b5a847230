/*
 * Turns an advertisement API definition into an impression sender through the AdsModule's
 * provideAdsApi, returning the value produced by Preconditions2.checkProvidesReturn.
 */
package app.di12;

import com.cydaza.rider.data.ads.AdvertisementApiDefinition;
import com.cydaza.rider.injector.application.AdsModule;
import di.c_2;
import di.Preconditions2;
import rider.ads.tracking.AdvertisementImpressionSender;

public abstract class AdsRepositoryProvider implements c_2<AdvertisementImpressionSender> {
    public static AdvertisementImpressionSender provideAdsRepository(AdsModule instance, AdvertisementApiDefinition restApi) {
        return Preconditions2.checkProvidesReturn(instance.provideAdsApi(restApi));
    }
}
