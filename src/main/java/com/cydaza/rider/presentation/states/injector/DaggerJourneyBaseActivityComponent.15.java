package com.cydaza.rider.presentation.states.injector;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import com.cydaza.rider.domain.menu.SecondaryMenu;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.user.DomainUser;
import com.google.android.gms.wallet.PaymentsClient;

/**
 * Final holder type whose only content is the nested component implementation and its forwarding
 * providers.
 */
public final class DaggerJourneyBaseActivityComponent {

  // Each nested provider forwards one binding of the parent user component, rejecting null.
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    /**
     * These three fields are not final and no constructor in this class sets them. They read as
     * null until something assigns them.
     */
    public gg0.f<accessibility2.AccessibilityAnnouncer> accessibilityAnnouncerProvider;
    public gg0.f<ViewModel> viewModelProvider;
    public gg0.f<journeybase.JourneyBaseNavigator> journeyBaseNavigatorProvider;

    /**
     * RidesStore, RidesRepository and RidesReader are three distinct types, each with its own
     * provider and getter. The type argument, the return type of get() and the getter called must
     * always name the same dependency.
     */
    public static final class RidesStoreProvider implements gg0.f<rides.RidesStore> {
      public final app.injector2.UserComponent component;

      /**
       * The component is not checked here. A null one is stored as is and only fails, with a
       * NullPointerException, when get() is first called. The same holds for every constructor in
       * this class.
       */
      public RidesStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public rides.RidesStore get() {
        // The getter runs on each get() call, not at construction. A getter that throws therefore
        // fails at the point of use rather than when the provider is built.
        return gg0.e_2.d(component.getRidesStore());
      }
    }

    public static final class RidesRepositoryProvider implements gg0.f<rides.RidesRepository> {
      public final app.injector2.UserComponent component;

      public RidesRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public rides.RidesRepository get() {
        return gg0.e_2.d(component.getRidesRepository());
      }
    }

    public static final class LoyaltyResourceProvider implements gg0.f<loyalty.LoyaltyResource> {
      public final app.injector2.UserComponent component;

      public LoyaltyResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public loyalty.LoyaltyResource get() {
        return gg0.e_2.d(component.getLoyaltyResource());
      }
    }

    public static final class ViewStateSinkProvider implements gg0.f<viewstate.ViewStateSink> {
      public final app.injector2.UserComponent component;

      public ViewStateSinkProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public viewstate.ViewStateSink get() {
        return gg0.e_2.d(component.getViewStateSink());
      }
    }

    /**
     * FeatureToggles from featuretoggle and FeatureFlagResource from featureflag2 are distinct
     * types. Each provider forwards only its own getter.
     */
    public static final class FeatureTogglesProvider implements gg0.f<featuretoggle.FeatureToggles> {
      public final app.injector2.UserComponent component;

      public FeatureTogglesProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public featuretoggle.FeatureToggles get() {
        return gg0.e_2.d(component.getFeatureToggles());
      }
    }

    /**
     * IoDispatcher and BackgroundDispatcher are distinct types from core with their own getters.
     * This provider only ever yields what getIoDispatcher returns.
     */
    public static final class IoDispatcherProvider implements gg0.f<core.IoDispatcher> {
      public final app.injector2.UserComponent component;

      public IoDispatcherProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public core.IoDispatcher get() {
        return gg0.e_2.d(component.getIoDispatcher());
      }
    }

    /**
     * AppConfigResource, AppConfigSource and AppConfig are three separate types fetched through
     * three getters. Keep each class paired with its own getter when any of them is renamed.
     */
    public static final class AppConfigResourceProvider implements gg0.f<appconfig.AppConfigResource> {
      public final app.injector2.UserComponent component;

      public AppConfigResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appconfig.AppConfigResource get() {
        return gg0.e_2.d(component.getAppConfigResource());
      }
    }

    public static final class AppConfigSourceProvider implements gg0.f<appconfig.AppConfigSource> {
      public final app.injector2.UserComponent component;

      public AppConfigSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appconfig.AppConfigSource get() {
        return gg0.e_2.d(component.getAppConfigSource());
      }
    }

