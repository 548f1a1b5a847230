/*
 * Builds the object graph that turns the caller's settings, Android context and IO coroutine scope
 * into the HTTP stack, the help-center and brands APIs, a repository and a link handler. factory()
 * hands out a Builder, whose create checks its three arguments and passes them, with fresh module
 * instances, to ComponentImpl. The constructor runs initialize once, and that wires each provider
 * from ones already assigned. The providers wrapped in DoubleCheck build their value on the first
 * get() and then hand back that same instance. exposeApi and ioDispatcher are the entry points
 * callers use afterwards.
 */
package app.injection5;

import android.content.Context;

import cache.CacheConfigModule_ProvideCacheConfigFactory;
import cache.CacheKeyModule_ProvideCacheKeyFactory;
import cache.ElteRoRepository;
import cache.RepositoryModule_ProvideElteRoRepositoryFactory;

import core.DispatcherFactory;
import app.di14.DispatcherModule;
import core.JsonModule_ProvideJsonFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import eltero.ElteRoArticleModule_ProvideArticleRepositoryFactory;
import app.eltero.ElteRoArticleRepository;

import app.headers.HeaderInterceptor;

import java.io.File;

import app.guide.link.GuideLinkHandler;

import locale.LocaleModule_ProvideLocaleProviderFactory;
import app.locale.LocaleProvider;

import network.AnalyticsModule;
import network.BaseUrlModule_ProvideBaseUrlFactory;
import network.BrandsModule_ProvideBrandsApiFactory;
import network.CacheModule_ProvideCacheDirFactory;
import network.ConverterModule_ProvideConverterFactoryFactory;
import network.HeaderModule_ProvideHeaderInterceptorFactory;
import network.HelpCenterModule_ProvideHelpCenterApiFactory;
import network.HttpLoggingModule_ProvideLoggingInterceptorFactory;
import network.OkHttpModule_ProvideOkHttpClientFactory;
import network.PreferencesModule;
import network.ReactiveModule;
import network.RetrofitModule_ProvideRetrofitFactory;
import network.StorageModule;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.lanvizo.ElteRoSettings;

import zendesk.guidekit.android.internal.rest.BrandsApi;
import zendesk.guidekit.android.internal.rest.HelpCenterApi;

public final class ElteRoComponent {
  private ElteRoComponent() {
  }

  /**
   * Every call returns a new Builder, so each component created from it builds its own graph and
   * shares no cached objects with another.
   */
  public static AppComponent.Factory factory() {
    return new Builder();
  }

  public static final class Builder implements AppComponent.Factory {
    private Builder() {
    }

    /**
     * Fails fast on a null argument before any wiring runs. Each component gets new module
     * objects, so nothing cached in one module carries over between components.
     */
    @Override
    public AppComponent create(ElteRoSettings settings, Context context, CoroutineScope ioScope) {
      Preconditions.checkNotNull(settings);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(ioScope);
      return new ComponentImpl(
          new DispatcherModule(),
          new PreferencesModule(),
          new ReactiveModule(),
          new AnalyticsModule(),
          new StorageModule(),
          settings,
          context,
          ioScope
      );
    }
  }

  public static final class ComponentImpl implements AppComponent {
    public final ComponentImpl self = this;
    /**
     * Kept as a field, unlike the other modules, because ioDispatcher needs it after construction
     * and asks DispatcherFactory for the dispatcher on every call rather than through a cached
     * provider.
     */
    public final DispatcherModule dispatcherModule;
    public Provider<String> baseUrl;
    public Provider<HttpLoggingInterceptor> loggingInterceptor;
    public Provider<HeaderInterceptor> headerInterceptor;
    public Provider<File> cacheDir;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<Converter.Factory> converterFactory;
    public Provider<Retrofit> retrofit;
    public Provider<HelpCenterApi> helpCenterApi;
    public Provider<BrandsApi> brandsApi;
    public Provider<CoroutineScope> coroutineScopeProvider;
    public Provider<ElteRoRepository> elteRoRepository;
    public Provider<ElteRoArticleRepository> elteRoArticleRepository;
    public Provider<GuideLinkHandler> guideLinkHandler;
    public Provider<ElteRoSettings> settingsProvider;
    public Provider<Context> contextProvider;
    public Provider<LocaleProvider> localeProvider;

