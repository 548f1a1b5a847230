/*
 * Assembles the AppLinkParsersProvider from four resolved values: an analytics tracker, the user
 * profile gateway, a promo code writer and a developer feature check. It passes them to
 * AppLinkModule.provideAppLinkParsers in that order. The providers are held as fields and read
 * only inside get(), so building the factory touches no dependency. Its output type is the parsers
 * provider that ContainerFactory takes.
 */
package app.di12;

import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import app.applink2.AppLinkParsersProvider;
import app.features.DevFeatureEnabledCheck;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;
import invitations.PromoCodeWriter;

public final class AppDataFactory implements Factory<AppLinkParsersProvider> {

    public final AppLinkModule module;
    /**
     * Each field is matched to its module parameter by type: client holds the AnalyticsTracker,
     * settings the UserProfileGateway, parser the PromoCodeWriter and logger the
     * DevFeatureEnabledCheck.
     */
    public final Provider<AnalyticsTracker> client;
    public final Provider<UserProfileGateway> settings;
    public final Provider<PromoCodeWriter> parser;
    public final Provider<DevFeatureEnabledCheck> logger;

    public AppDataFactory(AppLinkModule module,
                          Provider<AnalyticsTracker> client,
                          Provider<UserProfileGateway> settings,
                          Provider<PromoCodeWriter> parser,
                          Provider<DevFeatureEnabledCheck> logger) {
        this.module = module;
        this.client = client;
        this.settings = settings;
        this.parser = parser;
        this.logger = logger;
    }

    public static AppDataFactory create(AppLinkModule module,
                                        Provider<AnalyticsTracker> client,
                                        Provider<UserProfileGateway> settings,
                                        Provider<PromoCodeWriter> parser,
                                        Provider<DevFeatureEnabledCheck> logger) {
        return new AppDataFactory(module, client, settings, parser, logger);
    }

    public static AppLinkParsersProvider provide(AppLinkModule module,
                                                 AnalyticsTracker client,
                                                 UserProfileGateway settings,
                                                 PromoCodeWriter parser,
                                                 DevFeatureEnabledCheck logger) {
        return Preconditions2.checkProvidesReturn(module.provideAppLinkParsers(client, settings, parser, logger));
    }

    @Override
    public AppLinkParsersProvider get() {
        // Providers are called left to right, so the tracker is resolved first and the feature
        // check last.
        return provide(module, client.get(), settings.get(), parser.get(), logger.get());
    }
}