    /**
     * Lives in app.remotesettings2 alongside RemoteSettingsReader, which is a separate type with
     * its own getter and provider.
     */
    public static final class RemoteSettingsRepositoryProvider implements gg0.f<app.remotesettings2.RemoteSettingsRepository> {
      public final app.injector2.UserComponent component;

      public RemoteSettingsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.remotesettings2.RemoteSettingsRepository get() {
        return gg0.e_2.d(component.getRemoteSettingsRepository());
      }
    }

    /**
     * TimerFactory comes from app.util. Each get() returns what the component's getter gives at
     * that call, with no instance kept here.
     */
    public static final class TimerFactoryProvider implements gg0.f<app.util.TimerFactory> {
      public final app.injector2.UserComponent component;

      public TimerFactoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.util.TimerFactory get() {
        return gg0.e_2.d(component.getTimerFactory());
      }
    }

    public static final class ReachabilityStatusSourceProvider implements gg0.f<reachability.ReachabilityStatusSource> {
      public final app.injector2.UserComponent component;

      public ReachabilityStatusSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public reachability.ReachabilityStatusSource get() {
        return gg0.e_2.d(component.getReachabilityStatusSource());
      }
    }

    /**
     * Payments types arrive through five separate providers: PaymentsSource here, plus
     * PaymentsRepository, PaymentsStore, PaymentsResource and PaymentsClient. Each calls only its
     * own getter, and renaming one type means changing its class, type argument and getter
     * together.
     */
    public static final class PaymentsSourceProvider implements gg0.f<payments.PaymentsSource> {
      public final app.injector2.UserComponent component;

      public PaymentsSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsSource get() {
        return gg0.e_2.d(component.getPaymentsSource());
      }
    }

    public static final class DeviceResourceProvider implements gg0.f<device2.DeviceResource> {
      public final app.injector2.UserComponent component;

      public DeviceResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public device2.DeviceResource get() {
        return gg0.e_2.d(component.getDeviceResource());
      }
    }

    /**
     * AnalyticsService is fetched on each get() call. This provider neither buffers nor filters
     * it.
     */
    public static final class AnalyticsServiceProvider implements gg0.f<analytics.AnalyticsService> {
      public final app.injector2.UserComponent component;

      public AnalyticsServiceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public analytics.AnalyticsService get() {
        return gg0.e_2.d(component.getAnalyticsService());
      }
    }

    public static final class PaymentsRepositoryProvider implements gg0.f<payments.PaymentsRepository> {
      public final app.injector2.UserComponent component;

      public PaymentsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsRepository get() {
        return gg0.e_2.d(component.getPaymentsRepository());
      }
    }

    public static final class AdsConfigProvider implements gg0.f<ads.AdsConfig> {
      public final app.injector2.UserComponent component;

      public AdsConfigProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public ads.AdsConfig get() {
        return gg0.e_2.d(component.getAdsConfig());
      }
    }

    /**
     * SharedDatabaseHelper is forwarded from the component. Opening and closing it is not handled
     * by this provider, which only passes the reference through.
     */
    public static final class SharedDatabaseHelperProvider implements gg0.f<app.cache.SharedDatabaseHelper> {
      public final app.injector2.UserComponent component;

      public SharedDatabaseHelperProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.cache.SharedDatabaseHelper get() {
        return gg0.e_2.d(component.getSharedDatabaseHelper());
      }
    }

    /**
     * StringProvider is the bound type from app.strings, hence the doubled name. It is a distinct
     * type from StringListProvider.
     */
    public static final class StringProviderProvider implements gg0.f<app.strings.StringProvider> {
      public final app.injector2.UserComponent component;

      public StringProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.strings.StringProvider get() {
        return gg0.e_2.d(component.getStringProvider());
      }
    }

    /**
     * Fully qualified under com.cydaza.rider.permission. Like every provider here, it forwards the
     * component's getter on each call and holds nothing else.
     */
    public static final class PermissionRequesterProvider implements gg0.f<com.cydaza.rider.permission.PermissionRequester> {
      public final app.injector2.UserComponent component;

      public PermissionRequesterProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public com.cydaza.rider.permission.PermissionRequester get() {
        return gg0.e_2.d(component.getPermissionRequester());
      }
    }

    public static final class RemoteSettingsReaderProvider implements gg0.f<app.remotesettings2.RemoteSettingsReader> {
      public final app.injector2.UserComponent component;