    public ComponentImpl(DispatcherModule dispatcherModule,
        PreferencesModule preferencesModule,
        ReactiveModule reactiveModule,
        AnalyticsModule analyticsModule,
        StorageModule storageModule,
        ElteRoSettings settings,
        Context context,
        CoroutineScope ioScope) {
      this.dispatcherModule = dispatcherModule;

      initialize(dispatcherModule, preferencesModule, reactiveModule, analyticsModule, storageModule,
          settings, context, ioScope);
    }

    @Override
    public GuideLinkHandler exposeApi() {
      return guideLinkHandler.get();
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
      return DispatcherFactory.provideIoDispatcher(dispatcherModule);
    }

    /**
     * Order matters: each factory captures the provider objects it is given when it is created, so
     * a dependency must be assigned before the line that passes it on. For example, baseUrl needs
     * settingsProvider, and okHttpClient needs loggingInterceptor, headerInterceptor and cacheDir
     * to be set first; a field still null at that point would be captured as null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final DispatcherModule dispatcherModule,
        final PreferencesModule preferencesModule,
        final ReactiveModule reactiveModule,
        final AnalyticsModule analyticsModule,
        final StorageModule storageModule,
        final ElteRoSettings settings,
        final Context context,
        final CoroutineScope ioScope) {
      // Binds the caller's instances directly, so every get() returns the exact object passed to
      // create.
      this.settingsProvider = InstanceFactory.create(settings);
      this.baseUrl =
          DoubleCheck.provider(
              BaseUrlModule_ProvideBaseUrlFactory.create(analyticsModule, settingsProvider));
      this.loggingInterceptor =
          DoubleCheck.provider(
              HttpLoggingModule_ProvideLoggingInterceptorFactory.create(preferencesModule));
      this.contextProvider = InstanceFactory.create(context);
      // Not wrapped in DoubleCheck, so this provider adds no caching of its own.
      this.localeProvider =
          LocaleModule_ProvideLocaleProviderFactory.create(contextProvider);
      this.headerInterceptor =
          DoubleCheck.provider(
              HeaderModule_ProvideHeaderInterceptorFactory.create(preferencesModule,
                  localeProvider));
      this.cacheDir =
          DoubleCheck.provider(
              CacheModule_ProvideCacheDirFactory.create(preferencesModule, contextProvider));
      this.okHttpClient =
          DoubleCheck.provider(
              OkHttpModule_ProvideOkHttpClientFactory.create(preferencesModule, loggingInterceptor,
                  headerInterceptor, cacheDir));
      this.converterFactory =
          DoubleCheck.provider(ConverterModule_ProvideConverterFactoryFactory.create(
              preferencesModule, JsonModule_ProvideJsonFactory.create()));
      this.retrofit =
          DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(preferencesModule, baseUrl,
              okHttpClient, converterFactory));
      this.helpCenterApi =
          DoubleCheck.provider(HelpCenterModule_ProvideHelpCenterApiFactory.create(reactiveModule, retrofit));
      this.brandsApi =
          DoubleCheck.provider(BrandsModule_ProvideBrandsApiFactory.create(storageModule, retrofit));
      this.coroutineScopeProvider = InstanceFactory.create(ioScope);
      // Unscoped: each get() goes back through the module's provides method, with no caching at
      // this level.
      this.elteRoRepository =
          RepositoryModule_ProvideElteRoRepositoryFactory.create(helpCenterApi, brandsApi,
              CacheConfigModule_ProvideCacheConfigFactory.create(),
              CacheKeyModule_ProvideCacheKeyFactory.create(), settingsProvider,
              coroutineScopeProvider);
      // Also unscoped, but it is reached only through guideLinkHandler below. The DoubleCheck
      // wrapper there makes exposeApi return one instance for the life of the component.
      this.elteRoArticleRepository =
          ElteRoArticleModule_ProvideArticleRepositoryFactory.create(elteRoRepository);
      // The article repository is exposed as the link handler.
      this.guideLinkHandler = DoubleCheck.provider((Provider) elteRoArticleRepository);
    }
  }
}
