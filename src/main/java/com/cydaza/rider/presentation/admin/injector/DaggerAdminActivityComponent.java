/*
 * Builds the admin component through a builder that needs both the activity and the app
 * dependencies. The module is taken from the activity's own getActivityModule, and inject fills
 * the activity's presenters from that module. Injecting any activity that is not an AdminActivity
 * fails on the casts.
 */
package com.cydaza.rider.presentation.admin.injector;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;

import com.cydaza.rider.presentation.admin.AdminActivity;

import dagger.internal.Preconditions;

/**
 * AdminActivityComponent as Dagger makes it: the activity's FlavoredAdminActivityModule provides its presenter and
 * the presenters of its views.
 */
public final class DaggerAdminActivityComponent implements AdminActivityComponent {
  /**
   * The module is the component's only state; the dependencies are checked at build time but not
   * kept.
   */
  private final FlavoredAdminActivityModule module;

  private DaggerAdminActivityComponent(FlavoredAdminActivityModule module) {
    this.module = module;
  }

  public static AdminActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppCompatActivity activity) {
    AdminActivity instance = (AdminActivity) activity;
    // The view presenters map is set before the screen's presenter. A null from either provider
    // throws NullPointerException with this message.
    instance.setPresenters(Preconditions.checkNotNull(module.providePresenters(), "Cannot return null from a non-@Nullable @Provides method"));
    instance.presenter = Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder implements AdminActivityComponent.Builder {
    /**
     * Kept as AdminActivity, so setActivity fails early for any other activity type.
     */
    private AdminActivity activity;

    private AppDependencies dependencies;

    private Builder() {
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      // A null activity throws NullPointerException; any other activity type throws
      // ClassCastException.
      this.activity = (AdminActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public AdminActivityComponent build() {
      // build throws unless both setActivity and setDependencyComponent were called first.
      di.Preconditions2.checkSet(activity, AdminActivity.class);
      di.Preconditions2.checkSet(dependencies, AppDependencies.class);
      // The module instance comes from the activity, so the activity controls what the presenters
      // are built from.
      return new DaggerAdminActivityComponent(activity.getActivityModule());
    }
  }
}
