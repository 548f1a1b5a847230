package com.cydaza.rider.presentation.genericError.injector;

import com.cydaza.rider.presentation.genericError.GenericErrorActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import errorinjection.ErrorModule;
import errorinjection.ErrorPresenterFactory;

import errorpresentation.GenericErrorActivityInjector;
import errorpresentation.GenericErrorPresenter;

import injection.ErrorAppComponent;

import n30.f;

/**
 * Gives GenericErrorActivity a presenter built from ErrorModule and the app component's
 * errorReporter(). Nothing is cached, so each call to providePresenter runs the factory again.
 */
public final class DaggerGenericErrorActivityComponent implements GenericErrorActivityComponent {
  public ErrorModule errorModule;

  public ErrorAppComponent applicationComponent;

  public DaggerGenericErrorActivityComponent(GenericErrorBuilder builder) {
    initialize(builder);
  }

  public static GenericErrorActivityComponent.Builder builder() {
    return new GenericErrorBuilder();
  }

  public final void initialize(final GenericErrorBuilder builder) {
    this.errorModule = GenericErrorBuilder.errorModule(builder);
    this.applicationComponent = GenericErrorBuilder.applicationComponent(builder);
  }

  public final GenericErrorPresenter providePresenter() {
    return ErrorPresenterFactory.provide(
        this.errorModule,
        f.c(
            this.applicationComponent.errorReporter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(final GenericErrorActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the instance it was given, so calls can be chained. inject ignores the return value.
   */
  @CanIgnoreReturnValue
  public final GenericErrorActivity injectActivity(final GenericErrorActivity instance) {
    GenericErrorActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class GenericErrorBuilder implements GenericErrorActivityComponent.Builder {
    public ErrorModule errorModule;

    public ErrorAppComponent applicationComponent;

    public GenericErrorActivity activity;

    private GenericErrorBuilder() {}

    @Override
    public GenericErrorActivityComponent build() {
      // ErrorModule defaults to a new instance. If ErrorAppComponent or the activity is missing,
      // build() throws IllegalStateException naming that type.
      if (this.errorModule == null) {
        this.errorModule = new ErrorModule();
      }
      if (this.applicationComponent == null) {
        throw new IllegalStateException(
            ErrorAppComponent.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(
            GenericErrorActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerGenericErrorActivityComponent(this);
    }

    @Override
    public GenericErrorBuilder setApplicationComponent(
        final ErrorAppComponent applicationComponent) {
      this.applicationComponent = f.b(applicationComponent);
      return this;
    }

    @Override
    public GenericErrorBuilder activity(final GenericErrorActivity activity) {
      this.activity = f.b(activity);
      return this;
    }

    // Accessors through which the component reads the builder's state.
    public static ErrorModule errorModule(final GenericErrorBuilder instance) {
      return instance.errorModule;
    }

    public static ErrorAppComponent applicationComponent(final GenericErrorBuilder instance) {
      return instance.applicationComponent;
    }
  }
}