      public RemoteSettingsReaderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.remotesettings2.RemoteSettingsReader get() {
        return gg0.e_2.d(component.getRemoteSettingsReader());
      }
    }

    public static final class AppConfigProvider implements gg0.f<appconfig.AppConfig> {
      public final app.injector2.UserComponent component;

      public AppConfigProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appconfig.AppConfig get() {
        return gg0.e_2.d(component.getAppConfig());
      }
    }

    /**
     * ResultStateReader and ResultStateStore are separate types in resultstate, each read through
     * its own getter.
     */
    public static final class ResultStateReaderProvider implements gg0.f<resultstate.ResultStateReader> {
      public final app.injector2.UserComponent component;

      public ResultStateReaderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public resultstate.ResultStateReader get() {
        return gg0.e_2.d(component.getResultStateReader());
      }
    }

    public static final class SettingsStoreProvider implements gg0.f<settings.SettingsStore> {
      public final app.injector2.UserComponent component;

      public SettingsStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public settings.SettingsStore get() {
        return gg0.e_2.d(component.getSettingsStore());
      }
    }

    /**
     * TripInfoSource and TripInfoResource are separate types in tripinfo, each forwarded by its
     * own provider.
     */
    public static final class TripInfoSourceProvider implements gg0.f<tripinfo.TripInfoSource> {
      public final app.injector2.UserComponent component;

      public TripInfoSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public tripinfo.TripInfoSource get() {
        return gg0.e_2.d(component.getTripInfoSource());
      }
    }

    /**
     * The bound type is itself named MapProvider and sits in this file's package, hence the
     * doubled class name and the fully qualified reference. The same doubling appears in
     * StringProviderProvider, ExperimentVariantProviderProvider, StringListProviderProvider and
     * AccountListProviderProvider.
     */
    public static final class MapProviderProvider implements gg0.f<com.cydaza.rider.presentation.states.injector.MapProvider> {
      public final app.injector2.UserComponent component;

      public MapProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public com.cydaza.rider.presentation.states.injector.MapProvider get() {
        return gg0.e_2.d(component.getMapProvider());
      }
    }

    /**
     * BetaDistributionApi and BetaRecordsStore both come from appdistribution but are forwarded
     * separately.
     */
    public static final class BetaDistributionApiProvider implements gg0.f<appdistribution.BetaDistributionApi> {
      public final app.injector2.UserComponent component;

      public BetaDistributionApiProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appdistribution.BetaDistributionApi get() {
        return gg0.e_2.d(component.getBetaDistributionApi());
      }
    }

    public static final class AppBuildResourceProvider implements gg0.f<flavor.AppBuildResource> {
      public final app.injector2.UserComponent component;

      public AppBuildResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public flavor.AppBuildResource get() {
        return gg0.e_2.d(component.getAppBuildResource());
      }
    }

    /**
     * MapEventSource and MapStateStore both come from mapevents but are separate types with
     * separate getters.
     */
    public static final class MapEventSourceProvider implements gg0.f<mapevents.MapEventSource> {
      public final app.injector2.UserComponent component;

      public MapEventSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapevents.MapEventSource get() {
        return gg0.e_2.d(component.getMapEventSource());
      }
    }

    public static final class MapStateStoreProvider implements gg0.f<mapevents.MapStateStore> {
      public final app.injector2.UserComponent component;

      public MapStateStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapevents.MapStateStore get() {
        return gg0.e_2.d(component.getMapStateStore());
      }
    }

    public static final class RalnoRioResourceProvider implements gg0.f<ralnorio.RalnoRioResource> {
      public final app.injector2.UserComponent component;

      public RalnoRioResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public ralnorio.RalnoRioResource get() {
        return gg0.e_2.d(component.getRalnoRioResource());
      }
    }

    /**
     * The full generic type, Cache with String keys and SecondaryMenu values, is what this
     * provider yields. The Cache with DomainUserProfile values is a separate provider fed from a
     * different getter, so the two must not be swapped.
     */
    public static final class MenuCacheProvider implements gg0.f<cache.Cache<String, SecondaryMenu>> {
      public final app.injector2.UserComponent component;

