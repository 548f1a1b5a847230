/*
 * Builds and holds the object graph for the welcome repository and the services around it, using
 * Dagger's DoubleCheck to cache each locally built object. A Builder collects a repository module
 * and a base component, fills in the other four modules with new instances, and constructs the
 * implementation, whose initialize method wires providers in dependency order. Objects such as the
 * application, shared preferences, database, Retrofit clients, barcode detector and face detector
 * are fetched from the base component on every request. Everything else (data sources, services,
 * repository, ID capture kit, geolocation, encryption, video streaming) is created lazily on the
 * first get and then reused for the life of that implementation instance.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesGeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesILocationFetcherFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.LocalDataSource_Factory;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.secure.EncryptHelper;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesEncryptHelperFactory;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesFieldEncryptorFactory;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DoubleCheck;
import di.Preconditions2;

import javax.inject.Provider;

import retrofit2.Retrofit;

import io.reactivex.Observable;

/**
 * Only holds the static builder entry point; the private constructor keeps the outer class from
 * being instantiated.
 */
public final class DaggerIncodeWelcomeRepositoryComponent {
    private DaggerIncodeWelcomeRepositoryComponent() {
    }

    /**
     * Each call returns a fresh Builder with no modules set, so separate builds yield independent
     * graphs with their own cached objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every getter here either forwards to the base component or reads one of the providers wired
     * in initialize; the provider-backed getters return the same instance on every call for a
     * given implementation object.
     */
    public static final class IncodeWelcomeRepositoryComponentImpl implements IncodeWelcomeRepositoryComponent {
        /**
         * Used both by the getters that forward directly and, through the Get*Provider wrappers,
         * by the factories set up in initialize.
         */
        private final BaseComponent baseComponent;
        /**
         * Set to this in the constructor.
         */
        private final IncodeWelcomeRepositoryComponentImpl incodeWelcomeRepositoryComponentImpl;
        private Provider<Application> getApplicationProvider;
        private Provider<SharedPreferences> getSharedPreferencesProvider;
        private Provider<WelcomeDatabase> getDatabaseProvider;
        /**
         * Backed by the base component and passed into the factories for the secure SmileToOnboard
         * and VideoConference services.
         */
        private Provider<Retrofit> getRetrofitApiProvider;
        /**
         * Counterpart of getRetrofitApiProvider for the unsecure Retrofit client; it feeds only
         * the two unsecure service factories.
         */
        private Provider<Retrofit> retrofitUnsecureProvider;
        private Provider<LocalDataSource> localDataSourceProvider;
        private Provider<RemoteDataSource> remoteDataSourceProvider;
        private Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
        private Provider<IdCaptureKitAndroid> providesIdCaptureKitProvider;
        private Provider<LocationFetcher> iLocationFetcherProvider;
        private Provider<EncryptHelper> providesEncryptHelperProvider;
        private Provider<SmileToOnboardService> smileServiceUnsecureProvider;
        private Provider<VideoConferenceService> videoConferenceUnsecureProvider;
        private Provider<SmileToOnboardService> smileServiceProvider;
        private Provider<VideoConferenceService> videoConferenceServiceProvider;
        private Provider<Observable<IdCaptureKitAndroid>> providesIdCaptureKitObservableProvider;
        private Provider<GeolocationManager> geolocationManagerProvider;
        private Provider<FieldEncryptor> providesFieldEncryptorProvider;
        private Provider<VideoStreamingManager> videoStreamingManagerProvider;

        /**
         * All provider fields are assigned inside initialize, so none of the getters may be called
         * on an instance whose constructor has not finished.
         */
        public IncodeWelcomeRepositoryComponentImpl(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam, RetrofitRestApiModule apiModuleParam, IdDetectorModule idDetectorModuleParam, GeolocationModule geolocationModuleParam, EncryptionModule encryptionModuleParam, BaseComponent baseComponentParam) {
            this.incodeWelcomeRepositoryComponentImpl = this;
            this.baseComponent = baseComponentParam;
            initialize(incodeWelcomeRepositoryModuleParam, apiModuleParam, idDetectorModuleParam, geolocationModuleParam, encryptionModuleParam, baseComponentParam);
        }

