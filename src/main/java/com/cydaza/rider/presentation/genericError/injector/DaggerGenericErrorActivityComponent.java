/*
 * Connects GenericErrorActivity to its presenter. GenericErrorBuilder takes the AppDependencies
 * and the activity, build() validates them and creates the component, and inject() stores the
 * module's presenter in the activity's presenter field. The activity arrives as an
 * AppCompatActivity at both the builder and the injection step and is cast to
 * GenericErrorActivity.
 */
package com.cydaza.rider.presentation.genericError.injector;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;

import com.cydaza.rider.presentation.genericError.GenericErrorActivity;
import com.cydaza.rider.presentation.genericError.GenericErrorPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

/**
 * Gives GenericErrorActivity a presenter built by GenericErrorModule for the activity. Nothing is
 * cached, so each call to providePresenter runs the factory again.
 */
public final class DaggerGenericErrorActivityComponent implements GenericErrorActivityComponent {
  public GenericErrorModule errorModule;

  public AppDependencies applicationComponent;

  public GenericErrorActivity activity;

  public DaggerGenericErrorActivityComponent(GenericErrorBuilder builder) {
    initialize(builder);
  }

  public static GenericErrorActivityComponent.Builder builder() {
    return new GenericErrorBuilder();
  }

  /**
   * Reads the builder's activity field directly; the module and dependencies go through the static
   * accessors, which return the same fields.
   */
  public final void initialize(final GenericErrorBuilder builder) {
    this.errorModule = GenericErrorBuilder.errorModule(builder);
    this.applicationComponent = GenericErrorBuilder.applicationComponent(builder);
    this.activity = builder.activity;
  }

  /**
   * A null from the module's providePresenter throws NullPointerException with this message rather
   * than being injected.
   */
  public final GenericErrorPresenter providePresenter() {
    return Preconditions.checkNotNull(this.errorModule.providePresenter(this.activity),
        "Cannot return null from a @Provides method");
  }

  @Override
  public void inject(final AppCompatActivity activity) {
    // The cast throws ClassCastException for any AppCompatActivity that is not a
    // GenericErrorActivity.
    injectActivity((GenericErrorActivity) activity);
  }

  @CanIgnoreReturnValue
  public final GenericErrorActivity injectActivity(final GenericErrorActivity instance) {
    // Writes the field directly, so presenter must be accessible from this package; the activity
    // is returned so the call can be chained.
    instance.presenter = providePresenter();
    return instance;
  }

  public static final class GenericErrorBuilder implements GenericErrorActivityComponent.Builder {
    public GenericErrorModule errorModule;

    public AppDependencies applicationComponent;

    public GenericErrorActivity activity;

    private GenericErrorBuilder() {}

    @Override
    public GenericErrorActivityComponent build() {
      // GenericErrorModule defaults to a new instance. If AppDependencies or the activity is missing,
      // build() throws IllegalStateException naming that type.
      if (this.errorModule == null) {
        this.errorModule = new GenericErrorModule();
      }
      if (this.applicationComponent == null) {
        throw new IllegalStateException(
            AppDependencies.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(
            GenericErrorActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerGenericErrorActivityComponent(this);
    }

    @Override
    public GenericErrorBuilder setDependencyComponent(
        final AppDependencies applicationComponent) {
      // Null fails here with NullPointerException, so build() reports a missing value only when
      // this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public GenericErrorBuilder setActivity(final AppCompatActivity activity) {
      // The null check runs before the cast, so null fails with NullPointerException and a wrong
      // activity type with ClassCastException, both before build().
      this.activity = (GenericErrorActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    // Accessors through which the component reads the builder's state.
    public static GenericErrorModule errorModule(final GenericErrorBuilder instance) {
      return instance.errorModule;
    }

    public static AppDependencies applicationComponent(final GenericErrorBuilder instance) {
      return instance.applicationComponent;
    }
  }
}
