/*
 * Builds the injector for VerificationCaptureActivity. The builder takes the rider's UserComponent
 * and the activity, and build() pairs them with fresh CaptureModule and
 * VerificationCaptureCameraModule instances. Injection calls the module provider methods, feeding
 * them the environment, API client and thread scheduler fetched from the UserComponent. It writes
 * the results into the activity's presenters and presenter fields.
 */
package com.cydaza.rider.presentation.verificationCapture;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;
import app.injector2.UserComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import verificationcaptureinjector.CaptureModule;
import verificationcaptureinjector.VerificationCaptureCameraModule;

/**
 * Assembles VerificationCaptureActivity's presenter and its views' presenter map from the rider's UserComponent and
 * the activity. Instances are obtained only through builder(); every inject call creates the presenters anew.
 */
public final class DaggerVerificationCaptureActivityComponent {
  private DaggerVerificationCaptureActivityComponent() {
  }

  public static VerificationCaptureActivityComponent.VerificationCaptureActivityBuilder builder() {
    return new Builder();
  }

  /**
   * Both setters are expected before build(). Each build() creates new modules.
   */
  public static final class Builder implements VerificationCaptureActivityComponent.VerificationCaptureActivityBuilder {
    public UserComponent userComponent;

    public AppCompatActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies userComponent) {
      // The parameter is typed AppDependencies but stored as UserComponent, so passing any other
      // implementation fails here with a ClassCastException.
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public VerificationCaptureActivityComponent build() {
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, AppCompatActivity.class);
      return new VerificationCaptureActivityComponentImpl(new CaptureModule(), new VerificationCaptureCameraModule(),
          userComponent, activity);
    }
  }

  public static final class VerificationCaptureActivityComponentImpl implements VerificationCaptureActivityComponent {
    public final CaptureModule captureModule;

    public final VerificationCaptureCameraModule cameraModule;

    public final UserComponent userComponent;

    public final AppCompatActivity activity;

    public VerificationCaptureActivityComponentImpl(final CaptureModule captureModule,
        final VerificationCaptureCameraModule cameraModule, final UserComponent userComponent,
        final AppCompatActivity activity) {
      this.captureModule = captureModule;
      this.cameraModule = cameraModule;
      this.userComponent = userComponent;
      this.activity = activity;
    }

    @Override
    public void inject(AppCompatActivity activity) {
      // Only here does the parameter shadow the activity field. The injection below builds
      // providers from the activity given to the builder, not from this argument. An activity that
      // is not a VerificationCaptureActivity throws ClassCastException at this cast.
      injectVerificationCaptureActivity((VerificationCaptureActivity) activity);
    }

    @CanIgnoreReturnValue
    public final VerificationCaptureActivity injectVerificationCaptureActivity(VerificationCaptureActivity instance) {
      // The verification API object is built first from the environment and API client. It is then
      // handed to providePresenters with a navigator and the scheduler. Each userComponent getter
      // result passes through checkComponentReturn before use.
      instance.presenters = cameraModule.providePresenters(activity,
          cameraModule.providePaymentMethodVerificationApi(di.Preconditions2.checkComponentReturn(userComponent.getEnvironment()),
              di.Preconditions2.checkComponentReturn(userComponent.getApiClient())),
          captureModule.provideVerificationCaptureNavigator(activity),
          di.Preconditions2.checkComponentReturn(userComponent.getThreadScheduler()));
      // provideVerificationCaptureNavigator is called again rather than reusing the navigator
      // given to the presenter map. The two presenters therefore share a navigator only if the
      // module returns the same one.
      instance.presenter = captureModule.provideVerificationCapturePresenter(activity,
          captureModule.provideVerificationCaptureNavigator(activity));
      return instance;
    }
  }
}