      public MenuCacheProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public cache.Cache<String, SecondaryMenu> get() {
        return gg0.e_2.d(component.getMenuCache());
      }
    }

    public static final class SupportChatStoreProvider implements gg0.f<supportchat.SupportChatStore> {
      public final app.injector2.UserComponent component;

      public SupportChatStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public supportchat.SupportChatStore get() {
        return gg0.e_2.d(component.getSupportChatStore());
      }
    }

    public static final class TravelStateResourceProvider implements gg0.f<travelstate.TravelStateResource> {
      public final app.injector2.UserComponent component;

      public TravelStateResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public travelstate.TravelStateResource get() {
        return gg0.e_2.d(component.getTravelStateResource());
      }
    }

    public static final class RidesReaderProvider implements gg0.f<rides.RidesReader> {
      public final app.injector2.UserComponent component;

      public RidesReaderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public rides.RidesReader get() {
        return gg0.e_2.d(component.getRidesReader());
      }
    }

    public static final class ViewStateSourceProvider implements gg0.f<viewstate.ViewStateSource> {
      public final app.injector2.UserComponent component;

      public ViewStateSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public viewstate.ViewStateSource get() {
        return gg0.e_2.d(component.getViewStateSource());
      }
    }

    public static final class MapControllerProvider implements gg0.f<mapcontrol.MapController> {
      public final app.injector2.UserComponent component;

      public MapControllerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapcontrol.MapController get() {
        return gg0.e_2.d(component.getMapController());
      }
    }

    /**
     * MapLayers and MapLayersStore are separate types, each fetched through its own getter.
     */
    public static final class MapLayersProvider implements gg0.f<maplayers.MapLayers> {
      public final app.injector2.UserComponent component;

      public MapLayersProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public maplayers.MapLayers get() {
        return gg0.e_2.d(component.getMapLayers());
      }
    }

    public static final class MapLayersStoreProvider implements gg0.f<maplayers.MapLayersStore> {
      public final app.injector2.UserComponent component;

      public MapLayersStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public maplayers.MapLayersStore get() {
        return gg0.e_2.d(component.getMapLayersStore());
      }
    }

    /**
     * ExperimentVariantProvider is the bound type, hence the doubled name. Variants are whatever
     * the component's instance reports when used, not fixed when this provider is created.
     */
    public static final class ExperimentVariantProviderProvider implements gg0.f<experiments.ExperimentVariantProvider> {
      public final app.injector2.UserComponent component;

      public ExperimentVariantProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public experiments.ExperimentVariantProvider get() {
        return gg0.e_2.d(component.getExperimentVariantProvider());
      }
    }

    public static final class TripInfoResourceProvider implements gg0.f<tripinfo.TripInfoResource> {
      public final app.injector2.UserComponent component;

      public TripInfoResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public tripinfo.TripInfoResource get() {
        return gg0.e_2.d(component.getTripInfoResource());
      }
    }

    /**
     * The Application comes from the user component's getApplication. This class holds no context
     * of its own, so the instance handed out is whichever one the component exposes.
     */
    public static final class ApplicationProvider implements gg0.f<Application> {
      public final app.injector2.UserComponent component;

      public ApplicationProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public Application get() {
        return gg0.e_2.d(component.getApplication());
      }
    }

    /**
     * The type is imported from the journey creation domain package, so it appears unqualified
     * here, unlike most other bindings.
     */
    public static final class NordaVanUIResourceProvider implements gg0.f<NordaVanUIResource> {
      public final app.injector2.UserComponent component;

      public NordaVanUIResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public NordaVanUIResource get() {
        return gg0.e_2.d(component.getNordaVanUIResource());
      }
    }

    /**
     * Selectable is referenced by its package name only. This provider adds no selection logic and
     * returns the component's value directly after gg0.e_2.d.
     */
    public static final class SelectableProvider implements gg0.f<selection.Selectable> {
      public final app.injector2.UserComponent component;

      public SelectableProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public selection.Selectable get() {
        return gg0.e_2.d(component.getSelectable());
      }
    }

    /**
     * Fully qualified because the type is referenced by its complete domain package rather than
     * through an import.
     */
    public static final class JourneyStoreProvider implements gg0.f<com.cydaza.rider.domain.journey.JourneyStore> {
      public final app.injector2.UserComponent component;

