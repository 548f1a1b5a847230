/*
 * Builds a ViewModel by calling ViewModelModule.provideViewModel with seventeen values, each
 * pulled from its own provider when get runs. The module is held directly rather than through a
 * provider, so every get reuses the same module while the other arguments may differ per call.
 * create and the constructor only store references. newInstance is the single place the module is
 * called, and its result passes through Preconditions2.checkProvidesReturn before being returned.
 */
package injector;

import androidx.lifecycle.ViewModel;

import ads.banner.BannerAdController;

import analytics2.AnalyticsTracker;

import app.accessibility.GetAccessibilityOptions;

import accessibility2.AccessibilityAnnouncer;

import app.alvalin.MibeNixStateSource;

import app.strings.StringProvider;

import app.remotesettings2.RemoteSettingsReader;

import tips2.TipAmountSource;
import tips2.TipOrderSource;

import app.chat.ChatPresenter;

import app.journey.route.DriverRouteRepository;

import sos.SosActionProvider;

import app.messaging.SmsSender;

import app.injection.Clock2;

import scheduling.SchedulerProvider2;

import app.state.recovery.StateRecovery;

import app.applink2.ViewStateRetriever;

import di.Factory;
import dagger.internal.Provider;

import di.Preconditions2;

/**
 * Declared as Factory of the base ViewModel type, so callers receive ViewModel and must cast to
 * reach anything specific.
 */
public final class NextLevelViewModelFactory implements Factory<ViewModel> {
    public final Provider<AccessibilityAnnouncer> repositoryProvider;
    public final Provider<AnalyticsTracker> settingsProvider;
    public final Provider<MibeNixStateSource> routerProvider;
    public final Provider<BannerAdController> trackerProvider;
    public final Provider<Clock2> dialogProvider;
    public final Provider<GetAccessibilityOptions> timeProvider;
    public final Provider<RemoteSettingsReader> navigationProvider;
    public final Provider<SmsSender> bookingProvider;
    public final Provider<SosActionProvider> couponProvider;
    public final Provider<StateRecovery> sessionProvider;
    public final Provider<StringProvider> featureProvider;
    public final Provider<TipAmountSource> resourcesProvider;
    public final Provider<TipOrderSource> stringsProvider;
    public final Provider<ViewStateRetriever> cacheProvider;
    public final Provider<ChatPresenter> useCaseProvider;
    public final Provider<SchedulerProvider2> flowProvider;
    public final Provider<DriverRouteRepository> presenterProvider;
    /**
     * Serves as the receiver of provideViewModel in newInstance, not as one of its arguments.
     */
    public final ViewModelModule module;

    /**
     * Field names do not follow the types they hold: sessionProvider is StateRecovery,
     * cacheProvider ViewStateRetriever, settingsProvider AnalyticsTracker, timeProvider
     * GetAccessibilityOptions, repositoryProvider AccessibilityAnnouncer, routerProvider
     * MibeNixStateSource, featureProvider StringProvider, navigationProvider
     * RemoteSettingsReader, resourcesProvider TipAmountSource and stringsProvider TipOrderSource.
     */
    public NextLevelViewModelFactory(ViewModelModule viewModelModule, Provider<StateRecovery> provider2, Provider<ViewStateRetriever> provider22, Provider<AnalyticsTracker> provider23, Provider<GetAccessibilityOptions> provider24, Provider<AccessibilityAnnouncer> provider25, Provider<MibeNixStateSource> provider26, Provider<StringProvider> provider27, Provider<RemoteSettingsReader> provider28, Provider<TipAmountSource> provider29, Provider<TipOrderSource> provider210, Provider<BannerAdController> provider211, Provider<ChatPresenter> provider212, Provider<DriverRouteRepository> provider213, Provider<SosActionProvider> provider214, Provider<SmsSender> provider215, Provider<Clock2> provider216, Provider<SchedulerProvider2> provider217) {
        // Parameters arrive in the same order that newInstance and provideViewModel take them; the
        // assignments only route each one to its field.
        this.module = viewModelModule;
        this.sessionProvider = provider2;
        this.cacheProvider = provider22;
        this.settingsProvider = provider23;
        this.timeProvider = provider24;
        this.repositoryProvider = provider25;
        this.routerProvider = provider26;
        this.featureProvider = provider27;
        this.navigationProvider = provider28;
        this.resourcesProvider = provider29;
        this.stringsProvider = provider210;
        this.trackerProvider = provider211;
        this.useCaseProvider = provider212;
        this.presenterProvider = provider213;
        this.couponProvider = provider214;
        this.bookingProvider = provider215;
        this.dialogProvider = provider216;
        this.flowProvider = provider217;
    }

