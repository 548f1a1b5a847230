/*
 * Wires an IdVerificationActivity. The builder stores the AppComponent in a field named
 * activityComponent, stores the activity and defaults the two modules, and build() hands it to
 * initialize. Initialize chains user and config providers into a permission helper, that into a
 * flow module, and that into one Verification that is created on first use and then shared. Each
 * injection builds a new ComponentPresenter from a Flow, three requesters, a permission checker
 * and a new presenter with its own state machine.
 */
package com.cydaza.movo.presentation.idVerification.injector;

import dagger.internal.DoubleCheck;
import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.movo.presentation.idVerification.IdVerificationActivity;
import com.cydaza.rider.permission.PermissionManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import config.Config;

import app.AppComponent;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import presenter.Presenter;

import user.User;

import verification.CameraRequester;
import verification.Flow;
import verification.LocationRequester;
import verification.PermissionRequester;
import verification.Verification;

import verificationview.ActivityInjector;
import verificationview.IdVerificationPresenter;
import verificationview.ComponentPresenter;

import verificationdi.AppModule;
import verificationdi.CameraRequesterFactory;
import verificationdi.FlowCreator;
import verificationdi.FlowModule;
import verificationdi.LocationRequesterFactory;
import verificationdi.PermissionManagerFactory;
import verificationdi.PermissionRequesterFactory;
import verificationdi.PermissionHelperFactory;
import verificationdi.PresentationModule;
import verificationdi.StateMachineFactory;
import verificationdi.PresenterFactory;
import verificationdi.ComponentPresenterFactory;
import verificationdi.VerificationProviderFactory;

