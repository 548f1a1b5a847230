package com.cydaza.rider.presentation.verificationCapture;

import com.cydaza.rider.permission.PermissionManager;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import analytics.Analytics;
import app.AppComponent;
import account.AccountManager;
import verificationcapture.ActivityInjector;
import verificationcapture.CaptureInteractor;
import verificationcapture.CaptureModule;
import verificationcapture.ComponentBuilder;
import verificationcapture.InjectorMapFactory;
import verificationcapture.MemberInjector;
import verificationcapture.PermissionModule;
import verificationcapture.PresenterFactory;
import verificationcapture.PresenterModule;
import verificationcapture.VerificationCaptureCameraModule;
import verificationcapture.ViewFactory;
import verificationcapture.ViewModule;
import injectorkey.InjectorKey;

import java.util.Map;

import javax.inject.Provider;

import session.Session;
import session.SessionStore;
import session.Storage;
import location.LocationService;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import presenter.Presenter;
import network.HttpClient;

import injection.ComponentKey;
import injection.Injector;

public final class DaggerVerificationCaptureActivityComponent implements VerificationCaptureActivityComponent {
  public CaptureModule captureModule;

  public AppComponent appComponent;

  public ClientProvider clientProvider;

  public SessionProvider sessionProvider;

  public AnalyticsProvider analyticsProvider;

  public StorageProvider storageProvider;

  public Provider<VerificationCaptureActivity> activityProvider;

  public PresenterModule presenterProvider;

  public SessionStoreProvider sessionStoreProvider;

  public LocationProvider locationProvider;

  public ViewModule bindModule;

  public AccountProvider accountProvider;

  public InjectorMapFactory injectorMapProvider;

  public VerificationCaptureActivity activity;

  public DaggerVerificationCaptureActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static VerificationCaptureActivityBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory below receives providers created on the lines above it, so moving
   * a line would hand a null provider to its factory.
   */
  public final void initialize(final Builder builder) {
    this.clientProvider = new ClientProvider(builder.appComponent);
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    this.storageProvider = new StorageProvider(builder.appComponent);
    // Wraps the builder's activity so every get() returns that same instance; build() has already
    // ensured it is non-null.
    this.activityProvider = InstanceFactory.create(builder.activity);
    this.presenterProvider =
        PresenterModule.create(
            builder.presenterModule,
            analyticsProvider,
            storageProvider,
            activityProvider);
    this.sessionStoreProvider = new SessionStoreProvider(builder.appComponent);
    this.locationProvider = new LocationProvider(builder.appComponent);
    this.bindModule =
        ViewModule.create(
            builder.presenterModule,
            presenterProvider,
            sessionStoreProvider,
            locationProvider,
            activityProvider);
    this.accountProvider = new AccountProvider(builder.appComponent);
    // Last factory built because it depends on bindModule, which in turn depends on
    // presenterProvider.
    this.injectorMapProvider =
        InjectorMapFactory.create(
            builder.viewModule,
            clientProvider,
            sessionProvider,
            bindModule,
            accountProvider);
    // The builder's presenterModule is kept as captureModule and reused by every provide method
    // below.
    this.captureModule = builder.presenterModule;
    this.appComponent = builder.appComponent;
    this.activity = builder.activity;
  }

  @Override
  public void inject(VerificationCaptureActivity activity) {
    injectActivity(activity);
  }

  /**
   * Injector map goes in before the member injector; the return value exists only for chaining and
   * may be dropped.
   */
  @CanIgnoreReturnValue
  public final VerificationCaptureActivity injectActivity(VerificationCaptureActivity instance) {
    ActivityInjector.injectInjectorMap(instance, provideInjectorMap());
    ActivityInjector.injectMemberInjector(instance, provideMemberInjector());
    return instance;
  }

  /**
   * Nothing is cached here: each call asks the module again and re-reads the AppComponent
   * dependencies.
   */
  public final ComponentBuilder provideTracker() {
    return PresenterFactory.provideComponentBuilder(
        captureModule,
        Preconditions.checkNotNull(appComponent.componentBuilderResources(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.componentBuilderSettings(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  public final PermissionManager providePermissionManager() {
    return PermissionModule.providePermissionManager(
        captureModule,
        Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  public final Presenter providePresenter() {
    return PresenterModule.providePresenter(
        captureModule,
        Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  /**
   * Calls providePresenter() itself, so each capture interactor is built on a fresh call to the
   * presenter provider.
   */
  public final CaptureInteractor provideCaptureInteractor() {
    return ViewModule.provideCaptureInteractor(
        captureModule,
        providePresenter(),
        Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  /**
   * Pulls the permission manager, capture interactor (and through it a presenter) and tracker anew
   * on each call; accountManager() is read from AppComponent separately for this method and for
   * the permission manager.
   */
  public final MemberInjector provideMemberInjector() {
    return ViewFactory.provideMemberInjector(
        captureModule,
        providePermissionManager(),
        Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"),
        provideCaptureInteractor(),
        Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method"),
        provideTracker());
  }

  /**
   * The map has exactly one entry, keyed by InjectorKey.class; the raw cast lets the factory sit
   * under the Provider<Injector<?>> value type without a compile-time check.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<Class<? extends ComponentKey>, Provider<Injector<?>>> provideInjectorMap() {
    return ImmutableMap.<Class<? extends ComponentKey>, Provider<Injector<?>>>of(
        InjectorKey.class,
        (Provider) injectorMapProvider);
  }

  /**
   * Setters reject null at once with a NullPointerException; build() then enforces the required
   * parts.
   */
  public static final class Builder
      implements VerificationCaptureActivityComponent.VerificationCaptureActivityBuilder {
    public VerificationCaptureCameraModule viewModule;

    public CaptureModule presenterModule;

    public AppComponent appComponent;

    public VerificationCaptureActivity activity;

    private Builder() {}

    @Override
    public Builder activity(VerificationCaptureActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public VerificationCaptureActivityComponent build() {
      // Modules are optional: a null module is replaced by a default instance.
      if (viewModule == null) {
        this.viewModule = new VerificationCaptureCameraModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new CaptureModule();
      }
      // AppComponent and the activity have no default, so a missing one fails here with
      // IllegalStateException instead of later inside a provider.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(VerificationCaptureActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationCaptureActivityComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each provider below holds no instance: every get() asks AppComponent again and throws
   * NullPointerException if it returns null.
   */
  public static class ClientProvider implements Provider<HttpClient> {
    public final AppComponent appComponent;

    public ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClient get() {
      return Preconditions.checkNotNull(appComponent.httpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class SessionProvider implements Provider<Session> {
    public final AppComponent appComponent;

    public SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AnalyticsProvider implements Provider<Analytics> {
    public final AppComponent appComponent;

    public AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class StorageProvider implements Provider<Storage> {
    public final AppComponent appComponent;

    public StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Storage get() {
      return Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class SessionStoreProvider implements Provider<SessionStore> {
    public final AppComponent appComponent;

    public SessionStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      return Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LocationProvider implements Provider<LocationService> {
    public final AppComponent appComponent;

    public LocationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationService get() {
      return Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AccountProvider implements Provider<AccountManager> {
    public final AppComponent appComponent;

    public AccountProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
