/*
 * Builds the incremental sign-up screen's component and injects the activity with its presenter
 * map and its presenter. The builder needs both the activity and the app's dependencies. The
 * component takes the activity's AuthenticatorActivityModule, and inject asks that module again on
 * every call.
 */
package com.cydaza.rider.presentation.incrementalSignUp.injector;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;

import com.cydaza.rider.presentation.incrementalSignUp.IncrementalSignUpActivity;

import dagger.internal.Preconditions;

/**
 * IncrementalSignUpActivityComponent as Dagger makes it: the activity's AuthenticatorActivityModule provides its
 * presenter and the presenters of its views.
 */
public final class DaggerIncrementalSignUpActivityComponent implements IncrementalSignUpActivityComponent {
  private final AuthenticatorActivityModule module;

  private DaggerIncrementalSignUpActivityComponent(AuthenticatorActivityModule module) {
    this.module = module;
  }

  public static IncrementalSignUpActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppCompatActivity activity) {
    IncrementalSignUpActivity instance = (IncrementalSignUpActivity) activity;
    // If either provider returns null, checkNotNull throws a NullPointerException with this
    // message. The map is set first, so a null presenter leaves the map already set on the
    // activity.
    instance.setPresenters(Preconditions.checkNotNull(module.providePresenters(), "Cannot return null from a non-@Nullable @Provides method"));
    instance.presenter = Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder implements IncrementalSignUpActivityComponent.Builder {
    private IncrementalSignUpActivity activity;

    private AppDependencies dependencies;

    private Builder() {
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      // A null activity throws here, and an activity of another type throws ClassCastException.
      this.activity = (IncrementalSignUpActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      // A null dependency component is refused here rather than at build.
      return this;
    }

    @Override
    public IncrementalSignUpActivityComponent build() {
      di.Preconditions2.checkSet(activity, IncrementalSignUpActivity.class);
      di.Preconditions2.checkSet(dependencies, AppDependencies.class);
      // The component keeps the module the activity returns at this point.
      return new DaggerIncrementalSignUpActivityComponent(activity.getActivityModule());
    }
  }
}