      public JourneyStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public com.cydaza.rider.domain.journey.JourneyStore get() {
        return gg0.e_2.d(component.getJourneyStore());
      }
    }

    public static final class PromotionResourceProvider implements gg0.f<promotion.PromotionResource> {
      public final app.injector2.UserComponent component;

      public PromotionResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public promotion.PromotionResource get() {
        return gg0.e_2.d(component.getPromotionResource());
      }
    }

    public static final class DiscountCodeSourceProvider implements gg0.f<discounts.DiscountCodeSource> {
      public final app.injector2.UserComponent component;

      public DiscountCodeSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public discounts.DiscountCodeSource get() {
        return gg0.e_2.d(component.getDiscountCodeSource());
      }
    }

    public static final class IxroDorSourceProvider implements gg0.f<ixrodor.IxroDorSource> {
      public final app.injector2.UserComponent component;

      public IxroDorSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public ixrodor.IxroDorSource get() {
        return gg0.e_2.d(component.getIxroDorSource());
      }
    }

    /**
     * Vouchers come through three separate providers: VoucherResource, VoucherRepository and
     * VoucherSource. Each calls its own getter only.
     */
    public static final class VoucherResourceProvider implements gg0.f<vouchers.VoucherResource> {
      public final app.injector2.UserComponent component;

      public VoucherResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public vouchers.VoucherResource get() {
        return gg0.e_2.d(component.getVoucherResource());
      }
    }

    public static final class MetricsManagerProvider implements gg0.f<metrics.MetricsManager> {
      public final app.injector2.UserComponent component;

      public MetricsManagerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public metrics.MetricsManager get() {
        return gg0.e_2.d(component.getMetricsManager());
      }
    }

    public static final class ResultStateStoreProvider implements gg0.f<resultstate.ResultStateStore> {
      public final app.injector2.UserComponent component;

      public ResultStateStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public resultstate.ResultStateStore get() {
        return gg0.e_2.d(component.getResultStateStore());
      }
    }

    public static final class ServiceTypeStoreProvider implements gg0.f<servicetype.ServiceTypeStore> {
      public final app.injector2.UserComponent component;

      public ServiceTypeStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public servicetype.ServiceTypeStore get() {
        return gg0.e_2.d(component.getServiceTypeStore());
      }
    }

    /**
     * StringListProvider from app.tracking is a different type from StringProvider in app.strings.
     * Each has its own doubled-name provider and getter.
     */
    public static final class StringListProviderProvider implements gg0.f<app.tracking.StringListProvider> {
      public final app.injector2.UserComponent component;

      public StringListProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.tracking.StringListProvider get() {
        return gg0.e_2.d(component.getStringListProvider());
      }
    }

    public static final class VoucherRepositoryProvider implements gg0.f<vouchers.VoucherRepository> {
      public final app.injector2.UserComponent component;

      public VoucherRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public vouchers.VoucherRepository get() {
        return gg0.e_2.d(component.getVoucherRepository());
      }
    }

    /**
     * NavigationStore, DrawerNavigator and NavigationManager are three separate types, the last
     * from routing. None of these providers shares a getter.
     */
    public static final class NavigationStoreProvider implements gg0.f<navigation.NavigationStore> {
      public final app.injector2.UserComponent component;

      public NavigationStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public navigation.NavigationStore get() {
        return gg0.e_2.d(component.getNavigationStore());
      }
    }

    public static final class SearchStoreProvider implements gg0.f<search.SearchStore> {
      public final app.injector2.UserComponent component;

      public SearchStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public search.SearchStore get() {
        return gg0.e_2.d(component.getSearchStore());
      }
    }

    public static final class MapsSourceProvider implements gg0.f<mapsdata.MapsSource> {
      public final app.injector2.UserComponent component;

      public MapsSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapsdata.MapsSource get() {
        return gg0.e_2.d(component.getMapsSource());
      }
    }

    /**
     * AccountListProvider is itself the bound type, hence the doubled class name. Its getter is
     * getAccountListProvider.
     */
    public static final class AccountListProviderProvider implements gg0.f<account.AccountListProvider> {
      public final app.injector2.UserComponent component;

