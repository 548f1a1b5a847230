/*
 * Builds the AppLinkRouter by resolving nine collaborators and passing them to
 * AppLinkModule.provideAppLinkNavigator. Several of these types are produced by sibling factories:
 * the ViewStateWriter matches AnalyticsFactory's output, the AppLinkParsersProvider matches
 * AppDataFactory's and the DeeplinkHandler matches LoggerFactory's. The instance keeps one
 * provider per dependency and resolves all of them on every get(). The static provide accepts
 * resolved values for callers that already have them.
 */
package app.di12;

import account.UserProfileGateway;
import android.content.Context;
import app.applink.AppLinkStore;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.chatroom.ConfigureUserSessionUseCase;
import app.help2.DestinationUrlBuilder;
import app.presentation.navigation.Navigator2;
import di.Factory;
import dagger.internal.Provider;
import deeplink.DeeplinkHandler;
import di.Preconditions2;
import viewstate.ViewStateWriter;

public final class ContainerFactory implements Factory<AppLinkRouter> {

    /**
     * The module's provideAppLinkNavigator does the actual construction; this class only gathers
     * its inputs.
     */
    public final AppLinkModule module;
    /**
     * Fields map to module parameters by position and type: config is the Navigator2, storage the
     * ConfigureUserSessionUseCase, tracker the ViewStateWriter, analytics the AppLinkStore, clock
     * the DestinationUrlBuilder, data the AppLinkParsersProvider and logger the DeeplinkHandler.
     */
    public final Provider<Navigator2> config;
    public final Provider<Context> context;
    public final Provider<UserProfileGateway> settings;
    public final Provider<ConfigureUserSessionUseCase> storage;
    public final Provider<ViewStateWriter> tracker;
    public final Provider<AppLinkStore> analytics;
    public final Provider<DestinationUrlBuilder> clock;
    public final Provider<AppLinkParsersProvider> data;
    public final Provider<DeeplinkHandler> logger;

    public ContainerFactory(AppLinkModule module,
                            Provider<Navigator2> config,
                            Provider<Context> context,
                            Provider<UserProfileGateway> settings,
                            Provider<ConfigureUserSessionUseCase> storage,
                            Provider<ViewStateWriter> tracker,
                            Provider<AppLinkStore> analytics,
                            Provider<DestinationUrlBuilder> clock,
                            Provider<AppLinkParsersProvider> data,
                            Provider<DeeplinkHandler> logger) {
        this.module = module;
        this.config = config;
        this.context = context;
        this.settings = settings;
        this.storage = storage;
        this.tracker = tracker;
        this.analytics = analytics;
        this.clock = clock;
        this.data = data;
        this.logger = logger;
    }

    public static ContainerFactory create(AppLinkModule module,
                                          Provider<Navigator2> config,
                                          Provider<Context> context,
                                          Provider<UserProfileGateway> settings,
                                          Provider<ConfigureUserSessionUseCase> storage,
                                          Provider<ViewStateWriter> tracker,
                                          Provider<AppLinkStore> analytics,
                                          Provider<DestinationUrlBuilder> clock,
                                          Provider<AppLinkParsersProvider> data,
                                          Provider<DeeplinkHandler> logger) {
        return new ContainerFactory(module, config, context, settings, storage, tracker, analytics, clock, data, logger);
    }

    public static AppLinkRouter provide(AppLinkModule module,
                                        Navigator2 config,
                                        Context context,
                                        UserProfileGateway settings,
                                        ConfigureUserSessionUseCase storage,
                                        ViewStateWriter tracker,
                                        AppLinkStore analytics,
                                        DestinationUrlBuilder clock,
                                        AppLinkParsersProvider data,
                                        DeeplinkHandler logger) {
        // The nine values reach the module in parameter order. Adding a dependency means extending
        // the fields, the constructor, create, this call and get() together so they stay in step.
        return Preconditions2.checkProvidesReturn(module.provideAppLinkNavigator(config, context, settings, storage, tracker, analytics, clock, data, logger));
    }

    @Override
    public AppLinkRouter get() {
        // All nine providers are read left to right on each call, starting with the Navigator2 and
        // ending with the DeeplinkHandler; none is cached here.
        return provide(module, config.get(), context.get(), settings.get(), storage.get(), tracker.get(), analytics.get(), clock.get(), data.get(), logger.get());
    }
}
