/*
 * Obtains an AdImpressionTracker from AdvertisementModule.provideAdvertisementQuery for the given
 * repository, returned through di.Preconditions2.checkProvidesReturn. The abstract class is used
 * only through its static create.
 */
package app.di15;

import app.advertising.AdImpressionTracker;
import app.advertising.AdvertisementRepository;

public abstract class AdsRepositoryFactory implements di.c_2<AdImpressionTracker> {
    public static AdImpressionTracker create(AdvertisementModule advertisementModule, AdvertisementRepository advertisementRepository) {
        return di.Preconditions2.checkProvidesReturn(advertisementModule.provideAdvertisementQuery(advertisementRepository));
    }
}