      public AccountListProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public account.AccountListProvider get() {
        return gg0.e_2.d(component.getAccountListProvider());
      }
    }

    public static final class ContactsRepositoryProvider implements gg0.f<contacts.ContactsRepository> {
      public final app.injector2.UserComponent component;

      public ContactsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public contacts.ContactsRepository get() {
        return gg0.e_2.d(component.getContactsRepository());
      }
    }

    public static final class PendingViewActionStoreProvider implements gg0.f<viewactions.PendingViewActionStore> {
      public final app.injector2.UserComponent component;

      public PendingViewActionStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public viewactions.PendingViewActionStore get() {
        return gg0.e_2.d(component.getPendingViewActionStore());
      }
    }

    public static final class PaymentsStoreProvider implements gg0.f<payments.PaymentsStore> {
      public final app.injector2.UserComponent component;

      public PaymentsStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsStore get() {
        return gg0.e_2.d(component.getPaymentsStore());
      }
    }

    public static final class EventMessengerProvider implements gg0.f<messaging.EventMessenger> {
      public final app.injector2.UserComponent component;

      public EventMessengerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public messaging.EventMessenger get() {
        return gg0.e_2.d(component.getEventMessenger());
      }
    }

    /**
     * PaymentsClient is the Google Play services wallet client. This provider only forwards it, so
     * how it is created and configured is decided where the user component builds it.
     */
    public static final class PaymentsClientProvider implements gg0.f<PaymentsClient> {
      public final app.injector2.UserComponent component;

      public PaymentsClientProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public PaymentsClient get() {
        return gg0.e_2.d(component.getPaymentsClient());
      }
    }

    /**
     * LocationsRepository is referenced by its full app.domain.geo package and read fresh on each
     * get().
     */
    public static final class LocationsRepositoryProvider implements gg0.f<app.domain.geo.LocationsRepository> {
      public final app.injector2.UserComponent component;

      public LocationsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.domain.geo.LocationsRepository get() {
        return gg0.e_2.d(component.getLocationsRepository());
      }
    }

    public static final class PaymentsResourceProvider implements gg0.f<payments.PaymentsResource> {
      public final app.injector2.UserComponent component;

      public PaymentsResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsResource get() {
        return gg0.e_2.d(component.getPaymentsResource());
      }
    }

    public static final class DrawerNavigatorProvider implements gg0.f<navigation.DrawerNavigator> {
      public final app.injector2.UserComponent component;

      public DrawerNavigatorProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public navigation.DrawerNavigator get() {
        return gg0.e_2.d(component.getDrawerNavigator());
      }
    }

    /**
     * NotificationSource comes from app.notification4 and is forwarded unchanged apart from the
     * gg0.e_2.d call.
     */
    public static final class NotificationSourceProvider implements gg0.f<app.notification4.NotificationSource> {
      public final app.injector2.UserComponent component;

      public NotificationSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.notification4.NotificationSource get() {
        return gg0.e_2.d(component.getNotificationSource());
      }
    }

    /**
     * SessionIdSource is read through getSessionIdSource on each call. Nothing here fixes one
     * session value for the provider's lifetime.
     */
    public static final class SessionIdSourceProvider implements gg0.f<app.tracking.SessionIdSource> {
      public final app.injector2.UserComponent component;

      public SessionIdSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.tracking.SessionIdSource get() {
        return gg0.e_2.d(component.getSessionIdSource());
      }
    }

    public static final class BetaRecordsStoreProvider implements gg0.f<appdistribution.BetaRecordsStore> {
      public final app.injector2.UserComponent component;

      public BetaRecordsStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appdistribution.BetaRecordsStore get() {
        return gg0.e_2.d(component.getBetaRecordsStore());
      }
    }

    /**
     * String keys with DomainUserProfile values. The provider is named after getUserProfileCache,
     * not after the Cache type, which it shares with the menu cache provider.
     */
    public static final class UserProfileCacheProvider implements gg0.f<cache.Cache<String, DomainUserProfile>> {
      public final app.injector2.UserComponent component;

      public UserProfileCacheProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public cache.Cache<String, DomainUserProfile> get() {
        return gg0.e_2.d(component.getUserProfileCache());
      }
    }