public final class DaggerIdVerificationActivityComponent
    implements IdVerificationActivityComponent {
  public AppComponent activityComponent;

  public PresentationModule presentationModule;

  public AppModule appModule;

  public DaggerIdVerificationActivityComponent(IdVerificationComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * Returns an empty builder; appComponent(...) and activity(...) must be called before build().
   */
  public static IdVerificationActivityComponent.IdVerificationActivityComponentBuilder builder() {
    return new IdVerificationComponentBuilder();
  }

  public IdVerificationUserProvider userProvider;

  public IdVerificationConfigProvider configProvider;

  public PermissionHelperFactory permissionHelper;

  public FlowModule flowModule;

  /**
   * Caches one Verification per component. DoubleCheck calls the underlying factory only on the
   * first get(), so createFlow and the three requester methods all receive the same instance.
   */
  public Provider<Verification> verificationProvider;

  /**
   * Order matters: permissionHelper needs the user and config providers, flowModule needs
   * permissionHelper, and the Verification provider needs flowModule. The providers are built from
   * builder.activityComponent, so they work even though this.activityComponent is assigned
   * afterwards. That field and activity must be set before any create method runs.
   */
  public final void initialize(final IdVerificationComponentBuilder builder) {
    this.presentationModule = builder.presentationModule;
    this.appModule = builder.appModule;
    this.userProvider = new IdVerificationUserProvider(builder.activityComponent);
    this.configProvider = new IdVerificationConfigProvider(builder.activityComponent);
    this.permissionHelper =
        PermissionHelperFactory.create(builder.appModule, userProvider, configProvider);
    this.flowModule = FlowModule.create(builder.appModule, permissionHelper);
    this.verificationProvider =
        DoubleCheck.provider(VerificationProviderFactory.create(builder.appModule, flowModule));
    this.activityComponent = builder.activityComponent;
    this.activity = builder.activity;
  }

  public IdVerificationActivity activity;

  @CanIgnoreReturnValue
  public final IdVerificationActivity injectActivity(IdVerificationActivity instance) {
    ActivityInjector.inject(instance, createComponentPresenter());
    return instance;
  }

  /**
   * Builds a new state machine on each call from the AppComponent's storage and the activity
   * captured at initialization; null storage throws NullPointerException.
   */
  public final Presenter createStateMachine() {
    return StateMachineFactory.provideStateMachine(
        presentationModule,
        Preconditions.checkNotNull(
            activityComponent.storage(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  public final Flow createFlow() {
    return FlowCreator.provideFlow(appModule, verificationProvider.get());
  }

  /**
   * Each call creates its own state machine before checking the verification settings, so two
   * presenters never share one.
   */
  public final IdVerificationPresenter createPresenter() {
    return PresenterFactory.providePresenter(
        presentationModule,
        createStateMachine(),
        Preconditions.checkNotNull(
            activityComponent.verificationSettings(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  /**
   * Arguments are evaluated left to right: the flow, the permission, location and camera
   * requesters, then preferences, the permission checker, the presenter and permissions.
   * Preferences and permissions are each fetched twice, here and inside createPermissionChecker,
   * so whether both uses get the same object depends on what the AppComponent returns.
   */
  public final ComponentPresenter createComponentPresenter() {
    return ComponentPresenterFactory.provideComponentPresenter(
        presentationModule,
        createFlow(),
        createPermissionRequester(),
        createLocationRequester(),
        createCameraRequester(),
        Preconditions.checkNotNull(
            activityComponent.preferences(), "Cannot return null from a non-@Nullable component method"),
        createPermissionChecker(),
        createPresenter(),
        Preconditions.checkNotNull(
            activityComponent.permissions(), "Cannot return null from a non-@Nullable component method"));
  }

  public final PermissionManager createPermissionChecker() {
    return PermissionManagerFactory.providePermissionManager(
        presentationModule,
        Preconditions.checkNotNull(
            activityComponent.permissions(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.preferences(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  /**
   * Takes the same inputs as the permission requester, the shared Verification and the resource
   * provider, but goes through a different factory.
   */
  public final CameraRequester createCameraRequester() {
    return CameraRequesterFactory.provideCameraRequester(
        appModule,
        verificationProvider.get(),
        Preconditions.checkNotNull(
            activityComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  public final LocationRequester createLocationRequester() {
    return LocationRequesterFactory.provideLocationRequester(appModule, verificationProvider.get());
  }

  public final PermissionRequester createPermissionRequester() {
    return PermissionRequesterFactory.providePermissionRequester(
        appModule,
        verificationProvider.get(),
        Preconditions.checkNotNull(
            activityComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AppCompatActivity activity) {
    // Any argument that is not an IdVerificationActivity fails the cast with ClassCastException.
    injectActivity((IdVerificationActivity) activity);
  }

  public static final class IdVerificationComponentBuilder
      implements IdVerificationActivityComponent.IdVerificationActivityComponentBuilder {
    public PresentationModule presentationModule;

    public AppModule appModule;

    public AppComponent activityComponent;

    public IdVerificationActivity activity;

    @Override
    public IdVerificationComponentBuilder activity(AppCompatActivity activity) {
      this.activity = (IdVerificationActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public IdVerificationActivityComponent build() {
      // Null modules get new default instances; only the AppComponent and the activity are
      // mandatory.
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (activityComponent == null) {
        // The message names AppComponent even though the field is activityComponent, for example
        // "app.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(
            IdVerificationActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdVerificationActivityComponent(this);
    }

    @Override
    public IdVerificationComponentBuilder appComponent(AppComponent appComponent) {
      // Stores the AppComponent in the activityComponent field, which build() checks and
      // initialize reads.
      this.activityComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private IdVerificationComponentBuilder() {}
  }

  /**
   * Re-reads config from the AppComponent on every get(). permissionHelper receives this provider
   * rather than a value, so that factory decides when the read happens.
   */
  public static class IdVerificationConfigProvider implements Provider<Config> {
    public final AppComponent activityComponent;

    public IdVerificationConfigProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Config get() {
      return Preconditions.checkNotNull(
          activityComponent.config(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the user: no caching, and a null user throws NullPointerException with the
   * shown message.
   */
  public static class IdVerificationUserProvider implements Provider<User> {
    public final AppComponent activityComponent;

    public IdVerificationUserProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public User get() {
      return Preconditions.checkNotNull(
          activityComponent.user(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
