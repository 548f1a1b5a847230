/*
 * Obtains an AdvertisementLoader from AdvertisementModule.provideAdvertisementCommand for the
 * given repository, returned through di.Preconditions2.checkProvidesReturn. The abstract class is
 * used only through its static create.
 */
package app.di15;

import app.advertising.AdvertisementLoader;
import app.advertising.AdvertisementRepository;

public abstract class AdsUseCaseFactory implements di.c_2<AdvertisementLoader> {
    public static AdvertisementLoader create(AdvertisementModule advertisementModule, AdvertisementRepository advertisementRepository) {
        return di.Preconditions2.checkProvidesReturn(advertisementModule.provideAdvertisementCommand(advertisementRepository));
    }
}
