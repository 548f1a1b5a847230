/*
 * Wires the sign-up error activity. builder() gives a Builder that takes the activity and
 * AppDependencies, and build() makes a component from the activity's module alone. inject casts
 * the activity and sets the module's presenter on it. The dependencies are required and
 * null-checked when set, but they never reach the component.
 */
package com.cydaza.rider.presentation.login.signuperror.injector;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;

import com.cydaza.rider.presentation.login.signuperror.SignUpErrorActivity;

import dagger.internal.Preconditions;

/**
 * SignUpErrorActivityComponent as Dagger makes it: the activity's SignUpErrorActivityModule provides its presenter.
 */
public final class DaggerSignUpErrorActivityComponent implements SignUpErrorActivityComponent {
  private final SignUpErrorActivityModule module;

  private DaggerSignUpErrorActivityComponent(SignUpErrorActivityModule module) {
    this.module = module;
  }

  public static SignUpErrorActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppCompatActivity activity) {
    SignUpErrorActivity instance = (SignUpErrorActivity) activity;
    // A null from providePresenter ends in NullPointerException with this message. An activity of
    // any other type has already failed the cast above with ClassCastException.
    instance.presenter = Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder implements SignUpErrorActivityComponent.Builder {
    private SignUpErrorActivity activity;

    private AppDependencies dependencies;

    private Builder() {
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      // Because of the cast, a wrong activity fails here when it is set.
      this.activity = (SignUpErrorActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public SignUpErrorActivityComponent build() {
      di.Preconditions2.checkSet(activity, SignUpErrorActivity.class);
      di.Preconditions2.checkSet(dependencies, AppDependencies.class);
      return new DaggerSignUpErrorActivityComponent(activity.getActivityModule());
    }
  }
}