        /**
         * Not cached here: each call asks the base component again, so whether the same detector
         * comes back depends on the base component.
         */
        @Override
        public final BarcodeDetector getBarcodeDetector() {
            return Preconditions2.checkComponentReturn(this.baseComponent.getBarcodeDetector());
        }

        @Override
        public final io.reactivex.subjects.PublishSubject<ProgressState> getDownloadProgressBus() {
            return Preconditions2.checkComponentReturn(this.baseComponent.getDownloadProgressBus());
        }

        /**
         * The encryptor is built once from the application and the cached EncryptHelper, then
         * reused on later calls.
         */
        @Override
        public final FieldEncryptor getFieldEncryptor() {
            return this.providesFieldEncryptorProvider.get();
        }

        @Override
        public final IncodeSelfieFaceDetector getFaceDetector() {
            return Preconditions2.checkComponentReturn(this.baseComponent.getSelfieFaceDetector());
        }

        /**
         * The repository instance returned here is the same one injected into
         * VideoStreamingManager, so state held in it is shared between the two.
         */
        @Override
        public final IncodeWelcomeRepository getIncodeRepository() {
            return this.incodeWelcomeRepositoryProvider.get();
        }

        @Override
        public final IdCaptureKitAndroid getIdCaptureKitAndroid() {
            return this.providesIdCaptureKitProvider.get();
        }

        @Override
        public final LocationFetcher getILocationFetcher() {
            return this.iLocationFetcherProvider.get();
        }

        /**
         * First call builds the manager from the application and the shared repository provider;
         * later calls return that same manager.
         */
        @Override
        public final VideoStreamingManager videoStreamingManager() {
            return this.videoStreamingManagerProvider.get();
        }

        /**
         * The observable is created from the same cached provider as getIdCaptureKitAndroid, so it
         * is built around the same kit instance, not a second one.
         */
        @Override
        public final Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable() {
            return this.providesIdCaptureKitObservableProvider.get();
        }

        @Override
        public final RecogManager getRecogManager() {
            return Preconditions2.checkComponentReturn(this.baseComponent.getRecogManager());
        }

        @Override
        public final GeolocationManager getGeolocationManager() {
            return this.geolocationManagerProvider.get();
        }

        /**
         * Reads the base component directly instead of going through getRetrofitApiProvider; both
         * paths end at the same base component method.
         */
        @Override
        public final Retrofit getRetrofitApi() {
            return Preconditions2.checkComponentReturn(this.baseComponent.getRetrofitApi());
        }

        /**
         * Like getRetrofitApi, this asks the base component on each call rather than using
         * retrofitUnsecureProvider.
         */
        @Override
        public final Retrofit getRetrofitApiUnsecure() {
            return Preconditions2.checkComponentReturn(this.baseComponent.getRetrofitApiUnsecure());
        }

