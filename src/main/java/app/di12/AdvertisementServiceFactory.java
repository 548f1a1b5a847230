/*
 * Builds the AdvertisementConfigurationManager through AdsModule.provideAdsRepository from five
 * resolved collaborators: the reactive advertisement cache, remote settings, the impression
 * sender, the user manager and the authorization repository. The class is abstract, has a single
 * static provide and keeps no state, so every call goes straight to the module.
 */
package app.di12;

import app.cache.ReactiveCache;
import app.user3.AppUserManager;
import authorization3.AuthorizationRepository;
import com.cydaza.rider.domain.ads.AdvertisementConfiguration;
import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager;
import com.cydaza.rider.injector.application.AdsModule;
import di.Factory;
import di.Preconditions2;
import rider.ads.tracking.AdvertisementImpressionSender;
import app.remotesettings2.RemoteSettingsRepository;

public abstract class AdvertisementServiceFactory implements Factory<AdvertisementConfigurationManager> {

    public static AdvertisementConfigurationManager provide(AdsModule module,
                                                            ReactiveCache<String, AdvertisementConfiguration> advertisementCache,
                                                            RemoteSettingsRepository remoteSettings,
                                                            AdvertisementImpressionSender impressionSender,
                                                            AppUserManager appUserManager,
                                                            AuthorizationRepository authorizationRepository) {
        // Arguments are forwarded unchanged and in parameter order. The result is the
        // AdvertisementConfigurationManager type that AdvertisementPresenterFactory.provide takes
        // as its input.
        return Preconditions2.checkProvidesReturn(module.provideAdsRepository(advertisementCache,
                remoteSettings,
                impressionSender,
                appUserManager,
                authorizationRepository));
    }
}
