/*
 * Assembles and applies the injection graph for PublicWebActivity. A caller takes a Builder from
 * builder(), supplies the parent component and the activity, then calls build; the component's
 * inject sets the activity's presenter, obtained from PublicWebModule.provideWebState through
 * ProvideNavigatorFactory.
 */
package com.cydaza.rider.web.injector;

import com.cydaza.rider.web.PublicWebActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.injector2.AppComponent;
import dagger.internal.Preconditions;
import app.web.PublicWebActivityMembersInjector;

public final class DaggerPublicWebActivityComponent {
  private DaggerPublicWebActivityComponent() {
  }

  public static PublicWebActivityComponent.Builder builder() {
    // The marker constructor only delegates to the private no-argument constructor, so null is
    // accepted.
    return new Builder(null);
  }

  public static final class Builder implements PublicWebActivityComponent.Builder {
    public AppComponent dependencies;

    public PublicWebActivity activity;

    public Builder(ScopeMarker marker) {
      this();
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Casts to PublicWebActivity, so any other AppCompatActivity fails here with a
      // ClassCastException; null fails with a NullPointerException.
      this.activity = (PublicWebActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PublicWebActivityComponent build() {
      // Both setters must have run before build; otherwise checkBuilderRequirement throws an
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      Preconditions.checkBuilderRequirement(activity, PublicWebActivity.class);
      return new PublicWebActivityComponentImpl(new PublicWebModule(), dependencies, activity);
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies dependencies) {
      // Only an AppComponent is accepted; any other AppDependencies implementation fails the cast.
      this.dependencies = (AppComponent) Preconditions.checkNotNull(dependencies);
      return this;
    }

    private Builder() {
    }
  }

  public static final class PublicWebActivityComponentImpl implements PublicWebActivityComponent {
    public final PublicWebActivityComponentImpl self = this;

    public final PublicWebModule module;

    public PublicWebActivityComponentImpl(
        PublicWebModule moduleParam, AppComponent dependenciesParam,
        PublicWebActivity activityParam) {

      this.module = moduleParam;
    }

    @CanIgnoreReturnValue
    public final PublicWebActivity injectActivity(PublicWebActivity instance) {
      // The module is asked for a new presenter on every injection; nothing is kept between calls.
      PublicWebActivityMembersInjector.injectTracker(instance, ProvideNavigatorFactory.provideNavigator(module));
      return instance;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
        inject((PublicWebActivity) activity);
    }

    public void inject(PublicWebActivity activity) {
      injectActivity(activity);
    }
  }
}
