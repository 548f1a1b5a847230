/*
 * Builds the analytics object graph. The builder checks the Context, AnalyticsSettings and
 * CoroutineScope for null, then constructs the component with fresh module instances. initialize
 * links providers so that settings and context feed two stacks: the HTTP stack (interceptors,
 * cache dir, OkHttpClient, converter, Retrofit, AnalyticsService) and the storage stack
 * (serializer, backend, persistence, AnalyticsStorage). Both stacks meet in AnalyticsRepository
 * together with the scope and dispatchers. getAnalytics returns the memoized AnalyticsKit at the
 * top of that chain, so nothing is built until it is first called.
 */
package di2;

import android.content.Context;

import analytics.model2.AnalyticsSettings;

import app.analytics.AnalyticsRepository;
import app.analytics.AnalyticsRepositoryFactory;
import app.analytics.serialization.AnalyticsStorage;
import app.analytics.serialization.CompositeModelFactory;
import app.analytics.serialization.JsonAnalyticsSerializer;
import app.analytics.serialization.ModelFactory;
import app.di14.DaggerSerializationModule_ProvideMapperFactory;
import app.di14.DispatcherModule;
import app.di14.IoDispatcherFactory;
import app.di14.MainDispatcherFactory;
import app.factories2.ProvidedModel;
import app.factories2.ProvidedModelFactory;
import app.headers.HeaderInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import analyticskit.AnalyticsKit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.locale.LocaleProvider;
import locale.LocaleProviderFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import storage.PersistenceStorage;
import storage.StorageBackend;

import zendesk.analyticskit.android.internal.data.AnalyticsService;

public final class DaggerAnalyticsComponent {
  private DaggerAnalyticsComponent() {
  }

  /**
   * Each call returns a new Builder, and each build on it creates an independent component with
   * its own memoized instances.
   */
  public static AnalyticsComponent.AnalyticsComponentBuilder builder() {
    return new Builder();
  }

  public static final class Builder implements AnalyticsComponent.AnalyticsComponentBuilder {
    private Builder() {
    }

    @Override
    public AnalyticsComponent build(
        Context context, AnalyticsSettings api, CoroutineScope coroutineScope) {
      // Null inputs are rejected with a NullPointerException before any module is created.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(api);
      Preconditions.checkNotNull(coroutineScope);
      // Modules are created here, so callers cannot supply their own AnalyticsModule,
      // BenefitItemView or DispatcherModule.
      return new AnalyticsComponentImpl(new AnalyticsModule(), new BenefitItemView(), new DispatcherModule(), context, api, coroutineScope);
    }
  }

  public static final class AnalyticsComponentImpl implements AnalyticsComponent {
    public final AnalyticsComponentImpl analyticsComponentImpl = this;

    public Provider<AnalyticsSettings> apiProvider;

    public Provider<String> baseUrlProvider;

    public Provider<Context> contextProvider;

    /**
     * Supplies the LocaleProvider that LoggerFactory turns into a HeaderInterceptor, which is
     * stored in storageProvider.
     */
    public Provider<LocaleProvider> loggerProvider;

    public Provider<HeaderInterceptor> storageProvider;

    public Provider<File> cacheDirProvider;

    public Provider<HttpLoggingInterceptor> interceptorProvider;

    public Provider<OkHttpClient> clientProvider;

    public Provider<Converter.Factory> converterProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<AnalyticsService> analyticsServiceProvider;

    public Provider<StorageBackend> storageBackendProvider;

    public Provider<PersistenceStorage> persistenceStorageProvider;

    public Provider<CoroutineDispatcher> mainDispatcherProvider;

    public Provider<JsonAnalyticsSerializer> serializerProvider;

    public Provider<AnalyticsStorage> analyticsStorageProvider;

    public Provider<CoroutineScope> scopeProvider;

    public Provider<CoroutineDispatcher> ioDispatcherProvider;

