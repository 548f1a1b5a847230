/*
 * Builds the object graph for DeprecationActivity. newBuilder returns a Builder; the caller sets
 * the app-level component and the activity, and build wraps them with a new DeprecationModule in
 * DeprecationActivityComponentImpl. On injection the Impl makes a DeprecationPresenter from the
 * module plus two values read from the app component, and DeprecationMembersInjector sets it on
 * the activity. Nothing is cached, so every inject call makes a new presenter.
 */
package com.cydaza.rider.presentation.deprecation.injector;

import com.cydaza.rider.presentation.deprecation.DeprecationActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.AppComponent;

import deprecation.DeprecationMembersInjector;
import ui.deprecation.DeprecationPresenter;

public final class DaggerDeprecationActivityComponent {
  private DaggerDeprecationActivityComponent() {
  }

  public static DeprecationActivityComponent.DeprecationActivityComponentBuilder newBuilder() {
    // The tag argument is ignored; passing null only selects the public constructor, which
    // delegates to the private one.
    return new Builder(null);
  }

  public static final class Builder implements DeprecationActivityComponent.DeprecationActivityComponentBuilder {
    public AppComponent appComponent;

    public DeprecationActivity activity;

    public Builder(ComponentBuilderTag tag) {
      this();
    }

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The parameter is typed as AppDependencies but stored as AppComponent, so any other
      // AppDependencies implementation fails here with ClassCastException.
      this.appComponent = (AppComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (DeprecationActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public DeprecationActivityComponent build() {
      // Both fields start as null, and these checks run before the Impl is constructed, so both
      // setters must be called before build.
      di.Preconditions2.checkSet(appComponent, AppComponent.class);
      di.Preconditions2.checkSet(activity, DeprecationActivity.class);
      return new DeprecationActivityComponentImpl(new DeprecationModule(), appComponent, activity);
    }
  }

  public static final class DeprecationActivityComponentImpl implements DeprecationActivityComponent {
    public final DeprecationActivityComponentImpl componentImpl = this;

    public final DeprecationModule module;

    public final AppComponent appComponent;

    public DeprecationActivityComponentImpl(DeprecationModule module,
        AppComponent appComponent, DeprecationActivity activity) {
      this.module = module;
      this.appComponent = appComponent;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast means this overload throws ClassCastException for any AppCompatActivity that is
      // not a DeprecationActivity.
      inject((DeprecationActivity) activity);
    }

    public void inject(DeprecationActivity activity) {
      injectMembers(activity);
    }

    /**
     * getAppBuildResource() supplies the AppBuildResource argument and getAnalyticsTracker() the
     * AnalyticsTracker argument.
     */
    public DeprecationPresenter getPresenter() {
      return DeprecationPresenterFactory.create(module, di.Preconditions2.checkComponentReturn(appComponent.getAppBuildResource()), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()));
    }

    @CanIgnoreReturnValue
    public final DeprecationActivity injectMembers(DeprecationActivity instance) {
      // getPresenter runs on every injection, so injecting the same activity twice hands it two
      // different presenters.
      DeprecationMembersInjector.injectMembers(instance, getPresenter());
      return instance;
    }
  }
}
