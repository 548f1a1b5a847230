/*
 * Assembles the SDK's shared dependency graph. A Builder collects the application and network
 * modules, supplies default local, face-detector and face-recognition modules, and hands all five
 * to BaseComponentImpl. That constructor wires one Provider per shared dependency in initialize,
 * chaining providers so that the Application provider feeds the preferences, both databases, the
 * barcode detector, the RecogManager and the connectivity interceptor. The getters then read from
 * those providers, except for the two face detectors, which are produced on each call from the
 * face-detector module and the current RecogManager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import di.DoubleCheck;
import di.Preconditions2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Holds no state and cannot be instantiated from outside; its only public member is the static
 * builder() method.
 */
public final class DaggerBaseComponent {
  private DaggerBaseComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so modules set on one builder never affect another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the application and network modules can be supplied from outside; the other three fields
   * have no setter here and are filled in by build.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private LocalModule localModule;

    private NetworkModule networkModule;

    private FaceDetectorModule faceDetectorModule;

    private FaceRecogModule faceRecogModule;

    /**
     * The module goes through Preconditions2.checkNotNull before it is stored. Calling this again
     * replaces the earlier module.
     */
    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions2.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Like applicationModule, this stores the module only after Preconditions2.checkNotNull and
     * returns the same builder for chaining.
     */
    public final Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions2.checkNotNull(networkModule);
      return this;
    }

    /**
     * Preconditions2.checkSet runs on both supplied modules before any module or provider is
     * created. The local, face-detector and face-recognition fields have no setters, so on the
     * first call they are null and get no-argument instances. A second build reuses those same
     * module objects but yields a separate BaseComponentImpl with its own providers.
     */
    public final BaseComponent build() {
      Preconditions2.checkSet(applicationModule, ApplicationModule.class);
      Preconditions2.checkSet(networkModule, NetworkModule.class);
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (faceDetectorModule == null) {
        this.faceDetectorModule = new FaceDetectorModule();
      }
      if (faceRecogModule == null) {
        this.faceRecogModule = new FaceRecogModule();
      }
      return new BaseComponentImpl(applicationModule, networkModule, localModule, faceDetectorModule, faceRecogModule);
    }
  }

  /**
   * Only the face-detector module is kept as a field, because the two face-detector getters use it
   * after construction; the other modules are needed only while initialize builds the providers.
   */
  public static final class BaseComponentImpl implements BaseComponent {
    private final FaceDetectorModule faceDetectorModule;

    private final BaseComponentImpl baseComponentImpl = this;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<Application> applicationProvider;

    private Provider<WelcomeDatabase> providesWelcomeDatabaseProvider;

    private Provider<DelayedOnboardingDatabase> providesDelayedOnboardingDatabaseProvider;

    private Provider<RecogManager> providesRecogKitManagerProvider;

    private Provider<Observable<RecogManager>> providesRecogKitManagerObservableProvider;

    private Provider<BarcodeDetector> createBarcodeDetectorProvider;

    private Provider<PublishSubject<ProgressState>> providesDownloadProgressBusProvider;

    private Provider<DownloadProgressInterceptor> providesDownloadProgressInterceptorProvider;

    private Provider<E2EEInterceptor> e2EEInterceptorProvider;

    private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

    private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

    private Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

    private Provider<IncodeWelcome.SSLConfig> providesSSLConfigProvider;

    private Provider<SSLPinningErrorInterceptor> sSLPinningErrorInterceptorProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Retrofit> providesRetrofitApiProvider;

    private Provider<OkHttpClient> providesOkHttpClientUnsecuredProvider;

    private Provider<Retrofit> providesRetrofitApiUnsecuredProvider;

    public BaseComponentImpl(ApplicationModule applicationModuleParam,
        NetworkModule networkModuleParam, LocalModule localModuleParam,
        FaceDetectorModule faceDetectorModuleParam, FaceRecogModule faceRecogModuleParam) {
      // Assigned before initialize runs, so the field is already set by the time any getter can
      // use it.
      this.faceDetectorModule = faceDetectorModuleParam;
      initialize(applicationModuleParam, networkModuleParam, localModuleParam, faceRecogModuleParam);

    }

    /**
     * Statement order matters: each provider is passed into later factories at the moment it is
     * created, so a provider must be assigned before any line that reads it. Moving a line above
     * its inputs would hand a null provider to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final LocalModule localModuleParam,
        final FaceRecogModule faceRecogModuleParam) {
      // Comes first because six later providers take applicationProvider as an input: preferences,
      // both databases, RecogManager, the barcode detector and the connectivity interceptor.
      this.applicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
      this.sharedPreferencesProvider = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModuleParam, applicationProvider));
      this.providesWelcomeDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModuleParam, applicationProvider));
      this.providesDelayedOnboardingDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModuleParam, applicationProvider));
      this.providesRecogKitManagerProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModuleParam, applicationProvider, sharedPreferencesProvider));
      this.providesRecogKitManagerObservableProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModuleParam, providesRecogKitManagerProvider));
      this.createBarcodeDetectorProvider = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModuleParam, applicationProvider));
      // The progress bus is created before its interceptor, which receives this same provider. The
      // bus returned by getDownloadProgressBus and the one the interceptor receives therefore come
      // from one provider.
      this.providesDownloadProgressBusProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModuleParam));
      this.providesDownloadProgressInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModuleParam, providesDownloadProgressBusProvider));
      // Neither this interceptor nor the authentication and SSL-pinning error interceptors take
      // module inputs, so their factories are created with no arguments.
      this.e2EEInterceptorProvider = DoubleCheck.provider(E2EEInterceptor_Factory.create());
      this.providesLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModuleParam));
      this.authenticationInterceptorProvider = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());
      this.connectivityInterceptorProvider = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(applicationProvider));
      this.providesSSLConfigProvider = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModuleParam));
      this.sSLPinningErrorInterceptorProvider = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());
      // Draws on all seven providers wired above it: download progress, E2EE, logging,
      // authentication, connectivity, SSL config and SSL-pinning error. It therefore has to stay
      // after every one of them.
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesDownloadProgressInterceptorProvider, e2EEInterceptorProvider, providesLoggingInterceptorProvider, authenticationInterceptorProvider, connectivityInterceptorProvider, providesSSLConfigProvider, sSLPinningErrorInterceptorProvider));
      // The Retrofit instance is tied to the client provider from the previous line, so changes to
      // that client's interceptors reach every call made through getRetrofitApi.
      this.providesRetrofitApiProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModuleParam, providesOkHttpClientProvider));
      // Receives exactly the same seven providers as the client above; the two clients differ only
      // in which NetworkModule factory builds them.
      this.providesOkHttpClientUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModuleParam, providesDownloadProgressInterceptorProvider, e2EEInterceptorProvider, providesLoggingInterceptorProvider, authenticationInterceptorProvider, connectivityInterceptorProvider, providesSSLConfigProvider, sSLPinningErrorInterceptorProvider));
      // Paired with the unsecured client, so getRetrofitApiUnsecure never shares the client behind
      // getRetrofitApi.
      this.providesRetrofitApiUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModuleParam, providesOkHttpClientUnsecuredProvider));

    }

    @Override
    public final SharedPreferences getSharedPreferences() {
      // Every getter from here on returns whatever its provider hands back; the providers were all
      // fixed in initialize, so none of them is null once the constructor returns.
      return sharedPreferencesProvider.get();
    }

    @Override
    public final WelcomeDatabase getDatabase() {
      return providesWelcomeDatabaseProvider.get();
    }

    @Override
    public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
      return providesDelayedOnboardingDatabaseProvider.get();
    }

    @Override
    public final RecogManager getRecogManager() {
      return providesRecogKitManagerProvider.get();
    }

    @Override
    public final Application getApplication() {
      return applicationProvider.get();
    }

    @Override
    public final IncodeIdFaceDetector getIdFaceDetector() {
      // No provider field holds this detector. Each call passes the stored module and the
      // RecogManager currently returned by providesRecogKitManagerProvider straight to
      // provideIdFaceDetector.
      return FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(faceDetectorModule, providesRecogKitManagerProvider.get());
    }

    @Override
    public final Observable<RecogManager> getObservableRecogManager() {
      return providesRecogKitManagerObservableProvider.get();
    }

    @Override
    public final BarcodeDetector getBarcodeDetector() {
      return createBarcodeDetectorProvider.get();
    }

    @Override
    public final PublishSubject<ProgressState> getDownloadProgressBus() {
      return providesDownloadProgressBusProvider.get();
    }

    @Override
    public final Retrofit getRetrofitApi() {
      return providesRetrofitApiProvider.get();
    }

    @Override
    public final Retrofit getRetrofitApiUnsecure() {
      // Reads from the provider chain built on the unsecured OkHttp client, not the one behind
      // getRetrofitApi.
      return providesRetrofitApiUnsecuredProvider.get();
    }

    @Override
    public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
      // Works the same way as getIdFaceDetector: each call goes to the module's provide method
      // with the stored module and the current RecogManager, with no provider field in between.
      return FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(faceDetectorModule, providesRecogKitManagerProvider.get());
    }
  }
}