        /**
         * Order matters: each factory receives provider references at creation time, so a provider
         * field must be assigned before any factory that takes it, otherwise that factory would
         * capture a null provider. For example the application, preferences and database wrappers
         * are created first because LocalDataSource needs all three.
         */
        private void initialize(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam, RetrofitRestApiModule apiModuleParam, IdDetectorModule idDetectorModuleParam, GeolocationModule geolocationModuleParam, EncryptionModule encryptionModuleParam, BaseComponent baseComponentParam) {
            // The five Get*Provider wrappers are left unwrapped by DoubleCheck, so every get
            // forwards a new request to the base component.
            this.getApplicationProvider = new GetApplicationProvider(baseComponentParam);
            this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(baseComponentParam);
            this.getDatabaseProvider = new GetDatabaseProvider(baseComponentParam);
            // DoubleCheck makes LocalDataSource a per-instance singleton: the factory runs on the
            // first get and its result is returned on every later get.
            this.localDataSourceProvider = DoubleCheck.provider(LocalDataSource_Factory.create(this.getApplicationProvider, this.getSharedPreferencesProvider, this.getDatabaseProvider));
            this.getRetrofitApiProvider = new GetRetrofitApiProvider(baseComponentParam);
            // The local variable holds the same provider as smileServiceProvider and is handed on
            // to the remote data source factory below.
            Provider<SmileToOnboardService> providesSmileToOnboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(apiModuleParam, this.getRetrofitApiProvider));
            this.smileServiceProvider = providesSmileToOnboardServiceProvider;
            this.videoConferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(apiModuleParam, this.getRetrofitApiProvider));
            // Unsecure services follow the same pattern as the secure ones, but built on the
            // unsecure Retrofit client from the base component.
            this.retrofitUnsecureProvider = new GetRetrofitApiUnsecureProvider(baseComponentParam);
            this.smileServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(apiModuleParam, this.retrofitUnsecureProvider));
            Provider<VideoConferenceService> providesVideoConferenceServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(apiModuleParam, this.retrofitUnsecureProvider));
            this.videoConferenceUnsecureProvider = providesVideoConferenceServiceUnsecureProvider;
            // RemoteDataSource takes all four services, secure and unsecure, so all four providers
            // must be set up before this line.
            this.remoteDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(incodeWelcomeRepositoryModuleParam, providesSmileToOnboardServiceProvider, this.videoConferenceServiceProvider, this.smileServiceUnsecureProvider, providesVideoConferenceServiceUnsecureProvider));
            // Depends on both data sources; the local variable is reused when wiring
            // VideoStreamingManager so both share the one cached repository.
            Provider<IncodeWelcomeRepository> provider = DoubleCheck.provider(IncodeWelcomeRepository_Factory.create(this.localDataSourceProvider, this.remoteDataSourceProvider));
            this.incodeWelcomeRepositoryProvider = provider;
            // The ID capture kit is created from the application and shared preferences through
            // the IdDetectorModule.
            Provider<IdCaptureKitAndroid> provider2 = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitFactory.create(idDetectorModuleParam, this.getApplicationProvider, this.getSharedPreferencesProvider));
            this.providesIdCaptureKitProvider = provider2;
            // Receives provider2 rather than a new factory, so the observable and
            // getIdCaptureKitAndroid resolve to one cached kit.
            this.providesIdCaptureKitObservableProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitObservableFactory.create(idDetectorModuleParam, provider2));
            // GeolocationManager below is given provider3, so it uses the same LocationFetcher
            // that getILocationFetcher returns.
            Provider<LocationFetcher> provider3 = DoubleCheck.provider(GeolocationModule_ProvidesILocationFetcherFactory.create(geolocationModuleParam, this.getApplicationProvider));
            this.iLocationFetcherProvider = provider3;
            this.geolocationManagerProvider = DoubleCheck.provider(GeolocationModule_ProvidesGeolocationManagerFactory.create(geolocationModuleParam, this.getApplicationProvider, provider3));
            // EncryptHelper is needed only as input for the FieldEncryptor factory on the next
            // lines.
            Provider<EncryptHelper> provider4 = DoubleCheck.provider(EncryptionModule_ProvidesEncryptHelperFactory.create(encryptionModuleParam));
            this.providesEncryptHelperProvider = provider4;
            this.providesFieldEncryptorProvider = DoubleCheck.provider(EncryptionModule_ProvidesFieldEncryptorFactory.create(encryptionModuleParam, this.getApplicationProvider, provider4));
            // Last step, because it needs the repository provider set on an earlier line.
            this.videoStreamingManagerProvider = DoubleCheck.provider(VideoStreamingManager_Factory.create(this.getApplicationProvider, provider));
        }

        /**
         * Adapts the base component's getApplication to the Provider interface so it can be passed
         * into the factories; nothing is cached here.
         */
        public static final class GetApplicationProvider implements Provider<Application> {
            private final BaseComponent baseComponent;

            public GetApplicationProvider(BaseComponent baseComponentParam) {
                this.baseComponent = baseComponentParam;
            }

            @Override
            public final Application get() {
                return Preconditions2.checkComponentReturn(this.baseComponent.getApplication());
            }
        }

        /**
         * Adapts getSharedPreferences to a Provider; each get calls the base component again.
         */
        public static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
            private final BaseComponent baseComponent;

            public GetSharedPreferencesProvider(BaseComponent baseComponentParam) {
                this.baseComponent = baseComponentParam;
            }

            @Override
            public final SharedPreferences get() {
                return Preconditions2.checkComponentReturn(this.baseComponent.getSharedPreferences());
            }
        }

        /**
         * Adapts getDatabase to a Provider for LocalDataSource; no caching is done at this level.
         */
        public static final class GetDatabaseProvider implements Provider<WelcomeDatabase> {
            private final BaseComponent baseComponent;

            public GetDatabaseProvider(BaseComponent baseComponentParam) {
                this.baseComponent = baseComponentParam;
            }

            @Override
            public final WelcomeDatabase get() {
                return Preconditions2.checkComponentReturn(this.baseComponent.getDatabase());
            }
        }

        /**
         * Feeds the secure service factories; the Retrofit instance comes from the base component
         * on each get.
         */
        public static final class GetRetrofitApiProvider implements Provider<Retrofit> {
            private final BaseComponent baseComponent;

            public GetRetrofitApiProvider(BaseComponent baseComponentParam) {
                this.baseComponent = baseComponentParam;
            }

            @Override
            public final Retrofit get() {
                return Preconditions2.checkComponentReturn(this.baseComponent.getRetrofitApi());
            }
        }

        /**
         * Same adapter shape as GetRetrofitApiProvider but over getRetrofitApiUnsecure.
         */
        public static final class GetRetrofitApiUnsecureProvider implements Provider<Retrofit> {
            private final BaseComponent baseComponent;

            public GetRetrofitApiUnsecureProvider(BaseComponent baseComponentParam) {
                this.baseComponent = baseComponentParam;
            }

            @Override
            public final Retrofit get() {
                return Preconditions2.checkComponentReturn(this.baseComponent.getRetrofitApiUnsecure());
            }
        }
    }

    /**
     * Only repositoryModule and component have setters; the retrofit, ID detector, geolocation and
     * encryption fields are filled in by build.
     */
    public static final class Builder {
        private IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule;
        private RetrofitRestApiModule retrofitRestApiModule;
        private IdDetectorModule idDetectorModule;
        private GeolocationModule geolocationModule;
        private EncryptionModule encryptionModule;
        private BaseComponent baseComponent;

        public final Builder repositoryModule(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam) {
            // The argument goes through Preconditions2.checkInstance before it is stored. A later call to this setter
            // replaces the earlier module.
            this.incodeWelcomeRepositoryModule = Preconditions2.checkInstance(incodeWelcomeRepositoryModuleParam);
            return this;
        }

        /**
         * Like repositoryModule, the value is passed through Preconditions2.checkInstance, and a
         * second call replaces the first.
         */
        public final Builder component(BaseComponent baseComponentParam) {
            this.baseComponent = Preconditions2.checkInstance(baseComponentParam);
            return this;
        }

        /**
         * Each call constructs a new implementation, so objects cached by DoubleCheck in one built
         * component are not shared with another built from the same builder.
         */
        public final IncodeWelcomeRepositoryComponent build() {
            // The repository module is handed to Preconditions2.checkSet before any defaults are
            // created; the base component is handed over later, after them.
            Preconditions2.checkSet(this.incodeWelcomeRepositoryModule, IncodeWelcomeRepositoryModule.class);
            // With no setter for these four fields, the first build always creates them with their
            // no-argument constructors; a second build on the same builder reuses those module
            // objects.
            if (this.retrofitRestApiModule == null) {
                this.retrofitRestApiModule = new RetrofitRestApiModule();
            }
            if (this.idDetectorModule == null) {
                this.idDetectorModule = new IdDetectorModule();
            }
            if (this.geolocationModule == null) {
                this.geolocationModule = new GeolocationModule();
            }
            if (this.encryptionModule == null) {
                this.encryptionModule = new EncryptionModule();
            }
            Preconditions2.checkSet(this.baseComponent, BaseComponent.class);
            // The modules are passed in the same order the constructor and initialize expect them.
            return new IncodeWelcomeRepositoryComponentImpl(this.incodeWelcomeRepositoryModule, this.retrofitRestApiModule, this.idDetectorModule, this.geolocationModule, this.encryptionModule, this.baseComponent);
        }
    }
}
