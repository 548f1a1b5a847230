/*
 * Wires the sign-up confirmation activity. builder() gives a Builder that takes the activity and
 * AppDependencies, and build() keeps both the activity's module and the dependencies in a new
 * component. inject asks the module for a presenter, passes it the user profile gateway taken from
 * the dependencies, and sets the result on the activity. Null arguments are refused when set.
 */
package com.cydaza.rider.presentation.login.signupconfirmation.injector;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;

import com.cydaza.rider.presentation.login.signupconfirmation.SignUpConfirmationActivity;

import dagger.internal.Preconditions;

/**
 * SignUpConfirmationActivityComponent as Dagger makes it: the activity's module (built from the activity) provides
 * the presenter, with the user profile gateway of the app's dependencies.
 */
public final class DaggerSignUpConfirmationActivityComponent implements SignUpConfirmationActivityComponent {
  private final SignUpConfirmationActivityModule module;

  /**
   * Kept because inject reads the user profile gateway from it on every call.
   */
  private final AppDependencies dependencies;

  private DaggerSignUpConfirmationActivityComponent(SignUpConfirmationActivityModule module,
      AppDependencies dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static SignUpConfirmationActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A null presenter from the module ends in NullPointerException with the given message. Any
   * activity other than the confirmation one ends in ClassCastException.
   */
  @Override
  public void inject(AppCompatActivity activity) {
    ((SignUpConfirmationActivity) activity).presenter = Preconditions.checkNotNull(
        module.providePresenter(dependencies.getUserProfileGateway()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder implements SignUpConfirmationActivityComponent.Builder {
    private SignUpConfirmationActivity activity;

    private AppDependencies dependencies;

    private Builder() {
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      // Because of the cast, a wrong activity fails here when it is set, not later at inject.
      this.activity = (SignUpConfirmationActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public SignUpConfirmationActivityComponent build() {
      di.Preconditions2.checkSet(activity, SignUpConfirmationActivity.class);
      di.Preconditions2.checkSet(dependencies, AppDependencies.class);
      return new DaggerSignUpConfirmationActivityComponent(activity.getActivityModule(), dependencies);
    }
  }
}