    public static final class BelbeRexResourceProvider implements gg0.f<journeys.BelbeRexResource> {
      public final app.injector2.UserComponent component;

      public BelbeRexResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public journeys.BelbeRexResource get() {
        return gg0.e_2.d(component.getBelbeRexResource());
      }
    }

    public static final class NavigationManagerProvider implements gg0.f<routing.NavigationManager> {
      public final app.injector2.UserComponent component;

      public NavigationManagerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public routing.NavigationManager get() {
        return gg0.e_2.d(component.getNavigationManager());
      }
    }

    public static final class CompanyRepositoryProvider implements gg0.f<company.CompanyRepository> {
      public final app.injector2.UserComponent component;

      public CompanyRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public company.CompanyRepository get() {
        return gg0.e_2.d(component.getCompanyRepository());
      }
    }

    public static final class LocationPickerProvider implements gg0.f<locationpicker.LocationPicker> {
      public final app.injector2.UserComponent component;

      public LocationPickerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public locationpicker.LocationPicker get() {
        return gg0.e_2.d(component.getLocationPicker());
      }
    }

    /**
     * PaymentCardRepository from paymentcards is separate from the payments types above and has
     * its own getter.
     */
    public static final class PaymentCardRepositoryProvider implements gg0.f<paymentcards.PaymentCardRepository> {
      public final app.injector2.UserComponent component;

      public PaymentCardRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public paymentcards.PaymentCardRepository get() {
        return gg0.e_2.d(component.getPaymentCardRepository());
      }
    }

    /**
     * Named after the getter, not the type. The DomainUser is fetched from getCurrentUser on every
     * get(). A caller that keeps this provider instead of a DomainUser gets whatever the component
     * returns at that moment.
     */
    public static final class CurrentUserProvider implements gg0.f<DomainUser> {
      public final app.injector2.UserComponent component;

      public CurrentUserProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public DomainUser get() {
        return gg0.e_2.d(component.getCurrentUser());
      }
    }

    /**
     * The component is read on every get(). Code that needs a single LocationTracker instance
     * throughout should call get() once and keep the result, unless the component's getter already
     * returns a shared instance.
     */
    public static final class LocationTrackerProvider implements gg0.f<core.LocationTracker> {
      public final app.injector2.UserComponent component;

      public LocationTrackerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public core.LocationTracker get() {
        return gg0.e_2.d(component.getLocationTracker());
      }
    }

    /**
     * Yields only what getBackgroundDispatcher returns. The IoDispatcher is forwarded by its own
     * provider.
     */
    public static final class BackgroundDispatcherProvider implements gg0.f<core.BackgroundDispatcher> {
      public final app.injector2.UserComponent component;

      public BackgroundDispatcherProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public core.BackgroundDispatcher get() {
        return gg0.e_2.d(component.getBackgroundDispatcher());
      }
    }

    /**
     * Comes from app.chat. Like the rest, it is fetched again on each get() call rather than held
     * here.
     */
    public static final class EvdaVelListenerRegistrarProvider implements gg0.f<app.chat.EvdaVelListenerRegistrar> {
      public final app.injector2.UserComponent component;

      public EvdaVelListenerRegistrarProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.chat.EvdaVelListenerRegistrar get() {
        return gg0.e_2.d(component.getEvdaVelListenerRegistrar());
      }
    }

    public static final class FeatureFlagResourceProvider implements gg0.f<featureflag2.FeatureFlagResource> {
      public final app.injector2.UserComponent component;

      public FeatureFlagResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public featureflag2.FeatureFlagResource get() {
        return gg0.e_2.d(component.getFeatureFlagResource());
      }
    }

    /**
     * CountrySource is forwarded as the component returns it at each get(). This class applies no
     * country-specific choice of its own.
     */
    public static final class CountrySourceProvider implements gg0.f<country.CountrySource> {
      public final app.injector2.UserComponent component;

      public CountrySourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public country.CountrySource get() {
        return gg0.e_2.d(component.getCountrySource());
      }
    }

    public static final class VoucherSourceProvider implements gg0.f<vouchers.VoucherSource> {
      public final app.injector2.UserComponent component;

      public VoucherSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public vouchers.VoucherSource get() {
        return gg0.e_2.d(component.getVoucherSource());
      }
    }
  }
}