    public static NextLevelViewModelFactory create(ViewModelModule viewModelModule, Provider<StateRecovery> provider2, Provider<ViewStateRetriever> provider22, Provider<AnalyticsTracker> provider23, Provider<GetAccessibilityOptions> provider24, Provider<AccessibilityAnnouncer> provider25, Provider<MibeNixStateSource> provider26, Provider<StringProvider> provider27, Provider<RemoteSettingsReader> provider28, Provider<TipAmountSource> provider29, Provider<TipOrderSource> provider210, Provider<BannerAdController> provider211, Provider<ChatPresenter> provider212, Provider<DriverRouteRepository> provider213, Provider<SosActionProvider> provider214, Provider<SmsSender> provider215, Provider<Clock2> provider216, Provider<SchedulerProvider2> provider217) {
        // Forwards all eighteen arguments positionally. Adding a dependency means changing the
        // constructor, create, newInstance and get together. Every parameter type here is
        // distinct, so a value placed in the wrong slot fails to compile instead of being passed
        // silently.
        return new NextLevelViewModelFactory(viewModelModule, provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider210, provider211, provider212, provider213, provider214, provider215, provider216, provider217);
    }

    public static ViewModel newInstance(ViewModelModule viewModelModule, StateRecovery stateRecovery, ViewStateRetriever viewStateRetriever, AnalyticsTracker analyticsTracker, GetAccessibilityOptions getAccessibilityOptions, AccessibilityAnnouncer accessibilityAnnouncer, MibeNixStateSource mibeNixStateSource, StringProvider stringProvider, RemoteSettingsReader remoteSettingsReader, TipAmountSource tipAmountSource, TipOrderSource tipOrderSource, BannerAdController bannerAdController, ChatPresenter chatPresenter, DriverRouteRepository driverRouteRepository, SosActionProvider sosActionProvider, SmsSender smsSender, Clock2 clock2, SchedulerProvider2 schedulerProvider2) {
        // The seventeen values are passed in the module method's own parameter order, with the
        // module as the call's receiver rather than an argument.
        return Preconditions2.checkProvidesReturn(viewModelModule.provideViewModel(stateRecovery, viewStateRetriever, analyticsTracker, getAccessibilityOptions, accessibilityAnnouncer, mibeNixStateSource, stringProvider, remoteSettingsReader, tipAmountSource, tipOrderSource, bannerAdController, chatPresenter, driverRouteRepository, sosActionProvider, smsSender, clock2, schedulerProvider2));
    }

    @Override
    public ViewModel get() {
        // Java evaluates arguments left to right, so the providers are asked in exactly this
        // order, sessionProvider first and flowProvider last. A provider whose get has side
        // effects would see that order on every call.
        return newInstance(this.module, this.sessionProvider.get(), this.cacheProvider.get(), this.settingsProvider.get(), this.timeProvider.get(), this.repositoryProvider.get(), this.routerProvider.get(), this.featureProvider.get(), this.navigationProvider.get(), this.resourcesProvider.get(), this.stringsProvider.get(), this.trackerProvider.get(), this.useCaseProvider.get(), this.presenterProvider.get(), this.couponProvider.get(), this.bookingProvider.get(), this.dialogProvider.get(), this.flowProvider.get());
    }
}