    public Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public Provider<ProvidedModel> providedModelProvider;

    public Provider<AnalyticsKit> analyticsKitProvider;

    public AnalyticsComponentImpl(AnalyticsModule analyticsModule,
        BenefitItemView networkModule, DispatcherModule dispatcherModule, Context context,
        AnalyticsSettings api, CoroutineScope coroutineScope) {

      initialize(analyticsModule, networkModule, dispatcherModule, context, api, coroutineScope);
    }

    @Override
    public AnalyticsKit getAnalytics() {
      // The first call resolves the entire graph under DoubleCheck, and later calls return the
      // same AnalyticsKit.
      return analyticsKitProvider.get();
    }

    public final void initialize(AnalyticsModule analyticsModule,
        BenefitItemView networkModule, DispatcherModule dispatcherModule,
        Context context, AnalyticsSettings api, CoroutineScope coroutineScope) {
      // Assignment order matters because each create captures the provider fields already
      // assigned. A provider must therefore be set before any factory that takes it is created, or
      // that factory would hold null.
      this.apiProvider = InstanceFactory.create(api);
      // DoubleCheck memoizes lazily and thread-safely, which makes the wrapped value a single
      // instance per component. Providers created without it are not cached here.
      this.baseUrlProvider = DoubleCheck.provider(ConfigStringFactory.create(analyticsModule, apiProvider));
      this.interceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(networkModule));
      this.contextProvider = InstanceFactory.create(context);
      // This provider is not wrapped, but it is only read by LoggerFactory, whose output is
      // memoized, so it is resolved when that HeaderInterceptor is first built.
      this.loggerProvider = LocaleProviderFactory.create(contextProvider);
      this.storageProvider = DoubleCheck.provider(LoggerFactory.create(networkModule, loggerProvider));
      this.cacheDirProvider = DoubleCheck.provider(CacheDirFactory.create(networkModule, contextProvider));
      this.clientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, interceptorProvider, storageProvider, cacheDirProvider));
      this.converterProvider = DoubleCheck.provider(ConverterFactory.create(networkModule, DaggerSerializationModule_ProvideMapperFactory.create()));
      this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, baseUrlProvider, clientProvider, converterProvider));
      this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsServiceFactory.create(networkModule, retrofitProvider));
      this.serializerProvider = ModelFactory.create(DaggerSerializationModule_ProvideMapperFactory.create());
      this.storageBackendProvider = DoubleCheck.provider(StorageFactory.create(analyticsModule, serializerProvider));
      // The persistence layer reads the same settings and context instances as the network layer,
      // since both use apiProvider and contextProvider.
      this.persistenceStorageProvider = DoubleCheck.provider(ManagerFactory.create(analyticsModule, apiProvider, storageBackendProvider, contextProvider));
      this.mainDispatcherProvider = MainDispatcherFactory.create(dispatcherModule);
      this.analyticsStorageProvider = CompositeModelFactory.create(persistenceStorageProvider, mainDispatcherProvider, DaggerSerializationModule_ProvideMapperFactory.create());
      this.scopeProvider = InstanceFactory.create(coroutineScope);
      this.ioDispatcherProvider = IoDispatcherFactory.create(dispatcherModule);
      // This provider is not memoized here, but it is only read by providedModelProvider, and that
      // is only read under the DoubleCheck below. One repository is therefore built per component
      // through getAnalytics.
      this.analyticsRepositoryProvider = AnalyticsRepositoryFactory.create(apiProvider, analyticsServiceProvider, analyticsStorageProvider, scopeProvider, ioDispatcherProvider);
      this.providedModelProvider = ProvidedModelFactory.create(analyticsRepositoryProvider);
      // The ProvidedModel provider is exposed as the AnalyticsKit provider through a raw cast, and
      // DoubleCheck makes its value the component's single AnalyticsKit.
      this.analyticsKitProvider = DoubleCheck.provider((Provider) providedModelProvider);
    }
  }
}
